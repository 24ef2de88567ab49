package us.zoom.zrcsdk;

/**
 * A named store of string values; changes go through an editor.
 */
public interface KeyValueStore {
    Editor edit();

    interface Editor {
    }
}
