/*
 * Reports an int result after a calendar event is deleted or scheduled.
 */
package us.zoom.zrcsdk;

public interface CalendarEventListener {
    void onUpdatedDeleteCalendarEventNotification(int result);
    void onUpdatedScheduleCalendarEventNotification(int result);
}
