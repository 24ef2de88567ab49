/*
 * An upgrade command read from the proto in one pass: command type, version, download URL, device
 * id and cloud URL go into final fields, and isZDMCommand tests the type. The getters return the
 * stored values, with getZoomCloudURL returning the field filled from getCloudUrl.
 */
package us.zoom.zrcsdk.model;

import proto.zrc.messages.UpgradeInfoProto;

public class ZRUpgradeInfo {
    private final UpgradeInfoProto.CommandType commandType;
    private final String version;
    private final String downloadUrl;
    private final String deviceID;
    private final String cloudURL;

    public ZRUpgradeInfo(UpgradeInfoProto proto) {
        this.commandType = proto.getCommandType();
        this.version = proto.getVersion();
        this.downloadUrl = proto.getDownloadUrl();
        this.deviceID = proto.getDeviceId();
        this.cloudURL = proto.getCloudUrl();
    }

    /**
     * Compares the enum by identity, so it is true only for ZDM; any other type, or null, gives
     * false.
     */
    public boolean isZDMCommand() {
        return commandType == UpgradeInfoProto.CommandType.ZDM;
    }

    public UpgradeInfoProto.CommandType getCommandType() {
        return commandType;
    }

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getZoomCloudURL() {
        return cloudURL;
    }

    @Override
    public String toString() {
        return "ZRUpgradeInfo{commandType=" + commandType + ", version=" + version + ", downloadUrl=" + downloadUrl
                + ", deviceID=" + deviceID + ", cloudURL=" + cloudURL + "}";
    }
}
