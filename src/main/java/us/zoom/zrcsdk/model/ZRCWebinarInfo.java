/*
 * Webinar details of a meeting read once from the proto: whether it is a webinar, whether it is a
 * practice session, and the attendee count.
 */
package us.zoom.zrcsdk.model;

import zrc.proto.messages.MeetingInfoProto;

public class ZRCWebinarInfo {
    private final boolean webinar;
    private final boolean practiceSession;
    /**
     * Taken as the proto's int; nothing here bounds it or checks it against webinar or
     * practiceSession.
     */
    private final int attendeeCount;

    public ZRCWebinarInfo(MeetingInfoProto.WebinarInfo proto) {
        this.webinar = proto.getIsWebinar();
        this.practiceSession = proto.getIsPracticeSession();
        this.attendeeCount = proto.getAttendeeCount();
    }

    public boolean isWebinar() {
        return webinar;
    }

    public boolean isPracticeSession() {
        return practiceSession;
    }

    public int getAttendeeCount() {
        return attendeeCount;
    }

    @Override
    public String toString() {
        return "ZRCWebinarInfo{webinar=" + webinar + ", practiceSession=" + practiceSession + ", attendeeCount=" + attendeeCount + "}";
    }
}
