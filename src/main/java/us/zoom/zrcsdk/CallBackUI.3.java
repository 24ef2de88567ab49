package us.zoom.zrcsdk;

import app.common.util.support.PathUtil;
import proto.meeting.messages.LiveTranscriptionProto;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import us.zoom.zrc.storage.settings.DatabaseStorage;
import us.zoom.zrc.storage.settings.StorageManager;
import us.zoom.zrcsdk.model.ZRCContact;
import us.zoom.zrcsdk.model.ZRCIncomingSIPCall;
import us.zoom.zrcsdk.model.ZRCIncomingZoomCall;
import us.zoom.zrcsdk.model.ZRCLiveTranscriptionInfo;
import us.zoom.zrcsdk.model.ZRCShareSource;
import us.zoom.zrcsdk.util.ZRCLog;

/**
 * Callback layer for UI; UI level listeners are notified from here.
 */

class CallBackUI {
    /**
     * Each event type is routed to exactly one of these lists. Listeners are called in list order,
     * and none of the loops below checks for a null element.
     */
    private List<CameraControlListener> cameraControlListeners;
    private List<PtListener> ptListeners;
    private List<MeetingEventListener> meetingEventListeners;
    private List<PushNotificationEventListener> pushNotificationEventListeners;
    private List<SipServiceListener> sipServiceListeners;
    private List<MicrophoneTestRecordingListener> microphoneTestRecordingListeners;
    private List<MeetingShareEventListener> meetingShareEventListeners;
    private List<ZoomRoomCallback> zoomRoomCallbacks;

    /**
     * Every notifier below follows this pattern. It logs through PathUtil, then hands a Runnable
     * that walks one listener list to post on the returned object. This method never calls
     * listeners directly. Arguments are captured as finals, so primitives are fixed at call time,
     * while objects are shared with the listener.
     */
    public void onImConnectingResultNotification(final int imConnectingResult) {
        PathUtil.debug("CallBackUI", "onImConnectingResultNotification imConnectingResult=%d", new Object[]{imConnectingResult}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onImConnectingResultNotification(imConnectingResult);
                }
            }
        });
    }

    public void onImFinishTransportingContactsNotification() {
        PathUtil.info("CallBackUI", "onImFinishTransportingContactsNotification", new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onImFinishTransportingContactsNotification();
                }
            }
        });
    }

    public void onImReconnectingNotification() {
        PathUtil.debug("CallBackUI", "onImReconnectingNotification", new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onImReconnectingNotification();
                }
            }
        });
    }

    public void onImStartTransportingContactsNotification() {
        PathUtil.info("CallBackUI", "onImStartTransportingContactsNotification", new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onImStartTransportingContactsNotification();
                }
            }
        });
    }

    public void onImUpdateContactNotification(final ZRCContact contact, final String groupID, final String groupName, final boolean isZoomRoomsGroup) {
        // The message is built by string concatenation before the call, so contact.toString() runs
        // even if the log level discards it.
        PathUtil.info("CallBackUI", "onImUpdateContactNotification contact:" + contact +
                ",groupId:" + groupID + ",groupName:" + groupName + ",isZoomRoomsGroup:" +
                isZoomRoomsGroup, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onImUpdateContactNotification(contact, groupID, groupName, isZoomRoomsGroup);
                }
            }
        });
    }

    public void onImUpdateDynamicContactNotification(final ArrayList<ZRCContact> contacts) {
        // contacts.size() is evaluated while building the log call, before posting. A null list
        // fails here on the caller's thread, before any listener runs.
        PathUtil.debug("CallBackUI", "onImUpdateDynamicContactNotification :%d", new Object[]{contacts.size()}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onImUpdateDynamicContactNotification(contacts);
                }
            }
        });
    }

    public void onInSilentModeNotification(final boolean is_in_silent_mode, final boolean is_non_host_locked) {
        PathUtil.debug("CallBackUI", "onInSilentModeNotification is_in_silent_mode = %s, is_non_host_locked = %s",
                new Object[]{is_in_silent_mode, is_non_host_locked}).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onInSilentModeNotification(is_in_silent_mode, is_non_host_locked);
                }
            }
        });
    }

    public void onIncomingCallNotification(final ZRCIncomingZoomCall incomingCall) {
        PathUtil.debug("CallBackUI", "onIncomingCallNotification incomingCall=%s", new Object[]{incomingCall}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onIncomingCallNotification(incomingCall);
                }
            }
        });
    }

    /**
     * requestId appears only in the log. Listeners get the boolean result alone, so they cannot
     * match it to a request.
     */
    public void onInviteRoomSystemManuallyResult(final boolean result, final String requestId) {
        PathUtil.debug("CallBackUI", "onInviteRoomSystemManuallyResult result=%b, requestId=%s", new Object[]{result, requestId}).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onInviteRoomSystemManuallyResult(result);
                }
            }

        });
    }

    /**
     * As with the other boolean results, requestId is logged but not forwarded to listeners.
     */
    public void onJoinMeetingResult(final boolean result, final String requestId) {
        PathUtil.debug("CallBackUI", "onJoinMeetingResult result=%b, requestId=%s", new Object[]{result, requestId}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onJoinMeetingResult(result);
                }
            }
        });
    }

    /**
     * Unlike the boolean join results, this one forwards requestId and the SIP call info to
     * listeners unchanged.
     */
    public void onJoinSipCallToMeetingResult(final int result, final String requestId, final ZRCIncomingSIPCall callInfo) {
        PathUtil.debug("CallBackUI", "onJoinSipCallToMeetingResult() called with: result = [" + result + "], requestId = [" + requestId + "], callInfo = [" + callInfo + "]", new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (SipServiceListener listener : sipServiceListeners) {
                    listener.onJoinSipCallToMeetingResult(result, requestId, callInfo);
                }
            }
        });
    }

    /**
     * requestId is logged but not forwarded; listeners see only the result.
     */
    public void onJoinTestMeetingResult(final boolean result, final String requestId) {
        PathUtil.debug("CallBackUI", "onJoinTestMeetingResult result=%b, requestId=%s", new Object[]{result, requestId}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onJoinTestMeetingResult(result);
                }
            }
        });
    }

    /**
     * requestId, the laptop flag and the display state all reach listeners as received.
     */
    public void onLaunchSharingMeetingResult(final int result, final String requestId, final boolean for_share_laptop, final int display_state) {
        PathUtil.debug("CallBackUI", "onLaunchSharingMeetingResult result=%s, requestId=%s, for_share_laptop=%s, display_state=%s", new Object[]{result, requestId, for_share_laptop, display_state}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onLaunchSharingMeetingResult(result, requestId, for_share_laptop, display_state);
                }
            }
        });
    }

    public void onListMeetingParticipantNotification(final int user_count) {
        PathUtil.debug("CallBackUI", "onListMeetingParticipantNotification user_count=" + user_count, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onListMeetingParticipantNotification(user_count);
                }
            }
        });
    }

    public void onListMeetingResult(final int result) {
        PathUtil.debug("CallBackUI", "onListMeetingResult, result=%d", new Object[]{result}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onListMeetingResult(result);
                }
            }
        });
    }

    /**
     * Parses the bytes on the executor, not on the caller's thread. The array is captured, not
     * copied, so the caller must not change it after this call returns.
     */
    public void onLiveTranscriptionNotification(final byte[] data) {
        ZrcAppHolder.getInstance().getExecutorProvider().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final ZRCLiveTranscriptionInfo liveTranscriptionInfo = new ZRCLiveTranscriptionInfo(
                            LiveTranscriptionProto.parseFrom(data));
                    ZRCLog.i("CallBackUI", "onLiveTranscriptionNotification: %s", liveTranscriptionInfo);
                    for (ZoomRoomCallback listener : zoomRoomCallbacks) {
                        listener.onLiveTranscriptionNotification(liveTranscriptionInfo);
                    }
                } catch (InvalidProtocolBufferException e) {
                    ZRCLog.e("CallBackUI", "parse onLiveTranscriptionNotification error!");
                }
            }
        });
    }

    /**
     * Reads a value for key from the "zrc" store, under the "zrc.web." prefix joined by
     * PathUtil.join. Writers must use the same prefix or the lookup misses. Returns "" both when
     * there is no storage manager and when nothing is stored. Callers cannot tell those cases
     * apart from a stored empty string.
     */
    public String onLoadEndPointsToDB(String key) {
        StorageManager storageManager = ZrcAppHolder.getInstance().getStorageManager();
        if (storageManager != null) {
            KeyValueStore storeManager = storageManager.getStore("zrc");
            String realKey = PathUtil.join("zrc.web.", key);
            // This cast assumes the "zrc" store is a DatabaseStorage. Any other KeyValueStore
            // throws ClassCastException here instead of returning "".
            String value = ((DatabaseStorage) storeManager).getString(realKey, "", false);
            // Logs the stored value itself, not just the key.
            ZRCLog.d("EndPointsToDB", "load from DB: %s=%s", key, value);
            return value;
        } else {
            return "";
        }
    }

    public void onLoginPushNotificationServerResult(final int error_number) {
        PathUtil.debug("CallBackUI", "onLoginPushNotificationServerResult result=%d", new Object[]{error_number}).post(new Runnable() {
            @Override
            public void run() {
                for (PushNotificationEventListener listener : pushNotificationEventListeners) {
                    listener.onLoginPushNotificationServerResult(error_number);
                }
            }
        });
    }

    /**
     * requestId is logged but not forwarded; listeners see only the result.
     */
    public void onMeetWithIMUsersResult(final boolean result, final String requestId) {
        PathUtil.debug("CallBackUI", "onMeetWithIMUsersResult result=%b, requestId=%s", new Object[]{result, requestId}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onMeetWithIMUsersResult(result);
                }
            }
        });
    }

    /**
     * Both collections are logged item by item on the caller's thread before anything is queued. A
     * null list or array therefore throws here, and no listener is reached.
     */
    public void onMeetingAllShareSourcesNotification(final List<ZRCShareSource> allShareSources, final int[] zrwShareSources) {
        ZRCLog.i("CallBackUI", "onMeetingAllShareSourcesNotification, allShareSources size=%d, zrwShareSources size=%d", allShareSources.size(), zrwShareSources.length);
        for (int i = 0; i < allShareSources.size(); i++) {
            ZRCLog.i("CallBackUI", "onMeetingAllShareSourcesNotification, allShareSources index=%d, item=%s", i, allShareSources.get(i));
        }
        for (int i = 0; i < zrwShareSources.length; i++) {
            ZRCLog.i("CallBackUI", "onMeetingAllShareSourcesNotification, zrwShareSources index=%d, item=%s", i, zrwShareSources[i]);
        }
        // Listeners receive the same list and array objects on the executor thread. Neither is
        // copied, so the caller must not modify them after this call.
        ZrcAppHolder.getInstance().getExecutorProvider().execute(new Runnable() {
            @Override
            public void run() {
                for (MeetingShareEventListener listener : meetingShareEventListeners) {
                    listener.onMeetingAllShareSourcesNotification(allShareSources, zrwShareSources);
                }
            }
        });
    }

    public void onMeetingChatDisplaySettingsNotification(final boolean is_show_chat_notification_on_zr, final boolean is_show_chat_list_on_zr) {
        PathUtil.debug("CallBackUI", "onMeetingChatDisplaySettingsNotification is_show_chat_notification_on_zr=%s, is_show_chat_list_on_zr=%s", new Object[]{is_show_chat_notification_on_zr, is_show_chat_list_on_zr}).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMeetingChatDisplaySettingsNotification(is_show_chat_notification_on_zr, is_show_chat_list_on_zr);
                }
            }
        });
    }

    public void onMeetingCloudRecordingErrorNotification(final int error) {
        PathUtil.info("CallBackUI", "onMeetingCloudRecordingErrorNotification error=" + error, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMeetingCloudRecordingErrorNotification(error);
                }
            }
        });
    }

    public void onMeetingConfirmResult(final String requestId, final int result, final int meetingConfirmType, final boolean is_agreed, final boolean is_join_with_video, final boolean is_always_show_video_preview) {
        // All six values are concatenated into the message up front. requestId and every flag are
        // then forwarded to listeners as received.
        PathUtil.debug("CallBackUI", "onMeetingConfirmResult, requestId=" + requestId +", result=" + result +", meetingConfirmType=" + meetingConfirmType +", isAgreed=" + is_agreed +", isJoinWithVideo=" + is_join_with_video +", isAlwaysShowVideoPreview=" + is_always_show_video_preview, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMeetingConfirmResult(requestId, result, meetingConfirmType, is_agreed, is_join_with_video, is_always_show_video_preview);
                }
            }
        });
    }

    public void onMeetingEndedNotification(final int end_reason, final String admin_name, final String learn_more_link, final String admin_email) {
        // The four values are logged and forwarded in parameter order. end_reason reaches
        // listeners untouched.
        PathUtil.debug("CallBackUI", "onMeetingEndedNotification, errorCode=%d, errorMessage=%s, errorTitle=%s, errorMessage=%s", new Object[]{end_reason, admin_name, learn_more_link, admin_email}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onMeetingEndedNotification(end_reason, admin_name, learn_more_link, admin_email);
                }
            }
        });
    }

    public void onMeetingErrorNotification(final int errorCode, final String errorMessage, final String errorTitle, final String errorDetail) {
        PathUtil.debug("CallBackUI", "onMeetingErrorNotification, errorCode=%d, errorMessage=%s, errorTitle=%s, errorMessage=%s", new Object[]{errorCode, errorMessage, errorTitle, errorDetail}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onMeetingErrorNotification(errorCode, errorMessage, errorTitle, errorDetail);
                }
            }
        });
    }

    public void onMeetingExitedNotification(final int result, final int reason) {
        PathUtil.debug("CallBackUI", "onMeetingExitedNotification result=%d and reason=%d", new Object[]{result, reason}).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMeetingExitedNotification(result, reason);
                }
            }
        });
    }

    public void onMeetingNeedConfirmNotification(final int meetingConfirmType, final boolean isShow, final String url) {
        PathUtil.debug("CallBackUI", "onMeetingNeedConfirmNotification, meetingConfirmType=" + meetingConfirmType +", isShow=" + isShow + ", url=" + url, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMeetingNeedConfirmNotification(meetingConfirmType, isShow, url);
                }
            }
        });
    }

    public void onMeetingNeedsPassword(final boolean show_password_dialog, final boolean wrong_and_retry) {
        PathUtil.debug("CallBackUI", "onMeetingNeedsPassword showPasswordDialog=%b, wrongAndRetry=%b", new Object[]{show_password_dialog, wrong_and_retry}).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMeetingNeedsPassword(show_password_dialog, wrong_and_retry);
                }
            }
        });
    }

    public void onMessageEventNotification(final int messageEvent) {
        PathUtil.debug("CallBackUI", "onMessageEventNotification() called with: messageEvent = [" + messageEvent + "]", new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMessageEventNotification(messageEvent);
                }
            }
        });
    }

    public void onMicrophoneRecordingNotification(final int status) {
        PathUtil.debug("CallBackUI", "onMicrophoneRecordingNotification status=" + status, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (MicrophoneTestRecordingListener listener : microphoneTestRecordingListeners) {
                    listener.onMicrophoneRecordingNotification(status);
                }
            }
        });
    }

    /**
     * Unlike its neighbours, this one writes no log line. It dispatches through the executor
     * rather than post.
     */
    public void onMicrophoneTestingNotification(final int status) {
        ZrcAppHolder.getInstance().getExecutorProvider().execute(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onMicrophoneTestingNotification(status);
                }
            }
        });

    }

    public void onMirrorVideoResult(final int result, final String requestId, final boolean is_mirrored, final String deviceID) {
        PathUtil.debug("CallBackUI", "onMirrorVideoResult result=%s, requestId=%s, isMirrored=%s, deviceID=%s", new Object[]{result, requestId, is_mirrored, deviceID}).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMirrorVideoResult(result, requestId, is_mirrored, deviceID);
                }
            }
        });
    }

    /**
     * Only the count and the default index are logged, not the map. number_of_named_presets is
     * passed through as given, with no check against the map's size. The map itself is shared with
     * listeners, not copied.
     */
    public void onNamedPresetsOfCurrentCameraChangedTo(final HashMap<Integer, String> name_presets_of_current_camera, final int number_of_named_presets, final int default_camera_preset_index){
        PathUtil.debug("CallBackUI", "onNamedPresetsOfCurrentCameraChangedTo, numberOfPresets=%d, default_camera_preset_index=%d", new Object[]{number_of_named_presets, default_camera_preset_index}).post(new Runnable() {
            @Override
            public void run() {
                for (CameraControlListener listener : cameraControlListeners) {
                    listener.onNamedPresetsOfCurrentCameraChangedTo(name_presets_of_current_camera, number_of_named_presets, default_camera_preset_index);
                }
            }
        });
    }

    public void onNeedWaitForHost(final boolean needWait, final int waitingType) {
        PathUtil.debug("CallBackUI", "onNeedWaitForHost needWait=%b, waitingType=%d", new Object[]{needWait, waitingType}).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onNeedWaitForHost(needWait, waitingType);
                }
            }
        });
    }

    /**
     * This result is only logged. No listener list is notified.
     */
    public void onOptimizeVideoSharingResult(final boolean result) {
        ZRCLog.i("CallBackUI", "onOptimizeVideoSharingResult result=%b", result);
    }

    public void onOtherDeviceLoginNotification(final int kickedOutReason, final boolean isReachMaxConnection) {
        PathUtil.debug("CallBackUI", "onOtherDeviceLoginNotification kickedOutReason=" + kickedOutReason + ", isReachMaxConnection=" + isReachMaxConnection, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onOtherDeviceLoginNotification(kickedOutReason, isReachMaxConnection);
                }
            }
        });
    }

}
