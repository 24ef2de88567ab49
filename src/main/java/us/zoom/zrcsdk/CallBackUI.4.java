package us.zoom.zrcsdk;

import proto.zrc.messages.UpgradeInfoProto;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.ArrayList;
import java.util.List;
import us.zoom.zrcsdk.ProtoMessages.BindingCodeInfoProto;
import us.zoom.zrcsdk.ProtoMessages.RoomInfoProto;
import us.zoom.zrcsdk.ProtoMessages.RoomListResponse;
import us.zoom.zrcsdk.ProtoMessages.UpgradeResponseList;
import us.zoom.zrcsdk.model.RoomInfo;
import us.zoom.zrcsdk.model.ZDMUpgradeResponseInfo;
import us.zoom.zrcsdk.model.ZRCBindingCodeInfo;
import us.zoom.zrcsdk.model.ZRCCalendarServiceItem;
import us.zoom.zrcsdk.model.ZRCIncomingSIPCall;
import us.zoom.zrcsdk.model.ZRCLocationTree;
import us.zoom.zrcsdk.model.ZRCPSTNCallOutStatus;
import us.zoom.zrcsdk.model.ZRCPinStatusOfScreen;
import us.zoom.zrcsdk.model.ZRUpgradeInfo;
import us.zoom.zrcsdk.util.StringUtil;
import us.zoom.zrcsdk.util.ZRCLog;

/**
 * Relays engine events to registered listeners. Every public method logs on the calling thread,
 * then posts a Runnable to the main-thread handler, so listeners always run on the main thread and
 * only after the method has returned. Each listener list is read when the Runnable runs, not when
 * it is posted, so a listener added or removed in between does or does not see the event
 * accordingly.
 */
class CallBackUI {


    private List<PtListener> ptListeners;

    private List<MeetingEventListener> meetingEventListeners;

    private List<SipServiceListener> sipServiceListeners;

    private List<AccountListener> listeners;

    private List<ZoomRoomCallback> zoomRoomCallbacks;

    private List<PushNotificationEventListener> pushNotificationEventListeners;

    private List<CreateRoomListener> createRoomListeners;


    /**
     * The status is converted to text only for the log. Listeners receive the raw int.
     */
    public void onPSTNCallOutNotification(final int status) {
        ZRCLog.d("CallBackUI", "onPSTNCallOutNotification status=%s", ZRCPSTNCallOutStatus.toString(status));
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener oneListener : meetingEventListeners) {
                            oneListener.onPSTNCallOutNotification(status);
                        }
                    }
                });
    }

    public void onPSTNCallOutResult(final int result, final String requestId, final String phoneNumber,
                                    final boolean isCancelCall, final boolean isSwitchToNormalMeeting) {
        ZRCLog.d("CallBackUI",
                "onPSTNCallOutResult result=%s, requestId=%s, phoneNumber=%s, isCancelCall=%s, isSwitchToNormalMeeting=%s",
                result, requestId, phoneNumber, isCancelCall, isSwitchToNormalMeeting);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener oneListener : meetingEventListeners) {
                            oneListener.onPSTNCallOutResult(result, requestId, phoneNumber, isCancelCall, isSwitchToNormalMeeting);
                        }
                    }
                });
    }

    /**
     * Neither parameter is declared final. Both are never reassigned, which lets the Runnable
     * capture them.
     */
    public void onPinStatusOfScreenNotification(ZRCPinStatusOfScreen status, int showWarningForSelfSharePinnedToViewerShare) {
        ZRCLog.d("CallBackUI", "the status is " + status + " showWarningForSelfSharePinnedToViewerShare=" + showWarningForSelfSharePinnedToViewerShare);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener theListener : meetingEventListeners) {
                    theListener.onPinStatusOfScreenNotification(status, showWarningForSelfSharePinnedToViewerShare);
                }
            }
        });
    }

    public void onPushNotificationClosed(final int reason) {
        ZRCLog.d("CallBackUI", "onPushNotificationClosed reason=%d", reason);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PushNotificationEventListener oneListener : pushNotificationEventListeners) {
                            oneListener.onPushNotificationClosed(reason);
                        }
                    }
                });
    }

    public void onPushNotificationConnected(final int reason) {
        ZRCLog.d("CallBackUI", "onPushNotificationConnected reason=%d", reason);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PushNotificationEventListener oneListener : pushNotificationEventListeners) {
                            oneListener.onPushNotificationConnected(reason);
                        }
                    }
                });
    }

    public void onPushNotificationSendWithReason(final int reason) {
        ZRCLog.d("CallBackUI", "onPushNotificationSendWithReason reason=%d", reason);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PushNotificationEventListener oneListener : pushNotificationEventListeners) {
                            oneListener.onPushNotificationSendWithReason(reason);
                        }
                    }
                });
    }

    /**
     * Parsing runs on the calling thread before anything is posted. A malformed buffer is logged
     * and the event is dropped, so the callbacks never see a failed parse. resultCode is not
     * checked here and reaches the callbacks unchanged.
     */
    public void onQueryBindingCodeDone(final int resultCode, byte[] zrcBindingCodeInfoBuff) {
        BindingCodeInfoProto bindingCodeProto;
        try {
            bindingCodeProto = BindingCodeInfoProto.parseFrom(zrcBindingCodeInfoBuff);
        } catch (InvalidProtocolBufferException e) {
            ZRCLog.e("CallBackUI", "onQueryBindingCodeDone parse BindingCodeInfo error");
            return;
        }

        // Built once and shared by every callback.
        final ZRCBindingCodeInfo zrcBindingCodeInfo = new ZRCBindingCodeInfo(bindingCodeProto);
        ZRCLog.d("CallBackUI", "onQueryBindingCodeDone() called with: resultCode = [" + resultCode + "], zrcBindingCodeInfo = [" + zrcBindingCodeInfo + "]");
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (ZoomRoomCallback oneCallback : zoomRoomCallbacks) {
                    oneCallback.onQueryBindingCodeDone(resultCode, zrcBindingCodeInfo);
                }
            }
        });
    }

    /**
     * requestType is logged under the label "result". The room token goes into the log only
     * through StringUtil.logToken, while listeners receive the value as passed in. requestType is
     * not declared final, but it is never reassigned, which is what lets the anonymous Runnable
     * capture it.
     */
    public void onQueryWithParingCodeResult(int requestType, final String roomAddress, final String roomToken,
                                            final boolean forceGoogleCloudMessaging, final boolean supportGoogleCloudMessaging,
                                            final boolean enableDeployCode) {
        ZRCLog.i("CallBackUI", "onQueryWithParingCodeResult result=" + requestType + ", roomAddress=" + roomAddress + ", roomToken=" + StringUtil.logToken(roomToken) + ", enableDeployCode=" + enableDeployCode);
        ZRCLog.i("CallBackUI", "onQueryWithParingCodeResult, isForceGCM=" + forceGoogleCloudMessaging + ", isZRSupportsGCM=" + supportGoogleCloudMessaging);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (AccountListener anotherListener : listeners) {
                    anotherListener.onQueryWithParingCodeResult(requestType, roomAddress, roomToken, forceGoogleCloudMessaging, supportGoogleCloudMessaging, enableDeployCode);
                }
            }
        });
    }

    /**
     * 国家信息 加载完毕
     */
    public void onRCCountryInfoReady() {
        ZRCLog.i("CallBackUI", "onRCCountryInfoReady");
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (AccountListener oneListener : listeners) {
                    oneListener.onRCCountryInfoReady();
                }
            }
        });
    }

    /**
     * The log gets the token only through StringUtil.logToken. Listeners get the value as passed
     * in.
     */
    public void onRCUserTokenReceived(final String token) {
        ZRCLog.i("CallBackUI", "onRCUserTokenReceived token=" + StringUtil.logToken(token));
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (AccountListener ls : listeners) {
                    ls.onRCUserTokenReceived(token);
                }
            }
        });
    }


    /**
     * items.length is read on the calling thread, so a null array throws here rather than on the
     * main thread. Only the size is logged. The array itself is handed, as the same instance, to
     * every ZoomRoomCallback.
     */
    public void onReceiveBypassingCertItems(final String[] items) {
        ZRCLog.d("CallBackUI", "onReceiveBypassingCertItems, size=%d", items.length);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (ZoomRoomCallback cb : zoomRoomCallbacks) {
                    cb.onReceiveBypassingCertItems(items);
                }
            }
        });
    }

    /**
     * The buffer is parsed as an UpgradeResponseList whatever its parameter name says, and that
     * parsing runs on the main thread inside the Runnable. On a parse failure the error is logged
     * and no callback is called.
     */
    public void onReceiveZoomControllerUpgradeInfo(final int code, final byte[] zrcBindingCodeInfoBuff) {
        ZRCLog.d("CallBackUI", "onZDMCheckUpgradeNotification " + code);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    UpgradeResponseList upgradeResponseList = UpgradeResponseList.parseFrom(zrcBindingCodeInfoBuff);
                    ArrayList<ZDMUpgradeResponseInfo> list = new ArrayList<>();
                    // Entries are wrapped in ZDMUpgradeResponseInfo in the order the proto holds
                    // them. With zero entries the callbacks still run and get an empty list.
                    for (int i = 0; i < upgradeResponseList.getInfoCount(); i++) {
                        ZDMUpgradeResponseInfo info = new ZDMUpgradeResponseInfo(upgradeResponseList.getInfo(i));
                        ZRCLog.i("CallBackUI", "info : " + info);
                        list.add(info);
                    }
                    // All callbacks share the one list instance.
                    for (ZoomRoomCallback callback : zoomRoomCallbacks) {
                        callback.onReceiveZoomControllerUpgradeInfo(list);
                    }
                } catch (InvalidProtocolBufferException e) {
                    ZRCLog.e("CallBackUI", "parse onZDMCheckUpgradeNotification error!");
                }
            }
        });
    }

    /**
     * Parsing happens inside the Runnable, on the main thread. A ZDM command goes only to the
     * PtListeners, with just the device ID and cloud URL. Any other upgrade info goes only to the
     * ZoomRoomCallbacks. No event reaches both groups.
     */
    public void onReceiveZoomRoomUpgradeInfo(byte[] zrUpgradeInfoBuff) {
        ZRCLog.d("CallBackUI","onReceiveZoomRoomUpgradeInfo ");
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    UpgradeInfoProto commandCObject = UpgradeInfoProto.parseFrom(zrUpgradeInfoBuff);
                    final ZRUpgradeInfo zrUpgradeInfo = new ZRUpgradeInfo(commandCObject);
                    if (zrUpgradeInfo.isZDMCommand()) {
                        for (PtListener pl : ptListeners) {
                            pl.onReceiveZDMCommand(zrUpgradeInfo.getDeviceID(), zrUpgradeInfo.getZoomCloudURL());
                        }
                    } else {
                        for (ZoomRoomCallback zrcb : zoomRoomCallbacks) {
                            zrcb.onReceiveZoomRoomUpgradeInfo(zrUpgradeInfo);
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A malformed buffer reaches no listener in either group; only the stack trace
                    // is printed.
                    e.printStackTrace();
                }
            }
        });


    }

    public void onReceivedDataEncryptionAlgorithmOutdated() {
        ZRCLog.d("CallBackUI", "onReceivedDataEncryptionAlgorithmOutdated");
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (PtListener pl : ptListeners) {
                    pl.onReceivedDataEncryptionAlgorithmOutdated();
                }
            }
        });
    }

    /**
     * The list is forwarded by reference, unchanged and unchecked. A null list is logged as "null"
     * and still delivered.
     */
    public void onReceivedListCalendarResult(final int result, final List<ZRCCalendarServiceItem> list) {
        ZRCLog.i("CallBackUI", "onReceivedListCalendarResult result=" + result + ",list=" + list);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (CreateRoomListener cl : createRoomListeners) {
                            cl.onReceivedListCalendarResult(result, list);
                        }
                    }
                });
    }


    /**
     * The location tree is forwarded as it is. A null tree is logged as "null" and still delivered
     * to every CreateRoomListener.
     */
    public void onReceivedListLocationResult(final int responseCode, final ZRCLocationTree locationTree) {
        ZRCLog.i("CallBackUI", "onReceivedListLocationResult result=" + responseCode + ",location=" + locationTree);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (CreateRoomListener cl : createRoomListeners) {
                            cl.onReceivedListLocationResult(responseCode, locationTree);
                        }
                    }
                });
    }


    public void onReceivedPushNotificationEvent(final String eventType, final String eventID) {
        ZRCLog.d("CallBackUI", "onReceivedPushNotificationEvent eventType=%s, eventID=%s", eventType, eventID);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PushNotificationEventListener oneListener : pushNotificationEventListeners) {
                            oneListener.onReceivedPushNotificationEvent(eventType, eventID);
                        }
                    }
                });
    }

    /**
     * The proto is parsed and turned into RoomInfo objects on the calling thread. If parsing
     * fails, the error is logged and no listener is called at all.
     */
    public void onReceivedRoomList(byte[] roomListBuff) {
        final List<RoomInfo> roomInfoList = new ArrayList<>();
        RoomListResponse roomListResponse;
        try {
            roomListResponse = RoomListResponse.parseFrom(roomListBuff);
            // Of the response fields, only the refresh token goes through StringUtil.logToken. The
            // others are logged as they are.
            ZRCLog.i("CallBackUI", "onReceivedRoomList,roomList.size=%d, billingType=%s, haasStatus=%s, addRoomType=%s, snsType=%s, refreshToken=%s, username=%s,  email=%s, addPZRHomeMaxNumber=%s", roomListResponse.getRoomsList().size(),
                    roomListResponse.getBillingType(), roomListResponse.getHassStatus(), roomListResponse.getAddRoomType(), roomListResponse.getSnsType(),
                    StringUtil.logToken(roomListResponse.getRefreshToken()), roomListResponse.getUserName(), roomListResponse.getEmail(),
                    roomListResponse.getAddPzrHomeMaxNumber());

            for (RoomInfoProto proto : roomListResponse.getRoomsList()) {
                RoomInfo oneRoomInfo = new RoomInfo();
                oneRoomInfo.setDisplayName(proto.getDisplayName());
                oneRoomInfo.setEmail(proto.getEmail());
                oneRoomInfo.setName(proto.getName());
                oneRoomInfo.setRoomType(proto.getRoomType());
                oneRoomInfo.setZrDeviceId(proto.getDeviceId());
                roomInfoList.add(oneRoomInfo);
                ZRCLog.d("CallBackUI", "onReceivedRoomList: " + oneRoomInfo);
            }
        } catch (InvalidProtocolBufferException e) {
            ZRCLog.e("CallBackUI", "onReceivedRoomList parse proto error");
            return;
        }
        // roomListResponse is assigned inside the try block, so it is not effectively final and
        // the anonymous Runnable cannot capture it. The Runnable reads this final copy instead.
        final RoomListResponse finalRoomListResponse = roomListResponse;
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                // Every listener receives the same roomInfoList instance, built before posting, so
                // a change made by one listener is seen by the next. An empty room list is still
                // delivered.
                for (AccountListener anotherListener : listeners) {
                    anotherListener.onReceivedRoomList(roomInfoList, finalRoomListResponse.getRefreshToken(), finalRoomListResponse.getBillingType(),
                            finalRoomListResponse.getHassStatus(), finalRoomListResponse.getAddRoomType(),
                            finalRoomListResponse.getSnsType(),
                            finalRoomListResponse.getUserName(), finalRoomListResponse.getEmail(),
                            finalRoomListResponse.getAddPzrHomeMaxNumber());
                }
            }
        });
    }

    public void onRecordingConsentNotification(final boolean show) {
        ZRCLog.d("CallBackUI", "onRecordingConsentNotification is_show=%s", show);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener theListener : meetingEventListeners) {
                    theListener.onRecordingConsentNotification(show);
                }
            }
        });
    }

    /**
     * Only the code is logged. The token goes to listeners without appearing in the log.
     */
    public void onRefreshXmppTokenFinished(final int code,
                                           final String token) {
        ZRCLog.d("CallBackUI", "onRefreshXmppTokenFinished: %d", code);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PushNotificationEventListener oneListener : pushNotificationEventListeners) {
                            oneListener.onRefreshXmppTokenFinished(code, token);
                        }
                    }
                });
    }

    public void onRemoteControlCalendarEvent(final boolean refresh) {
        ZRCLog.d("CallBackUI", "onRemoteControlCalendarEvent refresh=%s", refresh);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PushNotificationEventListener oneListener : pushNotificationEventListeners) {
                            oneListener.onRemoteControlCalendarEvent(refresh);
                        }
                    }
                });
    }


    public void onRemoteControlCalendarEventOperation(final int operationType, final String calendarID, final String resourceEmail,
                                                      final String eventID, final String changeKey) {
        ZRCLog.d("CallBackUI",
                "onRemoteControlCalendarEventOperation operationType=%d, calendarID=%s, resourceEmail=%s, eventID=%s, changeKey=%s",
                operationType, calendarID, resourceEmail, eventID, changeKey);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PushNotificationEventListener oneListener : pushNotificationEventListeners) {
                            oneListener.onRemoteControlCalendarEventOperation(operationType, calendarID, resourceEmail, eventID, changeKey);
                        }
                    }
                });
    }

    /**
     * logoutTypes.length is read on the calling thread, so a null array throws here, before
     * anything is posted. Each entry is logged with its index. For example, the array {2, 5} logs
     * logoutTypes[0]=2 and then logoutTypes[1]=5.
     */
    public void onRemoteControlLogoutZrDevices(final int[] logoutTypes) {
        ZRCLog.i("CallBackUI", "onRemoteControlLogoutZrDevices: logoutTypes length: " + logoutTypes.length);
        for (int i = 0; i < logoutTypes.length; i++) {
            ZRCLog.i("CallBackUI", "logoutTypes[%d]=%d", i, logoutTypes[i]);
        }

        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (PushNotificationEventListener oneListener : pushNotificationEventListeners) {
                    // The same array instance goes to every listener, so a listener that changes
                    // an element changes what later listeners see.
                    oneListener.onRemoteControlLogoutZrDevices(logoutTypes);
                }
            }
        });

    }

    public void onRemoteControlRestartOS(final boolean restartOS) {
        ZRCLog.d("CallBackUI", "onRemoteControlRestartOS restartOS=%s", restartOS);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PushNotificationEventListener oneListener : pushNotificationEventListeners) {
                            oneListener.onRemoteControlRestartOS(restartOS);
                        }
                    }
                });
    }

    /**
     * delayInSeconds is logged and forwarded as it is. No range check happens here, so zero or
     * negative values reach listeners unchanged.
     */
    public void onRemoteControlRestartRoom(final boolean restart, final int delayInSeconds) {
        ZRCLog.d("CallBackUI", "onRemoteControlRestartRoom restart=%s, delayInSeconds=%d", restart, delayInSeconds);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PushNotificationEventListener oneListener : pushNotificationEventListeners) {
                            oneListener.onRemoteControlRestartRoom(restart, delayInSeconds);
                        }
                    }
                });
    }

    public void onRoomSystemCallingStatusNotification(final int status) {
        ZRCLog.d("CallBackUI", "onRoomSystemCallingStatusNotification, status=" + status);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener theListener : meetingEventListeners) {
                    theListener.onRoomSystemCallingStatusNotification(status);
                }
            }
        });
    }


    public void onRoomSystemCallingUserInfoNotification(final int userId, final String userName) {
        ZRCLog.d("CallBackUI", "onRoomSystemCallingUserInfoNotification, userId=" + userId + ", userName=" + userName);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener theListener : meetingEventListeners) {
                    theListener.onRoomSystemCallingUserInfoNotification(userId, userName);
                }
            }
        });
    }

    public void onSIPCallForegroundCallNotification(final ZRCIncomingSIPCall call) {
        ZRCLog.d("CallBackUI", "onSIPCallForegroundCallNotification() called with: call = [" + call + "]");
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (SipServiceListener oneListener : sipServiceListeners) {
                    oneListener.onSIPCallForegroundCallNotification(call);
                }
            }
        });
    }

    public void onSIPCallInviteToJoinMeetingNotification(final ZRCIncomingSIPCall call) {
        ZRCLog.d("CallBackUI", "onSIPCallInviteToJoinMeetingNotification() called with: call = [" + call + "]");
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (SipServiceListener oneListener : sipServiceListeners) {
                    oneListener.onSIPCallInviteToJoinMeetingNotification(call);
                }
            }
        });
    }

    /**
     * @param srcCallId   src callID
     * @param destCallId  dest callID
     */
    public void onSIPCallMergeCallResultNotification(final int result, final String srcCallId, final String destCallId) {
        ZRCLog.d("CallBackUI", "onSIPCallMergeCallResultNotification() called with: result = [" + result + "], srcCallId = [" + srcCallId + "], dstCallId = [" + destCallId + "]");
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (SipServiceListener oneListener : sipServiceListeners) {
                    oneListener.onSIPCallMergeCallResultNotification(result, srcCallId, destCallId);
                }
            }
        });
    }

}
