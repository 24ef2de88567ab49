package us.zoom.zrcsdk;

import com.google.protobuf.InvalidProtocolBufferException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import us.zoom.zrcsdk.model.VideoPageStatus;
import us.zoom.zrcsdk.model.ZMDeviceInfo;
import us.zoom.zrcsdk.model.ZMDeviceItem;
import us.zoom.zrcsdk.model.ZRCIncomingSIPCall;
import us.zoom.zrcsdk.model.ZRCOperationTimeStatus;
import us.zoom.zrcsdk.model.ZRCRoomInfo;
import us.zoom.zrcsdk.model.ZRCScreenLockStatus;
import us.zoom.zrcsdk.model.ZRCSettingsDeviceInfo;
import us.zoom.zrcsdk.model.ZRCVideoStatus;
import us.zoom.zrcsdk.model.ZRCVideoThumbInfo;
import us.zoom.zrcsdk.model.ZRCVirtualBackground;
import us.zoom.zrcsdk.model.ZRCWhiteboardShareStatus;
import us.zoom.zrcsdk.model.ZRWSharingStatus;
import us.zoom.zrcsdk.model.controlsystem.ZRCSDeviceInfo;
import us.zoom.zrcsdk.model.controlsystem.ZRCSDeviceList;
import us.zoom.zrcsdk.model.networkdevice.ZRCNetworkAudioDeviceInfo;
import us.zoom.zrcsdk.model.settings.ZRCRoomProfileInfo;
import us.zoom.zrcsdk.util.ZRCLog;
import zrc.proto.messages.ScreenLockStatusProto;
import zrc.proto.messages.VirtualBackgroundListProto;
import zrc.proto.messages.WhiteboardShareStatusProto;

/* package */class CallBackUI {

    /**
     * Each public method logs on the calling thread, then posts a Runnable to the SDK callback
     * dispatcher, which calls every listener in the matching list. The list field is read when the
     * Runnable runs, not when it is posted. Listener exceptions are not caught here.
     */
    private List<MeetingEventListener> meetingEventListeners;
    private List<ZoomRoomCallback> zoomRoomCallbacks;
    private List<PtListener> ptListeners;
    private List<CreateRoomListener> createRoomListeners;
    private List<CalendarEventListener> calendarEventListeners;
    private List<SipServiceListener> sipServiceListeners;
    private List<PushNotificationEventListener> pushNotificationEventListeners;

    public void onUpdateMeetingVideoStatus(final ZRCVideoStatus videoStatus) {
        ZRCLog.i("CallBackUI", "onUpdateMeetingVideoStatus videoStatus=%s", videoStatus);
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for(MeetingEventListener meetingEventListener : meetingEventListeners) {
                    meetingEventListener.onUpdateMeetingVideoStatus(videoStatus);
                }
            }
        });
    }

    public void onUpdateMeetingZRWSharingStatus(final ZRWSharingStatus zrwSharingStatus) {
        ZRCLog.i("CallBackUI", "onUpdateMeetingZRWSharingStatus zrwSharingStatus=%s",
                zrwSharingStatus);
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for(MeetingEventListener meetingEventListener : meetingEventListeners) {
                    meetingEventListener.onUpdateMeetingZRWSharingStatus(zrwSharingStatus);
                }
            }
        });
    }

    public void onUpdateMyAudioResult(final boolean result) {
        ZRCLog.i("CallBackUI", "onUpdateMyAudioResult result=%b", result);
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for(MeetingEventListener meetingEventListener : meetingEventListeners) {
                    meetingEventListener.onUpdateMyAudioResult(result);
                }
            }
        });
    }

    /**
     * SIP results and mute state go only to sipServiceListeners, not to the meeting listeners.
     */
    public void onUpdateMySipPhoneAudioResult(final int result) {
        ZRCLog.i("CallBackUI", "onUpdateMySipPhoneAudioResult() called with: result = [" + result + "]");
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for(SipServiceListener ssl : sipServiceListeners) {
                    ssl.onUpdateMySipPhoneAudioResult(result);
                }
            }
        });
    }

    public void onUpdateMySipPhoneAudioStatus(final boolean isMute) {
        ZRCLog.i("CallBackUI", "onUpdateMySipPhoneAudioStatus() called with: isMute = [" + isMute + "]");
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for(SipServiceListener ssl : sipServiceListeners) {
                    ssl.onUpdateMySipPhoneAudioStatus(isMute);
                }
            }
        });
    }

    public void onUpdateMyVideoLayoutResult(final boolean result) {
        ZRCLog.i("CallBackUI", "onUpdateMyVideoLayoutResult result=%b", result);
        SdkManager.getInstance().getCallbackDispatcher()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for(MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.onUpdateMyVideoLayoutResult(result);
                        }
                    }
                });
    }

    public void onUpdateMyVideoResult(final boolean result) {
        ZRCLog.i("CallBackUI", "onUpdateMyVideoResult result=%b", result);
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for(MeetingEventListener meetingEventListener : meetingEventListeners) {
                    meetingEventListener.onUpdateMyVideoResult(result);
                }
            }
        });
    }

    /**
     * Room info goes to ptListeners. The room result below goes only to createRoomListeners.
     */
    public void onUpdateRoomInfo(final ZRCRoomInfo zrcRoomInfo) {
        ZRCLog.i("CallBackUI", "onUpdateRoomInfo,zrcRoomInfo=%s,", zrcRoomInfo);
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for (PtListener ptListener : ptListeners) {
                    ptListener.onUpdateRoomInfo(zrcRoomInfo);
                }
            }
        });
    }

    public void onUpdateRoomProfiles(final List<ZRCRoomProfileInfo> profiles) {
        ZRCLog.i("CallBackUI", "onUpdateRoomProfiles profiles " + profiles);
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for(MeetingEventListener meetingEventListener : meetingEventListeners) {
                    meetingEventListener.onUpdateRoomProfiles(profiles);
                }
            }
        });
    }

    /**
     * The result code is forwarded unchanged to every create-room listener.
     */
    public void onUpdateRoomResult(final int result) {
        ZRCLog.i("CallBackUI", "onUpdateRoomResult result=" + result);
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for (CreateRoomListener createRoomListener: createRoomListeners) {
                    createRoomListener.onUpdateRoomResult(result);
                }
            }
        });
    }

    /**
     * The bytes are parsed on the dispatcher thread after this returns, so the caller must keep
     * the array unchanged.
     */
    public void onUpdateScreenLockStatus(final byte[] data) {
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Parsing happens inside the loop, so each listener gets its own
                    // ZRCScreenLockStatus and the status is logged once per listener. With no
                    // listeners nothing is parsed or logged. A parse failure stops delivery to all
                    // remaining listeners.
                    for (ZoomRoomCallback zoomRoomCallback: zoomRoomCallbacks) {
                        ScreenLockStatusProto screenLockStatusProto = ScreenLockStatusProto.parseFrom(data);
                        ZRCScreenLockStatus screenLockStatus = new ZRCScreenLockStatus(screenLockStatusProto);
                        ZRCLog.i("CallBackUI", "onUpdateScreenLockStatus, screenLockStatus=%s",
                                screenLockStatus);
                        zoomRoomCallback.onUpdateScreenLockStatus(screenLockStatus);
                    }
                } catch (InvalidProtocolBufferException e) {
                    ZRCLog.e("CallBackUI", "parse onUpdateScreenLockStatus error!");
                }
            }
        });
    }

    public void onUpdateSettingsDeviceInfo(final ZRCSettingsDeviceInfo settingDevicesInfo) {
        ZRCLog.i("CallBackUI", "onUpdateSettingsDeviceInfo,settingDevicesInfo=%s", settingDevicesInfo);
        SdkManager.getInstance().getCallbackDispatcher()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener ptListener : ptListeners) {
                            ptListener.onUpdateSettingsDeviceInfo(settingDevicesInfo);
                        }
                    }
                });
    }

    public void onUpdateShowAudioParticipants(final boolean status) {
        ZRCLog.i("CallBackUI", "onUpdateShowAudioParticipants status=" + status);
        SdkManager.getInstance().getCallbackDispatcher()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for(MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.onUpdateShowAudioParticipants(status);
                        }
                    }
                });
    }

    public void onUpdateSpeakerVolume(final float volume) {
        ZRCLog.i("CallBackUI", "onUpdateSpeakerVolume result=%s", volume);
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for (PtListener ptListener : ptListeners) {
                    ptListener.onUpdateSpeakerVolume(volume);
                }
            }
        });
    }

    public void onUpdateStandaloneZRPResources(final String[] resources) {
        // Arrays.toString prints "null" for a null array. The same array reference, null or not,
        // is handed to every listener.
        ZRCLog.i("CallBackUI", "onUpdateStandaloneZRPResources resources=%s", Arrays.toString(resources));
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for (PushNotificationEventListener pushNotificationEventListener : pushNotificationEventListeners) {
                    pushNotificationEventListener.onUpdateStandaloneZRPResources(resources);
                }
            }
        });
    }

    public void onUpdateVideoPageStatus(final boolean isInFirstPage, final boolean isInLastPage, final int pageVideoType, final
        int videoCountInCurrentPage) {
        ZRCLog.i("CallBackUI", "onUpdateVideoPageStatus isInFirstPage=%b, isInLastPage=" +
                "%b, pageVideoType=%d, videoCountInCurrentPage=%d", isInFirstPage,
                isInLastPage, pageVideoType, videoCountInCurrentPage);
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                // A fresh VideoPageStatus is built for each listener, so a listener that changes
                // its copy does not affect what later listeners see.
                for(MeetingEventListener meetingEventListener : meetingEventListeners) {
                    final VideoPageStatus status = new VideoPageStatus();
                    status.setInFirstPage(isInFirstPage);
                    status.setInLastPage(isInLastPage);
                    status.setPageVideoType(pageVideoType);
                    status.setVideoCountInCurrentPage(videoCountInCurrentPage);
                    meetingEventListener.onUpdateVideoPageStatus(status);
                }
            }
        });
    }

    public void onUpdateVideoThumbInfo(final ZRCVideoThumbInfo videoThumbInfo) {
        ZRCLog.i("CallBackUI", "the callback videoThumbInfo is " + videoThumbInfo);
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for(MeetingEventListener meetingEventListener : meetingEventListeners) {
                    meetingEventListener.onUpdateVideoThumbInfo(videoThumbInfo);
                }
            }
        });
    }

    /**
     * deviceInfos is the caller's list, passed by reference to every listener together with the
     * action code.
     */
    public void onUpdateVirtualAudioDeviceList(final String virtualDeviceId,
                                               final ArrayList<ZRCNetworkAudioDeviceInfo> deviceInfos, final int action) {
        ZRCLog.i("CallBackUI", "onUpdateVirtualAudioDeviceList virtualDeviceId=%s, deviceInfos=%s, action=%d",
                virtualDeviceId, deviceInfos, action);
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for(MeetingEventListener meetingEventListener : meetingEventListeners) {
                    meetingEventListener.onUpdateVirtualAudioDeviceList(virtualDeviceId, deviceInfos, action);
                }
            }
        });
    }

    /**
     * The bytes are parsed later, on the dispatcher thread, so the caller must not reuse or change
     * the array after this call returns. If parsing fails, it is logged and no listener receives
     * any part of the update.
     */
    public void onUpdateVirtualBackgroundList(final byte[] data) {
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                try {
                    VirtualBackgroundListProto vbListProto = VirtualBackgroundListProto.parseFrom(data);
                    // Each optional field is forwarded only when the message carries it, so
                    // listeners see only the fields present in this update. They arrive in this
                    // order: selected image id, green screen, smart support, green-screen support,
                    // web lock, then the list.
                    if (vbListProto.hasSelectedVirtualBackgroundImageId()) {
                        ZRCLog.i("CallBackUI", "onUpdateVirtualBackgroundList, filed=SelectedVirtualBackgroundImageId, value=%s",
                                vbListProto.getSelectedVirtualBackgroundImageId());
                        for (ZoomRoomCallback zoomRoomCallback: zoomRoomCallbacks) {
                            zoomRoomCallback.onUpdateVirtualBackgroundSelectedImageId(vbListProto.getSelectedVirtualBackgroundImageId());
                        }
                    }
                    if (vbListProto.hasIsEnableGreenScreen()) {
                        ZRCLog.i("CallBackUI", "onUpdateVirtualBackgroundList, field=EnableGreenScreen, value=%s",
                                vbListProto.getIsEnableGreenScreen());
                        for (ZoomRoomCallback zoomRoomCallback: zoomRoomCallbacks) {
                            zoomRoomCallback.onUpdateEnableGreenScreen(vbListProto.getIsEnableGreenScreen());
                        }
                    }
                    if (vbListProto.hasIsSupportSmartVb()) {
                        ZRCLog.i("CallBackUI", "onUpdateVirtualBackgroundList, field=SupportSmartVb, value=%s",
                                vbListProto.getIsSupportSmartVb());
                        for (ZoomRoomCallback zoomRoomCallback: zoomRoomCallbacks) {
                            zoomRoomCallback.onUpdateSupportSmartVb(vbListProto.getIsSupportSmartVb());
                        }
                    }
                    if (vbListProto.hasIsSupportGreenScreenVb()) {
                        ZRCLog.i("CallBackUI", "onUpdateVirtualBackgroundList, field=SupportGreenScreenVb, value=%s",
                                vbListProto.getIsSupportGreenScreenVb());
                        for (ZoomRoomCallback zoomRoomCallback: zoomRoomCallbacks) {
                            zoomRoomCallback.onUpdateSupportGreenScreenVb(vbListProto.getIsSupportGreenScreenVb());
                        }
                    }
                    if (vbListProto.hasIsVbSettingLockedOnWeb()) {
                        ZRCLog.i("CallBackUI", "onUpdateVirtualBackgroundList, field=IsVbSettingLockedOnWeb, value=%s",
                                vbListProto.getIsVbSettingLockedOnWeb());
                        for (ZoomRoomCallback zoomRoomCallback: zoomRoomCallbacks) {
                            zoomRoomCallback.onUpdateVbSettingLockedOnWeb(vbListProto.getIsVbSettingLockedOnWeb());
                        }
                    }

                    // An empty list is never forwarded, so listeners keep whatever list they last
                    // received. One list instance is built here and shared by all listeners.
                    if (vbListProto.getVirtualBackgroundCount() > 0) {
                        ArrayList<ZRCVirtualBackground> virtualBackgrounds = new ArrayList<>();
                        // Uses != against the repeated-field count, which is fixed for the parsed
                        // message, so the loop visits indices 0 to count-1.
                        for (int i = 0; i != vbListProto.getVirtualBackgroundCount(); ++i) {
                            ZRCVirtualBackground vb = new ZRCVirtualBackground(vbListProto.getVirtualBackground(i));
                            ZRCLog.i("CallBackUI", "onUpdateVirtualBackgroundList, filed=VirtualBackgrounds, index=%d, value=%s",
                                    i, vb);
                            virtualBackgrounds.add(vb);
                        }
                        for (ZoomRoomCallback zoomRoomCallback: zoomRoomCallbacks) {
                            zoomRoomCallback.onUpdateVirtualBackgrounds(virtualBackgrounds);
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    ZRCLog.e("CallBackUI", "parse VirtualBackgroundList error");
                }
            }
        });
    }

    public void onUpdateWBCameraInfo(final ZMDeviceInfo zmDeviceInfo) {
        ZRCLog.i("CallBackUI", "onUpdateNetworkWhiteboardCameraInfo, ZMDeviceInfo=%s", zmDeviceInfo);
        SdkManager.getInstance().getCallbackDispatcher()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener ptListener : ptListeners) {
                            ptListener.onUpdateWBCameraInfo(zmDeviceInfo);
                        }
                    }
                });
    }

    public void onUpdateWBCameraList(final List<ZMDeviceItem> wbCameras) {
        // A null list is accepted: it is logged as null and still delivered to the listeners
        // unchanged.
        if (wbCameras == null) {
            ZRCLog.i("CallBackUI", "onUpdateNetworkWhiteboardCameraList, wbcameras list is null");
        } else {
            ZRCLog.i("CallBackUI", "onUpdateNetworkWhiteboardCameraList, wbcameras size=%d", wbCameras.size());
            // Every item is logged on the calling thread before posting, so long lists cost one
            // log line per item on that thread.
            for (int i = 0; i != wbCameras.size(); ++i) {
                ZRCLog.i("CallBackUI", "onUpdateNetworkWhiteboardCameraList, index=%d, item=%s", i, wbCameras.get(i));
            }
        }

        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for (PtListener ptListener : ptListeners) {
                    ptListener.onUpdateWBCameraList(wbCameras);
                }
            }
        });
    }

    /**
     * Parsed once on the dispatcher thread, and the single status object is shared by every
     * listener. A parse error is logged and no listener is called.
     */
    public void onUpdateWhiteboardSharingStatus(final byte[] data) {
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                try {
                    WhiteboardShareStatusProto whiteboardShareStatusProto = WhiteboardShareStatusProto.parseFrom(data);
                    ZRCWhiteboardShareStatus whiteboardShareStatus = new ZRCWhiteboardShareStatus(whiteboardShareStatusProto);
                    ZRCLog.i("CallBackUI", "onUpdateWhiteboardSharingStatus: %s",
                            whiteboardShareStatus);
                    for (ZoomRoomCallback zoomRoomCallback: zoomRoomCallbacks) {
                        zoomRoomCallback.onUpdateWhiteboardSharingStatus(whiteboardShareStatus);
                    }
                } catch (InvalidProtocolBufferException e) {
                    ZRCLog.e("CallBackUI", "parse onUpdateWhiteboardSharingStatus error!");
                }
            }
        });
    }

    /**
     * Logging is delegated to ZRCSDeviceList and runs on the calling thread before the post.
     */
    public void onUpdateZRCSDeviceList(int deviceType, int errorCode, List<ZRCSDeviceInfo> deviceInfos) {
        ZRCSDeviceList.logZRCSDeviceList(deviceType, errorCode, deviceInfos);
        // The anonymous Runnable captures these final copies. deviceInfoCpy is the same list
        // reference as deviceInfos, so later changes the caller makes to that list are visible to
        // listeners.
        final int deviceTypeCpy = deviceType;
        final int errorCodeCpy = errorCode;
        final List<ZRCSDeviceInfo> deviceInfoCpy = deviceInfos;
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for (PtListener ptListener : ptListeners) {
                    ptListener.onUpdateZRCSDeviceList(deviceTypeCpy, errorCodeCpy, deviceInfoCpy);
                }
            }
        });
    }

    public void onUpdateZoomPresenceVersion(final String version) {
        ZRCLog.i("CallBackUI", "onUpdateZoomPresenceVersion,version=%s,", version);
        // The version is stored on the dispatcher before posting, so it is already set when the
        // listeners run.
        SdkManager.getInstance().getCallbackDispatcher().setZoomPresenceVersion(version);
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for (PtListener ptListener : ptListeners) {
                    ptListener.onUpdateZoomPresenceVersion(version);
                }
            }
        });
    }

    /**
     * Calendar results go only to calendarEventListeners. The int result is forwarded as is.
     */
    public void onUpdatedDeleteCalendarEventNotification(final int result) {
        ZRCLog.i("CallBackUI", "onUpdatedDeleteCalendarEventNotification result=" + result);
        SdkManager.getInstance().getCallbackDispatcher()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (CalendarEventListener calendarEventListener : calendarEventListeners) {
                            calendarEventListener.onUpdatedDeleteCalendarEventNotification(result);
                        }
                    }
                });
    }

    public void onUpdatedOperationTimeStatusNotification(final ZRCOperationTimeStatus operationTimeStatus) {
        // operationTimeStatus is dereferenced here on the calling thread, so it must not be null.
        // A null value throws before anything is posted.
        ZRCLog.i("CallBackUI", "the operation time status should dim screen " + operationTimeStatus.isShouldDimScreenFromZR());
        SdkManager.getInstance().getCallbackDispatcher()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener ptListener : ptListeners) {
                            ptListener.onUpdatedOperationTimeStatusNotification(operationTimeStatus);
                        }
                    }
                });
    }

    public void onUpdatedScheduleCalendarEventNotification(final int result) {
        ZRCLog.i("CallBackUI", "onUpdatedScheduleCalendarEventNotification result=" + result);
        SdkManager.getInstance().getCallbackDispatcher()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (CalendarEventListener calendarEventListener : calendarEventListeners) {
                            calendarEventListener.onUpdatedScheduleCalendarEventNotification(result);
                        }
                    }
                });
    }

    /**
     * requestId and callInfo are passed through untouched, so listeners can match this result to
     * their own request.
     */
    public void onUpgradeSipCallToMeetingResult(final int result, final String requestId,
                                                final ZRCIncomingSIPCall callInfo) {
        ZRCLog.i("CallBackUI", "onUpgradeSipCallToMeetingResult() called with: result = ["
                        + result + "], requestId = [" + requestId + "], callInfo = [" + callInfo + "]");
        SdkManager.getInstance().getCallbackDispatcher()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for(SipServiceListener ssl : sipServiceListeners) {
                            ssl.onUpgradeSipCallToMeetingResult(result, requestId, callInfo);
                        }
                    }
                });
    }
}
