/*
 * Routes log lines to a bound log service and queues them while no service is bound. init creates
 * log and crash folders under the log parent path, binds the service, registers this object as the
 * native callback, and installs ZRCLogger and LogDelegate as the loggers for ZRCLog and LibLog.
 * printLog hands each line to the native client logger. Lines from native code arrive through
 * onNativeLogCallback and handleLogMessage, which send them over the binder or add them to
 * pendingLogs; onServiceConnected flushes that queue. Once release sets released, printing,
 * sending and pinging stop.
 */
package us.zoom.zrc.logging;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.common.collect.Lists;
import com.zipow.cmmlib.AppUtil;

import java.io.File;
import java.util.List;

import us.zoom.androidlib.util.LibLog;
import us.zoom.androidlib.util.LibLogger;
import us.zoom.zrc.ZRCApplication;
import us.zoom.zrcsdk.util.ILogger;
import us.zoom.zrcsdk.util.ZRCLog;
import us.zoom.zrcsdk.util.ZRCNativeLogger;

public class ZRCLogManager implements ZRCNativeLogger.INativeLogCallback {
    private static ZRCLogManager instance;
    /**
     * True from a bindService call that did not throw until a connection callback runs; it stops
     * repeated bind requests.
     */
    private boolean binding;
    LogServiceStub logService;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Native log lines arrive on their own thread (onNativeLogCallback holds this lock), so
            // the binder is set and the queue flushed under the same lock: no line is queued after
            // the flush, and none is added while it runs.
            synchronized (ZRCLogManager.this) {
                binding = false;
                logService = LogServiceStub.Stub.asInterface(service);
                // After release the binder is still stored, but the queue is not flushed.
                if (released) {
                    return;
                }

                // flush the logs queued while the service was not bound
                if (logService != null) {
                    try {
                        if (!pendingLogs.isEmpty()) {
                            for (LogEntry entry : pendingLogs) {
                                if (entry != null) {
                                    // Queued entries are sent with an empty tag, since LogEntry
                                    // keeps only severity and content.
                                    logService.sendLog(entry.severity, "", entry.content);
                                }
                            }
                            // If sendLog throws, the catch skips this clear, so the whole queue,
                            // including entries already sent, is kept for the next flush.
                            pendingLogs.clear();
                        }
                    } catch (Exception e) {

                    }

                } else {
                    // asInterface returned null; binding was reset above, so this bind request
                    // goes ahead.
                    bindLogService();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With logService null, the next log line or ping calls bindLogService again.
            binding = false;
            logService = null;
        }
    };

    private List<LogEntry> pendingLogs = Lists.newArrayList();

    //log dir
    static String logDir;
    static String crashDir;

    /**
     * Set once by release and never cleared.
     */
    boolean released = false;

    private ZRCNativeLogger.ClientLogger clientLogger = ZRCNativeLogger.getInstance().getClientLogger();

    private ILogger logger;

    //private ensures singleton
    private ZRCLogManager() { }

    /**
     * Created on first use.
     */
    public static ZRCLogManager getInstance() {
        if (instance == null)
            instance = new ZRCLogManager();

        return instance;
    }

    public void release() {
        if (released) {
            return;
        }

        released = true;

        clientLogger.release();

        Application app = ZRCApplication.getInstance();
        app.unbindService(serviceConnection);
    }

    public void init() {
        String ZRC_LOG_DIR = "/logs";
        String ZRC_CRASH_DIR = "/crash";

        //set up log dir
        String parentPath = AppUtil.getLogParentPath();

        // A parent path "/p" gives "/p/logs" and "/p/crash".
        String logDirPath = parentPath + ZRC_LOG_DIR;
        File logDirFile = new File(logDirPath);
        String crashDirPath = parentPath + ZRC_CRASH_DIR;
        File crashDirFile = new File(crashDirPath);

        boolean logDirExists = false;
        boolean crashDirExists = false;

        // An exception here leaves the flag for that folder, and for any folder not yet handled,
        // false.
        try {
            if (!logDirFile.exists()) {
                logDirExists = logDirFile.mkdirs();
            } else {
                logDirExists = true;
            }

            if (!crashDirFile.exists()) {
                crashDirExists = crashDirFile.mkdirs();
            } else {
                crashDirExists = true;
            }
        } catch (Exception e) {

        }

        // An empty string marks a folder that could not be found or made.
        logDir = logDirExists ? logDirPath : "";
        crashDir = crashDirExists ? crashDirPath : "";

        //bind to log service if it hasn't been bound
        if (logService == null) {
            bindLogService();
        }

        // The callback is set before the native logger is initialised.
        clientLogger.setNativeCallback(this);

        clientLogger.init(0, 3);

        // Later init calls reuse the same logger objects.
        if (logger == null) {
            logger = new ZRCLogger(this);
        }
        ZRCLog.setLogger(logger);

        //set up logging delegate
        if (androidLogger == null) {
            androidLogger = new LogDelegate(this);
        }

        LibLog.setLogger(androidLogger);
    }

    /**
     * binding is set only if bindService does not throw; its boolean result is not checked.
     */
    final void bindLogService() {
        if (binding) {
            return;
        }

        try {
            Application app = ZRCApplication.getInstance();
            Intent intent = new Intent(app, ZRCLogService.class);
            app.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            binding = true;
        } catch (Exception e) {

        }
    }

    /**
     * A live binder is pinged, with errors ignored; without one a bind is requested.
     */
    void pingLogService() {
        if (released) {
            return;
        }

        if (logService != null) {
            try {
                logService.ping();
            } catch (Exception e) {
                //ignore exception
            }
        } else {
            bindLogService();
        }
    }

    private LibLogger androidLogger;

    private class LogEntry {
        int severity;
        byte[] content;
    }

    @Override
    public synchronized void onNativeLogCallback(int level, String tag, int pid, int tid, byte[] message) {
        handleLogMessage(level, "", message);
    }

    /**
     * A throwable adds its message and then one line per stack frame, all at the same level; the
     * inner calls pass null, which ends the recursion. A throwable whose message is null adds no
     * lines.
     */
    final void printLog(int level, String tag, String msg, Throwable t) {
        if (released) {
            return;
        }

        clientLogger.printLog(level, tag, msg);

        if (t != null && t.getMessage() != null) {
            printLog(level, tag, t.getMessage(), null);
            for (StackTraceElement element : t.getStackTrace()) {
                printLog(level, tag, element.toString(), null);
            }
        }
    }

    /**
     * Sends the line over the binder when one is held. Otherwise it requests a bind and queues the
     * line, which onServiceConnected sends later.
     */
    private void handleLogMessage(int severity, String tag, byte[] content) {
        if (released) {
            return;
        }

        if (logService != null) {

            try {
                logService.sendLog(severity, tag, content);
                return;
            } catch (Exception e) {
                //ignore exception
            }
        } else {
            bindLogService();
        }

        // Also reached when sendLog throws, so that line is queued instead of lost.
        LogEntry pendingEntry = new LogEntry();
        pendingEntry.severity = severity;
        pendingEntry.content = content;
        pendingLogs.add(pendingEntry);
    }
}
