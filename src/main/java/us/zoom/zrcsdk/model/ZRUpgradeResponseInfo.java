/*
 * The result of an upgrade: result code, version and error message, read from the proto once in
 * the constructor into final fields for the getters and toString.
 */
package us.zoom.zrcsdk.model;

import proto.message.model.UpgradeResponseMessage;

public class ZRUpgradeResponseInfo {
    /**
     * The code is kept as a raw int; nothing here maps it to success or failure.
     */
    private final int resultCode;
    private final String version;
    private final String errorMessage;

    public ZRUpgradeResponseInfo(UpgradeResponseMessage proto) {
        this.resultCode = proto.getResultCode();
        this.version = proto.getVersion();
        this.errorMessage = proto.getErrorMessage();
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getVersion() {
        return version;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "ZRUpgradeResponseInfo{resultCode=" + resultCode + ", version=" + version + ", errorMessage=" + errorMessage + "}";
    }
}
