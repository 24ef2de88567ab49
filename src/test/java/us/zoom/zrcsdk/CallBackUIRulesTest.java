/*
 * Tests the listener lists and the delivery rules of the singleton CallBackUI. One reflective
 * proxy implements every listener interface and counts its calls. A table of Kind rows drives the
 * generic tests: each row names an add/remove method pair, states whether a second add is ignored
 * and whether removal matches by equals, and gives one callback that reaches that list. The later
 * tests register Mockito mocks, send protobuf bytes or model lists to a callback, and check which
 * listener methods receive which values and in what order. Nothing arrives until idle() lets the
 * posted deliveries run.
 */
package us.zoom.zrcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static us.zoom.zrcsdk.CallBackUIListenerGroupsTest.call;
import static us.zoom.zrcsdk.CallBackUIListenerGroupsTest.idle;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.InOrder;
import org.robolectric.RobolectricTestRunner;
import proto.meeting.messages.LiveTranscriptionProto;
import proto.zrc.messages.UpgradeInfoProto;
import us.zoom.zrcsdk.ProtoMessages.RoomInfoProto;
import us.zoom.zrcsdk.ProtoMessages.RoomListResponse;
import us.zoom.zrcsdk.model.PolicyBlockUnknownSSLCert;
import us.zoom.zrcsdk.model.RoomInfo;
import us.zoom.zrcsdk.model.ZRCMeetingListItem;
import zrc.proto.messages.MeetingInfoProto;
import zrc.proto.messages.VirtualBackgroundListProto;
import zrc.proto.messages.VirtualBackgroundListProto.VirtualBackground;

/** The rules of CallBackUI: registration, removal, when delivery happens, and the parsing rules. */
@RunWith(RobolectricTestRunner.class)
public class CallBackUIRulesTest {

    /**
     * These are the interfaces the proxy implements, so one object can be cast to whatever type
     * each add method takes. addLoginListener takes an AccountListener, addPtEventListener takes a
     * PtListener and addZRMeetingEventListener takes a MeetingEventListener, so the add/remove
     * suffixes in KINDS do not always match these type names.
     */
    private static final Class<?>[] LISTENERS = {AccountListener.class, CalendarEventListener.class,
            CameraControlListener.class, CertItemVerifyFailedListener.class, CreateRoomListener.class,
            FileDownloadListener.class, GoogleListener.class, MeetingEventListener.class,
            MeetingShareEventListener.class, MicrophoneTestRecordingListener.class, PtListener.class,
            PushNotificationEventListener.class, ReserveOtherRoomEventsListener.class, RoomLocationListener.class,
            SendClientLogListener.class, SipServiceListener.class, UltrasoundWhiteListListener.class,
            WebEventListener.class, WebinarRoleChangedListener.class, ZRConnectionEventListener.class,
            ZoomRoomCallback.class};

    /**
     * A listener of every kind that counts its calls. All of them are equal to one another (equals
     * is true for any other such listener), but each is a distinct instance: that tells removal by
     * identity from removal by equals.
     */
    private static Object countingListener(AtomicInteger calls) {
        // Proxy sends equals, hashCode and toString to the same handler as the listener methods,
        // so the switch answers those three itself and counts everything else.
        return Proxy.newProxyInstance(CallBackUIRulesTest.class.getClassLoader(), LISTENERS, (self, m, args) -> {
            switch (m.getName()) {
                // This returns true for any proxy instance, not only counting listeners, and false
                // for null.
                case "equals": return args[0] != null && Proxy.isProxyClass(args[0].getClass());
                // A constant hash keeps equals and hashCode consistent for any hash-based lookup
                // of these equal proxies.
                case "hashCode": return 0;
                case "toString": return "countingListener";
                // Returning null suits the void callbacks fired here; a proxied method with a
                // primitive return type would make the proxy throw NullPointerException.
                default: calls.incrementAndGet(); return null;
            }
        });
    }

    /** One row per listener list: its add/remove suffix, its rules, and a callback that reaches it. */
    private static final class Kind {
        /**
         * The suffix after "add" and "remove" for the listener list, also used as the assertion
         * message.
         */
        final String name;
        /**
         * When true, the add method ignores a listener already in the list, so adding twice leaves
         * one entry.
         */
        final boolean containsCheck;
        /**
         * When true, remove drops an entry that is merely equal; when false, only the same
         * instance is removed.
         */
        final boolean removeByEquals;
        /**
         * The CallBackUI callback fired to reach this list; args are passed to it as they are.
         */
        final String callback;
        final Object[] args;

        Kind(String name, boolean containsCheck, boolean removeByEquals, String callback, Object... args) {
            this.name = name;
            this.containsCheck = containsCheck;
            this.removeByEquals = removeByEquals;
            this.callback = callback;
            this.args = args;
        }

        /**
         * Returns how many listener calls one firing produced. The counter is reset first, because
         * the proxy stays registered between firings. Calls are counted only after idle runs the
         * posted delivery, so a list holding the proxy twice returns 2.
         */
        int fire(AtomicInteger calls) throws Exception {
            calls.set(0);
            call(callback, args);
            idle();
            return calls.get();
        }
    }

    /**
     * Rows are grouped by rules: no contains check, then a contains check with identity removal,
     * then a contains check with removal by equals. The (Object) casts keep a String[] or a null
     * as one argument, instead of letting varargs treat it as the whole argument array.
     */
    private static final List<Kind> KINDS = Arrays.asList(
            new Kind("WebEventListener", false, false, "onSendEmailResult", 1),
            new Kind("ZRMeetingEventListener", false, false, "onExitMeetingResult", true),
            new Kind("ZRConnectionEventListener", false, false, "onConnect", 1),
            new Kind("PtEventListener", false, false, "onListMeetingResult", 1),
            new Kind("SipServiceListener", false, false, "onUpdateMySipPhoneAudioResult", 1),
            new Kind("GoogleListener", false, false, "onGoogleAuthReturn", "a", "r", 0, ""),
            new Kind("WebinarRoleChangedListener", false, false, "onWebinarRoleChangedNotification", 1),
            new Kind("FileDownloadListener", false, false, "onSinkDownloadFile", "p", 1),
            new Kind("LoginListener", false, false, "onSessionExpired"),
            new Kind("UltrasoundWhiteListListener", true, false, "onUltrasoundWhiteListUpdated", (Object) new String[0]),
            new Kind("CameraControlListener", true, false, "onCameraPresetsChanged"),
            new Kind("CreateRoomListener", true, false, "onUpdateRoomResult", 1),
            new Kind("SendClientLogListener", true, false, "onSinkSendClientLogs", 1),
            new Kind("CertItemVerifyFailedListener", true, true, "VTLS_NotifyCertItemVerifyFailed", (Object) null),
            new Kind("MicrophoneTestRecordingListener", true, true, "onMicrophoneRecordingNotification", 1),
            new Kind("CalendarEventListener", true, true, "onUpdatedDeleteCalendarEventNotification", 1),
            new Kind("MeetingShareEventListener", true, true, "onMeetingAllShareSourcesNotification",
                    Collections.emptyList(), new int[0]),
            new Kind("PushNotificationEventListener", true, true, "onPushNotificationConnected", 1),
            new Kind("RoomLocationListener", true, true, "onGetRoomLocationIDResult", 0, "", "", ""),
            new Kind("ZoomRoomCallback", true, true, "onZoomPresenceLoginFailed", 1),
            new Kind("ReserveOtherRoomEventsListener", true, true, "onZoomCalendarServiceDeleteEventResult",
                    0, "", "", ""));

    /**
     * Adds the same proxy twice to each list and counts deliveries. For example, WebEventListener
     * keeps both entries and fires 2, while CameraControlListener ignores the second add and fires
     * 1.
     */
    @Test
    public void addingTwiceIsIgnoredOnlyWhereTheAddMethodChecksContains() throws Exception {
        for (Kind kind : KINDS) {
            AtomicInteger calls = new AtomicInteger();
            Object listener = countingListener(calls);
            call("add" + kind.name, listener);
            call("add" + kind.name, listener);
            assertEquals(kind.name, kind.containsCheck ? 1 : 2, kind.fire(calls));
        }
    }

    @Test
    public void iteratorRemovalsMatchByIdentityAndStopAtTheFirstListRemovesByEquals() throws Exception {
        for (Kind kind : KINDS) {
            AtomicInteger calls = new AtomicInteger();
            Object listener = countingListener(calls);
            // This matches the number of entries the add methods leave: 1 where a contains check
            // exists and 2 otherwise.
            int added = kind.containsCheck ? 1 : 2;
            for (int i = 0; i < added; i++) {
                call("add" + kind.name, listener);
            }
            // A fresh proxy is equal to the registered one but is not the same instance, which
            // separates removal by equals from removal by identity.
            call("remove" + kind.name, countingListener(new AtomicInteger()));
            // Rows that remove by equals all have a contains check, so their single entry goes and
            // the count is 0. Identity rows still deliver to all their entries.
            assertEquals(kind.name + " after removing an equal one", kind.removeByEquals ? 0 : added, kind.fire(calls));
            if (!kind.removeByEquals) {
                call("remove" + kind.name, listener);
                // Removing the instance itself takes out only one entry: 2 becomes 1 without a
                // contains check, and 1 becomes 0 with one.
                assertEquals(kind.name + " after removing itself", added - 1, kind.fire(calls));
            }
        }
    }

    /**
     * Registers one counting proxy on every list, then sends nine callbacks through the delivery
     * paths named beside them, and expects no call before the main looper runs.
     */
    @Test
    public void listenersRunOnlyWhenTheMainLooperRuns() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        Object listener = countingListener(calls);
        // This second proxy shares the same counter and is added only to the PtEventListener list.
        // It is removed before the looper runs.
        Object gone = countingListener(calls);
        for (Kind kind : KINDS) {
            call("add" + kind.name, listener);
        }
        CallBackUI cb = CallBackUI.getInstance();
        cb.addPtEventListener((PtListener) gone);

        cb.onConnect(1);                                            // UI handler
        call("onGoogleAuthReturn", "a", "r", 0, "");                // log-and-get queue
        cb.onPushNotificationConnected(1);                          // main-thread handler
        cb.onSendEmailResult(1);                                    // executor
        cb.onUpdateCallOutNumbersInCalling("1");                    // log dispatcher
        cb.onUpdateMyAudioResult(true);                             // callback dispatcher
        cb.OnSearchBuddyOnWebDidFinish(new ArrayList<>());          // task queue, posted twice
        cb.onLiveTranscriptionNotification(LiveTranscriptionProto.getDefaultInstance().toByteArray()); // executor provider
        cb.onVerifyConnectionFinished(0);                           // UI handler after log
        assertEquals(0, calls.get());

        // PtEventListener removes by identity, so this removes gone and leaves listener in place,
        // even though the two are equal.
        cb.removePtEventListener((PtListener) gone);                // the lists are read when the tasks run
        idle();
        // The nine callbacks above are expected to give 9 counted calls in total, which leaves no
        // count for gone.
        assertEquals(9, calls.get());
    }

    @Test
    public void bytesThatDoNotParseReachNoListener() {
        MeetingEventListener meeting = mock(MeetingEventListener.class);
        ZoomRoomCallback room = mock(ZoomRoomCallback.class);
        CallBackUI.getInstance().addZRMeetingEventListener(meeting);
        CallBackUI.getInstance().addZoomRoomCallback(room);

        // The length byte announces five bytes of field 1 but only one follows, so parsing fails
        // and the test expects that failure to end the update without a listener call.
        CallBackUI.getInstance().onUpdateMeetingInfo(new byte[]{0x0A, 0x05, 'a'}); // field 1 cut short
        idle();

        verifyNoInteractions(meeting, room);
    }

    /**
     * Checks that the command type decides the route. A ZDM command reaches PtListener as a device
     * id and cloud URL pair, and its version is not passed on. An UPGRADE command reaches
     * ZoomRoomCallback as an info object whose isZDMCommand is false.
     */
    @Test
    public void aZdmCommandGoesOnlyToPtListenersAnyOtherUpgradeOnlyToRoomCallbacks() {
        PtListener pt = mock(PtListener.class);
        ZoomRoomCallback room = mock(ZoomRoomCallback.class);
        CallBackUI cb = CallBackUI.getInstance();
        cb.addPtEventListener(pt);
        cb.addZoomRoomCallback(room);

        cb.onReceiveZoomRoomUpgradeInfo(UpgradeInfoProto.newBuilder().setCommandType(UpgradeInfoProto.CommandType.ZDM)
                .setDeviceId("dev").setCloudUrl("https://cloud.example.test").setVersion("9").build().toByteArray());
        idle();
        verify(pt).onReceiveZDMCommand("dev", "https://cloud.example.test");
        verifyNoInteractions(room);

        cb.onReceiveZoomRoomUpgradeInfo(UpgradeInfoProto.newBuilder().setCommandType(UpgradeInfoProto.CommandType.UPGRADE)
                .setVersion("9").setDownloadUrl("https://dl.example.test").setDeviceId("dev").build().toByteArray());
        idle();
        verify(room).onReceiveZoomRoomUpgradeInfo(argThat(i -> !i.isZDMCommand() && i.getVersion().equals("9")
                && i.getDownloadUrl().equals("https://dl.example.test")));
        // This covers both messages: PtListener saw only the ZDM call, and the room callback saw
        // only the upgrade.
        verifyNoMoreInteractions(pt, room);
    }

    /**
     * A spotlight status without its mode flag set produces no spotlight notification, and a
     * message without webinar info produces no webinar update. When both are present, the
     * spotlight notification goes first, then the webinar info, then the meeting info.
     */
    @Test
    public void meetingInfoSendsSpotlightOnlyWithItsModeFlagWebinarWhenPresentThenTheInfo() {
        MeetingEventListener meeting = mock(MeetingEventListener.class);
        ZoomRoomCallback room = mock(ZoomRoomCallback.class);
        CallBackUI cb = CallBackUI.getInstance();
        cb.addZRMeetingEventListener(meeting);
        cb.addZoomRoomCallback(room);

        cb.onUpdateMeetingInfo(MeetingInfoProto.newBuilder().setTopic("plain")
                .setSpotlightStatus(MeetingInfoProto.SpotlightStatus.getDefaultInstance()).build().toByteArray());
        idle();
        verify(meeting).onUpdateMeetingInfo(argThat(i -> i.getTopic().equals("plain")));
        verifyNoMoreInteractions(meeting, room);

        cb.onUpdateMeetingInfo(MeetingInfoProto.newBuilder().setMeetingNumber("123").setTopic("full").setHostName("host")
                .setSpotlightStatus(MeetingInfoProto.SpotlightStatus.newBuilder().setIsSpotlightMode(false))
                .setWebinarInfo(MeetingInfoProto.WebinarInfo.newBuilder().setIsWebinar(true).setAttendeeCount(40))
                .build().toByteArray());
        idle();
        InOrder order = inOrder(meeting, room);
        // The mode flag is set to false here, but it is present, and presence is what triggers the
        // notification.
        order.verify(meeting).onSpotlightStatusNotification(argThat(s -> !s.isSpotlightMode()));
        order.verify(room).onUpdateWebinarInfo(argThat(w -> w.isWebinar() && !w.isPracticeSession()
                && w.getAttendeeCount() == 40));
        order.verify(meeting).onUpdateMeetingInfo(argThat(i -> i.getMeetingNumber().equals("123")
                && i.getTopic().equals("full") && i.getHostName().equals("host")));
        verifyNoMoreInteractions(meeting, room);
    }

    /**
     * Each field is delivered only when it is set in the message, and an empty background list
     * produces no onUpdateVirtualBackgrounds call.
     */
    @Test
    public void virtualBackgroundListSendsOnlyThePresentFieldsAndNoEmptyList() {
        ZoomRoomCallback room = mock(ZoomRoomCallback.class);
        CallBackUI cb = CallBackUI.getInstance();
        cb.addZoomRoomCallback(room);

        cb.onUpdateVirtualBackgroundList(VirtualBackgroundListProto.newBuilder().setSelectedVirtualBackgroundImageId("img")
                .setIsSupportSmartVb(false).build().toByteArray());
        idle();
        verify(room).onUpdateVirtualBackgroundSelectedImageId("img");
        verify(room).onUpdateSupportSmartVb(false);
        // The green-screen and lock flags were left unset in this message, so no calls are
        // expected for them.
        verifyNoMoreInteractions(room);

        cb.onUpdateVirtualBackgroundList(VirtualBackgroundListProto.newBuilder().setSelectedVirtualBackgroundImageId("b2")
                .setIsEnableGreenScreen(true).setIsSupportSmartVb(true).setIsSupportGreenScreenVb(false)
                .setIsVbSettingLockedOnWeb(true)
                .addVirtualBackground(VirtualBackground.newBuilder().setImageId("b1").setName("beach").setType(1))
                .addVirtualBackground(VirtualBackground.newBuilder().setImageId("b2").setName("office").setType(2))
                .build().toByteArray());
        idle();
        // The calls follow a fixed order: selected id, four flags, then the list, which keeps the
        // message's order with id, name and type copied for each background.
        InOrder order = inOrder(room);
        order.verify(room).onUpdateVirtualBackgroundSelectedImageId("b2");
        order.verify(room).onUpdateEnableGreenScreen(true);
        order.verify(room).onUpdateSupportSmartVb(true);
        order.verify(room).onUpdateSupportGreenScreenVb(false);
        order.verify(room).onUpdateVbSettingLockedOnWeb(true);
        order.verify(room).onUpdateVirtualBackgrounds(argThat(l -> l.size() == 2
                && l.get(0).getImageId().equals("b1") && l.get(0).getName().equals("beach") && l.get(0).getType() == 1
                && l.get(1).getImageId().equals("b2") && l.get(1).getName().equals("office") && l.get(1).getType() == 2));
        verifyNoMoreInteractions(room);
    }

    /**
     * Checks that each room becomes one RoomInfo, and that the response-level fields arrive as
     * separate arguments in the order: refresh token, billing type, hass status, add-room type,
     * sns type, user name, email, max number.
     */
    @Test
    public void roomListGivesARoomInfoPerRoomAndTheResponseFields() {
        AccountListener account = mock(AccountListener.class);
        CallBackUI.getInstance().addLoginListener(account);

        CallBackUI.getInstance().onReceivedRoomList(RoomListResponse.newBuilder()
                .addRooms(RoomInfoProto.newBuilder().setDisplayName("Big Room").setEmail("big@example.test")
                        .setName("big").setRoomType(1).setDeviceId("d1"))
                .addRooms(RoomInfoProto.newBuilder().setName("small").setRoomType(2))
                .setRefreshToken("refresh").setBillingType(3).setHassStatus(4).setAddRoomType(5).setSnsType(6)
                .setUserName("admin").setEmail("admin@example.test").setAddPzrHomeMaxNumber(7)
                .build().toByteArray());
        idle();

        @SuppressWarnings("unchecked")
        ArgumentCaptor<List<RoomInfo>> rooms = ArgumentCaptor.forClass(List.class);
        verify(account).onReceivedRoomList(rooms.capture(), eq("refresh"),
                eq(3), eq(4),
                eq(5), eq(6),
                eq("admin"), eq("admin@example.test"),
                eq(7));
        assertEquals(2, rooms.getValue().size());
        RoomInfo big = rooms.getValue().get(0);
        RoomInfo small = rooms.getValue().get(1);
        assertEquals(Arrays.asList("Big Room", "big@example.test", "big", 1, "d1"),
                Arrays.asList(big.getDisplayName(), big.getEmail(), big.getName(), big.getRoomType(), big.getZrDeviceId()));
        // The second room sets only name and type, so the fields it leaves unset come back as
        // empty strings rather than null.
        assertEquals(Arrays.asList("", "", "small", 2, ""), Arrays.asList(small.getDisplayName(), small.getEmail(),
                small.getName(), small.getRoomType(), small.getZrDeviceId()));
    }

    /**
     * Only items titled "Instant Meeting" are filtered out, and only when their end time has
     * passed or cannot be read. An ended meeting with any other title stays. The order of the
     * items that are kept does not change.
     */
    @Test
    public void meetingListDropsOnlyInstantMeetingsThatEndedOrHaveNoReadableEnd() {
        PtListener pt = mock(PtListener.class);
        CallBackUI.getInstance().addPtEventListener(pt);
        ZRCMeetingListItem endedOther = new ZRCMeetingListItem("Weekly", "2000-01-01T00:00:00Z");
        ZRCMeetingListItem comingInstant = new ZRCMeetingListItem("Instant Meeting", "2099-01-01T00:00:00Z");
        ZRCMeetingListItem endedInstant = new ZRCMeetingListItem("Instant Meeting", "2000-01-01T00:00:00Z");
        ZRCMeetingListItem unreadableInstant = new ZRCMeetingListItem("Instant Meeting", "soon");

        CallBackUI.getInstance().onUpdateMeetingList(new ArrayList<>(Arrays.asList(endedOther, endedInstant,
                comingInstant, unreadableInstant)));
        idle();

        // The list is compared with ArrayList.equals, element by element, using the same item
        // instances that were sent.
        verify(pt).meetingList(new ArrayList<>(Arrays.asList(endedOther, comingInstant)));
        verifyNoMoreInteractions(pt);
    }

    /**
     * This answer comes back from the call itself, with no idle needed. The policy value is
     * global, so the finally block restores it for other tests.
     */
    @Test
    public void sslNeedVerifyIsAnsweredAtOnceFromThePolicy() {
        boolean before = PolicyBlockUnknownSSLCert.isSSLNeedVerify();
        try {
            PolicyBlockUnknownSSLCert.setSSLNeedVerify(false);
            assertFalse(CallBackUI.getInstance().onGetSSLNeedVerify());
            PolicyBlockUnknownSSLCert.setSSLNeedVerify(true);
            assertTrue(CallBackUI.getInstance().onGetSSLNeedVerify());
        } finally {
            PolicyBlockUnknownSSLCert.setSSLNeedVerify(before);
        }
    }
}
