/*
 * Reports the microphone test recording's status as an int.
 */
package us.zoom.zrcsdk;

public interface MicrophoneTestRecordingListener {
    void onMicrophoneRecordingNotification(int status);
}
