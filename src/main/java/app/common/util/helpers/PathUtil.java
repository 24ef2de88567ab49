package app.common.util.helpers;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zrcsdk.TaskQueue;
import us.zoom.zrcsdk.ZrcAppHolder;
import us.zoom.zrcsdk.util.ZRCLog;

/**
 * Small static helpers: listener lists, log-then-queue shortcuts and string joins.
 */
public class PathUtil {

    public static <T> List<T> newList() {
        return new ArrayList<>();
    }

    public static TaskQueue logAndGetQueue(String tag, String fmt, Object[] args) {
        ZRCLog.i(tag, fmt, args);
        return ZrcAppHolder.getInstance().getUiHandler();
    }

    public static TaskQueue debug(String tag, String fmt, Object[] args) {
        ZRCLog.d(tag, fmt, args);
        return ZrcAppHolder.getInstance().getUiHandler();
    }

    public static TaskQueue info(String tag, String fmt, Object[] args) {
        return logAndGetQueue(tag, fmt, args);
    }

    public static TaskQueue logInfoAndGetUiHandler(String tag, String fmt, Object[] args) {
        return logAndGetQueue(tag, fmt, args);
    }

    public static TaskQueue logDebugAndGetUiHandler(String tag, String fmt, Object[] args) {
        return debug(tag, fmt, args);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static String join(String prefix, String key) {
        return prefix + key;
    }
}
