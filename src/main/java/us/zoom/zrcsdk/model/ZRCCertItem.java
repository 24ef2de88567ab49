package us.zoom.zrcsdk.model;

import java.util.Objects;

/**
 * A server certificate the user chose to trust: the host that presented it and the certificate's
 * fingerprint. Kept as JSON (Gson) in the app's store, so it holds plain fields only.
 */
public class ZRCCertItem {

    private String host;
    private String fingerprint;

    public ZRCCertItem(String host, String fingerprint) {
        this.host = host;
        this.fingerprint = fingerprint;
    }

    /**
     * For Gson, which sets the fields itself when it reads an item back.
     */
    private ZRCCertItem() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ZRCCertItem that = (ZRCCertItem) o;
        return Objects.equals(host, that.host) && Objects.equals(fingerprint, that.fingerprint);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, fingerprint);
    }

    @Override
    public String toString() {
        return "ZRCCertItem{host='" + host + "', fingerprint='" + fingerprint + "'}";
    }
}
