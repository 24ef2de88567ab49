/*
 * Reports a downloaded file's path along with an int progress value.
 */
package us.zoom.zrcsdk;

public interface FileDownloadListener {
    void onSinkDownloadFile(String path, int progress);
}
