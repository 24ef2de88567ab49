/*
 * Results of calendar-service calls that list, batch-list, schedule and delete meetings for rooms;
 * each gives an int result and an error message before the room, event or meeting data.
 */
package us.zoom.zrcsdk;

import java.util.List;
import us.zoom.zrcsdk.model.ZRCMeetingListItem;
import us.zoom.zrcsdk.model.ZRCRoomMeetingList;

public interface ReserveOtherRoomEventsListener {
    void onZoomCalendarServiceBatchListEventsResult(int result, String errorMessage, List<ZRCRoomMeetingList> roomMeetingLists);
    void onZoomCalendarServiceDeleteEventResult(int result, String errorMessage, String roomID, String eventID);
    void onZoomCalendarServiceListEventsResult(int result, String errorMessage, ZRCRoomMeetingList roomMeetingList);
    void onZoomCalendarServiceScheduleEventResult(int result, String errorMessage, String roomID, ZRCMeetingListItem meetingListItem);
}
