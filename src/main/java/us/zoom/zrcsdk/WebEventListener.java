/*
 * Int results of web requests: email, feedback, report and cloud recording notification email.
 */
package us.zoom.zrcsdk;

public interface WebEventListener {
    void onSendEmailResult(int result);
    void onSendFeedbackFinisheResult(int result);
    void onSendReportResult(int result);
    void onSetCloudRecordingNotificationEmailResult(int result);
}
