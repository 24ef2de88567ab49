package us.zoom.zrcsdk.model;

/**
 * A meeting of the room's meeting list: its name and when it ends.
 */
public class ZRCMeetingListItem {
    private final String meetingName;
    private final String endTime;

    /**
     * @param endTime ISO 8601 text, e.g. 2026-12-16T10:00:00Z
     */
    public ZRCMeetingListItem(String meetingName, String endTime) {
        this.meetingName = meetingName;
        this.endTime = endTime;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "ZRCMeetingListItem{meetingName='" + meetingName + "', endTime='" + endTime + "'}";
    }
}
