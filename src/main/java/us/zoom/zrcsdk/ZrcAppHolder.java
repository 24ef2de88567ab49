package us.zoom.zrcsdk;

import us.zoom.zrc.data.storage.StorageManager;

/**
 * Holds the app's task queue and its "zrc" storage. Every getter for a handler or executor hands
 * out the same TaskQueue; the storage manager is null until the app has set it at start.
 */
public class ZrcAppHolder {
    private static final ZrcAppHolder instance = new ZrcAppHolder();

    private final TaskQueue taskQueue = new TaskQueue();
    private volatile StorageManager storageManager;

    public static ZrcAppHolder getInstance() {
        return instance;
    }

    public TaskQueue getUiHandler() {
        return taskQueue;
    }

    public TaskQueue getMainThreadHandler() {
        return taskQueue;
    }

    public TaskQueue getExecutor() {
        return taskQueue;
    }

    public StorageManager getStorageManager() {
        return storageManager;
    }

    public void setStorageManager(StorageManager storageManager) {
        this.storageManager = storageManager;
    }
}
