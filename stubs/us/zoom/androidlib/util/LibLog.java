/*
 * Stand-in for the outside library's LibLog, which is not available here: its log calls go to
 * the logger set with setLogger, when that logger is enabled for the line's level (Android's
 * android.util.Log levels).
 */
package us.zoom.androidlib.util;

import android.util.Log;

public class LibLog {
    private static volatile LibLogger logger;

    public static void setLogger(LibLogger newLogger) {
        logger = newLogger;
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    private static void log(int level, String tag, String msg, Throwable t) {
        LibLogger target = logger;
        if (target != null && target.isEnabled() && level >= target.getLevel()) {
            target.log(level, tag, msg, t);
        }
    }
}
