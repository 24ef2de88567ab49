/*
 * Connection open, close and send-failure events, each with an int reason.
 */
package us.zoom.zrcsdk;

public interface ZRConnectionEventListener {
    void onClose(int reason);
    void onConnect(int reason);
    void onSendFailed(int reason);
}
