package us.zoom.zrcsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import us.zoom.zrc.ProxyCredentialPrompt;
import us.zoom.zrc.ZRCApplication;
import us.zoom.zrcsdk.util.ZRCLog;

/**
 * The app's main-thread task queue. Every listener call of CallBackUI runs here, after the method
 * that posted it has returned; ZrcAppHolder, ExecutorProvider, SdkManager and LogDispatcher all
 * hand out this one queue.
 */
public class TaskQueue implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile String zoomPresenceVersion;

    public boolean post(Runnable task) {
        return handler.post(task);
    }

    @Override
    public void execute(Runnable task) {
        post(task);
    }

    public void setZoomPresenceVersion(String version) {
        zoomPresenceVersion = version;
    }

    /**
     * Asks the user for the proxy's user name and password over the Activity in front.
     */
    public class ProxyCredentialTask implements Runnable {
        private final String proxyIp;
        private final int proxyPort;
        private final String tips;

        public ProxyCredentialTask(String proxyIp, int proxyPort, String tips) {
            this.proxyIp = proxyIp;
            this.proxyPort = proxyPort;
            this.tips = tips;
        }

        @Override
        public void run() {
            Activity activity = ZRCApplication.getInstance().getFrontActivity();
            if (activity == null) {
                ZRCLog.w("TaskQueue", "no activity to prompt for proxy %s:%d", proxyIp, proxyPort);
                return;
            }
            ProxyCredentialPrompt.show(activity, proxyIp, proxyPort, tips);
        }
    }
}
