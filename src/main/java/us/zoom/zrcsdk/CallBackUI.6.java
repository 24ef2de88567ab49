package us.zoom.zrcsdk;

import zrc.proto.messages.BreakoutSessionInfo;
import zrc.proto.messages.FeatureListProto;
import zrc.proto.messages.MeetingInfoProto;
import zrc.support.log.dispatch.LogDispatcher;
import com.google.protobuf.InvalidProtocolBufferException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import us.zoom.zrcsdk.model.VideoLayoutStatus;
import us.zoom.zrcsdk.model.ZRCAirPlayBlackMagicStatus;
import us.zoom.zrcsdk.model.ZRCAudioStatus;
import us.zoom.zrcsdk.model.ZRCCalendarInfo;
import us.zoom.zrcsdk.model.ZRCCameraSharingStatus;
import us.zoom.zrcsdk.model.ZRCFeatureListInfo;
import us.zoom.zrcsdk.model.ZRCGenericSettings;
import us.zoom.zrcsdk.model.ZRCIncomingSIPCall;
import us.zoom.zrcsdk.model.ZRCMeetingAudioTroubleShootingStatus;
import us.zoom.zrcsdk.model.ZRCMeetingInfo;
import us.zoom.zrcsdk.model.ZRCMeetingListItem;
import us.zoom.zrcsdk.model.ZRCMeetingRecordingInfo;
import us.zoom.zrcsdk.model.ZRCParticipant;
import us.zoom.zrcsdk.model.ZRCSharingStatus;
import us.zoom.zrcsdk.model.ZRCSpotlightStatus;
import us.zoom.zrcsdk.model.ZRCWebinarInfo;
import us.zoom.zrcsdk.util.ZRCLog;

/**
 * Receives SDK events and fans each one out to the listeners registered for that kind of event.
 * Listener calls happen inside a Runnable passed to an executor, not directly in the callback
 * method.
 */
class CallBackUI {
    private List<PushNotificationEventListener> pushNotificationEventListeners;
    private List<SipServiceListener> sipServiceListeners;
    private List<MeetingEventListener> meetingEventListeners;
    private List<CameraControlListener> cameraControlListeners;
    private List<UltrasoundWhiteListListener> ultrasoundWhiteListListeners;
    private List<PtListener> ptListeners;
    private List<ZoomRoomCallback> zoomRoomCallbacks;

    /**
     * Both meeting-event and camera-control listeners get the result inside the same task, with
     * meeting-event listeners first.
     */
    public void onSwitchCameraForVideoResult(boolean result) {
        LogDispatcher.logInfo("CallBackUI", "onSwitchCameraForVideoResult result=%b", new Object[]{result})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.switchCameraForVideoResult(result);
                        }
                        for (CameraControlListener cameraControlListener : cameraControlListeners) {
                            cameraControlListener.onSwitchCameraForVideoResult(result);
                        }
                    }
                });
    }

    /**
     * Every argument is forwarded unchanged to each SIP service listener. Only the log line
     * formats them.
     */
    public void onTransferSipCallResult(final int result, final String requestId, final int type, final ZRCIncomingSIPCall callInfo, final String peerUri) {
        LogDispatcher.logInfo("CallBackUI", "onTransferSipCallResult() called with: result = [" + result + "], requestId = [" + requestId + "], type = [" + type + "], callInfo = [" + callInfo + "], peerUri = [" + peerUri + "]", new Object[0])
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (SipServiceListener sipServiceListener : sipServiceListeners) {
                            sipServiceListener.transferSipCallResult(result, requestId, type, callInfo, peerUri);
                        }
                    }
                });

    }

    /**
     * Only meeting-event listeners get this; camera-control listeners are not notified of treated
     * requests.
     */
    public void onTreatedCameraControlRequestNotification(final boolean accepted, final int userid) {
        LogDispatcher.logInfo("CallBackUI", "onTreatedCameraControlRequestNotification accepted=%s, userid=%d", new Object[]{accepted, userid})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.treatedCameraControlRequest(accepted, userid);
                        }
                    }
                });
    }

    /**
     * Only PtListener instances are told about a treated incoming call. SIP service listeners are
     * not notified here.
     */
    public void onTreatedIncomingCallNotification(final ZRCIncomingSIPCall incomingCall, final boolean accepted) {
        LogDispatcher.logInfo("CallBackUI", "onTreatedIncomingCallNotification incomingCall=" + incomingCall + ",accepted=" + accepted, new Object[0])
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener ptListener : ptListeners) {
                            ptListener.treatedIncomingCall(incomingCall, accepted);
                        }
                    }
                });
    }

    /**
     * The device id is forwarded unchanged to every PtListener.
     */
    public void onUltrasoundPlayerCandidateNotification(final String deviceId) {
        LogDispatcher.logInfo("CallBackUI", "onUltrasoundPlayerCandidateNotification deviceId=%s", new Object[]{deviceId})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener ptListener : ptListeners) {
                            ptListener.ultrasoundPlayerCandidate(deviceId);
                        }
                    }
                });
    }

    /**
     * The array is forwarded as is, without copying, and is logged only at debug level.
     */
    public void onUltrasoundWhiteListUpdated(final String[] data) {
        LogDispatcher.logDebug("CallBackUI", "onUltrasoundWhiteListUpdated data=" + Arrays.toString(data), new Object[0])
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (UltrasoundWhiteListListener ultrasoundWhiteListListener : ultrasoundWhiteListListeners) {
                            ultrasoundWhiteListListener.ultrasoundWhiteList(data);
                        }
                    }
                });
    }

    public void onUpdateAirPlayBlackMagicStatus(final ZRCAirPlayBlackMagicStatus airPlayBlackMagicStatus) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateAirPlayBlackMagicStatus,airPlayBlackMagicStatus=%s,", new Object[]{airPlayBlackMagicStatus})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener ptListener : ptListeners) {
                            ptListener.airPlayBlackMagicStatus(airPlayBlackMagicStatus);
                        }
                    }
                });
    }

    /**
     * Parses on the calling thread and hands only the parsed message to the executor, so listeners
     * never see raw bytes.
     */
    public void onUpdateBreakoutSessionInfo(byte[] result) {
        try {
            final BreakoutSessionInfo sessionInfo = BreakoutSessionInfo.parseFrom(result);
            ZRCLog.i("BREAKOUT_ROOM", "onUpdateBreakoutSessionInfo SessionBID: " + sessionInfo.getSessionBid() +
                    "\nSessionName: " + sessionInfo.getSessionName() +
                    "\nautoEndTime: " + sessionInfo.getAutoEndTime() +
                    "\nBoStatus: " + sessionInfo.getBoStatus() +
                    "\nisAllowBackToMainSession: " + sessionInfo.getIsAllowBackToMainSession() +
                    "\nisEnableAutoJoin: " + sessionInfo.getIsEnableAutoJoin() +
                    "\nSesstionRemainingTime: " + sessionInfo.getSessionRemainingTime() +
                    "\nUserStatus: " + sessionInfo.getUserStatus());
            // Listeners run on the shared executor rather than the thread that delivered the
            // bytes.
            ExecutorProvider.getInstance().getExecutor()
                    .execute(new Runnable() {
                        @Override
                        public void run() {
                            for (ZoomRoomCallback callback : zoomRoomCallbacks) {
                                callback.breakoutSessionInfo(sessionInfo);
                            }
                        }
                    });
        } catch (InvalidProtocolBufferException e) {
            ZRCLog.e("CallBackUI", "exception " + e.getMessage());
        }
    }

    /**
     * Calendar updates go only to push-notification listeners.
     */
    public void onUpdateCalendarInfo(final ZRCCalendarInfo calendarInfo) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateCalendarInfo: %s", new Object[]{calendarInfo})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (PushNotificationEventListener pushNotificationEventListener : pushNotificationEventListeners) {
                            pushNotificationEventListener.calendarInfo(calendarInfo);
                        }
                    }
                });
    }

    public void onUpdateCallOutNumbersInCalling(final String number) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateCallOutNumbersInCalling number=%s", new Object[]{number})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.callOutNumbersInCalling(number);
                        }
                    }
                });
    }

    public void onUpdateCameraSharingStatus(final ZRCCameraSharingStatus cameraSharingStatus) {
        LogDispatcher.logDebug("CallBackUI", "onUpdateCameraSharingStatus result = " + cameraSharingStatus, new Object[0])
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.cameraSharingStatus(cameraSharingStatus);
                        }
                    }
                });
    }

    /**
     * Unlike most callbacks here, this one is not logged before dispatch.
     */
    public void onUpdateCanRaiseHandForAttendee(final boolean canRaiseHand) {
        ExecutorProvider.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                    meetingEventListener.canRaiseHandForAttendee(canRaiseHand);
                }
            }
        });
    }

    /**
     * The parsed proto is wrapped in a ZRCFeatureListInfo before dispatch, so PtListener
     * implementations only see the model type.
     */
    public void onUpdateFeatureList(byte[] result) {
        try {
            final ZRCFeatureListInfo featureListInfo = new ZRCFeatureListInfo(
                    FeatureListProto.parseFrom(result));
            ZRCLog.i("CallBackUI", "onUpdateFeatureList,featureListInfo=%s,", featureListInfo);
            ExecutorProvider.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    for (PtListener listener : ptListeners) {
                        listener.featureListInfo(featureListInfo);
                    }
                }
            });
        } catch (InvalidProtocolBufferException e) {
            ZRCLog.e("CallBackUI", e, "onUpdateFeatureList parse proto error!");
        }
    }

    /**
     * Only the hide-self-video flag is forwarded here. The full feature list arrives through
     * onUpdateFeatureList.
     */
    public void onUpdateFeatureListHideSelfVideo(final boolean supportHideSelfVideo) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateFeatureListHideSelfVideo,supportHideSelfVideo = " + supportHideSelfVideo, new Object[0])
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.featureListHideSelfVideo(supportHideSelfVideo);
                        }
                    }
                });
    }

    public void onUpdateGenericSettings(final ZRCGenericSettings genericSettings) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateGenericSettings,genericSettings=%s,", new Object[]{genericSettings})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.genericSettings(genericSettings);
                        }
                    }
                });
    }

    /**
     * participants must be non-null, since its size is read on the calling thread before anything
     * is queued. The same list instance is passed to every listener and is not copied, so later
     * changes by the caller are visible to them.
     */
    public void onUpdateInitMeetingParticipants(final ArrayList<ZRCParticipant> participants, final int total, final int index, final boolean isRemoved) {
        // The third value logged is the list size, not its contents; each entry is logged
        // separately below at debug level.
        ZRCLog.i("CallBackUI", "onUpdateInitMeetingParticipants, total=%d, index=%d, participants=%s, isRemoved=%b",
                total, index, participants.size(), isRemoved);
        for (int i = 0; i < participants.size(); i++) {
            ZRCLog.d("CallBackUI", "\t\t%d: %s", i, participants.get(i));
        }

        ExecutorProvider.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                    meetingEventListener.initMeetingParticipants(participants, total, index, isRemoved);
                }
            }
        });
    }

    public void onUpdateIsOnEntryMuted(final boolean isOnEntryMuted) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateIsOnEntryMuted isOnEntryMuted=%b", new Object[]{isOnEntryMuted})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.isOnEntryMuted(isOnEntryMuted);
                        }
                    }
                });
    }

    public void onUpdateLocalViewStatus(final boolean isLocalView) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateLocalViewStatus isLocalView=%s", new Object[]{isLocalView})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.localViewStatus(isLocalView);
                        }
                    }
                });
    }

    public void onUpdateMeetingAudioStatus(final ZRCAudioStatus audioStatus) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateMeetingAudioStatus audioStatus=%s", new Object[]{audioStatus})
            .execute(new Runnable() {
                @Override
                public void run() {
                    for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                        meetingEventListener.meetingAudioStatus(audioStatus);
                    }
                }
            });
    }

    public void onUpdateMeetingAudioTroubleShootingStatus(final ZRCMeetingAudioTroubleShootingStatus meetingAudioTroubleShootingStatus) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateMeetingAudioTroubleShootingStatus " + meetingAudioTroubleShootingStatus, new Object[0])
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.meetingAudioTroubleShootingStatus(meetingAudioTroubleShootingStatus);
                        }
                    }
                });

    }

    public void onUpdateMeetingChatMessageCount(final int count) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateMeetingChatMessageCount count=%d", new Object[]{count})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.meetingChatMessageCount(count);
                        }
                    }
                });
    }

    public void onUpdateMeetingInfo(byte[] result) {

        try {
            MeetingInfoProto meetingInfoProto = MeetingInfoProto.parseFrom(result);

            // Spotlight is forwarded only when the mode flag is present on the wire. An absent
            // flag is therefore never read as its default false and reported as spotlight being
            // off.
            if (meetingInfoProto.hasSpotlightStatus() && meetingInfoProto.getSpotlightStatus().hasIsSpotlightMode()) {
                onSpotlightStatusNotification(new ZRCSpotlightStatus(meetingInfoProto.getSpotlightStatus()));
            }

            // The spotlight and webinar notifications are issued before the general meeting-info
            // notification, each wrapped in its own model, all from one parsed message.
            if (meetingInfoProto.hasWebinarInfo()) {
                onUpdateWebinarInfo(new ZRCWebinarInfo(meetingInfoProto.getWebinarInfo()));
            }

            onUpdateMeetingInfo(new ZRCMeetingInfo(meetingInfoProto));

        } catch (InvalidProtocolBufferException e) {
            ZRCLog.e("CallBackUI", "onUpdateMeetingInfo: parse meetinginfo error!");
        }
    }

    /**
     * meetingList must be non-null; it is read on the calling thread for logging and filtering.
     */
    public void onUpdateMeetingList(final ArrayList<ZRCMeetingListItem> meetingList) {
        ZRCLog.i("CallBackUI", "onUpdateMeetingList,meetingList count=%d,", meetingList.size());
        for (int i = 0; i < meetingList.size(); i++) {
            ZRCLog.i("CallBackUI", "meeting index=(%d): %s", i, meetingList.get(i));
        }

        // Built here on the calling thread, so the clock comparison happens at receipt, not when
        // the executor runs. All listeners receive this same list instance.
        final ArrayList<ZRCMeetingListItem> fliterMeeting = new ArrayList<>();
        for (ZRCMeetingListItem item : meetingList) {
            ZRCLog.d("CallBackUI", "onUpdateMeetingList,item=%s,", item);
            // an instant meeting is kept only until its end time has passed
            if (item.getMeetingName().equals("Instant Meeting")) {
                // The pattern's Z letter does not take a bare trailing Z as a zone, so the next
                // line rewrites that suffix as an explicit zero offset first; for example, an end
                // time ending in Z is parsed as ending in +00:00. Only a Z at the very end is
                // replaced.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
                try {
                    Date date = df.parse(item.getEndTime().replaceAll("Z$", "+00:00"));
                    // The check is strict, so a meeting whose end time equals the current instant
                    // is dropped. An instant meeting whose end time cannot be parsed is also
                    // dropped; the error is only logged.
                    if (new Date().before(date)) {
                        fliterMeeting.add(item);
                    }
                } catch (ParseException e) {
                    ZRCLog.e("CallBackUI", e, "");
                }
            } else {
                fliterMeeting.add(item);
            }
        }

        ExecutorProvider.getInstance().getExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.meetingList(fliterMeeting);
                        }
                    }
                });
    }

    public void onUpdateMeetingLockStatus(final boolean meetingLocked) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateMeetingLockStatus meetingLocked=%b", new Object[]{meetingLocked})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.meetingLockStatus(meetingLocked);
                        }
                    }
                });
    }

    public void onUpdateMeetingParticipants(final ArrayList<ZRCParticipant> participants) {
        // A null list is only relabelled in the log text; listeners still receive null and must
        // handle it.
        LogDispatcher.logInfo("CallBackUI", "onUpdateMeetingParticipants, ParticipantList= %s", new Object[]{participants == null ? "ParticipantList is empty" : participants})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.meetingParticipants(participants);
                        }
                    }
                });
    }

    public void onUpdateMeetingRecordingInfo(final ZRCMeetingRecordingInfo recordingInfo) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateMeetingRecordingInfo recordingInfo=%s", new Object[]{recordingInfo})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.meetingRecordingInfo(recordingInfo);
                        }
                    }
                });
    }

    public void onUpdateMeetingSharingStatus(final ZRCSharingStatus sharingStatus) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateMeetingSharingStatus sharingStatus=%s", new Object[]{sharingStatus})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.meetingSharingStatus(sharingStatus);
                        }
                    }
                });
    }

    /**
     * The listener method called is meetingUserAudioStatus, and the log tag uses that name too.
     */
    public void onUpdateMeetingUser(final int userid, final ZRCAudioStatus audioStatus) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateMeetingUserAudioStatus, userId=%d, audioStatus=%s", new Object[]{userid, audioStatus})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.meetingUserAudioStatus(userid, audioStatus);
                        }
                    }
                });
    }

    /**
     * The nine flags are forwarded together as one VideoLayoutStatus, not as separate calls.
     */
    public void onUpdateMeetingVideoLayoutStatus(final boolean canSwitchWallview, final boolean isInWallview, final boolean isInFloatingVideoStrip,
                                                 final boolean canAdjustFloatingVideo, final boolean canSwitchFloatingShareContent,
                                                 final boolean isInFloatingShareContent,
                                                 final boolean canSwitchShareOnAllScreens, final boolean isInShareOnAllScreens, final boolean canSwitchSpeakerview) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateMeetingVideoLayoutStatus " +
                "canSwitchWallview=%b, " +
                "isInWallview=%b, " +
                "isInFloatingVideoStrip=%b, " +
                "canAdjustFloatingVideo=%b," +
                "canSwitchFloatingShareContent=%b, " +
                "isInFloatingShareContent=%b," +
                "canSwitchShareOnAllScreens=%b, " +
                "isInShareOnAllScreens=%b," +
                "canSwitchSpeakerview=%b", new Object[]{canSwitchWallview, isInWallview, isInFloatingVideoStrip, canAdjustFloatingVideo,
                canSwitchFloatingShareContent, isInFloatingShareContent, canSwitchShareOnAllScreens, isInShareOnAllScreens, canSwitchSpeakerview})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                            // A fresh status object is built for every listener. A listener that
                            // keeps or changes its object cannot affect what the next listener
                            // sees.
                            VideoLayoutStatus status = new VideoLayoutStatus();
                            status.setCanSwitchWallview(canSwitchWallview);
                            status.setInWallview(isInWallview);
                            status.setInFloatingVideoStrip(isInFloatingVideoStrip);
                            status.setCanAdjustFloatingVideo(canAdjustFloatingVideo);
                            status.setCanSwitchFloatingShareContent(canSwitchFloatingShareContent);
                            status.setInFloatingShareContent(isInFloatingShareContent);
                            status.setCanSwitchShareOnAllScreens(canSwitchShareOnAllScreens);
                            status.setInShareOnAllScreens(isInShareOnAllScreens);
                            status.setCanSwitchSpeakerview(canSwitchSpeakerview);
                            meetingEventListener.meetingVideoLayoutStatus(status);
                        }

                    }
                });

    }
}
