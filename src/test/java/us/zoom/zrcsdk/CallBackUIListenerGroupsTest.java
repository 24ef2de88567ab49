/*
 * Plays the native SDK by calling CallBackUI's callbacks, directly or by reflection, then idles
 * the main looper and verifies Mockito listener mocks. Each test registers fresh mocks for one or
 * more listener groups, fires the group's callbacks, and ends with verifyNoMoreInteractions, so
 * each callback must reach its listener once and reach nothing else. The checks also fix how
 * arguments are reshaped on the way: request ids dropped, protobuf bytes parsed into model
 * objects, flags packed into status objects, and calls routed to listener methods with other
 * names.
 */
package us.zoom.zrcsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import zrc.proto.messages.FavoritesListProto;
import zrc.proto.messages.H323RoomDeviceListProto;
import zrc.proto.messages.IntegrationMeetingInfoProto;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.RobolectricTestRunner;
import proto.meeting.messages.LiveTranscriptionProto;
import proto.message.model.LoginCredentialMessage;
import proto.message.model.UpgradeResponseMessage;
import us.zoom.zrcsdk.model.*;
import us.zoom.zrcsdk.model.controlsystem.ZRCSDeviceInfo;
import us.zoom.zrcsdk.model.networkdevice.ZRCNetworkAudioDeviceInfo;
import zrc.proto.messages.BreakoutSessionInfo;
import zrc.proto.messages.FeatureListProto;
import zrc.proto.messages.ScreenLockStatusProto;
import zrc.proto.messages.WhiteboardShareStatusProto;

/**
 * One test per listener group: the native SDK's part is played by calling CallBackUI's callbacks,
 * and each listener method must get the arguments as the callback's body passes them.
 */
@RunWith(RobolectricTestRunner.class)
public class CallBackUIListenerGroupsTest {

    /**
     * The shared singleton; every test adds its own new mocks, so checks on them are not disturbed
     * by mocks added in earlier tests.
     */
    private final CallBackUI cb = CallBackUI.getInstance();

    /** Calls a CallBackUI method by name and argument count, as JNI does (private ones too). */
    static void call(String name, Object... args) throws Exception {
        // Matches by name and argument count only and takes the first hit in getDeclaredMethods
        // order, which is unspecified, so it suits only names with one method of that count.
        for (Method m : CallBackUI.class.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                // invoke unboxes arguments for primitive parameters, so true or 0 passed here
                // reach boolean or int parameters, and an exception thrown inside comes back
                // wrapped in InvocationTargetException.
                m.invoke(CallBackUI.getInstance(), args);
                return;
            }
        }
        // A callback that is renamed or changes its argument count fails the test here instead of
        // being skipped.
        throw new NoSuchMethodException(name);
    }

    static void idle() {
        // Every test calls this after firing callbacks and before verifying, so listener calls
        // posted to the main looper have run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void meetingEvents() {
        MeetingEventListener m = mock(MeetingEventListener.class);
        cb.addZRMeetingEventListener(m);
        ZRCAudioStatus audio = new ZRCAudioStatus();
        ZRCVideoStatus video = new ZRCVideoStatus();
        ZRCCameraControlStatus camera = new ZRCCameraControlStatus();
        ZRCPinStatusOfScreen pin = new ZRCPinStatusOfScreen();
        ArrayList<ZRCNetworkAudioDeviceInfo> devices = new ArrayList<>();

        // The request id in the second position is expected to be dropped: (1, req, 2, 3, 4, true,
        // cam, 50) reaches the listener as (1, 2, 3, 4, true, cam, 50).
        cb.onCameraControlResult(1, "req", 2, 3, 4, true, "cam", 50);
        // onAllowRecordingNotification is expected to arrive as onAllowRecording with the same
        // four arguments.
        cb.onAllowRecordingNotification(5, true, false, true);
        cb.onMeetingConfirmResult("req", 1, 2, true, false, true);
        cb.onPSTNCallOutResult(3, "req", "+15550100", true, false);
        cb.onShowSharingInstructionResult(1, "req", true, false, true, 4);
        cb.onSetMeetingPasswordResult(true, "req");
        // Three onUpdateMeetingUser overloads, picked by the second argument's type, go to three
        // listener methods: audio to meetingUserAudioStatus, video to
        // onUpdateMeetingUserVideoStatus, camera to onUpdateMeetingUserCameraControlStatus.
        cb.onUpdateMeetingUser(7, audio);
        cb.onUpdateMeetingUser(8, video);
        cb.onUpdateMeetingUser(9, camera);
        cb.onZRWPinStatusOfScreenNotification(pin, 11);
        cb.onUpdateVirtualAudioDeviceList("virt", devices, 2);
        // The nine flags alternate, so a swapped pair of positions changes the array compared
        // below.
        cb.onUpdateMeetingVideoLayoutStatus(true, false, true, false, true, false, true, false, true);
        // Expected as one page status object: first page true, last page false, video type 2, nine
        // videos in the page.
        cb.onUpdateVideoPageStatus(true, false, 2, 9);
        idle();

        verify(m).onCameraControlResult(1, 2, 3, 4, true, "cam", 50);
        verify(m).onAllowRecording(5, true, false, true);
        verify(m).onMeetingConfirmResult("req", 1, 2, true, false, true);
        verify(m).onPSTNCallOutResult(3, "req", "+15550100", true, false);
        verify(m).onShowSharingInstructionResult(1, true, false, true, 4);
        verify(m).onSetMeetingPasswordResult(true);
        verify(m).meetingUserAudioStatus(7, audio);
        verify(m).onUpdateMeetingUserVideoStatus(8, video);
        verify(m).onUpdateMeetingUserCameraControlStatus(9, camera);
        verify(m).onZRWPinStatusOfScreenNotification(pin, 11);
        verify(m).onUpdateVirtualAudioDeviceList("virt", devices, 2);
        // The captor takes the single VideoLayoutStatus built from the nine flags, so each getter
        // can be compared with its flag in order.
        ArgumentCaptor<VideoLayoutStatus> layout = ArgumentCaptor.forClass(VideoLayoutStatus.class);
        verify(m).meetingVideoLayoutStatus(layout.capture());
        VideoLayoutStatus l = layout.getValue();
        assertArrayEquals(new boolean[]{true, false, true, false, true, false, true, false, true}, new boolean[]{
                l.isCanSwitchWallview(), l.isInWallview(), l.isInFloatingVideoStrip(), l.isCanAdjustFloatingVideo(),
                l.isCanSwitchFloatingShareContent(), l.isInFloatingShareContent(), l.isCanSwitchShareOnAllScreens(),
                l.isInShareOnAllScreens(), l.isCanSwitchSpeakerview()});
        verify(m).onUpdateVideoPageStatus(argThat(p -> p.isInFirstPage() && !p.isInLastPage()
                && p.getPageVideoType() == 2 && p.getVideoCountInCurrentPage() == 9));
        // Fails if any callback above reached the listener twice or through a method not verified.
        verifyNoMoreInteractions(m);
    }

    @Test
    public void roomAndDeviceEvents() throws Exception {
        PtListener pt = mock(PtListener.class);
        cb.addPtEventListener(pt);
        ZRCIncomingSIPCall sipCall = new ZRCIncomingSIPCall();
        ZRCIncomingZoomCall zoomCall = new ZRCIncomingZoomCall();
        ZRCMeetingListItem item = new ZRCMeetingListItem("Standup", "2099-01-01T00:00:00Z");
        ZoomRoomCapability capability = new ZoomRoomCapability();
        ArrayList<ZRCContact> contacts = new ArrayList<>();
        List<ZRCSDeviceInfo> controlDevices = new ArrayList<>();

        cb.onMeetingErrorNotification(1, "message", "title", "detail");
        cb.onMeetingEndedNotification(2, "admin", "https://learn.example.test", "admin@example.test");
        cb.onSendZoomRoomsProblemReportResult(true, "req", "e@example.test", "subject", "body", "dump", 0x11);
        // As with the other result callbacks here, the request id is dropped: (0, req, spk, 70) is
        // expected as (0, spk, 70).
        cb.onSetSpeakerVolumeResult(0, "req", "spk", 70);
        cb.onSetMicrophoneVolumeResult(1, "req", "mic", 30);
        // Only the result code is expected to reach the listener.
        cb.onCloseUpcomingMeetingAlertResult(3, "req");
        cb.onZMDeviceOperationResult("req", 1, 2, "host", "zmd", "aData", "pData");
        cb.onStartPmiResult(true, "req", 2, item, "123456");
        cb.onSpeakerTestingResult(4, 2.5f, true);
        // The SIP-call overload goes to treatedIncomingCall, while the overload for the other call
        // type keeps the name onTreatedIncomingCallNotification.
        cb.onTreatedIncomingCallNotification(sipCall, true);
        cb.onTreatedIncomingCallNotification(zoomCall, false);
        cb.onIncomingCallNotification(zoomCall);
        // The callback's name starts with a capital O; the listener method it reaches starts in
        // lower case.
        cb.OnSearchBuddyOnWebDidFinish(contacts);
        // The list is empty and is verified with a plain argument, so any empty list would match;
        // the check covers the two ints and the routing.
        cb.onUpdateZRCSDeviceList(1, 2, controlDevices);
        cb.onUpdateZoomPresenceVersion("5.1.0");
        // Reached through call, so the test works whether or not this callback can be called from
        // here.
        call("onUpdateZoomRoomCapability", capability);
        // Two items go in as protobuf bytes, the second with only a name; the listener must get a
        // parsed list of two with each field as set.
        cb.onAddLegacyRoom(H323RoomDeviceListProto.newBuilder()
                .addItem(H323RoomDeviceListProto.Item.newBuilder().setName("east").setIp("127.0.0.1").setE164Number("100"))
                .addItem(H323RoomDeviceListProto.Item.newBuilder().setName("west")).build().toByteArray(), true);
        // Whiteboard is false between two true flags, so an inverted or shifted flag fails the
        // check on featureListInfo.
        cb.onUpdateFeatureList(FeatureListProto.newBuilder().setIsSupportHideSelfVideo(true)
                .setIsSupportWhiteboard(false).setIsSupportLiveTranscription(true).build().toByteArray());
        idle();

        verify(pt).onMeetingErrorNotification(1, "message", "title", "detail");
        verify(pt).onMeetingEndedNotification(2, "admin", "https://learn.example.test", "admin@example.test");
        verify(pt).onSendZoomRoomsProblemReportResult(true, "req", "e@example.test", "subject", "body", "dump", 0x11);
        verify(pt).onSetSpeakerVolumeResult(0, "spk", 70);
        verify(pt).onSetMicrophoneVolumeResult(1, "mic", 30);
        verify(pt).onCloseUpcomingMeetingAlertResult(3);
        verify(pt).onZMDeviceOperationResult("req", 1, 2, "host", "zmd", "aData", "pData");
        verify(pt).onStartPmiResult(true, "req", 2, item, "123456");
        verify(pt).onSpeakerTestingResult(4, 2.5f, true);
        verify(pt).treatedIncomingCall(sipCall, true);
        verify(pt).onTreatedIncomingCallNotification(zoomCall, false);
        verify(pt).onIncomingCallNotification(zoomCall);
        verify(pt).onSearchBuddyOnWebDidFinish(contacts);
        verify(pt).onUpdateZRCSDeviceList(1, 2, controlDevices);
        verify(pt).onUpdateZoomPresenceVersion("5.1.0");
        verify(pt).onUpdateZoomRoomCapability(capability);
        verify(pt).onAddLegacyRoom(argThat(list -> list.size() == 2 && list.get(0).getName().equals("east")
                && list.get(0).getIp().equals("127.0.0.1") && list.get(0).getE164Number().equals("100")
                && list.get(1).getName().equals("west")), eq(true));
        verify(pt).featureListInfo(argThat(f -> f.isSupportHideSelfVideo() && !f.isSupportWhiteboard()
                && f.isSupportLiveTranscription()));
        verifyNoMoreInteractions(pt);
    }

    @Test
    public void sipEvents() {
        SipServiceListener sip = mock(SipServiceListener.class);
        PtListener pt = mock(PtListener.class);
        cb.addSipServiceListener(sip);
        cb.addPtEventListener(pt);
        ZRCIncomingSIPCall call = new ZRCIncomingSIPCall();

        // With a SIP call this callback must reach SipServiceListener only; verifyNoInteractions
        // on the PtListener below checks that it gets nothing, unlike the other call type in
        // roomAndDeviceEvents.
        cb.onIncomingCallNotification(call);
        // Expected on the listener as transferSipCallResult, with every argument kept.
        cb.onTransferSipCallResult(1, "req", 2, call, "sip:peer@example.test");
        cb.onSIPCallMergeCallResultNotification(0, "src", "dst");
        cb.onSIPCallStatusNotification(call, 3);
        cb.onSIPCallTerminatedNotification(call, 4);
        cb.onSIPCallTransferResultNotification(5, call);
        cb.onJoinSipCallToMeetingResult(6, "req", call);
        cb.onUpdateMySipPhoneAudioStatus(true);
        idle();

        verify(sip).onIncomingCallNotification(call);
        verify(sip).transferSipCallResult(1, "req", 2, call, "sip:peer@example.test");
        verify(sip).onSIPCallMergeCallResultNotification(0, "src", "dst");
        verify(sip).onSIPCallStatusNotification(call, 3);
        verify(sip).onSIPCallTerminatedNotification(call, 4);
        verify(sip).onSIPCallTransferResultNotification(5, call);
        verify(sip).onJoinSipCallToMeetingResult(6, "req", call);
        verify(sip).onUpdateMySipPhoneAudioStatus(true);
        verifyNoMoreInteractions(sip);
        // Covers every callback above: none of them may also reach the room listener.
        verifyNoInteractions(pt);
    }

    @Test
    public void connectionEvents() {
        ZRConnectionEventListener c = mock(ZRConnectionEventListener.class);
        cb.addZRConnectionEventListener(c);

        cb.onConnect(1);
        // Two names change on the way: onCloseWithReason reaches onClose and onSendWithReason
        // reaches onSendFailed.
        cb.onCloseWithReason(2);
        cb.onSendWithReason(3);
        idle();

        verify(c).onConnect(1);
        verify(c).onClose(2);
        verify(c).onSendFailed(3);
        verifyNoMoreInteractions(c);
    }

    @Test
    public void accountEvents() {
        AccountListener a = mock(AccountListener.class);
        cb.addLoginListener(a);

        // In this group each callback keeps its name and its arguments.
        cb.onQueryWithParingCodeResult(1, "room.example.test", "token", true, false, true);
        cb.onRCUserTokenReceived("user-token");
        cb.onUserRefreshZAKReturn(0, "zak");
        cb.onRCCountryInfoReady();
        cb.onSessionExpired();
        idle();

        verify(a).onQueryWithParingCodeResult(1, "room.example.test", "token", true, false, true);
        verify(a).onRCUserTokenReceived("user-token");
        verify(a).onUserRefreshZAKReturn(0, "zak");
        verify(a).onRCCountryInfoReady();
        verify(a).onSessionExpired();
        verifyNoMoreInteractions(a);
    }

    @Test
    public void pushNotificationEvents() {
        PushNotificationEventListener p = mock(PushNotificationEventListener.class);
        cb.addPushNotificationEventListener(p);
        int[] logoutTypes = {2, 5};
        String[] jids = {"a@example.test"};
        ZRCCalendarInfo calendar = new ZRCCalendarInfo();

        cb.onRemoteControlCalendarEventOperation(1, "cal", "res@example.test", "event", "change");
        cb.onRemoteControlRestartRoom(true, 30);
        // The array must reach the listener as this very object, which same checks, and not just
        // an equal copy.
        cb.onRemoteControlLogoutZrDevices(logoutTypes);
        cb.onReceivedPushNotificationEvent("type", "id");
        cb.onRefreshXmppTokenFinished(0, "xmpp");
        cb.onDeleteZoomRoomsFromWeb(jids);
        // Expected on the listener as calendarInfo.
        cb.onUpdateCalendarInfo(calendar);
        cb.onPushNotificationSendWithReason(4);
        idle();

        verify(p).onRemoteControlCalendarEventOperation(1, "cal", "res@example.test", "event", "change");
        verify(p).onRemoteControlRestartRoom(true, 30);
        verify(p).onRemoteControlLogoutZrDevices(same(logoutTypes));
        verify(p).onReceivedPushNotificationEvent("type", "id");
        verify(p).onRefreshXmppTokenFinished(0, "xmpp");
        verify(p).onDeleteZoomRoomsFromWeb(same(jids));
        verify(p).calendarInfo(calendar);
        verify(p).onPushNotificationSendWithReason(4);
        verifyNoMoreInteractions(p);
    }

    @Test
    public void roomCallbacks() throws Exception {
        ZoomRoomCallback z = mock(ZoomRoomCallback.class);
        cb.addZoomRoomCallback(z);
        String[] certItems = {"cert"};

        // The bytes are expected to be parsed and unpacked: the listener gets the code, then the
        // binding code and email as separate arguments.
        cb.onCheckStatusWithBindingCodeDone(0, ProtoMessages.CheckStatusInfo.newBuilder()
                .setBindingCode("code").setEmail("e@example.test").build().toByteArray());
        cb.onQueryBindingCodeDone(1, ProtoMessages.BindingCodeInfoProto.newBuilder()
                .setBindingCode("bind").setExpireTime(99L).build().toByteArray());
        // One upgrade entry goes in; the listener must get a list of one whose device id, version
        // and result code match.
        cb.onReceiveZoomControllerUpgradeInfo(0, ProtoMessages.UpgradeResponseList.newBuilder()
                .addInfo(ProtoMessages.UpgradeResponseInfo.newBuilder().setDeviceId("d1").setVersion("1.2").setResultCode(3))
                .build().toByteArray());
        // These two callbacks and the support flag below are reached through call.
        call("onIntegrationMeetingInfoNotification", IntegrationMeetingInfoProto.newBuilder().setMeetingId("m1").setTopic("topic")
                .setJoinUrl("https://join.example.test").build().toByteArray());
        call("onUpdateFavoritesListNotification", FavoritesListProto.newBuilder()
                .addItem(FavoritesListProto.Item.newBuilder().setName("fav")).build().toByteArray());
        call("onSupportIntegrationMeetingInfoNotification", true);
        // isStarted is not set, so the parsed field keeps protobuf's default false, which the
        // check below relies on.
        cb.onLiveTranscriptionNotification(LiveTranscriptionProto.newBuilder().setIsSupported(true)
                .setLanguage("en").build().toByteArray());
        cb.onUpdateBreakoutSessionInfo(BreakoutSessionInfo.newBuilder().setSessionBid("bo").setUserStatus(2)
                .build().toByteArray());
        // Enabled true but locked false, so swapped fields fail the check.
        cb.onUpdateScreenLockStatus(ScreenLockStatusProto.newBuilder().setIsEnabled(true).setIsLocked(false)
                .build().toByteArray());
        cb.onUpdateWhiteboardSharingStatus(WhiteboardShareStatusProto.newBuilder().setIsSharing(true)
                .setSharerUserId(16).build().toByteArray());
        // The login credentials arrive as bytes and must reach the listener as an object with the
        // three fields.
        cb.onZoomPresenceLoginSuccess(LoginCredentialMessage.newBuilder().setUserName("user")
                .setEmail("u@example.test").setToken("tok").build().toByteArray());
        cb.onZoomRoomUpgradeResponse(UpgradeResponseMessage.newBuilder().setResultCode(2).setVersion("6.0")
                .setErrorMessage("none").build().toByteArray());
        cb.onZoomPresenceLoginFailed(5);
        // The certificate array must reach the listener as this same object.
        cb.onReceiveBypassingCertItems(certItems);
        cb.onSelectedVirtualBackgroundNotification("img");
        cb.onAlwaysShowVideoPreviewNotification(true);
        idle();

        verify(z).onCheckStatusWithBindingCode(0, "code", "e@example.test");
        verify(z).onQueryBindingCodeDone(eq(1), argThat(i -> i.getBindingCode().equals("bind") && i.getExpireTime() == 99L));
        verify(z).onReceiveZoomControllerUpgradeInfo(argThat(l -> l.size() == 1 && l.get(0).getDeviceId().equals("d1")
                && l.get(0).getVersion().equals("1.2") && l.get(0).getResultCode() == 3));
        verify(z).onIntegrationMeetingInfoNotification(argThat(i -> i.getMeetingId().equals("m1")
                && i.getTopic().equals("topic") && i.getJoinUrl().equals("https://join.example.test")));
        verify(z).onUpdateFavoritesList(argThat(l -> l.size() == 1 && l.get(0).getName().equals("fav")));
        verify(z).onSupportIntegrationMeetingInfoNotification(true);
        verify(z).onLiveTranscriptionNotification(argThat(i -> i.isSupported() && !i.isStarted()
                && i.getLanguage().equals("en")));
        verify(z).breakoutSessionInfo(argThat(s -> s.getSessionBid().equals("bo") && s.getUserStatus() == 2));
        verify(z).onUpdateScreenLockStatus(argThat(s -> s.isEnabled() && !s.isLocked()));
        verify(z).onUpdateWhiteboardSharingStatus(argThat(s -> s.isSharing() && s.getSharerUserId() == 16));
        verify(z).onZoomPresenceLoginSuccess(argThat(c -> c.getUserName().equals("user")
                && c.getEmail().equals("u@example.test") && c.getToken().equals("tok")));
        verify(z).onZoomRoomUpgradeResponse(argThat(r -> r.getResultCode() == 2 && r.getVersion().equals("6.0")
                && r.getErrorMessage().equals("none")));
        verify(z).onZoomPresenceLoginFailed(5);
        verify(z).onReceiveBypassingCertItems(same(certItems));
        verify(z).onSelectedVirtualBackgroundNotification("img");
        verify(z).onAlwaysShowVideoPreviewNotification(true);
        verifyNoMoreInteractions(z);
    }

    @Test
    public void createRoomLocationCalendarAndReserveEvents() {
        CreateRoomListener create = mock(CreateRoomListener.class);
        RoomLocationListener location = mock(RoomLocationListener.class);
        CalendarEventListener calendar = mock(CalendarEventListener.class);
        ReserveOtherRoomEventsListener reserve = mock(ReserveOtherRoomEventsListener.class);
        // Four groups are registered at once so that a callback reaching the wrong group shows up
        // in the final verifyNoMoreInteractions.
        cb.addCreateRoomListener(create);
        cb.addRoomLocationListener(location);
        cb.addCalendarEventListener(calendar);
        cb.addReserveOtherRoomEventsListener(reserve);
        ZRCCalendarResourceItem resource = new ZRCCalendarResourceItem();
        List<ZRCCalendarServiceItem> services = new ArrayList<>();
        ZRCLocationTree tree = new ZRCLocationTree();
        ZRCLocationInfo info = new ZRCLocationInfo();
        List<ZRCRoomListItemDetail> rooms = Arrays.asList(new ZRCRoomListItemDetail());
        ZRCMeetingListItem meeting = new ZRCMeetingListItem("Review", "2099-01-01T00:00:00Z");
        ZRCRoomMeetingList roomMeetings = new ZRCRoomMeetingList();
        List<ZRCRoomMeetingList> batch = Arrays.asList(roomMeetings);

        // The first six callbacks belong to CreateRoomListener, the next three to
        // RoomLocationListener, two to CalendarEventListener, and the last four to
        // ReserveOtherRoomEventsListener.
        cb.onCreateRoomResult(0, "room@example.test", "2468");
        cb.onAssignRoomLocationResult(1, "1357");
        cb.onAssignRoomCalendarResult(2, resource);
        cb.onReceivedListCalendarResult(3, services);
        cb.onReceivedListLocationResult(4, tree);
        cb.onUpdateRoomResult(5);
        cb.onGetRoomLocationIDResult(0, "err", "loc", "room");
        cb.onGetLocationInfoResult(1, "err", "loc", info);
        cb.onGetAllRoomsResult(0, rooms);
        cb.onUpdatedScheduleCalendarEventNotification(6);
        cb.onUpdatedDeleteCalendarEventNotification(7);
        cb.onZoomCalendarServiceScheduleEventResult(0, "err", "room", meeting);
        cb.onZoomCalendarServiceDeleteEventResult(1, "err", "room", "event");
        cb.onZoomCalendarServiceListEventsResult(2, "err", roomMeetings);
        cb.onZoomCalendarServiceBatchListEventsResult(0, "err", batch);
        idle();

        verify(create).onCreateRoomResult(0, "room@example.test", "2468");
        verify(create).onAssignRoomLocationResult(1, "1357");
        verify(create).onAssignRoomCalendarResult(2, resource);
        verify(create).onReceivedListCalendarResult(3, services);
        verify(create).onReceivedListLocationResult(4, tree);
        verify(create).onUpdateRoomResult(5);
        verify(location).onGetRoomLocationIDResult(0, "err", "loc", "room");
        verify(location).onGetLocationInfoResult(1, "err", "loc", info);
        verify(location).onGetAllRoomsResult(0, rooms);
        verify(calendar).onUpdatedScheduleCalendarEventNotification(6);
        verify(calendar).onUpdatedDeleteCalendarEventNotification(7);
        verify(reserve).onZoomCalendarServiceScheduleEventResult(0, "err", "room", meeting);
        verify(reserve).onZoomCalendarServiceDeleteEventResult(1, "err", "room", "event");
        verify(reserve).onZoomCalendarServiceListEventsResult(2, "err", roomMeetings);
        verify(reserve).onZoomCalendarServiceBatchListEventsResult(0, "err", batch);
        // One check over all four mocks: no callback may reach a group other than its own, nor
        // reach one twice.
        verifyNoMoreInteractions(create, location, calendar, reserve);
    }

    @Test
    public void smallListeners() throws Exception {
        CameraControlListener camera = mock(CameraControlListener.class);
        MeetingEventListener meeting = mock(MeetingEventListener.class);
        WebEventListener web = mock(WebEventListener.class);
        FileDownloadListener download = mock(FileDownloadListener.class);
        SendClientLogListener clientLog = mock(SendClientLogListener.class);
        MicrophoneTestRecordingListener microphone = mock(MicrophoneTestRecordingListener.class);
        UltrasoundWhiteListListener ultrasound = mock(UltrasoundWhiteListListener.class);
        WebinarRoleChangedListener webinar = mock(WebinarRoleChangedListener.class);
        GoogleListener google = mock(GoogleListener.class);
        CertItemVerifyFailedListener cert = mock(CertItemVerifyFailedListener.class);
        MeetingShareEventListener share = mock(MeetingShareEventListener.class);
        cb.addCameraControlListener(camera);
        cb.addZRMeetingEventListener(meeting);
        cb.addWebEventListener(web);
        cb.addFileDownloadListener(download);
        cb.addSendClientLogListener(clientLog);
        cb.addMicrophoneTestRecordingListener(microphone);
        cb.addUltrasoundWhiteListListener(ultrasound);
        cb.addWebinarRoleChangedListener(webinar);
        cb.addGoogleListener(google);
        cb.addCertItemVerifyFailedListener(cert);
        cb.addMeetingShareEventListener(share);
        HashMap<Integer, String> presets = new HashMap<>();
        presets.put(1, "door");
        String[] whiteList = {"spk"};
        ZRCVerifyCertEvent event = new ZRCVerifyCertEvent();
        List<ZRCShareSource> sources = Arrays.asList(new ZRCShareSource());
        int[] zrwSources = {3};

        cb.onNamedPresetsOfCurrentCameraChangedTo(presets, 1, 0);
        cb.onCameraPresetActionFinished(true);
        // This result must reach two groups: CameraControlListener under its own name and
        // MeetingEventListener as switchCameraForVideoResult.
        cb.onSwitchCameraForVideoResult(false);
        cb.onSendEmailResult(1);
        cb.onSendReportResult(2);
        // The name with Finishe is kept as it stands on both sides.
        cb.onSendFeedbackFinisheResult(3);
        cb.onSinkDownloadFile("/tmp/file", 40);
        cb.onSinkSendClientLogs(0);
        cb.onMicrophoneRecordingNotification(3);
        // Expected on the listener as ultrasoundWhiteList with the same array object.
        cb.onUltrasoundWhiteListUpdated(whiteList);
        cb.onWebinarRoleChangedNotification(2);
        // Reached through call.
        call("onGoogleAuthReturn", "access", "refresh", 0, "ok");
        // The VTLS_ callback is expected on the listener as onCertItemVerifyFailed with the same
        // event object.
        cb.VTLS_NotifyCertItemVerifyFailed(event);
        // Both the source list and the int array must reach the listener as the very objects
        // passed in.
        cb.onMeetingAllShareSourcesNotification(sources, zrwSources);
        idle();

        verify(camera).onNamedPresetsOfCurrentCameraChangedTo(presets, 1, 0);
        verify(camera).onCameraPresetActionFinished(true);
        verify(camera).onSwitchCameraForVideoResult(false);
        verify(meeting).switchCameraForVideoResult(false);
        verify(web).onSendEmailResult(1);
        verify(web).onSendReportResult(2);
        verify(web).onSendFeedbackFinisheResult(3);
        verify(download).onSinkDownloadFile("/tmp/file", 40);
        verify(clientLog).onSinkSendClientLogs(0);
        verify(microphone).onMicrophoneRecordingNotification(3);
        verify(ultrasound).ultrasoundWhiteList(same(whiteList));
        verify(webinar).onWebinarRoleChangedNotification(2);
        verify(google).onGoogleAuthReturn("access", "refresh", 0, "ok");
        verify(cert).onCertItemVerifyFailed(event);
        verify(share).onMeetingAllShareSourcesNotification(same(sources), same(zrwSources));
        // A single check over all eleven mocks: besides the calls verified above, including the
        // second delivery of the camera switch result, no listener may get anything.
        verifyNoMoreInteractions(camera, meeting, web, download, clientLog, microphone, ultrasound, webinar, google,
                cert, share);
    }
}
