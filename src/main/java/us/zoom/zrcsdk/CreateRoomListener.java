/*
 * Callbacks for room creation and update, calendar and location assignment, and the lists of
 * calendar services and locations. Each callback starts with an int result or response code. The
 * creation callback and the location-assignment callback also carry a pass code.
 */
package us.zoom.zrcsdk;

import java.util.List;
import us.zoom.zrcsdk.model.ZRCCalendarResourceItem;
import us.zoom.zrcsdk.model.ZRCCalendarServiceItem;
import us.zoom.zrcsdk.model.ZRCLocationTree;

public interface CreateRoomListener {
    void onAssignRoomCalendarResult(int result, ZRCCalendarResourceItem calendarRoomInfo);
    void onAssignRoomLocationResult(int result, String passCode);
    void onCreateRoomResult(int result, String roomEmail, String passCode);
    void onReceivedListCalendarResult(int result, List<ZRCCalendarServiceItem> list);
    void onReceivedListLocationResult(int responseCode, ZRCLocationTree locationTree);
    void onUpdateRoomResult(int result);
}
