/*
 * Stand-in for the outside library's logger interface, which is not available here.
 */
package us.zoom.androidlib.util;

public interface LibLogger {
    void log(int level, String tag, String msg, Throwable t);

    int getLevel();

    boolean isEnabled();

    boolean needLogThreadId();
}
