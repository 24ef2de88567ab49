package us.zoom.zrcsdk.util;

/**
 * Where ZRCLog sends each line.
 */
public interface ILogger {
    void log(int level, String tag, String msg, Throwable t);
}
