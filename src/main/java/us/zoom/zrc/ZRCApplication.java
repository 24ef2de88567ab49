/*
 * Starts the app's shared services and tracks which Activity is in front. onCreate publishes the
 * instance first, then registers the tracker, then gives ZrcAppHolder a StorageManager, and only
 * then starts logging and the SDK, so anything those two calls reach through getInstance or
 * ZrcAppHolder is already set. The tracker sets frontActivity on resume and clears it on pause, so
 * getFrontActivity returns null while no Activity of the app is resumed.
 */
package us.zoom.zrc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import us.zoom.zrc.data.storage.StorageManager;
import us.zoom.zrc.logging.ZRCLogManager;
import us.zoom.zrcsdk.SdkManager;
import us.zoom.zrcsdk.ZrcAppHolder;

/**
 * The app: sets up the "zrc" storage, the logging and the SDK, and keeps track of the Activity in
 * front for the prompts the SDK asks for.
 */
public class ZRCApplication extends Application {
    /**
     * Null until onCreate runs; Application.onCreate runs once per process.
     */
    private static ZRCApplication instance;

    private Activity frontActivity;

    public static ZRCApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new FrontActivityTracker());
        ZrcAppHolder.getInstance().setStorageManager(new StorageManager(this));
        ZRCLogManager.getInstance().init();
        SdkManager.getInstance().init();
    }

    public Activity getFrontActivity() {
        return frontActivity;
    }

    private class FrontActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            frontActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // The comparison keeps a late pause of an old Activity from wiping out a newer one: if
            // A is paused after B has resumed, B stays in place.
            if (frontActivity == activity) {
                frontActivity = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
