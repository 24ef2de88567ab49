package zrc.support.log.dispatch;

import us.zoom.zrcsdk.TaskQueue;
import us.zoom.zrcsdk.ZrcAppHolder;
import us.zoom.zrcsdk.util.ZRCLog;

/**
 * Logs a line, then hands back the app's task queue to run the dispatch on.
 */
public class LogDispatcher {

    public static TaskQueue logInfo(String tag, String fmt, Object[] args) {
        ZRCLog.i(tag, fmt, args);
        return ZrcAppHolder.getInstance().getUiHandler();
    }

    public static TaskQueue logDebug(String tag, String fmt, Object[] args) {
        ZRCLog.d(tag, fmt, args);
        return ZrcAppHolder.getInstance().getUiHandler();
    }
}
