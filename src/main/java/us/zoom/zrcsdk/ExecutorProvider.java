package us.zoom.zrcsdk;

import us.zoom.zrc.data.storage.StorageManager;

/**
 * Another name for what ZrcAppHolder holds: the app's task queue and its storage manager.
 */
public class ExecutorProvider {
    private static final ExecutorProvider instance = new ExecutorProvider();

    public static ExecutorProvider getInstance() {
        return instance;
    }

    public TaskQueue getTaskQueue() {
        return ZrcAppHolder.getInstance().getUiHandler();
    }

    public TaskQueue getExecutor() {
        return ZrcAppHolder.getInstance().getExecutor();
    }

    public StorageManager getStorageManager() {
        return ZrcAppHolder.getInstance().getStorageManager();
    }
}
