/*
 * Room-wide callbacks for breakout sessions, binding codes, upgrade offers and responses, virtual
 * backgrounds and green screen, favorites, screen lock, webinar and whiteboard status,
 * transcription, integration meetings and Zoom Presence login. Every method returns void, so
 * results flow only to the implementer. Each change arrives as one model object, a list, a
 * boolean, an id or a result code.
 */
package us.zoom.zrcsdk;

import java.util.ArrayList;
import us.zoom.zrcsdk.model.ZDMUpgradeResponseInfo;
import us.zoom.zrcsdk.model.ZRCBindingCodeInfo;
import us.zoom.zrcsdk.model.ZRCFavoritesList;
import us.zoom.zrcsdk.model.ZRCIntegrationMeetingInfo;
import us.zoom.zrcsdk.model.ZRCLiveTranscriptionInfo;
import us.zoom.zrcsdk.model.ZRCLoginCredential;
import us.zoom.zrcsdk.model.ZRCScreenLockStatus;
import us.zoom.zrcsdk.model.ZRCVirtualBackground;
import us.zoom.zrcsdk.model.ZRCWebinarInfo;
import us.zoom.zrcsdk.model.ZRCWhiteboardShareStatus;
import us.zoom.zrcsdk.model.ZRUpgradeInfo;
import us.zoom.zrcsdk.model.ZRUpgradeResponseInfo;
import zrc.proto.messages.BreakoutSessionInfo;

public interface ZoomRoomCallback {
    /**
     * BreakoutSessionInfo comes from the zrc.proto.messages package, not from the SDK model
     * package that the other model arguments use.
     */
    void breakoutSessionInfo(BreakoutSessionInfo sessionInfo);
    void onAlwaysShowVideoPreviewNotification(boolean is_always_show_video_preview);
    void onCheckStatusWithBindingCode(int resultCode, String BindingCode, String Email);
    void onIntegrationMeetingInfoNotification(ZRCIntegrationMeetingInfo info);
    void onLiveTranscriptionNotification(ZRCLiveTranscriptionInfo liveTranscriptionInfo);
    void onQueryBindingCodeDone(int resultCode, ZRCBindingCodeInfo zrcBindingCodeInfo);
    void onReceiveBypassingCertItems(String[] items);
    /**
     * Takes an ArrayList rather than a List, so callers must pass that concrete type;
     * onUpdateVirtualBackgrounds does the same.
     */
    void onReceiveZoomControllerUpgradeInfo(ArrayList<ZDMUpgradeResponseInfo> list);
    void onReceiveZoomRoomUpgradeInfo(ZRUpgradeInfo zrUpgradeInfo);
    /**
     * A selected image id arrives through two callbacks: this one, and
     * onUpdateVirtualBackgroundSelectedImageId further down.
     */
    void onSelectedVirtualBackgroundNotification(String imageId);
    void onSupportIntegrationMeetingInfoNotification(boolean is_support_integration_teams_meeting);
    void onUpdateEnableGreenScreen(boolean isEnableGreenScreen);
    void onUpdateFavoritesList(ZRCFavoritesList list);
    void onUpdateScreenLockStatus(ZRCScreenLockStatus screenLockStatus);
    void onUpdateSupportGreenScreenVb(boolean isSupportGreenScreenVb);
    void onUpdateSupportSmartVb(boolean isSupportSmartVb);
    void onUpdateVbSettingLockedOnWeb(boolean isVbSettingLockedOnWeb);
    void onUpdateVirtualBackgroundSelectedImageId(String selectedImageId);
    void onUpdateVirtualBackgrounds(ArrayList<ZRCVirtualBackground> virtualBackgrounds);
    void onUpdateWebinarInfo(ZRCWebinarInfo webinarInfo);
    void onUpdateWhiteboardSharingStatus(ZRCWhiteboardShareStatus whiteboardShareStatus);
    /**
     * A failed Presence login gives an int result here, and a successful one gives a
     * ZRCLoginCredential in the next method.
     */
    void onZoomPresenceLoginFailed(int result);
    void onZoomPresenceLoginSuccess(ZRCLoginCredential credential);
    void onZoomRoomUpgradeResponse(ZRUpgradeResponseInfo responseInfo);
}
