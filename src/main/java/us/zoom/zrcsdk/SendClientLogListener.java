/*
 * Reports the int result of sending the client logs.
 */
package us.zoom.zrcsdk;

public interface SendClientLogListener {
    void onSinkSendClientLogs(int result);
}
