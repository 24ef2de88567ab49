package us.zoom.zrcsdk;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import us.zoom.zrcsdk.model.PolicyBlockUnknownSSLCert;
import us.zoom.zrcsdk.model.ZRCAudioCheckupInfo;
import us.zoom.zrcsdk.model.ZRCClosedCaptionInfo;
import us.zoom.zrcsdk.model.ZRCComDeviceInfo;
import us.zoom.zrcsdk.model.ZRCContact;
import us.zoom.zrcsdk.model.ZRCFarEndCameraControl;
import us.zoom.zrcsdk.model.ZRCLocationInfo;
import us.zoom.zrcsdk.model.ZRCMeetingStatus;
import us.zoom.zrcsdk.model.ZRCRoomListItemDetail;
import us.zoom.zrcsdk.model.ZRCUserChangedEntity;
import us.zoom.zrcsdk.util.StringUtil;
import us.zoom.zrcsdk.util.ZRCLog;

/**
 * Fans incoming events out to the listener lists below. Apart from onGetSSLNeedVerify, each method
 * logs on the calling thread and then posts the dispatch to the UI handler. Listeners therefore
 * run on that handler's thread, after the posting method has already returned. The listener lists
 * are read only inside the posted Runnable, at the time it runs, not at the time the event
 * arrived.
 */
class CallBackUI {

    private List<MeetingEventListener> meetingEventListeners;
    private List<PtListener> ptListeners;
    private List<ZoomRoomCallback> zoomRoomCallbacks;
    private List<RoomLocationListener> roomLocationListeners;
    private List<CreateRoomListener> createRoomListeners;
    private List<PushNotificationEventListener> pushNotificationEventListeners;
    private List<ZRConnectionEventListener> zrConnectionListeners;
    private List<CameraControlListener> cameraControlListeners;

    /**
     * The info object is logged via its toString and then shared with each PtListener by
     * reference.
     */
    public void onAudioCheckupNotification(final ZRCAudioCheckupInfo audioCheckupInfo) {
        ZRCLog.i("CallBackUI", "onAudioCheckupNotification " + audioCheckupInfo);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onAudioCheckup(audioCheckupInfo);
                }
            }
        });
    }

    public void onAudioSystemFailureNotification(boolean isDismiss) {
        ZRCLog.i("CallBackUI", "onAudioSystemFailureNotification isDismiss=%b", isDismiss);
    }

    /**
     * The batch list is forwarded as one object. Each MeetingEventListener receives the whole
     * batch in a single onBatchUserChanged call rather than one call per entry.
     */
    public void onBatchUserChangedNotification(final ArrayList<ZRCUserChangedEntity> userChangedEntities) {
        ZRCLog.d("CallBackUI", "onBatchUserChangedNotification, userChangedEntities=%s", userChangedEntities);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onBatchUserChanged(userChangedEntities);
                        }
                    }
                });
    }

    /**
     * All four values are forwarded unchanged. Unlike several other results in this class,
     * requestId is kept and passed to the listener.
     */
    public void onCalibrateScreenSequenceResult(final int currentScreen, final int quantityOfScreens, final String requestId, final int action) {
        ZRCLog.d("CallBackUI", "onCalibrateScreenSequenceResult currentScreen=%d, quantityOfScreens=%d, requestId=%s, action=%d",
                currentScreen, quantityOfScreens, requestId, action);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.onCalibrateScreenSequenceResult(currentScreen, quantityOfScreens, requestId, action);
                        }
                    }
                });
    }

    public void onCallStatus(final int meetingStatus) {
        // The status is converted to text only for the log. Listeners get the raw int
        // meetingStatus.
        final String meeting_status = ZRCMeetingStatus.toString(meetingStatus);
        ZRCLog.d("CallBackUI", "onCallStatus meeting_status=%s", meeting_status);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.onCallStatus(meetingStatus);
                        }

                    }
                });
    }

    public void onCameraControlResult(final int result, final String requestId, final int type, final int action, final int userId, final boolean accept,
                                      final String deviceId, final int panTiltSpeedPercentage) {
        // requestId is logged but not forwarded. MeetingEventListener.onCameraControlResult
        // receives every other argument, in a different order from this method's parameters.
        ZRCLog.d("CallBackUI", "onCameraControlResult, result=%s, requestId=%s, type=%s, action=%s, userId=%s, accept=%s, deviceId=%s, panTiltSpeedPercentage=%s",
                result, requestId, type, action, userId, accept, deviceId, panTiltSpeedPercentage);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onCameraControlResult(result, type, action, userId, accept, deviceId, panTiltSpeedPercentage);
                        }
                    }
                });
    }

    /**
     * No log line is written for this event. It goes only to cameraControlListeners, not to
     * meetingEventListeners.
     */
    public void onCameraIntelligentZoomFinished(final boolean success){
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (CameraControlListener listener : cameraControlListeners) {
                    listener.onCameraIntelligentZoomFinished(success);
                }
            }
        });
    }

    /**
     * Both flags are forwarded as received, in the same order.
     */
    public void onCameraIntelligentZoomNotification(final boolean result, final boolean zoom){
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onCameraIntelligentZoom(result, zoom);
                }
            }
        });
    }

    /**
     * Dispatch only, with no logging. The listener receives just the success flag.
     */
    public void onCameraPresetActionFinished(final boolean success){
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (CameraControlListener listener : cameraControlListeners) {
                    listener.onCameraPresetActionFinished(success);
                }
            }
        });
    }

    /**
     * Carries no payload. Listeners have to query the current presets themselves after this fires.
     */
    public void onCameraPresetsChanged(){
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (CameraControlListener listener : cameraControlListeners) {
                    listener.onCameraPresetsChanged();
                }
            }
        });
    }

    /**
     * error_code is a boxed Integer and may be null. String concatenation logs it as "null", and
     * it is passed to listeners unchanged.
     */
    public void onCheckCloudRecordingStatusNotification(final Integer error_code) {
        ZRCLog.d("CallBackUI", "onCheckCloudRecordingStatusNotification error_code=" + error_code);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onCheckCloudRecordingStatus(error_code);
                        }
                    }
                });
    }

    public void onCheckStatusWithBindingCodeDone(final int resultCode, final byte[] rsp){
        // The response bytes are parsed before anything is posted. The UI thread only receives an
        // already decoded message and never touches the raw array.
        final ProtoMessages.CheckStatusInfo checkStatusInfo;
        try {
            checkStatusInfo = ProtoMessages.CheckStatusInfo.parseFrom(rsp);
        } catch (InvalidProtocolBufferException e) {
            ZRCLog.e("CallBackUI", "onCheckStatusWithBindingCodeDone parse checkStatusInfo error");
            return;
        }
        // The email goes through StringUtil.logToken before it is logged. The callbacks still
        // receive the unmodified email taken from checkStatusInfo.
        ZRCLog.i("CallBackUI",
                "onCheckStatusWithBindingCodeDone() called with: resultCode = [" + resultCode
                + "], bindingCode = [" + checkStatusInfo.getBindingCode()
                + "], email = [" + StringUtil.logToken(checkStatusInfo.getEmail()) + "]");

        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (ZoomRoomCallback callback : zoomRoomCallbacks) {
                    callback.onCheckStatusWithBindingCode(resultCode, checkStatusInfo.getBindingCode(), checkStatusInfo.getEmail());
                }
            }
        });
    }

    public void onClaimHostNotification(final int result) {
        ZRCLog.i("CallBackUI", "onClaimHostNotification result=" + result);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onClaimHost(result);
                        }
                    }
                });
    }

    public void onCloseUpcomingMeetingAlertResult(final int result, final String requestId) {
        // requestId is only logged. PtListener.onCloseUpcomingMeetingAlertResult receives just the
        // result.
        ZRCLog.d("CallBackUI", "onCloseUpcomingMeetingAlertResult result=%s, requestId=%s", result, requestId);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for(PtListener listener : ptListeners){
                            listener.onCloseUpcomingMeetingAlertResult(result);
                        }
                    }
                });
    }

    /**
     * Connection close and connect events both go to zrConnectionListeners. The int reason is
     * passed through unchanged.
     */
    public void onCloseWithReason(final int reason) {
        ZRCLog.d("CallBackUI", "onCloseWithReason reason=%d", reason);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (ZRConnectionEventListener listener : zrConnectionListeners) {
                            listener.onClose(reason);
                        }
                    }
                });
    }

    /**
     * requestId is forwarded here as well, so listeners can match this result to the request that
     * caused it.
     */
    public void onClosedCaptionControlResult(final int result, final String requestId, final boolean show, final int fontSize) {
        ZRCLog.d("CallBackUI", "onCloseCaptionControlResult result=%s, requestId=%s, show=%s, fontSize=%s",
                result, requestId, show, fontSize);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onClosedCaptionControlResult(result, requestId, show, fontSize);
                        }
                    }
                });
    }

    public void onClosedCaptionNotification(final ZRCClosedCaptionInfo closedCaptionInfo) {
        ZRCLog.d("CallBackUI", "onClosedCaptionNotification " + closedCaptionInfo);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onClosedCaptionNotification(closedCaptionInfo);
                        }
                    }
                });
    }


    public void onComDeviceListNotification( final ArrayList<ZRCComDeviceInfo> comDeviceInfos ) {
        ZRCLog.d("CallBackUI", "onComDeviceListNotification,comDeviceInfos=%s,",comDeviceInfos);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.onComDeviceList(comDeviceInfos);
                        }
                    }
                });
    }

    /**
     * The reason is passed to ZRConnectionEventListener.onConnect exactly as received.
     */
    public void onConnect(final int reason) {
        ZRCLog.d("CallBackUI", "onConnect reason=%d", reason);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (ZRConnectionEventListener listener : zrConnectionListeners) {
                            listener.onConnect(reason);
                        }
                    }
                });
    }

    public void onCreateRoomResult(final int result, final String roomEmail, final String passCode) {
        // Only the log line masks the pass code, via StringUtil.logPassword. CreateRoomListener
        // receives the original passCode string.
        ZRCLog.d("CallBackUI", "onCreateRoomResult result=" + result + ",roomEmail=" + roomEmail
                + ",passCode=" + StringUtil.logPassword(passCode));
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (CreateRoomListener listener : createRoomListeners) {
                            listener.onCreateRoomResult(result, roomEmail, passCode);
                        }
                    }
                });
    }

    public void onCurrentSelectedMicrophoneMuted(final boolean muted) {
        ZRCLog.d("CallBackUI", "onCurrentSelectedMicrophoneMuted: " + muted);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onCurrentSelectedMicrophoneMuted(muted);
                        }
                    }
                });
    }

    public void onDataCenterRegionMessageNotification(final String message) {
        ZRCLog.d("CallBackUI", "onDataCenterRegionMessageNotification, message=" + message);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            // Null entries in meetingEventListeners are skipped here. Most other
                            // dispatch loops in this class call the entry without such a check.
                            if (null != listener) {
                                listener.onDataCenterRegionMessage(message);
                            }
                        }
                    }
                });

    }

    public void onDeleteZoomRoomsFromWeb(final String[] jid ) {
        // Arrays.toString prints "null" for a null array, so logging does not fail. The array
        // itself is forwarded to listeners as received.
        ZRCLog.d("CallBackUI", "onDeleteZoomRoomsFromWeb jid=%s", Arrays.toString(jid));
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PushNotificationEventListener listener : pushNotificationEventListeners) {
                            listener.onDeleteZoomRoomsFromWeb(jid);
                        }
                    }
                });
    }

    public void onDisplayTopBannerNotification( final boolean isDisplayTopBanner  ) {
        ZRCLog.d("CallBackUI", "onDisplayTopBannerNotification is_display_top_banner=%s", isDisplayTopBanner);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onDisplayTopBanner(isDisplayTopBanner);
                        }
                    }
                });
    }

    public void onDynamicContactListNotification(final ArrayList<ZRCContact> contacts, final String filter,
                                                 final int total, final boolean searchOnCloudResult, final boolean searchSipContactResult) {
        // contacts.size() is evaluated for the log message, so contacts must be non-null or the
        // call throws before dispatch.
        ZRCLog.d("CallBackUI", "onDynamicContactListNotification " + filter + ",total number is " + total +
                ",contact size is " + contacts.size() + ", filter=" + filter + ", searchOnCloudResult=" + searchOnCloudResult +
                ",searchSipContactResult=" + searchSipContactResult);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // contacts is shared by reference with every PtListener. It is not copied
                        // before posting, so each listener sees the same list instance.
                        for (PtListener listener : ptListeners) {
                            listener.onDynamicContactList(contacts, filter, total, searchOnCloudResult, searchSipContactResult);
                        }
                    }
                });
    }

    public void onDynamicContactsBasicInfoNotification(final int numberOfGroups, final int numberOfContacts, final int numberOfZoomRooms) {
        ZRCLog.d("CallBackUI", "onDynamicContactsBasicInfoNotification numberOfGroups:%d, numberOfContacts:%d numberOfZoomRooms:%d",
                numberOfGroups, numberOfContacts, numberOfZoomRooms);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.onDynamicContactsBasicInfo(numberOfGroups, numberOfContacts, numberOfZoomRooms);
                        }
                    }
                });
    }

    public void onEnableAdmitGuestNotification(final boolean isEnabled) {
        ZRCLog.d("CallBackUI", "onEnableAdmitGuestNotification, isEnabled=" + isEnabled);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            // Null entries in meetingEventListeners are skipped for this event as
                            // well.
                            if (null != listener) {
                                listener.onEnableAdmitGuest(isEnabled);
                            }
                        }
                    }
                });

    }

    public void onEnableWaitingRoomOnEntryNotification(final boolean isEnable) {
        ZRCLog.d("CallBackUI", "onEnableWaitingRoomOnEntryNotification is_enable=" + isEnable);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onEnableWaitingRoomOnEntry(isEnable);
                        }
                    }
                });

    }

    public void onExitMeetingResult(final boolean result) {
        ZRCLog.d("CallBackUI", "onExitMeetingResult result=%s", result);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onExitMeeting(result);
                        }
                    }
                });
    }

    /**
     * No logging for this event. The object is handed to listeners by reference.
     */
    public void onFarEndCameraControlNotification(final ZRCFarEndCameraControl farEndCameraControl){
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onFarEndCameraControl(farEndCameraControl);
                }
            }
        });

    }

    /**
     * No logging for this event. The flag is forwarded unchanged to every PtListener.
     */
    public void onFinishRecievingLegacyRoomList(final boolean finish){
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onFinishRecievingLegacyRoomList(finish);
                }
            }
        });
    }

    /**
     * The result code and the list go to every RoomLocationListener together, including when
     * result is nonzero.
     */
    public void onGetAllRoomsResult(final int result, final List<ZRCRoomListItemDetail> rooms){
        // rooms.size() is called here on the calling thread, so rooms must be non-null. A null
        // list throws before anything is posted.
        ZRCLog.i("CallBackUI", "onGetAllRoomsResult, result=%s, size=%d", result, rooms.size());
        // Each room is dumped individually only when result is 0. For any other result, only the
        // count appears in the log.
        if (result == 0) {
            for (int i = 0; i < rooms.size(); i++) {
                ZRCLog.d("CallBackUI", "onGetAllRoomsResult(%d): %s", i, rooms.get(i));
            }
        }

        // The same rooms list object is passed to every RoomLocationListener without being copied
        // here. Changes the sender makes to it after this call are visible to listeners when the
        // Runnable runs.
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                for(RoomLocationListener listener : roomLocationListeners){
                    listener.onGetAllRoomsResult(result, rooms);
                }
            }
        });
    }

    /**
     * errorMessage, locationID and locationInfo are forwarded as received, whatever the result
     * code is.
     */
    public void onGetLocationInfoResult(final int result, final String errorMessage, final String locationID,
                                        final ZRCLocationInfo locationInfo){
        ZRCLog.i("CallBackUI", "onGetLocationInfoResult, result=%s, errorMessage=%s, locationID=%s", result, errorMessage, locationID);
        // The full location info dump happens only when ZRCLog.getLevel() is 0 or lower. At higher
        // levels, only the summary line above is written.
        if (ZRCLog.getLevel() <= 0) {
            dumpZRCLocationInfo(locationInfo, 0);
        }
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                for(RoomLocationListener listener : roomLocationListeners){
                    listener.onGetLocationInfoResult(result, errorMessage, locationID, locationInfo);
                }
            }
        });
    }

    /**
     * All four values are both logged and forwarded as received.
     */
    public void onGetRoomLocationIDResult(final int result, final String errorMessage, final String roomLocationID,
                                          final String roomID){
        ZRCLog.d("CallBackUI", "onGetRoomLocationIDResult, result=%s, errorMessage=%s, roomLocationID=%s, roomID=%s",
                result, errorMessage, roomLocationID, roomID);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for(RoomLocationListener listener : roomLocationListeners){
                            listener.onGetRoomLocationIDResult(result, errorMessage, roomLocationID, roomID);
                        }
                    }
                });
    }

    /**
     * This is the one method that answers synchronously. It returns the policy value directly to
     * the caller instead of posting to the UI handler, because the caller needs the boolean before
     * it can proceed.
     */
    public boolean onGetSSLNeedVerify() {
        return PolicyBlockUnknownSSLCert.isSSLNeedVerify();
    }

    public void onGoingToBeInMeetingNotification(final int meetingType, final boolean isStarting){
        ZRCLog.d("CallBackUI", "onGoingToBeInMeetingNotification meetingType="+meetingType+",isStarting="+isStarting);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for(PtListener listener : ptListeners){
                            listener.onGoingToBeInMeeting(meetingType, isStarting);
                        }
                    }
                });

    }

    public void onHostChangedNotification(final int hostUserId, final boolean amIHost) {
        ZRCLog.d("CallBackUI", "onHostChangedNotification, hostUserId=%d, amIHost=%b", hostUserId, amIHost);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onHostChanged(hostUserId, amIHost);
                        }
                    }
                });
    }

    /**
     * The contact and its group fields are concatenated into the log line, so a null contact is
     * logged as "null" rather than throwing.
     */
    public void onImAddContactNotification(final ZRCContact contact, final String groupId, final String groupName, final boolean isZoomRoomsGroup) {
        ZRCLog.i("CallBackUI", "onImAddContactNotification contact:" + contact +",groupId:"+groupId+",groupName:"+groupName+",isZoomRoomsGroup:"+isZoomRoomsGroup);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for(PtListener listener : ptListeners){
                            listener.onImAddContact(contact, groupId, groupName, isZoomRoomsGroup);
                        }
                    }
                });
    }

}
