/*
 * Callbacks for account results, such as a pairing-code query, a user token, a session expiry and
 * a ZAK refresh. The int arguments are raw codes with no meaning given here. onReceivedRoomList
 * delivers the room list together with a refresh token, user name and email in a single call.
 */
package us.zoom.zrcsdk;

import java.util.List;
import us.zoom.zrcsdk.model.RoomInfo;

public interface AccountListener {
    void onQueryWithParingCodeResult(int requestType, String roomAddress, String roomToken, boolean forceGoogleCloudMessaging, boolean supportGoogleCloudMessaging, boolean enableDeployCode);
    void onRCCountryInfoReady();
    void onRCUserTokenReceived(String token);
    void onReceivedRoomList(List<RoomInfo> roomInfoList, String refreshToken, int billingType, int hassStatus, int addRoomType, int snsType, String userName, String email, int addPzrHomeMaxNumber);
    void onSessionExpired();
    void onUserRefreshZAKReturn(int result, String zak);
}
