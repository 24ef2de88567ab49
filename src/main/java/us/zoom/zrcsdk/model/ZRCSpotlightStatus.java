/*
 * Wraps the single spotlight-mode flag of the proto's SpotlightStatus, read once in the
 * constructor; a null proto throws NullPointerException.
 */
package us.zoom.zrcsdk.model;

import zrc.proto.messages.MeetingInfoProto;

public class ZRCSpotlightStatus {
    private final boolean spotlightMode;

    public ZRCSpotlightStatus(MeetingInfoProto.SpotlightStatus proto) {
        this.spotlightMode = proto.getIsSpotlightMode();
    }

    public boolean isSpotlightMode() {
        return spotlightMode;
    }

    @Override
    public String toString() {
        return "ZRCSpotlightStatus{spotlightMode=" + spotlightMode + "}";
    }
}
