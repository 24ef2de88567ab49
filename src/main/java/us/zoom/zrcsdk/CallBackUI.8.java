package us.zoom.zrcsdk;

import app.shared.common.util.PathUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.Iterator;
import java.util.List;
import proto.message.model.LoginCredentialMessage;
import proto.message.model.UpgradeResponseMessage;
import us.zoom.zrcsdk.model.ZMDeviceItem;
import us.zoom.zrcsdk.model.ZRCCameraControlStatus;
import us.zoom.zrcsdk.model.ZRCIncomingSIPCall;
import us.zoom.zrcsdk.model.ZRCIncomingZoomCall;
import us.zoom.zrcsdk.model.ZRCLoginCredential;
import us.zoom.zrcsdk.model.ZRCMeetingInfo;
import us.zoom.zrcsdk.model.ZRCMeetingListItem;
import us.zoom.zrcsdk.model.ZRCParticipant;
import us.zoom.zrcsdk.model.ZRCPinStatusOfScreen;
import us.zoom.zrcsdk.model.ZRCRoomMeetingList;
import us.zoom.zrcsdk.model.ZRCVideoStatus;
import us.zoom.zrcsdk.model.ZRUpgradeResponseInfo;
import us.zoom.zrcsdk.util.ZRCLog;

// Native callbacks are logged and then forwarded to the registered listeners on the UI thread.
class CallBackUI {

    /**
     * Each listener kind has its own list. A callback only reaches the list its dispatch method
     * iterates, for example PtListener for connection verification and MeetingEventListener for
     * user and meeting updates.
     */
    private List<ZRConnectionEventListener> zrConnectionListeners;
    private List<AccountListener> listeners;
    private List<ZoomRoomCallback> zoomRoomCallbacks;
    private List<ReserveOtherRoomEventsListener> reserveOtherRoomEventsListeners;
    private List<FileDownloadListener> fileDownloadListeners;
    private List<WebEventListener> webEventListeners;
    private List<CameraControlListener> cameraControlListeners;
    private List<CreateRoomListener> createRoomListeners;

    private List<RoomLocationListener> roomLocationListeners;
    private List<WebinarRoleChangedListener> webinarListener;
    private List<GoogleListener> googleListeners;
    private List<PushNotificationEventListener> pushNotificationEventListeners;
    private List<MeetingShareEventListener> meetingShareEventListeners;
    private List<CertItemVerifyFailedListener> certItemVerifyFailedListeners;
    private List<PtListener> ptListeners;
    private List<SipServiceListener> sipServiceListeners;
    private List<MeetingEventListener> meetingEventListeners;
    private List<MicrophoneTestRecordingListener> microphoneTestRecordingListeners;
    private List<CalendarEventListener> calendarEventListeners;
    private List<SendClientLogListener> sendClientLogListeners;
    private List<UltrasoundWhiteListListener> ultrasoundWhiteListListeners;

    public void onVerifyConnectionFinished(final int result) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onVerifyConnectionFinished result=%d",
                new Object[]{Integer.valueOf(result)})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener list is read when the runnable runs on the UI thread, not
                        // when the native callback arrives. Listeners added or removed in between
                        // decide who is notified. Every posting method in this class follows the
                        // same pattern.
                        for (PtListener listener : ptListeners) {
                            listener.onVerifyConnectionFinished(result);
                        }
                    }
                });
    }

    /**
     * The message is built by string concatenation, so incomingCall's toString() runs on the
     * calling thread. The format arguments are empty.
     */
    public void onTreatedIncomingCallNotification(final ZRCIncomingZoomCall incomingCall, final boolean accepted) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onTreatedIncomingCallNotification incomingCall=" + incomingCall + ",accepted=" + accepted,
                new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onTreatedIncomingCallNotification(incomingCall, accepted);
                }
            }
        });
    }

    public void onWindowsPasswordChanged(final int result) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onWindowsPasswordChanged result=%d",
                new Object[]{Integer.valueOf(result)})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.onWindowsPasswordChanged(result);
                        }
                    }
                });
    }

    public void onZoomPresenceSignedOutNotification(final int reason) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onZoomPresenceSignedOutNotification, reason=%d",
                new Object[]{Integer.valueOf(reason)})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.onZoomPresenceSignedOutNotification(reason);
                        }
                    }
                });
    }

    public void onZMDeviceOperationResult(final String requestId, final int result,
                                          final int actionType, final String zmdHost, final String zmdId,
                                          final String zmdAData, final String zmdPData) {
        // Only the lengths of the two data strings go to the log, never their contents. Both
        // strings must be non-null, because length() is called before anything is posted. A null
        // would throw here and no listener would be notified.
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onControlNetworkWhiteboardCameraResult, requestId=%s, result=%s, " +
                        "action_type=%s, zmd_host=%s, zmd_id=%s, zmd_a_length=%s, zmd_p_length=%s",
                new Object[]{requestId, Integer.valueOf(result), ZMDeviceItem.actionType2String(actionType), zmdHost, zmdId,
                        Integer.valueOf(zmdAData.length()), Integer.valueOf(zmdPData.length())})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.onZMDeviceOperationResult(requestId, result, actionType, zmdHost, zmdId, zmdAData, zmdPData);
                        }
                    }
                });
    }

    public void onZoomPresenceLoginFailed(final int result) {
        // This one logs at debug level and concatenates the result, unlike the info-level,
        // format-based logging of its neighbours.
        PathUtil.logDebugAndGetUiHandler("CallBackUI", "onZoomPresenceLoginFailed result=" + result, new Object[0])
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (ZoomRoomCallback callback : zoomRoomCallbacks) {
                            callback.onZoomPresenceLoginFailed(result);
                        }
                    }
                });
    }

    /**
     * The credential is parsed on the calling thread, before anything is posted. If the bytes are
     * not a valid LoginCredentialMessage, only an error is logged and no ZoomRoomCallback hears of
     * the login at all.
     */
    public void onZoomPresenceLoginSuccess(byte[] loginCredential_) {
        final ZRCLoginCredential credential;
        try {
            LoginCredentialMessage loginCredential = LoginCredentialMessage.parseFrom(loginCredential_);
            credential = new ZRCLoginCredential(loginCredential);
        } catch (InvalidProtocolBufferException e) {
            // The raw bytes are not written to the log here, only the fact that parsing failed.
            ZRCLog.e("CallBackUI", "onZoomPresenceLoginSuccess: parse loginCredential error!");
            return;
        }
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onZoomPresenceLoginSuccess: " + credential, new Object[0])
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (ZoomRoomCallback callback : zoomRoomCallbacks) {
                            callback.onZoomPresenceLoginSuccess(credential);
                        }
                    }
                });
    }

    /**
     * Unlike the login callback, this one parses inside the posted runnable, so the work happens
     * on the UI thread. The byte array is held by reference until the runnable runs.
     */
    public void onZoomRoomUpgradeResponse(final byte[] bytes) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onZoomRoomUpgradeResponse ", new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                // On a parse failure the stack trace is printed and the loop is skipped, so no
                // callback receives a partial or default response.
                try {
                    UpgradeResponseMessage upgradeResponse = UpgradeResponseMessage.parseFrom(bytes);
                    ZRUpgradeResponseInfo responseInfo = new ZRUpgradeResponseInfo(upgradeResponse);
                    for (ZoomRoomCallback callback : zoomRoomCallbacks) {
                        callback.onZoomRoomUpgradeResponse(responseInfo);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onIncomingCallNotification(final ZRCIncomingSIPCall incomingCall) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onIncomingCallNotification sip " + incomingCall, new Object[0])
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (SipServiceListener callback : sipServiceListeners) {
                            callback.onIncomingCallNotification(incomingCall);
                        }
                    }
                });
    }

    /**
     * The event code and participant are passed through unchanged. The participant is the same
     * reference that was logged, not a copy made here.
     */
    public void onUserChangedNotification(final int event, final ZRCParticipant participant) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onUserChangedNotification, event=%d, participant=%s ",
                new Object[]{Integer.valueOf(event), participant})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onUserChangedNotification(event, participant);
                        }
                    }
                });
    }

    public void onZRWUserChangeNotification(final int type, final int zrwUserId) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onZRWUserChangeNotification type=%d zrw_user_id=%d",
                new Object[]{Integer.valueOf(type), Integer.valueOf(zrwUserId)})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onZRWUserChangeNotification(type, zrwUserId);
                        }
                    }
                });
    }

    public void onUpdateMeetingUser(final int userId, final ZRCVideoStatus videoStatus) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onUpdateMeetingUserVideoStatus userId=%d, videoStatus=%s",
                new Object[]{Integer.valueOf(userId), videoStatus})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onUpdateMeetingUserVideoStatus(userId, videoStatus);
                        }
                    }
                });
    }

    /**
     * This is an overload of the method above, and the compile-time type of the second argument
     * decides which one runs. A ZRCCameraControlStatus goes to
     * onUpdateMeetingUserCameraControlStatus, and a ZRCVideoStatus goes to
     * onUpdateMeetingUserVideoStatus.
     */
    public void onUpdateMeetingUser(final int userId, final ZRCCameraControlStatus cameraControlStatus) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onUpdateMeetingUserCameraControlStatus, userId=%d, cameraControlStatus=%s",
                new Object[]{Integer.valueOf(userId), cameraControlStatus})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onUpdateMeetingUserCameraControlStatus(userId, cameraControlStatus);
                        }
                    }
                });
    }

    private void onUpdateMeetingInfo(final ZRCMeetingInfo meetingInfo) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onUpdateMeetingInfo meetingInfo=%s", new Object[]{meetingInfo})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onUpdateMeetingInfo(meetingInfo);
                        }
                    }
                });
    }

    /**
     * zrw_user_id is forwarded to listeners but left out of the log line.
     */
    public void onZRWPinStatusOfScreenNotification(final ZRCPinStatusOfScreen zrwPinStatusOfScreen, final int zrw_user_id) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onZRWPinStatusOfScreenNotification zrwPinStatusOfScreen=%s",
                new Object[]{zrwPinStatusOfScreen})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onZRWPinStatusOfScreenNotification(zrwPinStatusOfScreen, zrw_user_id);
                        }
                    }
                });
    }

    /**
     * The four values are captured as finals and delivered unchanged on the UI thread. A null
     * errorMessage or meetingListItem is logged as "null" and forwarded as null.
     */
    public void onZoomCalendarServiceScheduleEventResult(final int result, final String errorMessage, final String roomID, final ZRCMeetingListItem meetingListItem) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onZoomCalendarServiceScheduleEventResult, result=%s, errorMessage=%s roomID=%s, meetingListItem=%s",
                new Object[]{Integer.valueOf(result), errorMessage, roomID, meetingListItem})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (ReserveOtherRoomEventsListener listener : reserveOtherRoomEventsListeners) {
                            listener.onZoomCalendarServiceScheduleEventResult(result, errorMessage, roomID, meetingListItem);
                        }
                    }
                });
    }

    /**
     * A null errorMessage or eventID is logged as "null" and passed on as null. Only the int
     * result is boxed for the format arguments.
     */
    public void onZoomCalendarServiceDeleteEventResult(final int result, final String errorMessage, final String roomID, final String eventID) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onZoomCalendarServiceDeleteEventResult, result=%s, errorMessage=%s roomID=%s, eventID=%s",
                new Object[]{Integer.valueOf(result), errorMessage, roomID, eventID})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (ReserveOtherRoomEventsListener listener : reserveOtherRoomEventsListeners) {
                            listener.onZoomCalendarServiceDeleteEventResult(result, errorMessage, roomID, eventID);
                        }
                    }
                });
    }

    public void onZoomCalendarServiceListEventsResult(final int result, final String errorMessage, final ZRCRoomMeetingList roomMeetingList) {
        // toString() is called eagerly while building the log arguments, so roomMeetingList must
        // be non-null. Otherwise the call throws before the runnable is posted.
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onZoomCalendarServiceListEventsResult, result=%s, errorMessage=%s, roomMeetingList=%s",
                new Object[]{Integer.valueOf(result), errorMessage, roomMeetingList.toString()})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (ReserveOtherRoomEventsListener listener : reserveOtherRoomEventsListeners) {
                            listener.onZoomCalendarServiceListEventsResult(result, errorMessage, roomMeetingList);
                        }
                    }
                });
    }

    public void onZoomCalendarServiceBatchListEventsResult(final int result, final String errorMessage, final List<ZRCRoomMeetingList> roomMeetingLists) {
        // A null list is logged as 0 entries, but it is still forwarded unchanged to the listeners
        // below. Listeners must therefore accept null as well as an empty list.
        ZRCLog.i("CallBackUI", "onZoomCalendarServiceBatchListEventsResult, result=%s, errorMessage=%s, roomMeetingLists=%d", result, errorMessage, roomMeetingLists != null ? roomMeetingLists.size() : 0);
        // Per-entry debug lines are written only for a successful result (0) with a non-null list.
        // Failed results log just the summary line above.
        if (result == 0 && roomMeetingLists != null) {
            for (int i = 0; i < roomMeetingLists.size(); i++) {
                ZRCLog.d("CallBackUI", "onZoomCalendarServiceBatchListEventsResult(%d): %s", i, roomMeetingLists.get(i));
            }
        }

        // Logging was done directly above, so this takes the UI handler from ZrcAppHolder instead
        // of going through the PathUtil log-and-get helper.
        ZrcAppHolder.getInstance()
                .getUiHandler()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (ReserveOtherRoomEventsListener listener : reserveOtherRoomEventsListeners) {
                            listener.onZoomCalendarServiceBatchListEventsResult(result, errorMessage, roomMeetingLists);
                        }
                    }
                });
    }


    public void onVideoRequestUnmuteByhostNotification(final int event) {
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "the onVideoRequestUnmuteByhostNotification " + event,
                new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onVideoRequestUnmuteByhostNotification(event);
                }
            }
        });
    }


    public void onWebinarRoleChangedNotification(final int eZRCRole) {
        // The label is for the log only: 1 maps to Promote, 2 to Depromote, and any other value to
        // None. Listeners always receive the raw int.
        PathUtil.logInfoAndGetUiHandler("CallBackUI", "onWebinarRoleChangedNotification zrcRoleState" + ((eZRCRole == 1) ? "Promote" : ((eZRCRole == 2) ? "Depromote" : "None")),
                new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (WebinarRoleChangedListener listener : webinarListener) {
                    listener.onWebinarRoleChangedNotification(eZRCRole);
                }
            }
        });
    }

    public void onUserRefreshZAKReturn(final int result, final String zak) {
        // The result alone is logged at warning level so it stays visible even when debug logging
        // is off.
        ZRCLog.w("CallBackUI", "onUserRefreshZAKReturn: result=%d", result);

        // The access key itself is never written to the log.
        PathUtil.logDebugAndGetUiHandler("CallBackUI", "onUserRefreshZAKReturn: result=%d, zak=%s",
                new Object[]{Integer.valueOf(result), zak != null ? "***" : null})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (AccountListener listener : listeners) {
                            listener.onUserRefreshZAKReturn(result, zak);
                        }
                    }
                });
    }

    public void saveGoogleUserToken(final String userName, final String accesstoken, final int refreshtoken, final String token_type) {

    }


    public void saveGoogleTokenByRefreshToken(final String userName, final String accesstoken, final int refreshtoken) {

    }

    public void saveGoogleUserProfile(final String userName, String clientId, boolean verifiedEmail, String name, String givenName, String familyName, String email, String picture, String locale) {

    }


    // ########## StartRemoveListener ##########
    public void removeZRMeetingEventListener(final MeetingEventListener listener) {
        // Removal matches by reference identity (==), not equals(). It stops after the first
        // match, so a listener registered twice keeps its second entry. Removing a listener that
        // is not present does nothing.
        Iterator<MeetingEventListener> it = meetingEventListeners.iterator();
        while (it.hasNext()) {
            MeetingEventListener obj = it.next();
            if (obj == listener) {
                it.remove();
                // The break ends the scan after one removal. Without it, every identical reference
                // in the list would be removed.
                break;
            }
        }
    }

    public void removeZRConnectionEventListener(final ZRConnectionEventListener listener) {
        Iterator<ZRConnectionEventListener> it = zrConnectionListeners.iterator();
        while (it.hasNext()) {
            ZRConnectionEventListener obj = it.next();
            if (obj == listener) {
                it.remove();
                break;
            }
        }
    }

    public void removeLoginListener(final AccountListener listener) {
        Iterator<AccountListener> it = listeners.iterator();
        while (it.hasNext()) {
            AccountListener obj = it.next();
            if (obj == listener) {
                it.remove();
                break;
            }
        }
    }


    void removeZoomRoomCallback(final ZoomRoomCallback callback) {
        // List.remove(Object) matches with equals() rather than identity, so a callback that
        // overrides equals() can remove a different, equal instance. Like the iterator loops, it
        // removes only the first occurrence.
        zoomRoomCallbacks.remove(callback);
    }


    public void removeFileDownloadListener(final FileDownloadListener listener) {
        Iterator<FileDownloadListener> it = fileDownloadListeners.iterator();
        while (it.hasNext()) {
            FileDownloadListener obj = it.next();
            if (obj == listener) {
                it.remove();
                break;
            }
        }
    }

    public void removeWebEventListener(final WebEventListener listener) {
        Iterator<WebEventListener> it = webEventListeners.iterator();
        while (it.hasNext()) {
            WebEventListener obj = it.next();
            if (obj == listener) {
                it.remove();
                break;
            }
        }
    }

    public void removeCameraControlListener(final CameraControlListener listener) {
        Iterator<CameraControlListener> it = cameraControlListeners.iterator();
        while (it.hasNext()) {
            CameraControlListener obj = it.next();
            if (obj == listener) {
                it.remove();
                break;
            }
        }
    }

    /**
     * Identity match, first occurrence only, the same rule as the other iterator-based removals.
     */
    public void removeCreateRoomListener(final CreateRoomListener createRoomListener) {
        Iterator<CreateRoomListener> it = createRoomListeners.iterator();
        while (it.hasNext()) {
            CreateRoomListener creatRoomListener = it.next();
            if (creatRoomListener == createRoomListener) {
                it.remove();
                break;
            }
        }
    }

    void removeReserveOtherRoomEventsListener(final ReserveOtherRoomEventsListener listener) {
        // Matches with equals() and removes at most one entry. This differs from the
        // identity-based removal used by the public remove methods.
        reserveOtherRoomEventsListeners.remove(listener);
    }

    /**
     * Matches with equals() and removes only the first matching entry.
     */
    void removeRoomLocationListener(final RoomLocationListener listener) {
        roomLocationListeners.remove(listener);
    }


    /**
     * Matches with equals() and removes only the first matching entry.
     */
    void removePushNotificationEventListener(final PushNotificationEventListener listener) {
        pushNotificationEventListeners.remove(listener);
    }

    public void removeGoogleListener(final GoogleListener listener) {
        Iterator<GoogleListener> it = googleListeners.iterator();
        while (it.hasNext()) {
            GoogleListener obj = it.next();
            if (obj == listener) {
                it.remove();
                break;
            }
        }
    }

    public void removeWebinarRoleChangedListener(final WebinarRoleChangedListener listener) {
        Iterator<WebinarRoleChangedListener> it = webinarListener.iterator();
        while (it.hasNext()) {
            WebinarRoleChangedListener obj = it.next();
            if (obj == listener) {
                it.remove();
                break;
            }
        }
    }

    /**
     * Matches with equals() and removes only the first matching entry. An absent listener leaves
     * the list unchanged.
     */
    public void removeMicrophoneTestRecordingListener(final MicrophoneTestRecordingListener listener) {
        microphoneTestRecordingListeners.remove(listener);
    }

    /**
     * Matches with equals() and removes only the first matching entry.
     */
    public void removeMeetingShareEventListener(final MeetingShareEventListener listener) {
        meetingShareEventListeners.remove(listener);
    }

    /**
     * Matches with equals() and removes only the first matching entry.
     */
    public void removeCertItemVerifyFailedListener(final CertItemVerifyFailedListener listener) {
        certItemVerifyFailedListeners.remove(listener);
    }

    /**
     * Identity match, first occurrence only. Removing here affects runnables that are already
     * posted but not yet run, because the list is read when they run.
     */
    public void removePtEventListener(final PtListener listener) {
        Iterator<PtListener> it = ptListeners.iterator();
        while (it.hasNext()) {
            PtListener obj = it.next();
            if (obj == listener) {
                it.remove();
                break;
            }
        }
    }

    public void removeSipServiceListener(final SipServiceListener listener) {
        Iterator<SipServiceListener> it = sipServiceListeners.iterator();
        while (it.hasNext()) {
            SipServiceListener obj = it.next();
            if (obj == listener) {
                it.remove();
                break;
            }
        }
    }

    public void removeCalendarEventListener(final CalendarEventListener listener) {
        // Matches with equals() and removes only the first matching entry.
        calendarEventListeners.remove(listener);
    }

    public void removeSendClientLogListener(final SendClientLogListener listener) {
        Iterator<SendClientLogListener> it = sendClientLogListeners.iterator();
        while (it.hasNext()) {
            SendClientLogListener obj = it.next();
            if (obj == listener) {
                it.remove();
                break;
            }
        }
    }

    /**
     * Identity match, first occurrence only. A listener that was never registered is ignored.
     */
    public void removeUltrasoundWhiteListListener(final UltrasoundWhiteListListener listener) {
        Iterator<UltrasoundWhiteListListener> it = ultrasoundWhiteListListeners.iterator();
        while (it.hasNext()) {
            UltrasoundWhiteListListener obj = it.next();
            if (obj == listener) {
                it.remove();
                break;
            }
        }

    }
    // ########## EndRemoveListener ##########


    private native void nativeInit();

}
