package us.zoom.zrcsdk.model;

/**
 * A device on the network the room can control, built by the native SDK. Only
 * {@link #actionType2String(int)} is used, to make log text of an operation's action code.
 */
public class ZMDeviceItem {

    public static final int ACTION_TYPE_NONE = 0;
    public static final int ACTION_TYPE_ADD = 1;
    public static final int ACTION_TYPE_REMOVE = 2;
    public static final int ACTION_TYPE_UPDATE = 3;

    /**
     * Returns the name of the constant for the code, or "UNKNOWN(code)" for any other code.
     */
    public static String actionType2String(int actionType) {
        switch (actionType) {
            case ACTION_TYPE_NONE:
                return "ACTION_TYPE_NONE";
            case ACTION_TYPE_ADD:
                return "ACTION_TYPE_ADD";
            case ACTION_TYPE_REMOVE:
                return "ACTION_TYPE_REMOVE";
            case ACTION_TYPE_UPDATE:
                return "ACTION_TYPE_UPDATE";
            default:
                return "UNKNOWN(" + actionType + ")";
        }
    }
}
