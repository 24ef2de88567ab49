/*
 * Receives controller events, either as plain Java values or as protobuf byte arrays, and passes
 * each one on to one of twenty-one typed listener lists held by a lazily created singleton. init
 * must run once before anything else: it creates every list and only then calls nativeInit, and
 * until then every add, remove and notify method dereferences a null list. A typical notifier logs
 * its arguments, sometimes parses a buffer into a model object, then hands a Runnable to one
 * dispatcher (a LogDispatcher result, the task queue, the UI or main-thread handler, an executor,
 * or the SDK callback dispatcher), and that Runnable loops over one list. Besides dispatch, it
 * keeps trusted certificate items as one JSON list and endpoint values as prefixed keys in the
 * "zrc" key-value store.
 */
package us.zoom.zrcsdk;

import android.text.TextUtils;
import zrc.proto.messages.FavoritesListProto;
import zrc.proto.messages.H323RoomDeviceListProto;
import zrc.proto.messages.IntegrationMeetingInfoProto;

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
import java.util.Arrays;
import us.zoom.zrcsdk.model.PolicyBlockUnknownSSLCert;
import us.zoom.zrcsdk.model.ZRCAudioCheckupInfo;
import us.zoom.zrcsdk.model.ZRCClosedCaptionInfo;
import us.zoom.zrcsdk.model.ZRCComDeviceInfo;
import us.zoom.zrcsdk.model.ZRCFarEndCameraControl;
import us.zoom.zrcsdk.model.ZRCMeetingStatus;
import us.zoom.zrcsdk.model.ZRCRoomListItemDetail;
import us.zoom.zrcsdk.model.ZRCUserChangedEntity;
import proto.meeting.messages.LiveTranscriptionProto;
import java.util.HashMap;
import us.zoom.zrcsdk.model.ZRCLiveTranscriptionInfo;
import us.zoom.zrcsdk.model.ZRCShareSource;
import proto.zrc.messages.UpgradeInfoProto;
import us.zoom.zrcsdk.ProtoMessages.BindingCodeInfoProto;
import us.zoom.zrcsdk.ProtoMessages.RoomInfoProto;
import us.zoom.zrcsdk.ProtoMessages.RoomListResponse;
import us.zoom.zrcsdk.ProtoMessages.UpgradeResponseList;
import us.zoom.zrcsdk.model.RoomInfo;
import us.zoom.zrcsdk.model.ZDMUpgradeResponseInfo;
import us.zoom.zrcsdk.model.ZRCBindingCodeInfo;
import us.zoom.zrcsdk.model.ZRCCalendarServiceItem;
import us.zoom.zrcsdk.model.ZRCLocationTree;
import us.zoom.zrcsdk.model.ZRCPSTNCallOutStatus;
import us.zoom.zrcsdk.model.ZRCPinStatusOfScreen;
import us.zoom.zrcsdk.model.ZRUpgradeInfo;
import us.zoom.zrcsdk.model.ZRCMeetingType;
import us.zoom.zrcsdk.model.ZRCSIPCallStatus;
import us.zoom.zrcsdk.model.ZRCSpotlightStatus;
import zrc.proto.messages.BreakoutSessionInfo;
import zrc.proto.messages.FeatureListProto;
import zrc.proto.messages.MeetingInfoProto;
import zrc.support.log.dispatch.LogDispatcher;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import us.zoom.zrcsdk.model.VideoLayoutStatus;
import us.zoom.zrcsdk.model.ZRCAirPlayBlackMagicStatus;
import us.zoom.zrcsdk.model.ZRCAudioStatus;
import us.zoom.zrcsdk.model.ZRCCalendarInfo;
import us.zoom.zrcsdk.model.ZRCCameraSharingStatus;
import us.zoom.zrcsdk.model.ZRCFeatureListInfo;
import us.zoom.zrcsdk.model.ZRCGenericSettings;
import us.zoom.zrcsdk.model.ZRCMeetingAudioTroubleShootingStatus;
import us.zoom.zrcsdk.model.ZRCMeetingInfo;
import us.zoom.zrcsdk.model.ZRCMeetingRecordingInfo;
import us.zoom.zrcsdk.model.ZRCParticipant;
import us.zoom.zrcsdk.model.ZRCSharingStatus;
import us.zoom.zrcsdk.model.VideoPageStatus;
import us.zoom.zrcsdk.model.ZMDeviceInfo;
import us.zoom.zrcsdk.model.ZMDeviceItem;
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
import zrc.proto.messages.ScreenLockStatusProto;
import zrc.proto.messages.VirtualBackgroundListProto;
import zrc.proto.messages.WhiteboardShareStatusProto;
import proto.message.model.LoginCredentialMessage;
import proto.message.model.UpgradeResponseMessage;
import us.zoom.zrcsdk.model.ZRCCameraControlStatus;
import us.zoom.zrcsdk.model.ZRCLoginCredential;
import us.zoom.zrcsdk.model.ZRCRoomMeetingList;
import us.zoom.zrcsdk.model.ZRUpgradeResponseInfo;

/**
 * Acts as a singleton only through getInstance; the constructor is package-private, so other code
 * in this package could still build a second instance whose lists are separate and start empty.
 */
class CallBackUI {
    /**
     * Set on the first getInstance call and never reset, so every later caller shares the same
     * listener lists.
     */
    private static CallBackUI instance;
    /**
     * Holds the same text most methods below pass as a literal tag, so log lines from both forms
     * carry one tag.
     */
    private final String TAG = "CallBackUI";

    /**
     * Account listeners, filled by addLoginListener; pairing-code results, room lists, country
     * info, user tokens, session expiry and access-key refreshes are delivered here. Like every
     * list field, it stays null until init runs.
     */
    private List<AccountListener> listeners;
    /**
     * Connection listeners; onConnect is delivered as onConnect, onCloseWithReason as onClose and
     * onSendWithReason as onSendFailed.
     */
    private List<ZRConnectionEventListener> zrConnectionListeners;
    /**
     * SIP listeners: dial-out, transfer, merge, upgrade, status and incoming SIP call events, plus
     * the SIP phone audio result and status.
     */
    private List<SipServiceListener> sipServiceListeners;
    /**
     * The broadest list: device, contact, meeting start and join, audio test, settings, feature
     * list, room info and upgrade command events all go here.
     */
    private List<PtListener> ptListeners;
    private List<GoogleListener> googleListeners;
    private List<WebEventListener> webEventListeners;
    /**
     * Meeting listeners receive in-meeting state such as host, audio, video, sharing, recording,
     * participants and layout.
     */
    private List<MeetingEventListener> meetingEventListeners;
    /**
     * Despite the singular name this is a list; only onWebinarRoleChangedNotification walks it.
     */
    private List<WebinarRoleChangedListener> webinarListener;
    private List<FileDownloadListener> fileDownloadListeners;
    /**
     * Only onUltrasoundWhiteListUpdated walks this list, passing the white-list array.
     */
    private List<UltrasoundWhiteListListener> ultrasoundWhiteListListeners;
    /**
     * Camera control listeners receive preset changes, preset action results, intelligent zoom
     * completion and camera switch results.
     */
    private List<CameraControlListener> cameraControlListeners;
    private List<CreateRoomListener> createRoomListeners;
    private List<SendClientLogListener> sendClientLogListeners;
    private List<CertItemVerifyFailedListener> certItemVerifyFailedListeners;
    /**
     * onMicrophoneRecordingNotification is the only notifier that walks this list.
     */
    private List<MicrophoneTestRecordingListener> microphoneTestRecordingListeners;
    private List<CalendarEventListener> calendarEventListeners;
    private List<MeetingShareEventListener> meetingShareEventListeners;
    private List<PushNotificationEventListener> pushNotificationEventListeners;
    /**
     * Room location listeners receive the all-rooms, location info and room location ID results.
     */
    private List<RoomLocationListener> roomLocationListeners;
    /**
     * Receives the calendar service schedule, delete, list and batch-list results.
     */
    private List<ReserveOtherRoomEventsListener> reserveOtherRoomEventsListeners;
    /**
     * Filled through the package-private addZoomRoomCallback; many notifiers that parse a protobuf
     * buffer deliver their model object to this list.
     */
    private List<ZoomRoomCallback> zoomRoomCallbacks;

    /**
     * Creates no lists; a new instance is unusable until init runs on it.
     */
    CallBackUI() {
    }

    /**
     * Logs a location tree depth-first, one debug line per node, prefixed by two spaces plus two
     * more per level: level 0 gets two spaces and a grandchild at level 2 gets six. Recursion goes
     * as deep as the tree.
     */
    private void dumpZRCLocationInfo(ZRCLocationInfo locationInfo, int level) {
        StringBuilder tabs = new StringBuilder("  ");
        for (int i = 0; i < level; i++) {
            tabs.append("  ");
        }

        ZRCLog.d(TAG, tabs.toString() + locationInfo);
        // getChildLocations must not return null; a leaf with an empty list ends that branch of
        // the recursion.
        for (ZRCLocationInfo childLoc : locationInfo.getChildLocations()) {
            dumpZRCLocationInfo(childLoc, level + 1);
        }
    }

    /**
     * Synchronized so threads racing on the first call all get one instance. It does not call
     * init; the caller must do that once before registering listeners.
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
        // No duplicate check here, unlike the add methods from addUltrasoundWhiteListListener on:
        // adding the same listener twice makes it fire twice per web event.
        webEventListeners.add(listener);
    }

    public void addZRMeetingEventListener(MeetingEventListener listener) {
        // Duplicates are kept; removeZRMeetingEventListener removes only one occurrence per call,
        // matched by reference.
        meetingEventListeners.add(listener);
    }

    public void addZRConnectionEventListener(ZRConnectionEventListener listener) {
        // Duplicates are kept, so each copy receives onConnect, onClose and onSendFailed.
        zrConnectionListeners.add(listener);
    }

    /**
     * Add a listener to listen device events include H323 device and SIP device.
     *
     * @param listener - PtListener
     */
    public void addPtEventListener(PtListener listener) {
        // No duplicate guard; a listener added twice gets each event twice and needs two
        // removePtEventListener calls to go away.
        ptListeners.add(listener);
    }

    public void addSipServiceListener(SipServiceListener listener) {
        // Duplicates are kept, and removeSipServiceListener drops one matching reference per call.
        sipServiceListeners.add(listener);
    }

    public void addGoogleListener(GoogleListener listener) {
        // Duplicates are kept; onGoogleAuthReturn is the notifier that walks this list.
        googleListeners.add(listener);
    }

    public void addWebinarRoleChangedListener(WebinarRoleChangedListener listener) {
        // Appends to webinarListener with no duplicate check.
        webinarListener.add(listener);
    }

    public void addFileDownloadListener(FileDownloadListener listener) {
        // No duplicate check; onSinkDownloadFile delivers path and progress to each entry.
        fileDownloadListeners.add(listener);
    }

    public void addUltrasoundWhiteListListener(UltrasoundWhiteListListener listener) {
        // contains uses equals, so a listener equal to one already registered is silently ignored;
        // every add method from here through addReserveOtherRoomEventsListener applies the same
        // guard.
        if (ultrasoundWhiteListListeners.contains(listener)) {
            return;
        }
        ultrasoundWhiteListListeners.add(listener);
    }

    public void addCameraControlListener(CameraControlListener listener) {
        // Same equals-based guard; a repeated add is a no-op and the existing position in the list
        // is kept.
        if (cameraControlListeners.contains(listener)) {
            return;
        }
        cameraControlListeners.add(listener);
    }

    public void addCreateRoomListener(CreateRoomListener listener){
        // Guarded by equals, then appended at the end, so these listeners fire in registration
        // order.
        if (createRoomListeners.contains(listener)) {
            return ;
        }
        createRoomListeners.add(listener);
    }

    public void addSendClientLogListener(SendClientLogListener listener) {
        // Guarded by equals; onSinkSendClientLogs is the only notifier for this list.
        if (sendClientLogListeners.contains(listener)) {
            return;
        }
        sendClientLogListeners.add(listener);
    }

    public void addCertItemVerifyFailedListener(CertItemVerifyFailedListener listener) {
        // Guarded by equals; entries receive certificate verification failures from
        // VTLS_NotifyCertItemVerifyFailed.
        if (certItemVerifyFailedListeners.contains(listener)) {
            return;
        }
        certItemVerifyFailedListeners.add(listener);
    }

    public void addMicrophoneTestRecordingListener(MicrophoneTestRecordingListener listener) {
        // Guarded by equals; removal through removeMicrophoneTestRecordingListener also uses
        // equals.
        if (microphoneTestRecordingListeners.contains(listener)) {
            return;
        }
        microphoneTestRecordingListeners.add(listener);
    }

    public void addCalendarEventListener(CalendarEventListener listener) {
        // Guarded by equals; entries receive the schedule and delete calendar event results
        // through the SDK callback dispatcher.
        if (calendarEventListeners.contains(listener)) {
            return;
        }
        calendarEventListeners.add(listener);
    }

    public void addMeetingShareEventListener(MeetingShareEventListener listener) {
        // Guarded by equals; only onMeetingAllShareSourcesNotification walks this list.
        if (meetingShareEventListeners.contains(listener)) {
            return;
        }
        meetingShareEventListeners.add(listener);
    }

    /**
     * Package-private, as are the next three registrations, so only code in this package can
     * subscribe to these lists.
     */
    void addPushNotificationEventListener(PushNotificationEventListener listener) {
        if (pushNotificationEventListeners.contains(listener)) {
            return;
        }
        pushNotificationEventListeners.add(listener);
    }

    /**
     * Guarded by equals; entries receive onGetAllRoomsResult, onGetLocationInfoResult and
     * onGetRoomLocationIDResult.
     */
    void addRoomLocationListener(RoomLocationListener listener) {
        if (roomLocationListeners.contains(listener)) {
            return;
        }
        roomLocationListeners.add(listener);
    }

    /**
     * Guarded by equals; the matching removeZoomRoomCallback removes by equals too.
     */
    void addZoomRoomCallback(ZoomRoomCallback callback) {
        if (zoomRoomCallbacks.contains(callback)) {
            return;
        }
        zoomRoomCallbacks.add(callback);
    }

    /**
     * Guarded by equals; removeReserveOtherRoomEventsListener also matches by equals.
     */
    void addReserveOtherRoomEventsListener(ReserveOtherRoomEventsListener listener) {
        if (reserveOtherRoomEventsListeners.contains(listener)) {
            return;
        }
        reserveOtherRoomEventsListeners.add(listener);
    }

    public void addLoginListener(AccountListener listener) {
        // Fills the listeners field with no duplicate check; removeLoginListener matches by
        // reference.
        listeners.add(listener);
    }

    /**
     * Each call replaces every list with a new empty one, so a second call drops all registered
     * listeners and runs nativeInit again.
     */
    public void init(){
        // Guava's newArrayList yields a plain mutable ArrayList; the for-each loops below may
        // throw ConcurrentModificationException if such a list changes structurally while a loop
        // over it is running.
        listeners = Lists.newArrayList();
        ptListeners = Lists.newArrayList();
        zrConnectionListeners = Lists.newArrayList();
        meetingEventListeners = Lists.newArrayList();
        webEventListeners = Lists.newArrayList();
        googleListeners = Lists.newArrayList();
        webinarListener = Lists.newArrayList();
        sipServiceListeners = Lists.newArrayList();
        fileDownloadListeners = Lists.newArrayList();
        ultrasoundWhiteListListeners = Lists.newArrayList();
        cameraControlListeners  = Lists.newArrayList();
        createRoomListeners = Lists.newArrayList();
        sendClientLogListeners = Lists.newArrayList();
        certItemVerifyFailedListeners = Lists.newArrayList();
        microphoneTestRecordingListeners = Lists.newArrayList();
        calendarEventListeners = Lists.newArrayList();
        meetingShareEventListeners = Lists.newArrayList();
        pushNotificationEventListeners = Lists.newArrayList();
        roomLocationListeners = Lists.newArrayList();
        reserveOtherRoomEventsListeners = Lists.newArrayList();
        zoomRoomCallbacks = Lists.newArrayList();

        // Called only after all twenty-one lists exist, so any notifier reached during or after
        // native setup finds non-null lists.
        initNative();
    }

    private void initNative() {
        // The only call site of the native method declared at the end of the class.
        nativeInit();
    }

    /**
     * Both tokens pass through StringUtil.logToken for the log, while listeners receive the raw
     * strings together with the error code and text.
     */
    private void onGoogleAuthReturn(final String accessToken, final String refreshToken, final int errorCode, final String errorStr) {
        LogDispatcher.logInfo(TAG, "onGoogleAuthReturn" + " accessToken=%s, refreshToken=%s, errorCode=%d, errorStr=%s", new Object[]{StringUtil.logToken(accessToken), StringUtil.logToken(refreshToken), errorCode, errorStr}).post(new Runnable() {
            @Override
            public void run() {
                // Runs wherever the object returned by logInfo executes posted work, not on the
                // calling thread.
                Iterator<GoogleListener> iterator = googleListeners.iterator();

                while(iterator.hasNext()) {
                    GoogleListener listener = iterator.next();
                    listener.onGoogleAuthReturn(accessToken, refreshToken, errorCode, errorStr);
                }

            }
        });
    }

    /**
     * Parsing happens inside the task on the task queue, so the byte array is read later rather
     * than on the calling thread. A malformed buffer logs an error and no callback fires.
     */
    private void onIntegrationMeetingInfoNotification(final byte[] data) {
        ExecutorProvider.getInstance().getTaskQueue().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Parsed once; every callback receives the same info object.
                    ZRCIntegrationMeetingInfo info = new ZRCIntegrationMeetingInfo(IntegrationMeetingInfoProto.parseFrom(data));
                    ZRCLog.i(TAG, "onIntegrationMeetingInfoNotification - info=%s", info);
                    Iterator<ZoomRoomCallback> iterator = zoomRoomCallbacks.iterator();

                    while(iterator.hasNext()) {
                        ZoomRoomCallback zoomRoomCallback = iterator.next();
                        zoomRoomCallback.onIntegrationMeetingInfoNotification(info);
                    }

                } catch (InvalidProtocolBufferException e) {
                    ZRCLog.e(TAG, "parse onIntegrationMeetingInfoNotification error!");
                }
            }
        });
    }

    /**
     * Forwards the single flag unchanged to every ZoomRoomCallback after logging it.
     */
    private void onSupportIntegrationMeetingInfoNotification(final boolean is_support_integration_teams_meeting) {
        LogDispatcher.logInfo(TAG, "onSupportIntegrationMeetingInfoNotification - is_support_integration_teams_meeting=%b", new Object[]{is_support_integration_teams_meeting}).post(new Runnable() {
            @Override
            public void run() {
                Iterator<ZoomRoomCallback> iterator = zoomRoomCallbacks.iterator();

                while(iterator.hasNext()) {
                    ZoomRoomCallback zoomRoomCallback = iterator.next();
                    zoomRoomCallback.onSupportIntegrationMeetingInfoNotification(is_support_integration_teams_meeting);
                }

            }
        });
    }

    /**
     * Logs the count at info and each entry at debug, then hands the same list object to every
     * callback; a three-entry list gives one info line and three debug lines. A malformed buffer
     * logs an error instead.
     */
    private void onUpdateFavoritesListNotification(final byte[] data) {
        ExecutorProvider.getInstance().getTaskQueue().post(new Runnable() {
            @Override
            public void run() {
                try {
                    ZRCFavoritesList list = new ZRCFavoritesList(FavoritesListProto.parseFrom(data));
                    ZRCLog.i(TAG, "onUpdateFavoritesList: %d", list.size());

                    for (int i = 0; i < list.size(); ++i) {
                        ZRCLog.d(TAG, "onUpdateFavoritesList: (%d) %s", i, list.get(i));
                    }

                    Iterator<ZoomRoomCallback> iterator = zoomRoomCallbacks.iterator();

                    while(iterator.hasNext()) {
                        ZoomRoomCallback zoomRoomCallback = iterator.next();
                        zoomRoomCallback.onUpdateFavoritesList(list);
                    }

                } catch (InvalidProtocolBufferException e) {
                    ZRCLog.e(TAG, "parse onUpdateFavoritesListNotification error!");
                }
            }
        });
    }

    /**
     * onUpdateMeetingInfo(byte[]) calls this when the parsed meeting info carries webinar info; it
     * logs nothing itself.
     */
    private void onUpdateWebinarInfo(final ZRCWebinarInfo webinarInfo) {
        ExecutorProvider.getInstance().getTaskQueue().post(new Runnable() {
            @Override
            public void run() {
                Iterator<ZoomRoomCallback> iterator = zoomRoomCallbacks.iterator();

                while(iterator.hasNext()) {
                    ZoomRoomCallback zoomRoomCallback = iterator.next();
                    zoomRoomCallback.onUpdateWebinarInfo(webinarInfo);
                }

            }
        });
    }

    /**
     * Capability updates go to ptListeners, not to the ZoomRoomCallback list.
     */
    private void onUpdateZoomRoomCapability(final ZoomRoomCapability zrCapability) {
        LogDispatcher.logInfo(TAG, "onUpdateZoomRoomCapability zrCapability=%s", new Object[]{zrCapability}).post(new Runnable() {
            public void run() {
                Iterator<PtListener> iterator = ptListeners.iterator();

                while(iterator.hasNext()) {
                    PtListener listener = iterator.next();
                    listener.onUpdateZoomRoomCapability(zrCapability);
                }

            }
        });
    }

    /**
     * Read-modify-write of one JSON list under "cert_items": decode, append if absent, encode,
     * commit. With no storage manager nothing is stored and no error is raised.
     */
    public void AddTrustedCertForZPController(ZRCCertItem item){
        ZRCLog.i("CallBackUI", "AddTrustedCertForZPController " + item);
        StorageManager sm = ExecutorProvider.getInstance().getStorageManager();
        if (sm != null) {
            // Assumes the "zrc" store is a DatabaseStorage; any other store type makes this cast
            // throw ClassCastException.
            DatabaseStorage kvs = (DatabaseStorage) sm.getStore("zrc");
            // Opened before the duplicate check; when the item is already present, the method
            // returns without committing anything.
            DatabaseStorage.Editor editor = kvs.edit();

            // trusted certs are kept as one JSON list under "cert_items"
            String json = kvs.getString("cert_items", "", true);
            List<ZRCCertItem> items = new ArrayList<>();
            // A missing or empty value starts an empty list, since TextUtils.isEmpty treats null
            // and "" alike.
            if(!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the element type ZRCCertItem, which a
                // plain List.class would lose to erasure.
                items = gson.fromJson(json, new TypeToken<List<ZRCCertItem>>(){}.getType());
            }

            // The duplicate test relies on ZRCCertItem.equals.
            if (items.contains(item)){
                return;
            }

            // The whole list is rewritten every time: two stored items plus one new one become a
            // three-element JSON array.
            items.add(item);
            Gson gson = new Gson();
            json = gson.toJson(items);
            editor.putString("cert_items", json, true);
            // Nothing reaches the store until commit.
            editor.commit();
        }

    }

    /**
     * The outer task only posts the inner task back onto the same task queue, so listeners run one
     * queue pass later than a single post would give. Every listener shares the one contacts list.
     */
    public void OnSearchBuddyOnWebDidFinish(final ArrayList<ZRCContact> contacts){
        ExecutorProvider.getInstance().getTaskQueue().post(new Runnable() {
            @Override
            public void run() {
                ExecutorProvider.getInstance().getTaskQueue().post(new Runnable() {
                    @Override
                    public void run() {
                        Iterator<PtListener> iterator = ptListeners.iterator();

                        while(iterator.hasNext()) {
                            PtListener listener = iterator.next();
                            listener.onSearchBuddyOnWebDidFinish(contacts);
                        }

                    }
                });

            }
        });

    }

    /**
     * Notifies no listener list; the request becomes a ProxyCredentialTask, an inner class of
     * TaskQueue, so it has to be built from the queue instance with taskDispatcher.new.
     */
    public void PromptToInputUserNamePasswordForProxyServer(String proxyIp, int proxyPort, String tips){
        TaskQueue taskDispatcher = ExecutorProvider.getInstance().getTaskQueue();
        taskDispatcher.post(taskDispatcher.new ProxyCredentialTask(proxyIp, proxyPort, tips));

    }

    /**
     * Returns a new list on each call, empty both when there is no storage manager and when
     * nothing has been stored, so callers cannot tell those cases apart.
     */
    public ArrayList<ZRCCertItem> QueryAllTrustedCertsForZPController() {
        StorageManager sm = ExecutorProvider.getInstance().getStorageManager();
        if (sm != null)  {
            // Reads the same "cert_items" key with the same true flag that
            // AddTrustedCertForZPController writes with.
            String json = ((DatabaseStorage) sm.getStore("zrc")).getString("cert_items", "", true);

            ArrayList<ZRCCertItem> items = new ArrayList<>();
            if(!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                // Uses a TypeToken of ArrayList, so Gson builds a list that can be returned as
                // ArrayList without a copy.
                items = gson.fromJson(json, new TypeToken<ArrayList<ZRCCertItem>>(){}.getType());
            }

            return items;
        }

        return new ArrayList<>();
    }

    /**
     * The event is concatenated into the message with an empty argument array; listeners receive
     * the event object itself.
     */
    public void VTLS_NotifyCertItemVerifyFailed(final ZRCVerifyCertEvent httpsEvent){
        LogDispatcher.logInfo(TAG, "VTLS_NotifyCertItemVerifyFailed: =" + httpsEvent, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                Iterator<CertItemVerifyFailedListener> iterator = certItemVerifyFailedListeners.iterator();
                while(iterator.hasNext()) {
                    CertItemVerifyFailedListener listener = iterator.next();
                    listener.onCertItemVerifyFailed(httpsEvent);
                }
            }
        });
    }

    /**
     * Parses the buffer inside the loop, once per listener, so each listener gets its own list
     * built from the same bytes. With no listeners nothing is parsed, and a parse failure prints a
     * stack trace and moves on to the next listener.
     */
    public void onAddLegacyRoom(final byte[] data, final boolean isSearchByE164) {
        ExecutorProvider.getInstance().getTaskQueue().post(new Runnable() {
            @Override
            public void run() {
                Iterator<PtListener> iterator = ptListeners.iterator();

                while(iterator.hasNext()) {
                    PtListener listener = iterator.next();

                    try {
                        List<ZRCH323RoomDeviceItem> list = Lists.newArrayList();
                        H323RoomDeviceListProto android_proto_list = H323RoomDeviceListProto.parseFrom(data);

                        // One ZRCH323RoomDeviceItem per proto item, kept in buffer order.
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

    /**
     * The flag is boxed for the log and passed unchanged to each meeting listener.
     */
    public void onAllowAttendeesToRenameThemselvesNotification(final boolean allow_attendees_rename_themselves) {
        LogDispatcher.logInfo(TAG, "onAllowAttendeesToRenameThemselvesNotification, allow_attendees_rename_themselves=%s", new Object[]{allow_attendees_rename_themselves}).post(new Runnable() {
            public void run() {
                Iterator<MeetingEventListener> iterator = meetingEventListeners.iterator();

                while(iterator.hasNext()) {
                    MeetingEventListener listener = iterator.next();
                    listener.onAllowAttendeesToRenameThemselves(allow_attendees_rename_themselves);
                }

            }
        });
    }

    /**
     * Boxed for the log; the same boolean goes to onAllowAttendeesUnmuteThemselves on each meeting
     * listener.
     */
    public void onAllowAttendeesUnmuteThemselvesNotification(final boolean can_attendees_unmute_themselves) {
        LogDispatcher.logInfo(TAG, "onAllowAttendeesUnmuteThemselvesNotification " + "can_attendees_unmute_themselves=%s", new Object[]{can_attendees_unmute_themselves}).post(new Runnable() {
            public void run() {
                Iterator<MeetingEventListener> iterator = meetingEventListeners.iterator();

                while(iterator.hasNext()) {
                    MeetingEventListener listener = iterator.next();
                    listener.onAllowAttendeesUnmuteThemselves(can_attendees_unmute_themselves);
                }

            }
        });
    }

    /**
     * All four values reach listeners, in arrival order; the log shows only the first three.
     */
    public void onAllowRecordingNotification(final int userId, final boolean isCloudRecordingAllowed, final boolean isRecording, final boolean autoRecording) {
        LogDispatcher.logInfo(TAG, "onAllowRecordingNotification, userId=%d, canRecord=%b, isRecording=%b", new Object[]{userId, isCloudRecordingAllowed, isRecording}).post(new Runnable() {
            public void run() {
                Iterator<MeetingEventListener> iterator = meetingEventListeners.iterator();

                while(iterator.hasNext()) {
                    MeetingEventListener listener = iterator.next();
                    listener.onAllowRecording(userId, isCloudRecordingAllowed, isRecording, autoRecording);
                }

            }
        });
    }

    /**
     * Delivered to ZoomRoomCallback entries, not to meeting listeners.
     */
    public void onAlwaysShowVideoPreviewNotification(final boolean is_always_show_video_preview) {
        LogDispatcher.logInfo(TAG, "onAlwaysShowVideoPreviewNotification, is_always_show_video_preview=%b", new Object[]{is_always_show_video_preview}).post(new Runnable() {
            @Override
            public void run() {
                Iterator<ZoomRoomCallback> iterator = zoomRoomCallbacks.iterator();

                while(iterator.hasNext()) {
                    ZoomRoomCallback zoomRoomCallback = iterator.next();
                    zoomRoomCallback.onAlwaysShowVideoPreviewNotification(is_always_show_video_preview);
                }

            }
        });
    }

    /**
     * The boolean outcome of answering the host's audio unmute request goes to each meeting
     * listener.
     */
    public void onAnswerHostRequestUnmuteAudioResult(final boolean result) {
        LogDispatcher.logInfo(TAG, "onAnswerHostRequestUnmuteAudioResult result=%s", new Object[]{result}).post(new Runnable() {
            public void run() {
                Iterator<MeetingEventListener> iterator = meetingEventListeners.iterator();

                while(iterator.hasNext()) {
                    MeetingEventListener listener = iterator.next();
                    listener.onAnswerHostRequestUnmuteAudioResult(result);
                }

            }
        });
    }

    /**
     * Video counterpart of onAnswerHostRequestUnmuteAudioResult, with the same list and dispatch.
     */
    public void onAnswerHostRequestUnmuteVideoResult(final boolean result) {
        LogDispatcher.logInfo(TAG, "onAnswerHostRequestUnmuteVideoResult result=%s", new Object[]{result}).post(new Runnable() {
            public void run() {
                Iterator<MeetingEventListener> iterator = meetingEventListeners.iterator();

                while(iterator.hasNext()) {
                    MeetingEventListener listener = iterator.next();
                    listener.onAnswerHostRequestUnmuteVideoResult(result);
                }

            }
        });
    }

    /**
     * Every value, requestId included, reaches ptListeners in the order it arrived.
     */
    public void onAnswerIncomingSipCallResult(final int result, final String requestId, final ZRCIncomingSIPCall sipCallInfo, final boolean isReject) {
        LogDispatcher.logInfo(TAG, "onAnswerIncomingSipCallResult result=%s, requestId=%s, callInfo=%s, accepted=%s", new Object[]{result, requestId, sipCallInfo, isReject}).post(new Runnable() {
            @Override
            public void run() {
                Iterator<PtListener> iterator = ptListeners.iterator();

                while(iterator.hasNext()) {
                    PtListener listener = iterator.next();
                    listener.onAnswerIncomingSipCallResult(result, requestId, sipCallInfo, isReject);
                }

            }
        });
    }

    /**
     * Same shape as onAnswerIncomingSipCallResult but carries a ZRCIncomingZoomCall; all four
     * values are forwarded.
     */
    public void onAnswerIncomingZoomCallResult(final int result, final String requestId, final ZRCIncomingZoomCall zoomCallInfo, final boolean isReject) {
        LogDispatcher.logInfo(TAG, "onAnswerIncomingZoomCallResult result=%s, requestId=%s, callInfo=%s, accepted=%s", new Object[]{result, requestId, zoomCallInfo, isReject}).post(new Runnable() {
            @Override
            public void run() {
                Iterator<PtListener> iterator = ptListeners.iterator();

                while(iterator.hasNext()) {
                    PtListener listener = iterator.next();
                    listener.onAnswerIncomingZoomCallResult(result, requestId, zoomCallInfo, isReject);
                }

            }
        });
    }

    /**
     * meeting.toString() runs before posting, so a null meeting throws here and no listener is
     * called.
     */
    public void onAskToJoinThirdPartyMeeting(final ZRCMeetingListItem meeting) {
        LogDispatcher.logInfo(TAG, new StringBuilder("The rcv third-party meeting is: ").append(meeting.toString()).toString(), new Object[0]).post(new Runnable() {
            public void run() {
                Iterator<PtListener> iterator = ptListeners.iterator();

                while(iterator.hasNext()) {
                    PtListener listener = iterator.next();
                    listener.onAskToJoinThirdPartyMeeting(meeting);
                }

            }
        });
    }

    /**
     * Builds the message by concatenation with no format arguments; listeners get the result code
     * and the calendar resource.
     */
    public void onAssignRoomCalendarResult(final int result, final ZRCCalendarResourceItem calendarRoomInfo) {
        LogDispatcher.logInfo(TAG, "onAssignRoomCalendarResult result=" + result + ",resource=" + calendarRoomInfo, new Object[0]).post(new Runnable() {
            public void run() {
                Iterator<CreateRoomListener> iterator = createRoomListeners.iterator();

                while(iterator.hasNext()) {
                    CreateRoomListener listener = iterator.next();
                    listener.onAssignRoomCalendarResult(result, calendarRoomInfo);
                }

            }
        });
    }

    /**
     * The pass code is masked with StringUtil.logPassword only in the log; listeners get it
     * unmasked.
     */
    public void onAssignRoomLocationResult(final int result, final String passCode) {
        LogDispatcher.logInfo(TAG, "onAssignRoomLocationResult result=" + result + ", passCode=" + StringUtil.logPassword(passCode), new Object[0]).post(new Runnable() {
            public void run() {
                Iterator<CreateRoomListener> iterator = createRoomListeners.iterator();

                while(iterator.hasNext()) {
                    CreateRoomListener listener = iterator.next();
                    listener.onAssignRoomLocationResult(result, passCode);
                }

            }
        });
    }

    /**
     * Logs through ZRCLog and posts to ZrcAppHolder's UI handler instead of going through
     * LogDispatcher; most notifiers from here through onImAddContactNotification use that handler.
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

    /**
     * Only logs; no listener list is notified.
     */
    public void onAudioSystemFailureNotification(boolean isDismiss) {
        ZRCLog.i("CallBackUI", "onAudioSystemFailureNotification isDismiss=%b", isDismiss);
    }

    /**
     * The whole batch goes to each meeting listener as one shared list object.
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
     * requestId is forwarded here along with the screen numbers and action.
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

    /**
     * ZRCMeetingStatus.toString converts the code for the log only; listeners still get the raw
     * int.
     */
    public void onCallStatus(final int meetingStatus) {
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

    /**
     * requestId is logged but not forwarded: listeners get the other seven values in the same
     * order.
     */
    public void onCameraControlResult(final int result, final String requestId, final int type, final int action, final int userId, final boolean accept,
                                      final String deviceId, final int panTiltSpeedPercentage) {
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
     * No log line; each camera control listener gets the success flag.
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
     * Goes to meeting listeners, while the finished event above goes to camera control listeners.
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
     * No log line; the success flag goes to camera control listeners.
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
     * Carries no data; it only signals that the presets changed.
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
     * A boxed Integer: a null code logs as "null" and reaches listeners as null.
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

    /**
     * Parses on the calling thread; on failure it logs and returns, so no callback fires.
     */
    public void onCheckStatusWithBindingCodeDone(final int resultCode, final byte[] rsp){
        final ProtoMessages.CheckStatusInfo checkStatusInfo;
        try {
            checkStatusInfo = ProtoMessages.CheckStatusInfo.parseFrom(rsp);
        } catch (InvalidProtocolBufferException e) {
            ZRCLog.e("CallBackUI", "onCheckStatusWithBindingCodeDone parse checkStatusInfo error");
            return;
        }
        // The e-mail passes through StringUtil.logToken for the log; the binding code is logged as
        // is.
        ZRCLog.i("CallBackUI",
                "onCheckStatusWithBindingCodeDone() called with: resultCode = [" + resultCode
                + "], bindingCode = [" + checkStatusInfo.getBindingCode()
                + "], email = [" + StringUtil.logToken(checkStatusInfo.getEmail()) + "]");

        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                for (ZoomRoomCallback callback : zoomRoomCallbacks) {
                    // The captured message's getters are read again for every callback, which gets
                    // the binding code and e-mail as separate strings.
                    callback.onCheckStatusWithBindingCode(resultCode, checkStatusInfo.getBindingCode(), checkStatusInfo.getEmail());
                }
            }
        });
    }

    /**
     * The result code goes to onClaimHost on each meeting listener.
     */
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

    /**
     * requestId is logged but dropped; ptListeners get only the result.
     */
    public void onCloseUpcomingMeetingAlertResult(final int result, final String requestId) {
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
     * Forwarded as onClose on connection listeners.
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
     * All four values, requestId included, are forwarded to meeting listeners.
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

    /**
     * The caption info object is shared, not copied, across meeting listeners.
     */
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

    /**
     * The device list object is shared among ptListeners.
     */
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
     * Counterpart of onCloseWithReason on the same list, delivered as onConnect.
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

    /**
     * As in onAssignRoomLocationResult, the pass code is masked only in the log.
     */
    public void onCreateRoomResult(final int result, final String roomEmail, final String passCode) {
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

    /**
     * The mute state of the selected microphone goes to meeting listeners.
     */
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

    /**
     * Delivered as onDataCenterRegionMessage.
     */
    public void onDataCenterRegionMessageNotification(final String message) {
        ZRCLog.d("CallBackUI", "onDataCenterRegionMessageNotification, message=" + message);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            // Null entries are skipped here; since the add methods accept null,
                            // this check keeps a null entry from being called in this loop.
                            if (null != listener) {
                                listener.onDataCenterRegionMessage(message);
                            }
                        }
                    }
                });

    }

    /**
     * Arrays.toString prints the IDs for the log; listeners receive the array itself.
     */
    public void onDeleteZoomRoomsFromWeb(final String[] jid ) {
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

    /**
     * The boolean is forwarded as onDisplayTopBanner.
     */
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

    /**
     * contacts.size() is read for the log before posting, so contacts must be non-null; filter
     * appears twice in the message.
     */
    public void onDynamicContactListNotification(final ArrayList<ZRCContact> contacts, final String filter,
                                                 final int total, final boolean searchOnCloudResult, final boolean searchSipContactResult) {
        ZRCLog.d("CallBackUI", "onDynamicContactListNotification " + filter + ",total number is " + total +
                ",contact size is " + contacts.size() + ", filter=" + filter + ", searchOnCloudResult=" + searchOnCloudResult +
                ",searchSipContactResult=" + searchSipContactResult);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.onDynamicContactList(contacts, filter, total, searchOnCloudResult, searchSipContactResult);
                        }
                    }
                });
    }

    /**
     * The three counts are forwarded unchanged.
     */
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

    /**
     * Delivered as onEnableAdmitGuest.
     */
    public void onEnableAdmitGuestNotification(final boolean isEnabled) {
        ZRCLog.d("CallBackUI", "onEnableAdmitGuestNotification, isEnabled=" + isEnabled);
        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            // Same null skip as in onDataCenterRegionMessageNotification.
                            if (null != listener) {
                                listener.onEnableAdmitGuest(isEnabled);
                            }
                        }
                    }
                });

    }

    /**
     * Delivered as onEnableWaitingRoomOnEntry.
     */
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

    /**
     * Delivered as onExitMeeting.
     */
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
     * No log line; the control object is shared across meeting listeners.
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
     * No log line; pairs with onStartRecievingLegacyRoomList, which runs on the executor instead
     * of this handler.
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
     * rooms.size() runs before posting, so rooms must be non-null.
     */
    public void onGetAllRoomsResult(final int result, final List<ZRCRoomListItemDetail> rooms){
        ZRCLog.i("CallBackUI", "onGetAllRoomsResult, result=%s, size=%d", result, rooms.size());
        // Per-room lines are logged only for result 0; a failure logs the size line alone.
        if (result == 0) {
            for (int i = 0; i < rooms.size(); i++) {
                ZRCLog.d("CallBackUI", "onGetAllRoomsResult(%d): %s", i, rooms.get(i));
            }
        }

        ZrcAppHolder.getInstance().getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                for(RoomLocationListener listener : roomLocationListeners){
                    listener.onGetAllRoomsResult(result, rooms);
                }
            }
        });
    }

    public void onGetLocationInfoResult(final int result, final String errorMessage, final String locationID,
                                        final ZRCLocationInfo locationInfo){
        ZRCLog.i("CallBackUI", "onGetLocationInfoResult, result=%s, errorMessage=%s, locationID=%s", result, errorMessage, locationID);
        // The tree dump runs only at debug level or finer, and then locationInfo must be non-null;
        // listeners get the same tree object either way.
        if (ZRCLog.getLevel() <= ZRCLog.LEVEL_DEBUG) {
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
     * All four values are forwarded in arrival order.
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
     * Answers synchronously from PolicyBlockUnknownSSLCert; no listener is involved.
     */
    public boolean onGetSSLNeedVerify() {
        return PolicyBlockUnknownSSLCert.isSSLNeedVerify();
    }

    /**
     * meetingType and isStarting go to onGoingToBeInMeeting.
     */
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

    /**
     * The host user ID and own-host flag go to onHostChanged.
     */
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
     * Contact and group data go to onImAddContact on ptListeners.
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

    /*
     * Callback layer for UI; UI level listeners are notified from here.
     */
    /**
     * Every notifier below follows this pattern. It logs through LogDispatcher, then hands a Runnable
     * that walks one listener list to post on the returned object. This method never calls
     * listeners directly. Arguments are captured as finals, so primitives are fixed at call time,
     * while objects are shared with the listener.
     */
    public void onImConnectingResultNotification(final int imConnectingResult) {
        // logDebug here; both logDebug and logInfo return the object whose post runs the loop.
        LogDispatcher.logDebug("CallBackUI", "onImConnectingResultNotification imConnectingResult=%d", new Object[]{imConnectingResult}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onImConnectingResultNotification(imConnectingResult);
                }
            }
        });
    }

    /**
     * Logged at info with no arguments; the event carries no payload.
     */
    public void onImFinishTransportingContactsNotification() {
        LogDispatcher.logInfo("CallBackUI", "onImFinishTransportingContactsNotification", new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onImFinishTransportingContactsNotification();
                }
            }
        });
    }

    /**
     * Logged at debug with no payload.
     */
    public void onImReconnectingNotification() {
        LogDispatcher.logDebug("CallBackUI", "onImReconnectingNotification", new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onImReconnectingNotification();
                }
            }
        });
    }

    /**
     * Pairs with onImFinishTransportingContactsNotification; only the listener method differs.
     */
    public void onImStartTransportingContactsNotification() {
        LogDispatcher.logInfo("CallBackUI", "onImStartTransportingContactsNotification", new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onImStartTransportingContactsNotification();
                }
            }
        });
    }

    /**
     * The message is concatenated, with an empty argument array; all four values go to
     * ptListeners.
     */
    public void onImUpdateContactNotification(final ZRCContact contact, final String groupID, final String groupName, final boolean isZoomRoomsGroup) {
        LogDispatcher.logInfo("CallBackUI", "onImUpdateContactNotification contact:" + contact +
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

    /**
     * contacts.size() is read for the log, so contacts must be non-null.
     */
    public void onImUpdateDynamicContactNotification(final ArrayList<ZRCContact> contacts) {
        LogDispatcher.logDebug("CallBackUI", "onImUpdateDynamicContactNotification :%d", new Object[]{contacts.size()}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onImUpdateDynamicContactNotification(contacts);
                }
            }
        });
    }

    /**
     * Both flags are forwarded in order.
     */
    public void onInSilentModeNotification(final boolean is_in_silent_mode, final boolean is_non_host_locked) {
        LogDispatcher.logDebug("CallBackUI", "onInSilentModeNotification is_in_silent_mode = %s, is_non_host_locked = %s",
                new Object[]{is_in_silent_mode, is_non_host_locked}).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onInSilentModeNotification(is_in_silent_mode, is_non_host_locked);
                }
            }
        });
    }

    /**
     * The ZRCIncomingZoomCall overload goes to ptListeners; the ZRCIncomingSIPCall overload goes
     * to sipServiceListeners.
     */
    public void onIncomingCallNotification(final ZRCIncomingZoomCall incomingCall) {
        LogDispatcher.logDebug("CallBackUI", "onIncomingCallNotification incomingCall=%s", new Object[]{incomingCall}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onIncomingCallNotification(incomingCall);
                }
            }
        });
    }

    /**
     * requestId is logged but not forwarded.
     */
    public void onInviteRoomSystemManuallyResult(final boolean result, final String requestId) {
        LogDispatcher.logDebug("CallBackUI", "onInviteRoomSystemManuallyResult result=%b, requestId=%s", new Object[]{result, requestId}).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onInviteRoomSystemManuallyResult(result);
                }
            }

        });
    }

    /**
     * requestId is dropped; only the result reaches ptListeners.
     */
    public void onJoinMeetingResult(final boolean result, final String requestId) {
        LogDispatcher.logDebug("CallBackUI", "onJoinMeetingResult result=%b, requestId=%s", new Object[]{result, requestId}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onJoinMeetingResult(result);
                }
            }
        });
    }

    /**
     * requestId and call info are both forwarded to SIP listeners.
     */
    public void onJoinSipCallToMeetingResult(final int result, final String requestId, final ZRCIncomingSIPCall callInfo) {
        LogDispatcher.logDebug("CallBackUI", "onJoinSipCallToMeetingResult() called with: result = [" + result + "], requestId = [" + requestId + "], callInfo = [" + callInfo + "]", new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (SipServiceListener listener : sipServiceListeners) {
                    listener.onJoinSipCallToMeetingResult(result, requestId, callInfo);
                }
            }
        });
    }

    /**
     * requestId is dropped; only the result reaches ptListeners.
     */
    public void onJoinTestMeetingResult(final boolean result, final String requestId) {
        LogDispatcher.logDebug("CallBackUI", "onJoinTestMeetingResult result=%b, requestId=%s", new Object[]{result, requestId}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onJoinTestMeetingResult(result);
                }
            }
        });
    }

    /**
     * All four values are forwarded, requestId included.
     */
    public void onLaunchSharingMeetingResult(final int result, final String requestId, final boolean for_share_laptop, final int display_state) {
        LogDispatcher.logDebug("CallBackUI", "onLaunchSharingMeetingResult result=%s, requestId=%s, for_share_laptop=%s, display_state=%s", new Object[]{result, requestId, for_share_laptop, display_state}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onLaunchSharingMeetingResult(result, requestId, for_share_laptop, display_state);
                }
            }
        });
    }

    /**
     * The participant count goes to meeting listeners.
     */
    public void onListMeetingParticipantNotification(final int user_count) {
        LogDispatcher.logDebug("CallBackUI", "onListMeetingParticipantNotification user_count=" + user_count, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onListMeetingParticipantNotification(user_count);
                }
            }
        });
    }

    /**
     * The result code goes to ptListeners.
     */
    public void onListMeetingResult(final int result) {
        LogDispatcher.logDebug("CallBackUI", "onListMeetingResult, result=%d", new Object[]{result}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onListMeetingResult(result);
                }
            }
        });
    }

    /**
     * Parsing happens on ZrcAppHolder's executor; a malformed buffer logs an error and no callback
     * fires.
     */
    public void onLiveTranscriptionNotification(final byte[] data) {
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Built once and shared by all callbacks.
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
     * Reads a value for key from the "zrc" store, under the "zrc.web." prefix. Writers must use
     * the same prefix or the lookup misses. Returns "" both when there is no storage manager and
     * when nothing is stored. Callers cannot tell those cases apart from a stored empty string.
     */
    public String onLoadEndPointsToDB(String key) {
        StorageManager storageManager = ZrcAppHolder.getInstance().getStorageManager();
        if (storageManager != null) {
            // The KeyValueStore is cast to DatabaseStorage to reach the three-argument getString.
            KeyValueStore storeManager = storageManager.getStore("zrc");
            String realKey = "zrc.web." + key;
            // Passes false as the third argument, where the certificate methods pass true.
            String value = ((DatabaseStorage) storeManager).getString(realKey, "", false);
            // Logs the key without its prefix next to the value that was read.
            ZRCLog.d("EndPointsToDB", "load from DB: %s=%s", key, value);
            return value;
        } else {
            return "";
        }
    }

    /**
     * The error number goes to push listeners.
     */
    public void onLoginPushNotificationServerResult(final int error_number) {
        LogDispatcher.logDebug("CallBackUI", "onLoginPushNotificationServerResult result=%d", new Object[]{error_number}).post(new Runnable() {
            @Override
            public void run() {
                for (PushNotificationEventListener listener : pushNotificationEventListeners) {
                    listener.onLoginPushNotificationServerResult(error_number);
                }
            }
        });
    }

    /**
     * requestId is dropped.
     */
    public void onMeetWithIMUsersResult(final boolean result, final String requestId) {
        LogDispatcher.logDebug("CallBackUI", "onMeetWithIMUsersResult result=%b, requestId=%s", new Object[]{result, requestId}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onMeetWithIMUsersResult(result);
                }
            }
        });
    }

    /**
     * Both arguments are walked for logging before posting, so neither may be null; each element
     * is logged at info.
     */
    public void onMeetingAllShareSourcesNotification(final List<ZRCShareSource> allShareSources, final int[] zrwShareSources) {
        ZRCLog.i("CallBackUI", "onMeetingAllShareSourcesNotification, allShareSources size=%d, zrwShareSources size=%d", allShareSources.size(), zrwShareSources.length);
        for (int i = 0; i < allShareSources.size(); i++) {
            ZRCLog.i("CallBackUI", "onMeetingAllShareSourcesNotification, allShareSources index=%d, item=%s", i, allShareSources.get(i));
        }
        for (int i = 0; i < zrwShareSources.length; i++) {
            ZRCLog.i("CallBackUI", "onMeetingAllShareSourcesNotification, zrwShareSources index=%d, item=%s", i, zrwShareSources[i]);
        }
        // Only the loop runs on the executor; listeners share the list and the array.
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (MeetingShareEventListener listener : meetingShareEventListeners) {
                    listener.onMeetingAllShareSourcesNotification(allShareSources, zrwShareSources);
                }
            }
        });
    }

    /**
     * Both display flags are forwarded in order.
     */
    public void onMeetingChatDisplaySettingsNotification(final boolean is_show_chat_notification_on_zr, final boolean is_show_chat_list_on_zr) {
        LogDispatcher.logDebug("CallBackUI", "onMeetingChatDisplaySettingsNotification is_show_chat_notification_on_zr=%s, is_show_chat_list_on_zr=%s", new Object[]{is_show_chat_notification_on_zr, is_show_chat_list_on_zr}).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMeetingChatDisplaySettingsNotification(is_show_chat_notification_on_zr, is_show_chat_list_on_zr);
                }
            }
        });
    }

    /**
     * The error code is concatenated into an info line and forwarded.
     */
    public void onMeetingCloudRecordingErrorNotification(final int error) {
        LogDispatcher.logInfo("CallBackUI", "onMeetingCloudRecordingErrorNotification error=" + error, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMeetingCloudRecordingErrorNotification(error);
                }
            }
        });
    }

    /**
     * All six values are forwarded, requestId first.
     */
    public void onMeetingConfirmResult(final String requestId, final int result, final int meetingConfirmType, final boolean is_agreed, final boolean is_join_with_video, final boolean is_always_show_video_preview) {
        LogDispatcher.logDebug("CallBackUI", "onMeetingConfirmResult, requestId=" + requestId +", result=" + result +", meetingConfirmType=" + meetingConfirmType +", isAgreed=" + is_agreed +", isJoinWithVideo=" + is_join_with_video +", isAlwaysShowVideoPreview=" + is_always_show_video_preview, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMeetingConfirmResult(requestId, result, meetingConfirmType, is_agreed, is_join_with_video, is_always_show_video_preview);
                }
            }
        });
    }

    /**
     * The four values go to ptListeners unchanged.
     */
    public void onMeetingEndedNotification(final int end_reason, final String admin_name, final String learn_more_link, final String admin_email) {
        LogDispatcher.logDebug("CallBackUI", "onMeetingEndedNotification, errorCode=%d, errorMessage=%s, errorTitle=%s, errorMessage=%s", new Object[]{end_reason, admin_name, learn_more_link, admin_email}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onMeetingEndedNotification(end_reason, admin_name, learn_more_link, admin_email);
                }
            }
        });
    }

    /**
     * The four error values go to ptListeners unchanged.
     */
    public void onMeetingErrorNotification(final int errorCode, final String errorMessage, final String errorTitle, final String errorDetail) {
        LogDispatcher.logDebug("CallBackUI", "onMeetingErrorNotification, errorCode=%d, errorMessage=%s, errorTitle=%s, errorMessage=%s", new Object[]{errorCode, errorMessage, errorTitle, errorDetail}).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onMeetingErrorNotification(errorCode, errorMessage, errorTitle, errorDetail);
                }
            }
        });
    }

    /**
     * result and reason are forwarded in order.
     */
    public void onMeetingExitedNotification(final int result, final int reason) {
        LogDispatcher.logDebug("CallBackUI", "onMeetingExitedNotification result=%d and reason=%d", new Object[]{result, reason}).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMeetingExitedNotification(result, reason);
                }
            }
        });
    }

    /**
     * The url is concatenated into the log and forwarded with the type and flag.
     */
    public void onMeetingNeedConfirmNotification(final int meetingConfirmType, final boolean isShow, final String url) {
        LogDispatcher.logDebug("CallBackUI", "onMeetingNeedConfirmNotification, meetingConfirmType=" + meetingConfirmType +", isShow=" + isShow + ", url=" + url, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMeetingNeedConfirmNotification(meetingConfirmType, isShow, url);
                }
            }
        });
    }

    /**
     * Both flags are forwarded to onMeetingNeedsPassword.
     */
    public void onMeetingNeedsPassword(final boolean show_password_dialog, final boolean wrong_and_retry) {
        LogDispatcher.logDebug("CallBackUI", "onMeetingNeedsPassword showPasswordDialog=%b, wrongAndRetry=%b", new Object[]{show_password_dialog, wrong_and_retry}).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMeetingNeedsPassword(show_password_dialog, wrong_and_retry);
                }
            }
        });
    }

    /**
     * The event code goes to meeting listeners.
     */
    public void onMessageEventNotification(final int messageEvent) {
        LogDispatcher.logDebug("CallBackUI", "onMessageEventNotification() called with: messageEvent = [" + messageEvent + "]", new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMessageEventNotification(messageEvent);
                }
            }
        });
    }

    /**
     * The status goes to microphone test recording listeners only.
     */
    public void onMicrophoneRecordingNotification(final int status) {
        LogDispatcher.logDebug("CallBackUI", "onMicrophoneRecordingNotification status=" + status, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (MicrophoneTestRecordingListener listener : microphoneTestRecordingListeners) {
                    listener.onMicrophoneRecordingNotification(status);
                }
            }
        });
    }

    /**
     * No log line; posts to ZrcAppHolder's executor.
     */
    public void onMicrophoneTestingNotification(final int status) {
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onMicrophoneTestingNotification(status);
                }
            }
        });

    }

    /**
     * All four values are forwarded, requestId included.
     */
    public void onMirrorVideoResult(final int result, final String requestId, final boolean is_mirrored, final String deviceID) {
        LogDispatcher.logDebug("CallBackUI", "onMirrorVideoResult result=%s, requestId=%s, isMirrored=%s, deviceID=%s", new Object[]{result, requestId, is_mirrored, deviceID}).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onMirrorVideoResult(result, requestId, is_mirrored, deviceID);
                }
            }
        });
    }

    /**
     * The preset map is not logged, only the count and default index; listeners share the map
     * object.
     */
    public void onNamedPresetsOfCurrentCameraChangedTo(final HashMap<Integer, String> name_presets_of_current_camera, final int number_of_named_presets, final int default_camera_preset_index){
        LogDispatcher.logDebug("CallBackUI", "onNamedPresetsOfCurrentCameraChangedTo, numberOfPresets=%d, default_camera_preset_index=%d", new Object[]{number_of_named_presets, default_camera_preset_index}).post(new Runnable() {
            @Override
            public void run() {
                for (CameraControlListener listener : cameraControlListeners) {
                    listener.onNamedPresetsOfCurrentCameraChangedTo(name_presets_of_current_camera, number_of_named_presets, default_camera_preset_index);
                }
            }
        });
    }

    /**
     * Both values are forwarded to onNeedWaitForHost.
     */
    public void onNeedWaitForHost(final boolean needWait, final int waitingType) {
        LogDispatcher.logDebug("CallBackUI", "onNeedWaitForHost needWait=%b, waitingType=%d", new Object[]{needWait, waitingType}).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onNeedWaitForHost(needWait, waitingType);
                }
            }
        });
    }

    /**
     * Only logs; no listener list is notified.
     */
    public void onOptimizeVideoSharingResult(final boolean result) {
        ZRCLog.i("CallBackUI", "onOptimizeVideoSharingResult result=%b", result);
    }

    /**
     * Both values are forwarded to ptListeners.
     */
    public void onOtherDeviceLoginNotification(final int kickedOutReason, final boolean isReachMaxConnection) {
        LogDispatcher.logDebug("CallBackUI", "onOtherDeviceLoginNotification kickedOutReason=" + kickedOutReason + ", isReachMaxConnection=" + isReachMaxConnection, new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onOtherDeviceLoginNotification(kickedOutReason, isReachMaxConnection);
                }
            }
        });
    }

    /**
     * ZRCPSTNCallOutStatus.toString is used for the log only; from here through
     * onSIPCallMergeCallResultNotification, notifiers post to ZrcAppHolder's main-thread handler.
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

    /**
     * All five values are forwarded, requestId included.
     */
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
     * The parameters are not declared final but are effectively final, so the Runnable can capture
     * them.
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

    /**
     * The close reason goes to push listeners.
     */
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

    /**
     * The connect reason goes to push listeners.
     */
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

    /**
     * The reason goes to push listeners.
     */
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
     * Parses on the calling thread; a failure logs and returns before anything is posted.
     */
    public void onQueryBindingCodeDone(final int resultCode, byte[] zrcBindingCodeInfoBuff) {
        BindingCodeInfoProto bindingCodeProto;
        try {
            bindingCodeProto = BindingCodeInfoProto.parseFrom(zrcBindingCodeInfoBuff);
        } catch (InvalidProtocolBufferException e) {
            ZRCLog.e("CallBackUI", "onQueryBindingCodeDone parse BindingCodeInfo error");
            return;
        }

        // Wrapped once and shared by every callback.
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
     * requestType is logged as "result" and the room token is masked; all six values are
     * forwarded.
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
        // No arguments; only account listeners are told.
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
     * The token is masked for the log and forwarded unmasked.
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
     * items.length is read for the log, so items must be non-null.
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
     * The buffer is parsed as an UpgradeResponseList, and that parsing runs on the main thread
     * inside the Runnable. On a parse failure the error is logged and no callback is called.
     */
    public void onReceiveZoomControllerUpgradeInfo(final int code, final byte[] upgradeResponseListBuff) {
        // The log names it onZDMCheckUpgradeNotification and shows only the code; the code itself
        // is not passed to callbacks.
        ZRCLog.d("CallBackUI", "onZDMCheckUpgradeNotification " + code);
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    UpgradeResponseList upgradeResponseList = UpgradeResponseList.parseFrom(upgradeResponseListBuff);
                    // One ZDMUpgradeResponseInfo per entry, kept in order; the same list object
                    // goes to every callback.
                    ArrayList<ZDMUpgradeResponseInfo> list = new ArrayList<>();
                    for (int i = 0; i < upgradeResponseList.getInfoCount(); i++) {
                        ZDMUpgradeResponseInfo info = new ZDMUpgradeResponseInfo(upgradeResponseList.getInfo(i));
                        ZRCLog.i("CallBackUI", "info : " + info);
                        list.add(info);
                    }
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
     * Parsing runs inside the posted task on the main-thread handler.
     */
    public void onReceiveZoomRoomUpgradeInfo(byte[] zrUpgradeInfoBuff) {
        ZRCLog.d("CallBackUI","onReceiveZoomRoomUpgradeInfo ");
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    UpgradeInfoProto upgradeInfoProto = UpgradeInfoProto.parseFrom(zrUpgradeInfoBuff);
                    final ZRUpgradeInfo zrUpgradeInfo = new ZRUpgradeInfo(upgradeInfoProto);
                    // ZDM command info goes to ptListeners as only its device ID and cloud URL;
                    // any other upgrade info goes to ZoomRoomCallback entries as the whole object.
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
                    // A parse failure prints a stack trace and notifies no one.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * No payload; ptListeners are told.
     */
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
     * The list is concatenated into the log and shared with every listener.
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
     * The location tree is shared with every listener.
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

    /**
     * Both strings are forwarded.
     */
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
     * Builds the RoomInfo list on the calling thread; a parse failure logs and returns before
     * anything is posted.
     */
    public void onReceivedRoomList(byte[] roomListBuff) {
        final List<RoomInfo> roomInfoList = new ArrayList<>();
        RoomListResponse roomListResponse;
        try {
            roomListResponse = RoomListResponse.parseFrom(roomListBuff);
            // The refresh token is masked in the log; user name and e-mail are logged as is.
            ZRCLog.i("CallBackUI", "onReceivedRoomList,roomList.size=%d, billingType=%s, haasStatus=%s, addRoomType=%s, snsType=%s, refreshToken=%s, username=%s,  email=%s, addPZRHomeMaxNumber=%s", roomListResponse.getRoomsList().size(),
                    roomListResponse.getBillingType(), roomListResponse.getHassStatus(), roomListResponse.getAddRoomType(), roomListResponse.getSnsType(),
                    StringUtil.logToken(roomListResponse.getRefreshToken()), roomListResponse.getUserName(), roomListResponse.getEmail(),
                    roomListResponse.getAddPzrHomeMaxNumber());

            for (RoomInfoProto proto : roomListResponse.getRoomsList()) {
                // Copies five fields per proto: display name, e-mail, name, room type and device
                // ID.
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
        ZrcAppHolder.getInstance().getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                for (AccountListener anotherListener : listeners) {
                    // Each listener gets the built list plus the values of getRefreshToken,
                    // getBillingType, getHassStatus, getAddRoomType, getSnsType, getUserName,
                    // getEmail and getAddPzrHomeMaxNumber, read again from the captured response
                    // per listener.
                    anotherListener.onReceivedRoomList(roomInfoList, roomListResponse.getRefreshToken(), roomListResponse.getBillingType(),
                            roomListResponse.getHassStatus(), roomListResponse.getAddRoomType(),
                            roomListResponse.getSnsType(),
                            roomListResponse.getUserName(), roomListResponse.getEmail(),
                            roomListResponse.getAddPzrHomeMaxNumber());
                }
            }
        });
    }

    /**
     * The show flag goes to meeting listeners.
     */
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
     * Only the code is logged; the token is forwarded unlogged.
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

    /**
     * The refresh flag goes to push listeners.
     */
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

    /**
     * All five values are forwarded in order.
     */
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
     * Each logout type is logged on its own line before posting, so the array must be non-null.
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
                    oneListener.onRemoteControlLogoutZrDevices(logoutTypes);
                }
            }
        });

    }

    /**
     * The flag goes to push listeners.
     */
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
     * The restart flag and delay in seconds are forwarded together.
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

    /**
     * The status goes to meeting listeners.
     */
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

    /**
     * The user ID and name are forwarded in order.
     */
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

    /**
     * The call object is shared with every SIP listener.
     */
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

    /**
     * The call object is shared with every SIP listener.
     */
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
        // The result and both call IDs are forwarded.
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

    /**
     * Delivered as onSendFailed on connection listeners; from here through onSinkDownloadFile,
     * notifiers run on ZrcAppHolder's executor.
     */
    public void onSendWithReason(final int reason){
        ZRCLog.i("CallBackUI","onSendWithReason reason=%d",reason);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (ZRConnectionEventListener listener : zrConnectionListeners){
                    listener.onSendFailed(reason);
                }
            }
        });

    }

    /**
     * The result goes to web event listeners.
     */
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

    /**
     * The result goes to web event listeners.
     */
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

    /**
     * E-mail, subject and body are printed as "*" by the format string itself; dumpFile fills the
     * caseId slot and feedbackFlag logs in hex, so a flag of 10 shows as a. All seven values are
     * forwarded.
     */
    public void onSendZoomRoomsProblemReportResult(final boolean result, final String requestId, final String email, final String subject, final String body, final String dumpFile, final int feedbackFlag) {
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

    /**
     * requestId is logged but dropped.
     */
    public void onSetMeetingPasswordResult(final boolean result, final String requestId){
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

    /**
     * requestId is dropped; listeners get result, deviceId and volume.
     */
    public void onSetMicrophoneVolumeResult(final int result, final String requestId, final String deviceId, final int volume){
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

    /**
     * requestId is dropped; listeners get result, deviceId and volume.
     */
    public void onSetSpeakerVolumeResult(final int result, final String requestId, final String deviceId, final int volume){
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

    /**
     * The result goes to meeting listeners.
     */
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

    /**
     * The result goes to meeting listeners.
     */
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

    /**
     * Both result and requestId are forwarded.
     */
    public void onStartMeetingResult(final boolean result, final String requestId){
        ZRCLog.d("CallBackUI", "onStartMeetingResult result=%b, requestId=%s", result, requestId);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(PtListener listener:ptListeners){
                    listener.onStartMeetingResult(result, requestId);
                }
            }
        });

    }

    /**
     * ZRCMeetingType.toString is used only for the log; listeners get the raw meeting type and all
     * other values.
     */
    public void onStartPmiResult(final boolean result, final String requestId, final int meetingType, final ZRCMeetingListItem zrcMeetingListItem, final String pmi){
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

    /**
     * Only caseId is logged; all five values are forwarded.
     */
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

    /**
     * No payload; account listeners are told.
     */
    public void onSessionExpired(){
        ZRCLog.i("CallBackUI","onSessionExpired");
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(AccountListener listener : listeners){
                    listener.onSessionExpired();
                }
            }
        });
    }

    /**
     * All three values are forwarded, requestId included.
     */
    public void onSetSpeakerSwitchingResult(final int result, final String requestId, final boolean isSpeakerSwitchingEnabledOnZR){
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

    /**
     * All three values are forwarded, requestId included.
     */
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

    /**
     * The result goes to web event listeners.
     */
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

    /**
     * All three values are forwarded in order.
     */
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

    /**
     * Both values are forwarded.
     */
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

    /**
     * The result goes to ptListeners.
     */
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

    /**
     * The result goes to web event listeners.
     */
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

    /**
     * The image ID goes to ZoomRoomCallback entries.
     */
    public void onSelectedVirtualBackgroundNotification(final String imageId){
        ZRCLog.d("CallBackUI", "onSelectedVirtualBackgroundNotification, select image id=%s", imageId);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(ZoomRoomCallback callback : zoomRoomCallbacks){
                    callback.onSelectedVirtualBackgroundNotification(imageId);
                }
            }
        });
    }

    /**
     * The status goes to ptListeners.
     */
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

    /**
     * The result goes to send-client-log listeners only.
     */
    public void onSinkSendClientLogs(final int result) {
        ZRCLog.i("CallBackUI", "onSinkSendClientLogs result=" + result);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(SendClientLogListener listener : sendClientLogListeners) {
                    listener.onSinkSendClientLogs(result);
                }
            }
        });
    }

    /**
     * All three values are forwarded, requestId included.
     */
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

    /**
     * Both values are forwarded to SIP listeners.
     */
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

    /**
     * Both values are forwarded to SIP listeners.
     */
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

    /**
     * The call and reason are forwarded in that order.
     */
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

    /**
     * The same notifier is also reached from onUpdateMeetingInfo(byte[]) when spotlight data is
     * present.
     */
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

    /**
     * ZRCSIPCallStatus.toString is used only for the log; listeners get the raw int.
     */
    public void onSIPCallStatusNotification(final ZRCIncomingSIPCall sipCall, final int result){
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

    /**
     * The log labels the values volume and ended; both are forwarded unchanged.
     */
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

    /**
     * All three values are forwarded in order.
     */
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
     * No log line; the flag goes to ptListeners.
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

    /**
     * The info value is logged at info and the device value at debug; both are forwarded.
     */
    public void onScreenInformationNotification(final int info, final int deviceCEC){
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

    /**
     * requestId is logged but dropped; the other five values are forwarded.
     */
    public void onShowSharingInstructionResult(final int result,
                                        final String requestId,
                                        final boolean is_show_instruction,
                                        final boolean is_laptop_instruction,
                                        final boolean switch_to_normal_meeting,
                                        final int instruction_type){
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

    /**
     * All five values are forwarded, requestId included.
     */
    public void onShowUpcomingMeetingAlertResult(final int result,
                                          final String requestId,
                                          final boolean is_delayed,
                                          final String voice_command_prompt,
                                          final ZRCMeetingListItem zrcMeetingListItem)
    {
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
        // Path and progress go to file download listeners.
        ZRCLog.d("CallBackUI", "onSinkDownloadFile result=%d, %s" ,progress,path);
        ZrcAppHolder.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for(FileDownloadListener listener: fileDownloadListeners){
                    listener.onSinkDownloadFile(path,progress);
                }
            }
        });

    }

    /**
     * Writes under "zrc.web." plus the key, the prefix onLoadEndPointsToDB reads, and commits at
     * once; does nothing when the storage manager is null.
     */
    public void onStoreEndPointsToDB(final String key, final String value){
        StorageManager manager = ZrcAppHolder.getInstance().getStorageManager();
        if(manager != null){
            DatabaseStorage storage = (DatabaseStorage) manager.get("zrc");
            AbstractStorage.Handle handle = storage.getHandle();
            ZRCLog.d("EndPointsToDB", "store to DB: %s=%s", key, value);
            ((DatabaseStorage.Editor) handle).put("zrc.web." + key, value, false);
            ((DatabaseStorage.Editor) handle).commit();
        }
    }

    /**
     * From here the LogDispatcher result is used with execute rather than post.
     */
    public void onSwitchCameraForVideoResult(boolean result) {
        LogDispatcher.logInfo("CallBackUI", "onSwitchCameraForVideoResult result=%b", new Object[]{result})
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener meetingEventListener : meetingEventListeners) {
                            meetingEventListener.switchCameraForVideoResult(result);
                        }
                        // Camera control listeners run after every meeting listener, inside the
                        // same task.
                        for (CameraControlListener cameraControlListener : cameraControlListeners) {
                            cameraControlListener.onSwitchCameraForVideoResult(result);
                        }
                    }
                });
    }

    /**
     * All five values are forwarded to SIP listeners.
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
     * Both values are forwarded as treatedCameraControlRequest.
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
     * The ZRCIncomingSIPCall overload goes to ptListeners as treatedIncomingCall.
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
     * The device ID goes to ptListeners.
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
     * Arrays.toString prints the list for the log; listeners get the array itself.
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

    /**
     * The status object goes to ptListeners.
     */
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
     * Parses and logs on the calling thread; only the loop runs on ExecutorProvider's executor. A
     * parse failure logs the exception message and skips the callbacks.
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
     * The calendar info goes to push listeners.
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

    /**
     * The number goes to meeting listeners.
     */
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

    /**
     * The status object goes to meeting listeners.
     */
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
     * No log line; the flag goes to meeting listeners.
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
     * Parses on the calling thread; a failure logs with the exception and posts nothing.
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
     * The flag goes to ptListeners.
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

    /**
     * The settings object goes to ptListeners.
     */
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
     * The format's participants slot receives participants.size(), so the log shows a count there;
     * participants must be non-null.
     */
    public void onUpdateInitMeetingParticipants(final ArrayList<ZRCParticipant> participants, final int total, final int index, final boolean isRemoved) {
        ZRCLog.i("CallBackUI", "onUpdateInitMeetingParticipants, total=%d, index=%d, participants=%s, isRemoved=%b",
                total, index, participants.size(), isRemoved);
        for (int i = 0; i < participants.size(); i++) {
            // Each participant is logged at debug before posting.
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

    /**
     * The flag goes to meeting listeners.
     */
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

    /**
     * The flag goes to ptListeners.
     */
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

    /**
     * The audio status goes to meeting listeners.
     */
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

    /**
     * The status is concatenated into the log and forwarded.
     */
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

    /**
     * The count goes to meeting listeners.
     */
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

    /**
     * Parses on the calling thread and fans out up to three notifications, each posted on its own.
     */
    public void onUpdateMeetingInfo(byte[] result) {

        try {
            MeetingInfoProto meetingInfoProto = MeetingInfoProto.parseFrom(result);

            // Spotlight status is forwarded only when the message carries it and that status
            // carries its mode flag.
            if (meetingInfoProto.hasSpotlightStatus() && meetingInfoProto.getSpotlightStatus().hasIsSpotlightMode()) {
                onSpotlightStatusNotification(new ZRCSpotlightStatus(meetingInfoProto.getSpotlightStatus()));
            }

            // Webinar info is forwarded only when present.
            if (meetingInfoProto.hasWebinarInfo()) {
                onUpdateWebinarInfo(new ZRCWebinarInfo(meetingInfoProto.getWebinarInfo()));
            }

            // The full meeting info always goes out, after the optional spotlight and webinar
            // notifications have been handed off.
            onUpdateMeetingInfo(new ZRCMeetingInfo(meetingInfoProto));

        } catch (InvalidProtocolBufferException e) {
            // A parse failure skips all three notifications.
            ZRCLog.e("CallBackUI", "onUpdateMeetingInfo: parse meetinginfo error!");
        }
    }

    /**
     * Every item is logged at info before filtering, so items later dropped still appear in the
     * log.
     */
    public void onUpdateMeetingList(final ArrayList<ZRCMeetingListItem> meetingList) {
        ZRCLog.i("CallBackUI", "onUpdateMeetingList,meetingList count=%d,", meetingList.size());
        for (int i = 0; i < meetingList.size(); i++) {
            ZRCLog.i("CallBackUI", "meeting index=(%d): %s", i, meetingList.get(i));
        }

        // Holds the items that survive the filter; the input list is not modified.
        final ArrayList<ZRCMeetingListItem> fliterMeeting = new ArrayList<>();
        for (ZRCMeetingListItem item : meetingList) {
            ZRCLog.d("CallBackUI", "onUpdateMeetingList,item=%s,", item);
            // an instant meeting is kept only until its end time has passed
            if (item.getMeetingName().equals("Instant Meeting")) {
                // The pattern's Z letter does not take a bare trailing Z as a zone, so the next
                // line rewrites that suffix as an explicit zero offset first; for example, an end
                // time ending in Z is parsed as ending in +0000, the form Z takes on every
                // runtime. Only a Z at the very end is replaced.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
                try {
                    Date date = df.parse(item.getEndTime().replaceAll("Z$", "+0000"));
                    // new Date() is taken per item: an instant meeting ending an hour from now is
                    // kept, one that ended a minute ago is dropped.
                    if (new Date().before(date)) {
                        fliterMeeting.add(item);
                    }
                } catch (ParseException e) {
                    // An end time that fails to parse logs the exception and drops the item, since
                    // it is never added.
                    ZRCLog.e("CallBackUI", e, "");
                }
            } else {
                // Any meeting whose name is not exactly "Instant Meeting" is kept whatever its end
                // time.
                fliterMeeting.add(item);
            }
        }

        // Listeners receive the filtered list through meetingList.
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

    /**
     * A null list logs the placeholder text and still reaches listeners as null.
     */
    public void onUpdateMeetingParticipants(final ArrayList<ZRCParticipant> participants) {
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

    /**
     * The recording info goes to meeting listeners.
     */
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

    /**
     * The sharing status goes to meeting listeners.
     */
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
     * One of three onUpdateMeetingUser overloads chosen by argument type: audio status here goes
     * to meetingUserAudioStatus, while video and camera control status go to their own listener
     * methods.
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
                            // A new VideoLayoutStatus is built per listener, so no listener sees
                            // changes another makes to its copy; the nine flags are copied in
                            // parameter order.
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


    /**
     * From here through onUpgradeSipCallToMeetingResult, notifiers log through ZRCLog and post to
     * SdkManager's callback dispatcher.
     */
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

    /**
     * The ZRW sharing status goes to meeting listeners.
     */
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

    /**
     * The result goes to meeting listeners.
     */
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
     * The result goes to SIP listeners.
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

    /**
     * The mute flag goes to SIP listeners.
     */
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

    /**
     * The result goes to meeting listeners.
     */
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

    /**
     * The result goes to meeting listeners.
     */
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
     * The room info goes to ptListeners.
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

    /**
     * The profile list is concatenated into the log and shared with listeners.
     */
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
     * The result goes to create-room listeners.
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
     * No log line before posting; logging happens only after a successful parse inside the task.
     */
    public void onUpdateScreenLockStatus(final byte[] data) {
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                try {
                    for (ZoomRoomCallback zoomRoomCallback: zoomRoomCallbacks) {
                        // Parsing sits inside the loop, so each callback gets its own status
                        // object and with no callbacks nothing is parsed; a parse failure ends the
                        // loop at the first callback, so none is called.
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

    /**
     * The device info goes to ptListeners.
     */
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

    /**
     * The status flag goes to meeting listeners.
     */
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

    /**
     * The volume goes to ptListeners.
     */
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

    /**
     * Arrays.toString prints the resources for the log; listeners get the array.
     */
    public void onUpdateStandaloneZRPResources(final String[] resources) {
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

    /**
     * All four values are logged and then wrapped per listener.
     */
    public void onUpdateVideoPageStatus(final boolean isInFirstPage, final boolean isInLastPage, final int pageVideoType, final
        int videoCountInCurrentPage) {
        ZRCLog.i("CallBackUI", "onUpdateVideoPageStatus isInFirstPage=%b, isInLastPage=" +
                "%b, pageVideoType=%d, videoCountInCurrentPage=%d", isInFirstPage,
                isInLastPage, pageVideoType, videoCountInCurrentPage);
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for(MeetingEventListener meetingEventListener : meetingEventListeners) {
                    // A new VideoPageStatus per listener carries the four values.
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

    /**
     * The thumbnail info goes to meeting listeners.
     */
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
     * All three values are forwarded in order.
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
     * Parsing runs inside the task; each optional field is forwarded only when present, in a fixed
     * order: selected image, green screen, smart background support, green-screen background
     * support, web lock, then the list.
     */
    public void onUpdateVirtualBackgroundList(final byte[] data) {
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                try {
                    VirtualBackgroundListProto vbListProto = VirtualBackgroundListProto.parseFrom(data);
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

                    // The background list goes out only when non-empty, so an empty list never
                    // reaches callbacks.
                    if (vbListProto.getVirtualBackgroundCount() > 0) {
                        ArrayList<ZRCVirtualBackground> virtualBackgrounds = new ArrayList<>();
                        // != works as the bound because i starts at 0 and steps by one.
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

    /**
     * The camera info goes to ptListeners.
     */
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
        // A null list is tolerated in logging and passed to listeners as null.
        if (wbCameras == null) {
            ZRCLog.i("CallBackUI", "onUpdateNetworkWhiteboardCameraList, wbcameras list is null");
        } else {
            ZRCLog.i("CallBackUI", "onUpdateNetworkWhiteboardCameraList, wbcameras size=%d", wbCameras.size());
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
     * Parsing runs inside the task; a failure logs and notifies no one.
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
     * ZRCSDeviceList.logZRCSDeviceList does the logging before posting.
     */
    public void onUpdateZRCSDeviceList(int deviceType, int errorCode, List<ZRCSDeviceInfo> deviceInfos) {
        ZRCSDeviceList.logZRCSDeviceList(deviceType, errorCode, deviceInfos);
        // The anonymous Runnable captures deviceInfos itself, so later changes the caller makes to
        // that list are visible to listeners.
        SdkManager.getInstance().getCallbackDispatcher().post(new Runnable() {
            @Override
            public void run() {
                for (PtListener ptListener : ptListeners) {
                    ptListener.onUpdateZRCSDeviceList(deviceType, errorCode, deviceInfos);
                }
            }
        });
    }

    public void onUpdateZoomPresenceVersion(final String version) {
        ZRCLog.i("CallBackUI", "onUpdateZoomPresenceVersion,version=%s,", version);
        // The version is stored on the dispatcher before the post, so it is already set when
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
     * The result goes to calendar event listeners.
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

    /**
     * isShouldDimScreenFromZR is read for the log, so the status must be non-null.
     */
    public void onUpdatedOperationTimeStatusNotification(final ZRCOperationTimeStatus operationTimeStatus) {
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

    /**
     * The result goes to calendar event listeners.
     */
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
     * All three values are forwarded, requestId included.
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

    // Native callbacks are logged and then forwarded to the registered listeners on the UI thread.
    public void onVerifyConnectionFinished(final int result) {
        // Returns to LogDispatcher's post for the rest of the class, with one exception in the
        // batch calendar result.
        LogDispatcher.logInfo("CallBackUI", "onVerifyConnectionFinished result=%d",
                new Object[]{result})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.onVerifyConnectionFinished(result);
                        }
                    }
                });
    }

    /**
     * The ZRCIncomingZoomCall overload is delivered as onTreatedIncomingCallNotification; the
     * ZRCIncomingSIPCall overload goes to treatedIncomingCall.
     */
    public void onTreatedIncomingCallNotification(final ZRCIncomingZoomCall incomingCall, final boolean accepted) {
        LogDispatcher.logInfo("CallBackUI", "onTreatedIncomingCallNotification incomingCall=" + incomingCall + ",accepted=" + accepted,
                new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (PtListener listener : ptListeners) {
                    listener.onTreatedIncomingCallNotification(incomingCall, accepted);
                }
            }
        });
    }

    /**
     * The result goes to ptListeners.
     */
    public void onWindowsPasswordChanged(final int result) {
        LogDispatcher.logInfo("CallBackUI", "onWindowsPasswordChanged result=%d",
                new Object[]{result})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.onWindowsPasswordChanged(result);
                        }
                    }
                });
    }

    /**
     * The reason goes to ptListeners.
     */
    public void onZoomPresenceSignedOutNotification(final int reason) {
        LogDispatcher.logInfo("CallBackUI", "onZoomPresenceSignedOutNotification, reason=%d",
                new Object[]{reason})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.onZoomPresenceSignedOutNotification(reason);
                        }
                    }
                });
    }

    /**
     * zmdAData and zmdPData are logged only as lengths, so both must be non-null; the action type
     * is logged as text via ZMDeviceItem.actionType2String.
     */
    public void onZMDeviceOperationResult(final String requestId, final int result,
                                          final int actionType, final String zmdHost, final String zmdId,
                                          final String zmdAData, final String zmdPData) {
        LogDispatcher.logInfo("CallBackUI", "onControlNetworkWhiteboardCameraResult, requestId=%s, result=%s, " +
                        "action_type=%s, zmd_host=%s, zmd_id=%s, zmd_a_length=%s, zmd_p_length=%s",
                new Object[]{requestId, result, ZMDeviceItem.actionType2String(actionType), zmdHost, zmdId,
                        zmdAData.length(), zmdPData.length()})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (PtListener listener : ptListeners) {
                            listener.onZMDeviceOperationResult(requestId, result, actionType, zmdHost, zmdId, zmdAData, zmdPData);
                        }
                    }
                });
    }

    /**
     * The result goes to ZoomRoomCallback entries.
     */
    public void onZoomPresenceLoginFailed(final int result) {
        LogDispatcher.logDebug("CallBackUI", "onZoomPresenceLoginFailed result=" + result, new Object[0])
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
     * Parses on the calling thread before logging; a failure returns before anything is posted.
     */
    public void onZoomPresenceLoginSuccess(byte[] loginCredential_) {
        final ZRCLoginCredential credential;
        try {
            LoginCredentialMessage loginCredential = LoginCredentialMessage.parseFrom(loginCredential_);
            credential = new ZRCLoginCredential(loginCredential);
        } catch (InvalidProtocolBufferException e) {
            ZRCLog.e("CallBackUI", "onZoomPresenceLoginSuccess: parse loginCredential error!");
            return;
        }
        LogDispatcher.logInfo("CallBackUI", "onZoomPresenceLoginSuccess: " + credential, new Object[0])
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
     * Parsing runs inside the posted task; a failure prints a stack trace and notifies no one.
     */
    public void onZoomRoomUpgradeResponse(final byte[] bytes) {
        LogDispatcher.logInfo("CallBackUI", "onZoomRoomUpgradeResponse ", new Object[0]).post(new Runnable() {
            @Override
            public void run() {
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

    /**
     * The ZRCIncomingSIPCall overload goes to sipServiceListeners.
     */
    public void onIncomingCallNotification(final ZRCIncomingSIPCall incomingCall) {
        LogDispatcher.logInfo("CallBackUI", "onIncomingCallNotification sip " + incomingCall, new Object[0])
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
     * The event and participant are forwarded in order.
     */
    public void onUserChangedNotification(final int event, final ZRCParticipant participant) {
        LogDispatcher.logInfo("CallBackUI", "onUserChangedNotification, event=%d, participant=%s ",
                new Object[]{event, participant})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onUserChangedNotification(event, participant);
                        }
                    }
                });
    }

    /**
     * Both values are forwarded.
     */
    public void onZRWUserChangeNotification(final int type, final int zrwUserId) {
        LogDispatcher.logInfo("CallBackUI", "onZRWUserChangeNotification type=%d zrw_user_id=%d",
                new Object[]{type, zrwUserId})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onZRWUserChangeNotification(type, zrwUserId);
                        }
                    }
                });
    }

    /**
     * Video overload of onUpdateMeetingUser, delivered as onUpdateMeetingUserVideoStatus.
     */
    public void onUpdateMeetingUser(final int userId, final ZRCVideoStatus videoStatus) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateMeetingUserVideoStatus userId=%d, videoStatus=%s",
                new Object[]{userId, videoStatus})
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
     * Camera control overload of onUpdateMeetingUser.
     */
    public void onUpdateMeetingUser(final int userId, final ZRCCameraControlStatus cameraControlStatus) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateMeetingUserCameraControlStatus, userId=%d, cameraControlStatus=%s",
                new Object[]{userId, cameraControlStatus})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (MeetingEventListener listener : meetingEventListeners) {
                            listener.onUpdateMeetingUserCameraControlStatus(userId, cameraControlStatus);
                        }
                    }
                });
    }

    /**
     * Private overload called by onUpdateMeetingInfo(byte[]) with the parsed info.
     */
    private void onUpdateMeetingInfo(final ZRCMeetingInfo meetingInfo) {
        LogDispatcher.logInfo("CallBackUI", "onUpdateMeetingInfo meetingInfo=%s", new Object[]{meetingInfo})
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
     * zrw_user_id is forwarded but not logged.
     */
    public void onZRWPinStatusOfScreenNotification(final ZRCPinStatusOfScreen zrwPinStatusOfScreen, final int zrw_user_id) {
        LogDispatcher.logInfo("CallBackUI", "onZRWPinStatusOfScreenNotification zrwPinStatusOfScreen=%s",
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
     * All four values are forwarded in order.
     */
    public void onZoomCalendarServiceScheduleEventResult(final int result, final String errorMessage, final String roomID, final ZRCMeetingListItem meetingListItem) {
        LogDispatcher.logInfo("CallBackUI", "onZoomCalendarServiceScheduleEventResult, result=%s, errorMessage=%s roomID=%s, meetingListItem=%s",
                new Object[]{result, errorMessage, roomID, meetingListItem})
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
     * All four values are forwarded in order.
     */
    public void onZoomCalendarServiceDeleteEventResult(final int result, final String errorMessage, final String roomID, final String eventID) {
        LogDispatcher.logInfo("CallBackUI", "onZoomCalendarServiceDeleteEventResult, result=%s, errorMessage=%s roomID=%s, eventID=%s",
                new Object[]{result, errorMessage, roomID, eventID})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (ReserveOtherRoomEventsListener listener : reserveOtherRoomEventsListeners) {
                            listener.onZoomCalendarServiceDeleteEventResult(result, errorMessage, roomID, eventID);
                        }
                    }
                });
    }

    /**
     * roomMeetingList.toString() is called for the log, so the list must be non-null.
     */
    public void onZoomCalendarServiceListEventsResult(final int result, final String errorMessage, final ZRCRoomMeetingList roomMeetingList) {
        LogDispatcher.logInfo("CallBackUI", "onZoomCalendarServiceListEventsResult, result=%s, errorMessage=%s, roomMeetingList=%s",
                new Object[]{result, errorMessage, roomMeetingList.toString()})
                .post(new Runnable() {
                    @Override
                    public void run() {
                        for (ReserveOtherRoomEventsListener listener : reserveOtherRoomEventsListeners) {
                            listener.onZoomCalendarServiceListEventsResult(result, errorMessage, roomMeetingList);
                        }
                    }
                });
    }

    /**
     * Tolerates a null list in logging, showing 0 as its size.
     */
    public void onZoomCalendarServiceBatchListEventsResult(final int result, final String errorMessage, final List<ZRCRoomMeetingList> roomMeetingLists) {
        ZRCLog.i("CallBackUI", "onZoomCalendarServiceBatchListEventsResult, result=%s, errorMessage=%s, roomMeetingLists=%d", result, errorMessage, roomMeetingLists != null ? roomMeetingLists.size() : 0);
        // Per-list lines are logged only for result 0 and a non-null list.
        if (result == 0 && roomMeetingLists != null) {
            for (int i = 0; i < roomMeetingLists.size(); i++) {
                ZRCLog.d("CallBackUI", "onZoomCalendarServiceBatchListEventsResult(%d): %s", i, roomMeetingLists.get(i));
            }
        }

        // Logging was done directly above, so this takes the UI handler from ZrcAppHolder instead
        // of going through the LogDispatcher log-and-get helper.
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
        LogDispatcher.logInfo("CallBackUI", "the onVideoRequestUnmuteByhostNotification " + event,
                new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (MeetingEventListener listener : meetingEventListeners) {
                    listener.onVideoRequestUnmuteByhostNotification(event);
                }
            }
        });
    }

    /**
     * Role 1 logs "zrcRoleStatePromote", 2 logs "zrcRoleStateDepromote", any other value
     * "zrcRoleStateNone"; listeners get the raw int.
     */
    public void onWebinarRoleChangedNotification(final int eZRCRole) {
        LogDispatcher.logInfo("CallBackUI", "onWebinarRoleChangedNotification zrcRoleState" + ((eZRCRole == 1) ? "Promote" : ((eZRCRole == 2) ? "Depromote" : "None")),
                new Object[0]).post(new Runnable() {
            @Override
            public void run() {
                for (WebinarRoleChangedListener listener : webinarListener) {
                    listener.onWebinarRoleChangedNotification(eZRCRole);
                }
            }
        });
    }

    /**
     * A warning line carries only the result, then the debug line below carries the masked key.
     */
    public void onUserRefreshZAKReturn(final int result, final String zak) {
        ZRCLog.w("CallBackUI", "onUserRefreshZAKReturn: result=%d", result);

        // The access key itself is never written to the log.
        LogDispatcher.logDebug("CallBackUI", "onUserRefreshZAKReturn: result=%d, zak=%s",
                new Object[]{result, zak != null ? "***" : null})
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
        // Matches by reference with ==, not equals, and stops after the first hit, so a listener
        // added twice stays registered once.
        Iterator<MeetingEventListener> it = meetingEventListeners.iterator();
        while (it.hasNext()) {
            MeetingEventListener obj = it.next();
            if (obj == listener) {
                it.remove();
                break;
            }
        }
    }

    /**
     * Reference match, first occurrence only.
     */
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

    /**
     * Reference match, first occurrence only.
     */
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
        // List.remove uses equals and removes only the first match.
        zoomRoomCallbacks.remove(callback);
    }

    /**
     * Reference match, first occurrence only.
     */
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

    /**
     * Reference match, first occurrence only.
     */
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

    /**
     * Reference match; add guards by equals, so the removed entry is usually the only one.
     */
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
     * Reference match, first occurrence only.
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
        // List.remove uses equals, matching the equals-based guard in the add method.
        reserveOtherRoomEventsListeners.remove(listener);
    }

    void removeRoomLocationListener(final RoomLocationListener listener) {
        // equals-based removal, first match only.
        roomLocationListeners.remove(listener);
    }

    void removePushNotificationEventListener(final PushNotificationEventListener listener) {
        // equals-based removal, first match only.
        pushNotificationEventListeners.remove(listener);
    }

    /**
     * Reference match, first occurrence only.
     */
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

    /**
     * Reference match, first occurrence only.
     */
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

    public void removeMicrophoneTestRecordingListener(final MicrophoneTestRecordingListener listener) {
        // equals-based removal, first match only.
        microphoneTestRecordingListeners.remove(listener);
    }

    public void removeMeetingShareEventListener(final MeetingShareEventListener listener) {
        // equals-based removal, first match only.
        meetingShareEventListeners.remove(listener);
    }

    public void removeCertItemVerifyFailedListener(final CertItemVerifyFailedListener listener) {
        // equals-based removal, first match only.
        certItemVerifyFailedListeners.remove(listener);
    }

    /**
     * Reference match, first occurrence only; ptListeners can hold duplicates, so one call may
     * leave a copy behind.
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

    /**
     * Reference match, first occurrence only.
     */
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
        // equals-based removal, first match only.
        calendarEventListeners.remove(listener);
    }

    /**
     * Reference match, first occurrence only.
     */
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
     * Reference match, first occurrence only.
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
