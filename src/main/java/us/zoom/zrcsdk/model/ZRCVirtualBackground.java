/*
 * One virtual background from the proto list: image id, name and a numeric type, copied at
 * construction into final fields and returned as stored.
 */
package us.zoom.zrcsdk.model;

import zrc.proto.messages.VirtualBackgroundListProto;

public class ZRCVirtualBackground {
    private final String imageId;
    private final String name;
    /**
     * The int type is passed through unchanged; no constants for its values are defined here.
     */
    private final int type;

    public ZRCVirtualBackground(VirtualBackgroundListProto.VirtualBackground proto) {
        this.imageId = proto.getImageId();
        this.name = proto.getName();
        this.type = proto.getType();
    }

    public String getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ZRCVirtualBackground{imageId=" + imageId + ", name=" + name + ", type=" + type + "}";
    }
}
