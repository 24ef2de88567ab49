package us.zoom.zrcsdk.util;

import java.util.Locale;

/**
 * The SDK's log front: formats a line and hands it to the logger set with setLogger. Lines below
 * getLevel() are dropped; with no logger set, lines go nowhere.
 */
public class ZRCLog {
    public static final int LEVEL_DEBUG = 0;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_WARN = 2;
    public static final int LEVEL_ERROR = 3;

    private static volatile ILogger logger;
    private static volatile int level = LEVEL_DEBUG;

    public static void setLogger(ILogger newLogger) {
        logger = newLogger;
    }

    public static int getLevel() {
        return level;
    }

    public static void d(String tag, String fmt, Object... args) {
        log(LEVEL_DEBUG, tag, null, fmt, args);
    }

    public static void i(String tag, String fmt, Object... args) {
        log(LEVEL_INFO, tag, null, fmt, args);
    }

    public static void w(String tag, String fmt, Object... args) {
        log(LEVEL_WARN, tag, null, fmt, args);
    }

    public static void e(String tag, String fmt, Object... args) {
        log(LEVEL_ERROR, tag, null, fmt, args);
    }

    public static void e(String tag, Throwable t, String fmt, Object... args) {
        log(LEVEL_ERROR, tag, t, fmt, args);
    }

    /**
     * The format string is used as it is when no arguments are given.
     */
    private static void log(int lineLevel, String tag, Throwable t, String fmt, Object[] args) {
        ILogger target = logger;
        if (target == null || lineLevel < level) {
            return;
        }
        String msg = (args == null || args.length == 0) ? fmt : String.format(Locale.US, fmt, args);
        target.log(lineLevel, tag, msg, t);
    }
}
