package us.zoom.zrcsdk.model;

import b.a.b.n4;

public class ZRCIntegrationMeetingInfo {
    private final String meetingId;
    private final String topic;
    private final String joinUrl;

    public ZRCIntegrationMeetingInfo(n4 proto) {
        this.meetingId = proto.getMeetingId();
        this.topic = proto.getTopic();
        this.joinUrl = proto.getJoinUrl();
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getTopic() {
        return topic;
    }

    public String getJoinUrl() {
        return joinUrl;
    }

    @Override
    public String toString() {
        return "ZRCIntegrationMeetingInfo{meetingId=" + meetingId + ", topic=" + topic + ", joinUrl=" + joinUrl + "}";
    }
}
