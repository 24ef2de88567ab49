/*
 * Push-notification callbacks: connection changes with int reasons, calendar and resource updates,
 * token refresh results, and remote commands to log out devices or restart the room or the OS.
 * Only declarations are here, and the reason and error_number codes arrive as raw ints.
 */
package us.zoom.zrcsdk;

import us.zoom.zrcsdk.model.ZRCCalendarInfo;

public interface PushNotificationEventListener {
    void calendarInfo(ZRCCalendarInfo calendarInfo);
    void onDeleteZoomRoomsFromWeb(String[] jid);
    void onLoginPushNotificationServerResult(int error_number);
    void onPushNotificationClosed(int reason);
    void onPushNotificationConnected(int reason);
    void onPushNotificationSendWithReason(int reason);
    void onReceivedPushNotificationEvent(String eventType, String eventID);
    void onRefreshXmppTokenFinished(int code, String token);
    void onRemoteControlCalendarEvent(boolean refresh);
    void onRemoteControlCalendarEventOperation(int operationType, String calendarID, String resourceEmail, String eventID, String changeKey);
    void onRemoteControlLogoutZrDevices(int[] logoutTypes);
    void onRemoteControlRestartOS(boolean restartOS);
    void onRemoteControlRestartRoom(boolean restart, int delayInSeconds);
    void onUpdateStandaloneZRPResources(String[] resources);
}
