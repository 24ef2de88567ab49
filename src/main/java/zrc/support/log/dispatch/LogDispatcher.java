package zrc.support.log.dispatch;

import app.common.util.helpers.PathUtil;
import us.zoom.zrcsdk.TaskQueue;

/**
 * Logs a line, then hands back the app's task queue to run the dispatch on.
 */
public class LogDispatcher {

    public static TaskQueue logInfo(String tag, String fmt, Object[] args) {
        return PathUtil.logAndGetQueue(tag, fmt, args);
    }

    public static TaskQueue logDebug(String tag, String fmt, Object[] args) {
        return PathUtil.debug(tag, fmt, args);
    }
}
