/*
 * Whiteboard sharing state read from the proto once: whether sharing is on and the sharer's user
 * id, both in final fields.
 */
package us.zoom.zrcsdk.model;

import zrc.proto.messages.WhiteboardShareStatusProto;

public class ZRCWhiteboardShareStatus {
    private final boolean sharing;
    /**
     * Stored whatever the sharing flag is; no check ties it to that flag.
     */
    private final int sharerUserId;

    public ZRCWhiteboardShareStatus(WhiteboardShareStatusProto proto) {
        this.sharing = proto.getIsSharing();
        this.sharerUserId = proto.getSharerUserId();
    }

    public boolean isSharing() {
        return sharing;
    }

    public int getSharerUserId() {
        return sharerUserId;
    }

    @Override
    public String toString() {
        return "ZRCWhiteboardShareStatus{sharing=" + sharing + ", sharerUserId=" + sharerUserId + "}";
    }
}
