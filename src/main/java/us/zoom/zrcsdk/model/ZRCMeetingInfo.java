/*
 * A meeting's number, topic and host name, read from the proto once in the constructor and held in
 * final fields for the getters and toString.
 */
package us.zoom.zrcsdk.model;

import zrc.proto.messages.MeetingInfoProto;

public class ZRCMeetingInfo {
    /**
     * Held as text, not a number, so nothing here does arithmetic or range checks on it.
     */
    private final String meetingNumber;
    private final String topic;
    private final String hostName;

    public ZRCMeetingInfo(MeetingInfoProto proto) {
        this.meetingNumber = proto.getMeetingNumber();
        this.topic = proto.getTopic();
        this.hostName = proto.getHostName();
    }

    public String getMeetingNumber() {
        return meetingNumber;
    }

    public String getTopic() {
        return topic;
    }

    public String getHostName() {
        return hostName;
    }

    @Override
    public String toString() {
        return "ZRCMeetingInfo{meetingNumber=" + meetingNumber + ", topic=" + topic + ", hostName=" + hostName + "}";
    }
}
