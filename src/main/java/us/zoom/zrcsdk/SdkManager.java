package us.zoom.zrcsdk;

/**
 * Starts the SDK and hands out its callback dispatcher, which is the app's task queue.
 */
public class SdkManager {
    private static final SdkManager instance = new SdkManager();

    public static SdkManager getInstance() {
        return instance;
    }

    /**
     * Creates CallBackUI's listener lists and starts the native side.
     */
    public void init() {
        CallBackUI.getInstance().init();
    }

    public TaskQueue getCallbackDispatcher() {
        return ZrcAppHolder.getInstance().getUiHandler();
    }
}
