package us.zoom.zrc.logging;

import android.util.Log;

import us.zoom.androidlib.util.LibLogger;

/**
 * Adapts LibLog calls to printLog. It always reports itself enabled from Log.VERBOSE up, without
 * thread ids.
 */
class LogDelegate implements LibLogger {
    final ZRCLogManager manager;

    LogDelegate(ZRCLogManager logManager) {
        manager = logManager;
    }

    @Override
    public void log(int level, String tag, String msg, Throwable t) {
        manager.printLog(level, tag, msg, t);
    }

    @Override
    public int getLevel() {
        return Log.VERBOSE;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean needLogThreadId() {
        return false;
    }
}
