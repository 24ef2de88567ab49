package us.zoom.zrc.logging;

import us.zoom.androidlib.util.LibLogger;

/**
 * Adapts LibLog calls to printLog2. It always reports itself enabled at level 2, without thread
 * ids.
 */
class LogDelegate implements LibLogger {
    final ZRCLogManager manager;

    LogDelegate(ZRCLogManager logManager) {
        manager = logManager;
    }

    @Override
    public void log(int level, String tag, String msg, Throwable t) {
        manager.printLog2(level, tag, msg, t);
    }

    @Override
    public int getLevel() {
        return 2;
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
