package us.zoom.zrc.logging;

import us.zoom.zrcsdk.util.ILogger;

/**
 * The logger that ZRCLogManager installs into ZRCLog: each line goes to printLog.
 */
class ZRCLogger implements ILogger {
    final ZRCLogManager manager;

    ZRCLogger(ZRCLogManager logManager) {
        manager = logManager;
    }

    @Override
    public void log(int level, String tag, String msg, Throwable t) {
        manager.printLog(level, tag, msg, t);
    }
}
