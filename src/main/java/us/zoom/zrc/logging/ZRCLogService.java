/*
 * A bound service whose binder appends each log payload it receives to a file in
 * ZRCLogManager.logDir; severity and tag are accepted but never written. writeLog is synchronized,
 * so payloads from concurrent binder calls do not interleave in the file.
 */
package us.zoom.zrc.logging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Appends every line it is sent to the log file in ZRCLogManager.logDir.
 */
public class ZRCLogService extends Service {
    static final String LOG_FILE_NAME = "zrc.log";

    private final LogServiceStub.Stub binder = new LogServiceStub.Stub() {
        @Override
        public void sendLog(int severity, String tag, byte[] content) {
            writeLog(content);
        }

        @Override
        public void ping() {
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private synchronized void writeLog(byte[] content) {
        // Returns silently when the payload is null or no log directory is set.
        if (content == null || ZRCLogManager.logDir == null || ZRCLogManager.logDir.isEmpty()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(ZRCLogManager.logDir, LOG_FILE_NAME), true)) {
            out.write(content);
            // Adds a newline unless the payload already ends with one, so an empty payload becomes
            // a blank line.
            if (content.length == 0 || content[content.length - 1] != '\n') {
                out.write('\n');
            }
        } catch (IOException e) {
            // a line that cannot be written is dropped
        }
    }
}
