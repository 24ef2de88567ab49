package us.zoom.zrcsdk;
import java.util.List;
import us.zoom.zrc.data.storage.DatabaseStorage;
import us.zoom.zrc.data.storage.StorageManager;
import us.zoom.zrcsdk.model.ZRCIncomingSIPCall;
import us.zoom.zrcsdk.model.ZRCMeetingListItem;
import us.zoom.zrcsdk.model.ZRCMeetingType;
import us.zoom.zrcsdk.model.ZRCSIPCallStatus;
import us.zoom.zrcsdk.model.ZRCSpotlightStatus;
import us.zoom.zrcsdk.util.ZRCLog;

/**
 * Fans incoming callbacks out to the listener lists below. Each public method logs on the calling
 * thread, then posts one task to the app executor. That task calls the matching method on every
 * listener of a single list, so listeners always run on the executor, never on the caller's
 * thread.
 */
class CallBackUI {

    /**
     * Every list must be assigned before the first callback arrives. The tasks iterate them with
     * no null check, so a null list throws NullPointerException inside the executor task, not at
     * the call site.
     */
    private List<AccountListener> listeners;
    private List<PtListener> ptListeners;
    private List<WebEventListener> webEventListeners;
    private List<MeetingEventListener> meetingEventListeners;
    private List<SipServiceListener> sipServiceListeners;
    private List<ZRConnectionEventListener> zrConnectionListeners;
    private List<ZoomRoomCallback> zoomRoomCallbacks;
    private List<FileDownloadListener> fileDownloadListeners;
    private List<SendClientLogListener> sendClientLogListeners;


    public void onSendWithReason(final int reason){
        // Logging happens before the hand-off, so log order follows arrival order even when
        // delivery to listeners lags behind.
        ZRCLog.i("CallBackUI","onSendWithReason reason=%d",reason);
        // The parameters are final because the anonymous Runnable captures them. The list is read
        // when the task runs, not when it is posted. A listener added or removed in between
        // therefore gets or misses this event depending on the list's state at run time.
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Listeners are called in list order. One that throws ends the loop, so the ones
                // after it miss this event. A listener present twice in the list is called twice.
                for (ZRConnectionEventListener listener : zrConnectionListeners){
                    listener.onSendFailed(reason);
                }
            }
        });

    }


    public void onSendEmailResult(final int result){
        ZRCLog.i("CallBackUI","onSendEmailResult result=%d",result);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (WebEventListener listener : webEventListeners) {
                    listener.onSendEmailResult(result);
                }
            }
        });

    }

    public void onSendFeedbackFinisheResult(final int result){
        ZRCLog.i("CallBackUI","onSendFeedbackFinisheResult result=%d",result);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (WebEventListener listener : webEventListeners) {
                    listener.onSendFeedbackFinisheResult(result);
                }
            }
        });

    }

    public void onSendZoomRoomsProblemReportResult(final boolean result, final String requestId, final String email, final String subject, final String body, final String dumpFile, final int feedbackFlag) {
        // email, subject and body are printed as "*" so their text stays out of the log.
        // feedbackFlag is printed in hex.
        ZRCLog.d("CallBackUI", "onSendZoomRoomsProblemReportResult result=%b, requestId=%s, email=*, subject=*, body=*, caseId=%s, logType=%x", result, requestId, dumpFile, feedbackFlag);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(PtListener listener: ptListeners){
                    listener.onSendZoomRoomsProblemReportResult(result,requestId,email,subject,body,dumpFile, feedbackFlag);
                }
            }
        });

    }

    public void onSetMeetingPasswordResult(final boolean result, final String requestId){
        // requestId only reaches the log; listeners get just the result.
        ZRCLog.d("CallBackUI", "onSetMeetingPasswordResult result=%s, requestId=%s", result, requestId);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(MeetingEventListener listener: meetingEventListeners){
                    listener.onSetMeetingPasswordResult(result);
                }
            }
        });

    }

    public void onSetMicrophoneVolumeResult(final int result, final String requestId, final String deviceId, final int volume){
        // requestId only reaches the log here too; listeners get result, deviceId and volume.
        ZRCLog.d("CallBackUI", "onSetMicrophoneVolumeResult result=%s, requestId=%s, deviceId=%s, volume=%s", result, requestId, deviceId, volume);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(PtListener listener:ptListeners){
                    listener.onSetMicrophoneVolumeResult(result,deviceId,volume);
                }
            }
        });
    }

    public void onSetSpeakerVolumeResult(final int result, final String requestId, final String deviceId, final int volume){
        // requestId is logged but not forwarded; listeners get result, deviceId and volume.
        ZRCLog.d("CallBackUI", "onSetSpeakerVolumeResult result=%s, requestId=%s, deviceId=%s, volume=%s", result, requestId, deviceId, volume);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(PtListener listener: ptListeners){
                    listener.onSetSpeakerVolumeResult(result,  deviceId,volume);
                }
            }
        });
    }

    public void onShareCameraResult(final boolean result){
        ZRCLog.i("CallBackUI","onShareCameraResult result = " + result);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(MeetingEventListener listener : meetingEventListeners){
                    listener.onShareCameraResult(result);
                }
            }
        });

    }

    public void onShareBlackMagicResult(final boolean result){
        ZRCLog.d("CallBackUI", "onShareBlackMagicResult result=%b", result);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(MeetingEventListener listener:meetingEventListeners){
                    listener.onShareBlackMagicResult(result);
                }
            }
        });
    }

    public void onStartMeetingResult(final boolean result, final String requestId){
        ZRCLog.d("CallBackUI", "onStartMeetingResult result=%b, requestId=%s", result, requestId);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Unlike the password and volume results, requestId is forwarded here so listeners
                // can match the result to their request.
                for(PtListener listener:ptListeners){
                    listener.onStartMeetingResult(result, requestId);
                }
            }
        });

    }

    public void onStartPmiResult(final boolean result, final String requestId, final int meetingType, final ZRCMeetingListItem zrcMeetingListItem, final String pmi){
        // meetingType is turned into a readable name only for the log; listeners still receive the
        // raw int.
        ZRCLog.d("CallBackUI", "onStartPmiResult result=%b, requestId=%s, meetingType=%s, meetinglistItem=%s, meetingNumber=%s", result, requestId, ZRCMeetingType.toString(meetingType), zrcMeetingListItem, pmi);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(PtListener listener:ptListeners){
                    listener.onStartPmiResult(result, requestId, meetingType, zrcMeetingListItem, pmi);
                }
            }
        });

    }

    public void onSendProblemReportNotification(final String caseId, final int result, final String email, final String contact, final String description){
        ZRCLog.i("CallBackUI", "onSendProblemReportNotification " + caseId);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(PtListener listener:ptListeners){
                    listener.onSendProblemReportNotification(caseId,result,email,contact,description);
                }
            }
        });
    }

    public void onSessionExpired(){
        ZRCLog.i("CallBackUI","onSessionExpired");
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Account listeners are held in the field named listeners, which has no type
                // prefix like the other lists.
                for(AccountListener listener : listeners){
                    listener.onSessionExpired();
                }
            }
        });
    }

    public void onSetSpeakerSwitchingResult(final int result, final String requestId, final boolean isSpeakerSwitchingEnabledOnZR){
        // Here requestId is forwarded to listeners along with the result.
        ZRCLog.d("CallBackUI", "onSetSpeakerSwitchingResult result=%s, requestId=%s, isSpeakerSwitchingEnabledOnZR=%s", result, requestId, isSpeakerSwitchingEnabledOnZR);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(MeetingEventListener listener:meetingEventListeners){
                    listener.onSetSpeakerSwitchingResult(result, requestId, isSpeakerSwitchingEnabledOnZR);
                }
            }
        });

    }

    public void onSetMeetingRecordingResult(final boolean result, final String requestId, final String recordingNotificationEmail){
        ZRCLog.d("CallBackUI", "onSetMeetingRecordingResult result=%b, requestId=%s, recordingNotificationEmail=%s", result, requestId, recordingNotificationEmail);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(MeetingEventListener listener:meetingEventListeners){
                    listener.onSetMeetingRecordingResult(result, requestId, recordingNotificationEmail);
                }
            }
        });
    }

    public void onSetCloudRecordingNotificationEmailResult(final int result){
        ZRCLog.d("CallBackUI", "onSetCloudRecordingNotificationEmailResult result=%d", result);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(WebEventListener listener:webEventListeners){
                    listener.onSetCloudRecordingNotificationEmailResult(result);
                }
            }
        });
    }

    public void onSpeakerSwitchingNotification(final boolean isEnabledOnWeb, final boolean isEnabledOnZR, final int presetStartIndex){
        ZRCLog.d("CallBackUI", "onSpeakerSwitchingNotification, isEnabledOnWeb=" + isEnabledOnWeb  + ", isEnabledOnZR=" + isEnabledOnZR + ", presetStartIndex=" + presetStartIndex);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(MeetingEventListener listener:meetingEventListeners){
                    listener.onSpeakerSwitchingNotification(isEnabledOnWeb, isEnabledOnZR, presetStartIndex);
                }
            }
        });

    }

    public void onStartInstantMeetingNotification(final boolean success, final int availableMinutes){
        ZRCLog.d("CallBackUI", "onStartInstantMeetingNotification, success=%b, availableMinutes=%d", success, availableMinutes);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(PtListener listener: ptListeners){
                    listener.onStartInstantMeetingNotification(success, availableMinutes);
                }
            }
        });
    }

    public void onStartSharingMeetingNotification(final boolean result){
        ZRCLog.d("CallBackUI", "onStartSharingMeetingNotification result=%b", result);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(PtListener listener: ptListeners){
                    listener.onStartSharingMeetingNotification(result);
                }
            }
        });
    }

    public void onSendReportResult(final int result){
        ZRCLog.i("CallBackUI", "the send report result is " + result);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(WebEventListener listener:webEventListeners){
                    listener.onSendReportResult(result);
                }
            }
        });

    }

    public void onSelectedVirtualBackgroundNotification(final String imageId){
        ZRCLog.d("CallBackUI", "onSelectedVirtualBackgroundNotification, select image id=%s", imageId);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The virtual background selection goes to the ZoomRoomCallback list, not to
                // PtListener.
                for(ZoomRoomCallback callback : zoomRoomCallbacks){
                    callback.onSelectedVirtualBackgroundNotification(imageId);
                }
            }
        });
    }

    public void onScreenResolutionStatusChangedTo(final int status){
        ZRCLog.i("CallBackUI", "onScreenResolutionStatusChangedTo status = " + status);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(PtListener listener: ptListeners){
                    listener.onScreenResolutionStatusChangedTo(status);
                }
            }
        });
    }

    public void onSinkSendClientLogs(final int result) {
        ZRCLog.i("CallBackUI", "onSinkSendClientLogs result=" + result);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Client log results go only to SendClientLogListener instances, a list separate
                // from the web event listeners that receive onSendReportResult.
                for(SendClientLogListener listener : sendClientLogListeners) {
                    listener.onSinkSendClientLogs(result);
                }
            }
        });
    }

    public void onSipDialOutResult(final int result, final String requestId, final ZRCIncomingSIPCall callInfo){
        ZRCLog.d("CallBackUI", "onSipDialOutResult() called with: result = [" + result + "], requestId = [" + requestId + "], callInfo = [" + callInfo + "]");
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(SipServiceListener listener:sipServiceListeners){
                    listener.onSipDialOutResult(result, requestId, callInfo);
                }
            }
        });
    }

    public void onSIPCallUpgradeMeetingResultNotification(final int result, final ZRCIncomingSIPCall call){
        ZRCLog.d("CallBackUI", "onSIPCallUpgradeMeetingResultNotification() called with: result = [" + result + "], call = [" + call + "]");
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (SipServiceListener listener : sipServiceListeners){
                    listener.onSIPCallUpgradeMeetingResultNotification(result, call);
                }
            }
        });
    }

    public void onSIPCallTransferResultNotification(final int result, final ZRCIncomingSIPCall call){
        ZRCLog.d("CallBackUI", "onSIPCallTransferResultNotification() called with: result = [" + result + "], call = [" + call + "]");
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (SipServiceListener listener : sipServiceListeners){
                    listener.onSIPCallTransferResultNotification(result, call);
                }
            }
        });
    }

    public void onSIPCallTerminatedNotification(final ZRCIncomingSIPCall call, final int reason){
        ZRCLog.d("CallBackUI", "onSIPCallTerminatedNotification reason=" + reason + ", ZRCIncomingSIPCall is " + call);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (SipServiceListener listener : sipServiceListeners){
                    listener.onSIPCallTerminatedNotification(call, reason);
                }
            }
        });
    }

    public void onSpotlightStatusNotification(final ZRCSpotlightStatus status){
        ZRCLog.d("CallBackUI", "onSpotlightStatusNotification status=" + status);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners){
                    listener.onSpotlightStatusNotification(status);
                }
            }
        });
    }

    public void onSIPCallStatusNotification(final ZRCIncomingSIPCall sipCall, final int result){
        // result is turned into a readable status name only for the log; listeners get the raw
        // int.
        ZRCLog.d("CallBackUI", "onSIPCallStatusNotification CallStatus=%s, sipCall=%s", ZRCSIPCallStatus.toString(result), sipCall);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (SipServiceListener listener : sipServiceListeners){
                    listener.onSIPCallStatusNotification(sipCall, result);
                }
            }
        });
    }

    public void onSpeakerTestingNotification(final int result, final boolean forContinuous){
        ZRCLog.d("CallBackUI", "onSpeakerTestingNotification volume=%d, ended=%b", result, forContinuous);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(PtListener listener:ptListeners){
                    listener.onSpeakerTestingNotification(result,forContinuous);
                }
            }
        });
    }

    public void onSpeakerTestingResult(final int errorCode, final float duration, final boolean isTesting){
        ZRCLog.i("CallBackUI", "onSpeakerTestingResult result=%d, duration=%f, stop=%b", errorCode, duration, isTesting);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(PtListener listener:ptListeners){
                    listener.onSpeakerTestingResult(errorCode ,duration,isTesting);
                }
            }
        });
    }


    /**
     * This callback writes no log line before posting, so its arrival leaves no trace in the log.
     */
    public void onStartRecievingLegacyRoomList(final boolean hasLegacyDevices) {
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(PtListener ptListener : ptListeners){
                    ptListener.onStartRecievingLegacyRoomList(hasLegacyDevices);
                }
            }
        });
    }

    public void onScreenInformationNotification(final int info, final int deviceCEC){
        // The screen info goes to the info log, the CEC value only to the debug log.
        ZRCLog.i("CallBackUI", "the screen info is " + info);
        ZRCLog.d("CallBackUI", "the screen attached with cec info is " + deviceCEC);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(PtListener listener:ptListeners){
                    listener.onScreenInformationNotification(info,deviceCEC);
                }
            }
        });
    }

    public void onShowSharingInstructionResult(final int result,
                                        final String requestId,
                                        final boolean is_show_instruction,
                                        final boolean is_laptop_instruction,
                                        final boolean switch_to_normal_meeting,
                                        final int instruction_type){
        // requestId stops at the log here; listeners get the other five values.
        ZRCLog.d("CallBackUI", "onShowSharingInstructionResult result=%s, requestId=%s, is_show_instruction=%s, is_laptop_instruction=%s, switch_to_normal_meeting=%s, instruction_type=%s", result, requestId, is_show_instruction, is_laptop_instruction, switch_to_normal_meeting, instruction_type);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener: meetingEventListeners){
                    listener.onShowSharingInstructionResult(result, is_show_instruction, is_laptop_instruction, switch_to_normal_meeting, instruction_type);
                }
            }
        });
    }

    public void onShowUpcomingMeetingAlertResult(final int result,
                                          final String requestId,
                                          final boolean is_delayed,
                                          final String voice_command_prompt,
                                          final ZRCMeetingListItem zrcMeetingListItem)
    {
        // All five values, including requestId, are forwarded to listeners unchanged.
        ZRCLog.d("CallBackUI", "onShowUpcomingMeetingAlertResult result=%s, requestId=%s, isDelayed=%s, voiceCommandPrompt=%s, zrcMeetingListItem=%s", result, requestId, is_delayed, voice_command_prompt, zrcMeetingListItem);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onShowUpcomingMeetingAlertResult(result, requestId, is_delayed, voice_command_prompt, zrcMeetingListItem);
                }
            }
        });

    }
//callback for sInk while receive download file
    public void onSinkDownloadFile(final String path, final int progress){
        // progress is printed before path, following the order of the format arguments, not the
        // parameter order.
        ZRCLog.d("CallBackUI", "onSinkDownloadFile result=%d, %s" ,progress,path);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Download progress goes only to FileDownloadListener instances; each call carries
                // the path along with the progress value.
                for(FileDownloadListener listener: fileDownloadListeners){
                    listener.onSinkDownloadFile(path,progress);
                }
            }
        });

    }

    /**
     * Unlike every other callback here, this one runs on the calling thread and writes to storage
     * directly instead of posting to the executor. If no storage manager is available, the
     * key/value pair is dropped without a log line.
     */
    public void onStoreEndPointsToDB(final String key, final String value){
        StorageManager manager = ZrcAppHolder.getInstance().getStorageManager();
        if(manager != null){
            // The "zrc" entry must be a DatabaseStorage; any other type makes this cast throw
            // ClassCastException on the calling thread.
            DatabaseStorage storage = (DatabaseStorage) manager.get("zrc");
            // Its handle must in turn be a DatabaseStorage.Editor, because the two lines below
            // cast it to one without a check.
            AbstractStorage.Handle handle = storage.getHandle();
            // Keys are stored under the "zrc.web." prefix, so a key "host" becomes "zrc.web.host",
            // and anything reading it back must use the prefixed form. Each put is followed by its
            // own commit, one key per commit.
            ZRCLog.d("EndPointsToDB", "store to DB: %s=%s", key, value);
            ((DatabaseStorage.Editor) handle).put("zrc.web." + key, value, false);
            ((DatabaseStorage.Editor) handle).commit();
        }
    }

}
