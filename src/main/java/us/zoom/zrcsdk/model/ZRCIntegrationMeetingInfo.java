/*
 * Holds a meeting's id, topic and join URL, taken from the proto once in the constructor into
 * final fields that the getters return.
 */
package us.zoom.zrcsdk.model;

import zrc.proto.messages.IntegrationMeetingInfoProto;

public class ZRCIntegrationMeetingInfo {
    private final String meetingId;
    private final String topic;
    private final String joinUrl;

    public ZRCIntegrationMeetingInfo(IntegrationMeetingInfoProto proto) {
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
        // Includes the join URL in full, so anything that logs this object logs the link too.
        return "ZRCIntegrationMeetingInfo{meetingId=" + meetingId + ", topic=" + topic + ", joinUrl=" + joinUrl + "}";
    }
}
