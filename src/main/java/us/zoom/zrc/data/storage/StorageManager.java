/*
 * Opens the app's single SQLite file and hands out one DatabaseStorage per store name, all sharing
 * one open helper and one table keyed by (store, key). getStore creates a store on first request
 * and returns that same object for the name afterwards. get returns the same object typed as
 * AbstractStorage.
 */
package us.zoom.zrc.data.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

import us.zoom.zrcsdk.AbstractStorage;
import us.zoom.zrcsdk.KeyValueStore;

/**
 * The app's key/value stores, one per name, all kept in one SQLite table.
 */
public class StorageManager {
    static final String DATABASE_NAME = "zrc_storage.db";
    static final String TABLE = "kv";

    private final SQLiteOpenHelper helper;
    private final Map<String, DatabaseStorage> stores = new HashMap<>();

    public StorageManager(Context context) {
        // Version 1 with an empty onUpgrade, so the table is created only when the file is first
        // made.
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (store TEXT NOT NULL, key TEXT NOT NULL, value TEXT,"
                        + " PRIMARY KEY (store, key))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized so that two threads asking for a new name at once share one instance.
     */
    public synchronized KeyValueStore getStore(String name) {
        DatabaseStorage store = stores.get(name);
        if (store == null) {
            store = new DatabaseStorage(helper, name);
            stores.put(name, store);
        }
        return store;
    }

    public AbstractStorage get(String name) {
        return (DatabaseStorage) getStore(name);
    }
}
