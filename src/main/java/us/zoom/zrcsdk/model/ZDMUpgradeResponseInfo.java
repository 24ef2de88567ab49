/*
 * Holds one upgrade response: the constructor reads device id, version and result code from the
 * proto once, and the getters return those stored values without going back to the proto.
 */
package us.zoom.zrcsdk.model;

import us.zoom.zrcsdk.ProtoMessages.UpgradeResponseInfo;

public class ZDMUpgradeResponseInfo {
    private final String deviceId;
    private final String version;
    private final int resultCode;

    /**
     * A null proto throws NullPointerException before any field is set.
     */
    public ZDMUpgradeResponseInfo(UpgradeResponseInfo proto) {
        this.deviceId = proto.getDeviceId();
        this.version = proto.getVersion();
        this.resultCode = proto.getResultCode();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getVersion() {
        return version;
    }

    public int getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "ZDMUpgradeResponseInfo{deviceId=" + deviceId + ", version=" + version + ", resultCode=" + resultCode + "}";
    }
}
