/*
 * Stand-in for the SDK's native client logger, whose library is not available here. printLog
 * makes the line's bytes and hands them to the callback set with setNativeCallback, as the native
 * logger does; before init and after release it does nothing.
 */
package us.zoom.zrcsdk.util;

import android.os.Process;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ZRCNativeLogger {
    private static final ZRCNativeLogger instance = new ZRCNativeLogger();

    private final ClientLogger clientLogger = new ClientLogger();

    public static ZRCNativeLogger getInstance() {
        return instance;
    }

    public ClientLogger getClientLogger() {
        return clientLogger;
    }

    public interface INativeLogCallback {
        void onNativeLogCallback(int level, String tag, int pid, int tid, byte[] message);
    }

    public static class ClientLogger {
        private volatile INativeLogCallback callback;
        private volatile boolean running;

        public void init(int processType, int level) {
            running = true;
        }

        public void setNativeCallback(INativeLogCallback nativeCallback) {
            callback = nativeCallback;
        }

        public void printLog(int level, String tag, String msg) {
            INativeLogCallback target = callback;
            if (!running || target == null) {
                return;
            }
            int pid = Process.myPid();
            int tid = Process.myTid();
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            String line = time + " " + pid + "-" + tid + " " + level + " " + tag + ": " + msg + "\n";
            target.onNativeLogCallback(level, tag, pid, tid, line.getBytes(StandardCharsets.UTF_8));
        }

        public void release() {
            running = false;
        }
    }
}
