/*
 * Results of fetching all rooms, a location's details and a room's location ID, each led by an int
 * result.
 */
package us.zoom.zrcsdk;

import java.util.List;
import us.zoom.zrcsdk.model.ZRCLocationInfo;
import us.zoom.zrcsdk.model.ZRCRoomListItemDetail;

public interface RoomLocationListener {
    void onGetAllRoomsResult(int result, List<ZRCRoomListItemDetail> rooms);
    void onGetLocationInfoResult(int result, String errorMessage, String locationID, ZRCLocationInfo locationInfo);
    void onGetRoomLocationIDResult(int result, String errorMessage, String roomLocationID, String roomID);
}
