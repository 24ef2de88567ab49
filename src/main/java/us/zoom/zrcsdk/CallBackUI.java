package us.zoom.zrcsdk;

import android.text.TextUtils;
import b.a.b.L2;
import b.a.b.n3;
import b.a.b.n4;

import app.common.util.helpers.PathUtil;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.InvalidProtocolBufferException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import us.zoom.zrc.data.storage.DatabaseStorage;
import us.zoom.zrc.data.storage.StorageManager;
import us.zoom.zrcsdk.model.ZRCCalendarResourceItem;
import us.zoom.zrcsdk.model.ZRCCertItem;
import us.zoom.zrcsdk.model.ZRCContact;
import us.zoom.zrcsdk.model.ZRCFavoritesList;
import us.zoom.zrcsdk.model.ZRCH323RoomDeviceItem;
import us.zoom.zrcsdk.model.ZRCIncomingSIPCall;
import us.zoom.zrcsdk.model.ZRCIncomingZoomCall;
import us.zoom.zrcsdk.model.ZRCIntegrationMeetingInfo;
import us.zoom.zrcsdk.model.ZRCLocationInfo;
import us.zoom.zrcsdk.model.ZRCMeetingListItem;
import us.zoom.zrcsdk.model.ZRCVerifyCertEvent;
import us.zoom.zrcsdk.model.ZRCWebinarInfo;
import us.zoom.zrcsdk.model.ZoomRoomCapability;
import us.zoom.zrcsdk.util.StringUtil;
import us.zoom.zrcsdk.util.ZRCLog;

class CallBackUI {
    private static CallBackUI instance;
    private final String TAG = "CallBackUI";

    private List<AccountListener> listeners;
    private List<ZRConnectionEventListener> zrConnectionListeners;
    private List<SipServiceListener> sipServiceListeners;
    private List<PtListener> ptListeners;
    private List<GoogleListener> googleListeners;
    private List<WebEventListener> webEventListeners;
    private List<MeetingEventListener> meetingEventListeners;
    private List<WebinarRoleChangedListener> webinarListener;
    private List<FileDownloadListener> fileDownloadListeners;
    private List<UltrasoundWhiteListListener> ultrasoundWhiteListListeners;
    private List<CameraControlListener> cameraControlListeners;
    private List<CreateRoomListener> createRoomListeners;
    private List<SendClientLogListener> sendClientLogListeners;
    private List<CertItemVerifyFailedListener> certItemVerifyFailedListeners;
    private List<MicrophoneTestRecordingListener> microphoneTestRecordingListeners;
    private List<CalendarEventListener> calendarEventListeners;
    private List<MeetingShareEventListener> meetingShareEventListeners;
    private List<PushNotificationEventListener> pushNotificationEventListeners;
    private List<RoomLocationListener> roomLocationListeners;
    private List<ReserveOtherRoomEventsListener> reserveOtherRoomEventsListeners;
    private List<ZoomRoomCallback> zoomRoomCallbacks;

    CallBackUI() {
    }

    /**
     * Logs a location tree depth first, one line per node, indented two spaces plus two per level.
     * For example, level 0 gets 2 spaces and level 2 gets 6. Recursion depth equals tree depth.
     */
    private void dumpZRCLocationInfo(ZRCLocationInfo locationInfo, int level) {
        StringBuilder tabs = new StringBuilder("  ");
        for (int i = 0; i < level; i++) {
            tabs.append("  ");
        }

        ZRCLog.d(TAG, tabs.toString() + locationInfo);
        for (ZRCLocationInfo childLoc : locationInfo.getChildLocations()) {
            dumpZRCLocationInfo(childLoc, level + 1);
        }
    }

    /**
     * Lazily creates the shared instance under the class lock. The constructor is package-private,
     * so other code in this package can still create separate instances.
     */
    public static synchronized CallBackUI getInstance() {
        if (instance == null) {
            instance = new CallBackUI();
        }

        return instance;
    }

    /**
     * Add a listener to listen web events.
     * @param listener - WebEventListener
     */
    public void addWebEventListener(WebEventListener listener) {
        // No duplicate check: registering the same listener twice delivers each web event to it
        // twice. This requires init() to have run first.
        webEventListeners.add(listener);
    }

    public void addZRMeetingEventListener(MeetingEventListener listener) {
        meetingEventListeners.add(listener);
    }

    public void addZRConnectionEventListener(ZRConnectionEventListener listener) {
        zrConnectionListeners.add(listener);
    }

    /**
     * Add a listener to listen device events include H323 device and SIP device.
     *
     * @param listener - PtListener
     */
    public void addPtEventListener(PtListener listener) {
        ptListeners.add(listener);
    }

    public void addSipServiceListener(SipServiceListener listener) {
        sipServiceListeners.add(listener);
    }

    public void addGoogleListener(GoogleListener listener) {
        googleListeners.add(listener);
    }

    public void addWebinarRoleChangedListener(WebinarRoleChangedListener listener) {
        webinarListener.add(listener);
    }

    public void addFileDownloadListener(FileDownloadListener listener) {
        fileDownloadListeners.add(listener);
    }

    /**
     * From here on, the add methods ignore a listener that is already registered. The add methods
     * without this check register the same listener twice, and it is then called twice per event.
     */
    public void addUltrasoundWhiteListListener(UltrasoundWhiteListListener listener) {
        if (ultrasoundWhiteListListeners.contains(listener)) {
            return;
        }
        ultrasoundWhiteListListeners.add(listener);
    }

    public void addCameraControlListener(CameraControlListener listener) {
        if (cameraControlListeners.contains(listener)) {
            return;
        }
        cameraControlListeners.add(listener);
    }

    public void addCreateRoomListener(CreateRoomListener listener){
        if (createRoomListeners.contains(listener)) {
            return ;
        }
        createRoomListeners.add(listener);
    }

    public void addSendClientLogListener(SendClientLogListener listener) {
        if (sendClientLogListeners.contains(listener)) {
            return;
        }
        sendClientLogListeners.add(listener);
    }

    public void addCertItemVerifyFailedListener(CertItemVerifyFailedListener listener) {
        if (certItemVerifyFailedListeners.contains(listener)) {
            return;
        }
        certItemVerifyFailedListeners.add(listener);
    }

    public void addMicrophoneTestRecordingListener(MicrophoneTestRecordingListener listener) {
        if (microphoneTestRecordingListeners.contains(listener)) {
            return;
        }
        microphoneTestRecordingListeners.add(listener);
    }

    public void addCalendarEventListener(CalendarEventListener listener) {
        if (calendarEventListeners.contains(listener)) {
            return;
        }
        calendarEventListeners.add(listener);
    }

    public void addMeetingShareEventListener(MeetingShareEventListener listener) {
        if (meetingShareEventListeners.contains(listener)) {
            return;
        }
        meetingShareEventListeners.add(listener);
    }

    void addPushNotificationEventListener(PushNotificationEventListener listener) {
        if (pushNotificationEventListeners.contains(listener)) {
            return;
        }
        pushNotificationEventListeners.add(listener);
    }

    void addRoomLocationListener(RoomLocationListener listener) {
        if (roomLocationListeners.contains(listener)) {
            return;
        }
        roomLocationListeners.add(listener);
    }

    void addZoomRoomCallback(ZoomRoomCallback callback) {
        if (zoomRoomCallbacks.contains(callback)) {
            return;
        }
        zoomRoomCallbacks.add(callback);
    }

    void addReserveOtherRoomEventsListener(ReserveOtherRoomEventsListener listener) {
        if (reserveOtherRoomEventsListeners.contains(listener)) {
            return;
        }
        reserveOtherRoomEventsListeners.add(listener);
    }

    /**
     * No duplicate check, and the list is null before init().
     */
    public void addLoginListener(AccountListener listener) {
        listeners.add(listener);
    }

    /**
     * Must run before any add method or callback, because every listener list stays null until
     * here. Calling it again replaces all lists, which drops every listener registered so far, and
     * runs the native init again.
     */
    public void init(){
        listeners = PathUtil.newList();
        ptListeners = PathUtil.newList();
        zrConnectionListeners = PathUtil.newList();
        meetingEventListeners = PathUtil.newList();
        webEventListeners = PathUtil.newList();
        googleListeners = PathUtil.newList();
        webinarListener = PathUtil.newList();
        sipServiceListeners = PathUtil.newList();
        fileDownloadListeners = PathUtil.newList();
        ultrasoundWhiteListListeners = PathUtil.newList();
        cameraControlListeners  = PathUtil.newList();
        createRoomListeners = PathUtil.newList();
        sendClientLogListeners = PathUtil.newList();
        certItemVerifyFailedListeners = PathUtil.newList();
        microphoneTestRecordingListeners = PathUtil.newList();
        calendarEventListeners = PathUtil.newList();
        meetingShareEventListeners = PathUtil.newList();
        pushNotificationEventListeners = PathUtil.newList();
        roomLocationListeners = PathUtil.newList();
        reserveOtherRoomEventsListeners = PathUtil.newList();
        zoomRoomCallbacks = PathUtil.newList();

        // The lists are created before the native side starts, so a callback arriving right after
        // nativeInit never finds a null list.
        initNative();
    }

    private void initNative() {
        nativeInit();
    }

    private void onGoogleAuthReturn(final String accessToken, final String refreshToken, final int errorCode, final String errorStr) {
        // Only the log arguments go through StringUtil.logToken. Listeners receive the raw access
        // and refresh tokens.
        PathUtil.logAndGetQueue(TAG, "onGoogleAuthReturn" + " accessToken=%s, refreshToken=%s, errorCode=%d, errorStr=%s", new Object[]{StringUtil.logToken(accessToken), StringUtil.logToken(refreshToken), errorCode, errorStr}).post(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = googleListeners.iterator();

                while(iterator.hasNext()) {
                    GoogleListener listener = (GoogleListener)iterator.next();
                    listener.onGoogleAuthReturn(accessToken, refreshToken, errorCode, errorStr);
                }

            }
        });
    }

    /**
     * Parsing runs on the task queue, not on the caller's thread. If the bytes do not parse, an
     * error is logged and no callback is notified.
     */
    private void onIntegrationMeetingInfoNotification(final byte[] data) {
        ExecutorProvider.getInstance().getTaskQueue().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The byte array is read later on the queue thread, so the caller must not
                    // reuse or change it after this call returns.
                    ZRCIntegrationMeetingInfo info = new ZRCIntegrationMeetingInfo(n4.parseFrom(data));
                    ZRCLog.i(TAG, "onIntegrationMeetingInfoNotification - info=%s", info);
                    Iterator iterator = zoomRoomCallbacks.iterator();

                    while(iterator.hasNext()) {
                        ZoomRoomCallback zoomRoomCallback = (ZoomRoomCallback)iterator.next();
                        zoomRoomCallback.onIntegrationMeetingInfoNotification(info);
                    }

                } catch (InvalidProtocolBufferException e) {
                    ZRCLog.e(TAG, "parse onIntegrationMeetingInfoNotification error!");
                }
            }
        });
    }

    private void onSupportIntegrationMeetingInfoNotification(final boolean is_support_integration_teams_meeting) {
        PathUtil.logAndGetQueue(TAG, "onSupportIntegrationMeetingInfoNotification - is_support_integration_teams_meeting=%b", new Object[]{is_support_integration_teams_meeting}).post(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = zoomRoomCallbacks.iterator();

                while(iterator.hasNext()) {
                    ZoomRoomCallback zoomRoomCallback = (ZoomRoomCallback)iterator.next();
                    zoomRoomCallback.onSupportIntegrationMeetingInfoNotification(is_support_integration_teams_meeting);
                }

            }
        });
    }

    private void onUpdateFavoritesListNotification(final byte[] data) {
        ExecutorProvider.getInstance().getTaskQueue().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The whole list is parsed once and the same instance goes to every callback.
                    ZRCFavoritesList list = new ZRCFavoritesList(L2.parseFrom(data));
                    ZRCLog.i(TAG, "onUpdateFavoritesList: %d", list.size());

                    // Logs each entry at debug level, one line per index, before the callbacks
                    // run.
                    for (int i = 0; i < list.size(); ++i) {
                        ZRCLog.d(TAG, "onUpdateFavoritesList: (%d) %s", i, list.get(i));
                    }

                    Iterator iterator = zoomRoomCallbacks.iterator();

                    while(iterator.hasNext()) {
                        ZoomRoomCallback zoomRoomCallback = (ZoomRoomCallback)iterator.next();
                        zoomRoomCallback.onUpdateFavoritesList(list);
                    }

                } catch (InvalidProtocolBufferException e) {
                    ZRCLog.e(TAG, "parse onUpdateFavoritesListNotification error!");
                }
            }
        });
    }

    private void onUpdateWebinarInfo(final ZRCWebinarInfo webinarInfo) {
        ExecutorProvider.getInstance().getTaskQueue().post(new Runnable() {
            @Override
            public void run() {
                // Every listener is called on the task queue thread, in the order it was
                // registered.
                Iterator iterator = CallBackUI.this.zoomRoomCallbacks.iterator();

                while(iterator.hasNext()) {
                    ZoomRoomCallback zoomRoomCallback = (ZoomRoomCallback)iterator.next();
                    zoomRoomCallback.onUpdateWebinarInfo(webinarInfo);
                }

            }
        });
    }

    private void onUpdateZoomRoomCapability(final ZoomRoomCapability zrCapability) {
        PathUtil.logAndGetQueue(this.TAG, "onUpdateZoomRoomCapability zrCapability=%s", new Object[]{zrCapability}).post(new Runnable() {
            public void run() {
                // Capability updates go to the device listeners (ptListeners), not to
                // zoomRoomCallbacks.
                Iterator iterator = CallBackUI.this.ptListeners.iterator();

                while(iterator.hasNext()) {
                    PtListener listener = (PtListener)iterator.next();
                    listener.onUpdateZoomRoomCapability(zrCapability);
                }

            }
        });
    }

    public void AddTrustedCertForZPController(ZRCCertItem item){
        ZRCLog.i("CallBackUI", "AddTrustedCertForZPController " + item);
        StorageManager sm = ExecutorProvider.getInstance().getStorageManager();
        // With no storage manager the item is silently not stored.
        if (sm != null) {
            DatabaseStorage kvs = (DatabaseStorage) sm.getStore("zrc");
            // The editor is taken before the read but committed only when a new item is appended.
            // When the item is already present, nothing is written.
            KeyValueStore.Editor kvse = kvs.edit();

            // trusted certs are kept as one JSON list under "cert_items"
            String json = kvs.getString("cert_items", "", true);
            List<ZRCCertItem> items = new ArrayList();
            if(!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                items = gson.fromJson(json, new TypeToken<List<ZRCCertItem>>(){}.getType());
            }

            // Duplicates are detected with ZRCCertItem.equals, so adding an equal item a second
            // time leaves the stored list unchanged.
            if (items.contains(item)){
                return;
            }

            items.add(item);
            Gson gson = new Gson();
            json = gson.toJson(items);
            DatabaseStorage.Editor editor = (DatabaseStorage.Editor) kvse;
            editor.putString("cert_items", json, true);
            editor.commit();
        }

    }

    public void OnSearchBuddyOnWebDidFinish(final ArrayList<ZRCContact> contacts){
        ExecutorProvider.getInstance().getTaskQueue().post(new Runnable() {
            @Override
            public void run() {
                // This second post puts listener delivery behind any tasks that entered the queue
                // before the outer task ran. Removing it would notify listeners one step earlier.
                ExecutorProvider.getInstance().getTaskQueue().post(new Runnable() {
                    @Override
                    public void run() {
                        Iterator iterator = ptListeners.iterator();

                        while(iterator.hasNext()) {
                            PtListener listener = (PtListener)iterator.next();
                            listener.onSearchBuddyOnWebDidFinish((List) contacts);
                        }

                    }
                });

            }
        });

    }

    public void PromptToInputUserNamePasswordForProxyServer(String proxyIp, int proxyPort, String tips){
        TaskQueue taskDispatcher = ExecutorProvider.getInstance().getTaskQueue();
        // ProxyCredentialTask is an inner class of TaskQueue, so it is created from the same queue
        // instance that runs it.
        taskDispatcher.post(taskDispatcher.new ProxyCredentialTask(proxyIp, proxyPort, tips));

    }

    /**
     * Returns an empty list when there is no storage manager or no stored JSON. Each call builds a
     * new list from storage, so changes made by the caller are not saved.
     */
    public ArrayList<ZRCCertItem> QueryAllTrustedCertsForZPController() {
        StorageManager sm = ExecutorProvider.getInstance().getStorageManager();
        if (sm != null)  {
            String json = ((DatabaseStorage) sm.getStore("zrc")).getString("cert_items", "", true);

            ArrayList<ZRCCertItem> items = new ArrayList();
            if(!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                items = gson.fromJson(json, new TypeToken<ArrayList<ZRCCertItem>>(){}.getType());
            }

            return items;
        }

        return new ArrayList<>();
    }

    public void VTLS_NotifyCertItemVerifyFailed(final ZRCVerifyCertEvent httpsEvent){
        PathUtil.logAndGetQueue(TAG, "VTLS_NotifyCertItemVerifyFailed: =" + httpsEvent, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = certItemVerifyFailedListeners.iterator();
                while(iterator.hasNext()) {
                    CertItemVerifyFailedListener listener = (CertItemVerifyFailedListener)iterator.next();
                    listener.onCertItemVerifyFailed(httpsEvent);
                }
            }
        });
    }

    public void onAddLegacyRoom(final byte[] data, final boolean isSearchByE164) {
        ExecutorProvider.getInstance().getTaskQueue().post(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = CallBackUI.this.ptListeners.iterator();

                while(iterator.hasNext()) {
                    PtListener listener = (PtListener)iterator.next();

                    try {
                        // The payload is parsed again for each listener, so every listener gets
                        // its own list and changes made by one do not reach another. With no
                        // listeners the data is never parsed.
                        List<ZRCH323RoomDeviceItem> list = Lists.newArrayList();
                        n3 android_proto_list = n3.parseFrom(data);

                        for(int i = 0; i < android_proto_list.getItemCount(); ++i) {
                            list.add(new ZRCH323RoomDeviceItem(android_proto_list.getItem(i)));
                        }

                        listener.onAddLegacyRoom(list, isSearchByE164);
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    public void onAllowAttendeesToRenameThemselvesNotification(final boolean allow_attendees_rename_themselves) {
        PathUtil.logAndGetQueue(this.TAG, "onAllowAttendeesToRenameThemselvesNotification, allow_attendees_rename_themselves=%s", new Object[]{allow_attendees_rename_themselves}).post(new Runnable() {
            public void run() {
                Iterator iterator = CallBackUI.this.meetingEventListeners.iterator();

                while(iterator.hasNext()) {
                    MeetingEventListener listener = (MeetingEventListener)iterator.next();
                    listener.onAllowAttendeesToRenameThemselves(allow_attendees_rename_themselves);
                }

            }
        });
    }

    public void onAllowAttendeesUnmuteThemselvesNotification(final boolean can_attendees_unmute_themselves) {
        PathUtil.logAndGetQueue(this.TAG, "onAllowAttendeesUnmuteThemselvesNotification " + "can_attendees_unmute_themselves=%s", new Object[]{can_attendees_unmute_themselves}).post(new Runnable() {
            public void run() {
                Iterator iterator = CallBackUI.this.meetingEventListeners.iterator();

                while(iterator.hasNext()) {
                    MeetingEventListener listener = (MeetingEventListener)iterator.next();
                    listener.onAllowAttendeesUnmuteThemselves(can_attendees_unmute_themselves);
                }

            }
        });
    }

    public void onAllowRecordingNotification(final int userId, final boolean isCloudRecordingAllowed, final boolean isRecording, final boolean autoRecording) {
        // autoRecording is left out of the log line but is still passed to listeners.
        PathUtil.logAndGetQueue(this.TAG, "onAllowRecordingNotification, userId=%d, canRecord=%b, isRecording=%b", new Object[]{userId, isCloudRecordingAllowed, isRecording}).post(new Runnable() {
            public void run() {
                Iterator iterator = CallBackUI.this.meetingEventListeners.iterator();

                while(iterator.hasNext()) {
                    MeetingEventListener listener = (MeetingEventListener)iterator.next();
                    listener.onAllowRecording(userId, isCloudRecordingAllowed, isRecording, autoRecording);
                }

            }
        });
    }

    public void onAlwaysShowVideoPreviewNotification(final boolean is_always_show_video_preview) {
        PathUtil.logAndGetQueue(TAG, "onAlwaysShowVideoPreviewNotification, is_always_show_video_preview=%b", new Object[]{is_always_show_video_preview}).post(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = CallBackUI.this.zoomRoomCallbacks.iterator();

                while(iterator.hasNext()) {
                    ZoomRoomCallback zoomRoomCallback = (ZoomRoomCallback)iterator.next();
                    zoomRoomCallback.onAlwaysShowVideoPreviewNotification(is_always_show_video_preview);
                }

            }
        });
    }

    public void onAnswerHostRequestUnmuteAudioResult(final boolean result) {
        PathUtil.logAndGetQueue(this.TAG, "onAnswerHostRequestUnmuteAudioResult result=%s", new Object[]{result}).post(new Runnable() {
            public void run() {
                Iterator iterator = CallBackUI.this.meetingEventListeners.iterator();

                while(iterator.hasNext()) {
                    MeetingEventListener listener = (MeetingEventListener)iterator.next();
                    listener.onAnswerHostRequestUnmuteAudioResult(result);
                }

            }
        });
    }

    public void onAnswerHostRequestUnmuteVideoResult(final boolean result) {
        PathUtil.logAndGetQueue(this.TAG, "onAnswerHostRequestUnmuteVideoResult result=%s", new Object[]{result}).post(new Runnable() {
            public void run() {
                Iterator iterator = CallBackUI.this.meetingEventListeners.iterator();

                while(iterator.hasNext()) {
                    MeetingEventListener listener = (MeetingEventListener)iterator.next();
                    listener.onAnswerHostRequestUnmuteVideoResult(result);
                }

            }
        });
    }

    /**
     * isReject is passed through unchanged. In the log it appears under the label "accepted".
     */
    public void onAnswerIncomingSipCallResult(final int result, final String requestId, final ZRCIncomingSIPCall sipCallInfo, final boolean isReject) {
        PathUtil.logAndGetQueue(this.TAG, "onAnswerIncomingSipCallResult result=%s, requestId=%s, callInfo=%s, accepted=%s", new Object[]{result, requestId, sipCallInfo, isReject}).post(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = CallBackUI.this.ptListeners.iterator();

                while(iterator.hasNext()) {
                    PtListener listener = (PtListener)iterator.next();
                    listener.onAnswerIncomingSipCallResult(result, requestId, sipCallInfo, isReject);
                }

            }
        });
    }

    public void onAnswerIncomingZoomCallResult(final int result, final String requestId, final ZRCIncomingZoomCall zoomCallInfo, final boolean isReject) {
        PathUtil.logAndGetQueue(this.TAG, "onAnswerIncomingZoomCallResult result=%s, requestId=%s, callInfo=%s, accepted=%s", new Object[]{result, requestId, zoomCallInfo, isReject}).post(new Runnable() {
            @Override
            public void run() {
                Iterator iterator = CallBackUI.this.ptListeners.iterator();

                while(iterator.hasNext()) {
                    PtListener listener = (PtListener)iterator.next();
                    listener.onAnswerIncomingZoomCallResult(result, requestId, zoomCallInfo, isReject);
                }

            }
        });
    }

    public void onAskToJoinThirdPartyMeeting(final ZRCMeetingListItem meeting) {
        // meeting.toString() runs on the caller's thread before posting, so a null meeting throws
        // here and no listener is notified.
        PathUtil.logAndGetQueue(this.TAG, PathUtil.builderOf("The rcv third-party meeting is: %s").append(meeting.toString()).toString(), new Object[0]).post(new Runnable() {
            public void run() {
                Iterator iterator = CallBackUI.this.ptListeners.iterator();

                while(iterator.hasNext()) {
                    PtListener listener = (PtListener)iterator.next();
                    listener.onAskToJoinThirdPartyMeeting(meeting);
                }

            }
        });
    }

    public void onAssignRoomCalendarResult(final int result, final ZRCCalendarResourceItem calendarRoomInfo) {
        // The message is built before posting. With an empty argument array it is passed as the
        // format string unchanged.
        PathUtil.logAndGetQueue(this.TAG, "onAssignRoomCalendarResult result=" + result + ",resource=" + calendarRoomInfo, new Object[0]).post(new Runnable() {
            public void run() {
                Iterator iterator = CallBackUI.this.createRoomListeners.iterator();

                while(iterator.hasNext()) {
                    CreateRoomListener listener = (CreateRoomListener)iterator.next();
                    listener.onAssignRoomCalendarResult(result, calendarRoomInfo);
                }

            }
        });
    }

    public void onAssignRoomLocationResult(final int result, final String passCode) {
        // The pass code is logged through StringUtil.logPassword. Listeners receive the unmasked
        // value.
        PathUtil.logAndGetQueue(this.TAG, "onAssignRoomLocationResult result=" + result + ", passCode=" + StringUtil.logPassword(passCode), new Object[0]).post(new Runnable() {
            public void run() {
                Iterator iterator = CallBackUI.this.createRoomListeners.iterator();

                while(iterator.hasNext()) {
                    CreateRoomListener listener = (CreateRoomListener)iterator.next();
                    listener.onAssignRoomLocationResult(result, passCode);
                }

            }
        });
    }
}
