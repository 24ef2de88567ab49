/*
 * Reads and writes one named store's rows in the shared SQLite key/value table, where each row is
 * keyed by store name plus key. getString reads a single value with a query. edit and getHandle
 * each return a new Editor, which buffers puts in memory. The Editor writes them only on commit,
 * in one transaction, replacing any row that has the same store and key.
 */
package us.zoom.zrc.data.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import us.zoom.zrcsdk.AbstractStorage;
import us.zoom.zrcsdk.KeyValueStore;

/**
 * One named store in the app's SQLite key/value table. The boolean that callers pass with a key
 * is taken on write and read alike and changes nothing here.
 */
public class DatabaseStorage extends AbstractStorage implements KeyValueStore {
    private final SQLiteOpenHelper helper;
    private final String name;

    DatabaseStorage(SQLiteOpenHelper helper, String name) {
        this.helper = helper;
        this.name = name;
    }

    public String getString(String key, String defaultValue, boolean secure) {
        SQLiteDatabase db = helper.getReadableDatabase();
        // The (store, key) primary key allows at most one row, so only the first is read; a
        // missing row and a stored SQL NULL both give defaultValue.
        try (Cursor c = db.query(StorageManager.TABLE, new String[]{"value"}, "store = ? AND key = ?",
                new String[]{name, key}, null, null, null)) {
            if (c.moveToFirst() && !c.isNull(0)) {
                return c.getString(0);
            }
        }
        return defaultValue;
    }

    @Override
    public Editor edit() {
        return new Editor();
    }

    @Override
    public AbstractStorage.Handle getHandle() {
        return new Editor();
    }

    /**
     * Collects values and writes them in one transaction on commit.
     */
    public class Editor implements KeyValueStore.Editor, AbstractStorage.Handle {
        /**
         * A LinkedHashMap keeps puts in order and lets a later put of the same key replace the
         * earlier one, so only the last value for each key is written.
         */
        private final Map<String, String> values = new LinkedHashMap<>();

        public Editor putString(String key, String value, boolean secure) {
            values.put(key, value);
            return this;
        }

        public Editor put(String key, String value, boolean secure) {
            return putString(key, value, secure);
        }

        public void commit() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                for (Map.Entry<String, String> entry : values.entrySet()) {
                    ContentValues row = new ContentValues();
                    row.put("store", name);
                    row.put("key", entry.getKey());
                    // A null value is stored as SQL NULL, which getString later reports as
                    // defaultValue.
                    row.put("value", entry.getValue());
                    // CONFLICT_REPLACE turns a write to an existing (store, key) into an overwrite
                    // instead of a constraint failure.
                    db.insertWithOnConflict(StorageManager.TABLE, null, row, SQLiteDatabase.CONFLICT_REPLACE);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // Reached only when the loop and the transaction finish without throwing; if anything
            // in the loop throws, endTransaction rolls back and the buffered values stay for
            // another commit.
            values.clear();
        }
    }
}
