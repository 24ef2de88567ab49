/*
 * SIP call callbacks: incoming, foreground, terminated and status notices, plus results of
 * dial-out, joining or upgrading a call to a meeting, transfer, merge and the phone's own audio.
 * Most of them hand over a ZRCIncomingSIPCall. The result-style callbacks add an int result and,
 * for dial-out, join, upgrade and transfer, a request ID.
 */
package us.zoom.zrcsdk;

import us.zoom.zrcsdk.model.ZRCIncomingSIPCall;

public interface SipServiceListener {
    void onIncomingCallNotification(ZRCIncomingSIPCall incomingCall);
    void onJoinSipCallToMeetingResult(int result, String requestId, ZRCIncomingSIPCall callInfo);
    void onSIPCallForegroundCallNotification(ZRCIncomingSIPCall call);
    void onSIPCallInviteToJoinMeetingNotification(ZRCIncomingSIPCall call);
    void onSIPCallMergeCallResultNotification(int result, String srcCallId, String destCallId);
    void onSIPCallStatusNotification(ZRCIncomingSIPCall sipCall, int result);
    void onSIPCallTerminatedNotification(ZRCIncomingSIPCall call, int reason);
    void onSIPCallTransferResultNotification(int result, ZRCIncomingSIPCall call);
    void onSIPCallUpgradeMeetingResultNotification(int result, ZRCIncomingSIPCall call);
    void onSipDialOutResult(int result, String requestId, ZRCIncomingSIPCall callInfo);
    void onUpdateMySipPhoneAudioResult(int result);
    void onUpdateMySipPhoneAudioStatus(boolean isMute);
    void onUpgradeSipCallToMeetingResult(int result, String requestId, ZRCIncomingSIPCall callInfo);
    /**
     * Also gives a transfer type and the peer's URI; unlike the other methods, its name has no on
     * prefix.
     */
    void transferSipCallResult(int result, String requestId, int type, ZRCIncomingSIPCall callInfo, String peerUri);
}
