package us.zoom.zrcsdk.model;

/**
 * Codes for the kind of meeting the room starts or joins. Only {@link #toString(int)} is used,
 * to make log text of a code.
 */
public class ZRCMeetingType {

    public static final int NONE = 0;
    public static final int SCHEDULED = 1;
    public static final int INSTANT = 2;
    public static final int PMI = 3;

    /**
     * Returns the name of the constant for the code, or "UNKNOWN(code)" for any other code.
     */
    public static String toString(int type) {
        switch (type) {
            case NONE:
                return "NONE";
            case SCHEDULED:
                return "SCHEDULED";
            case INSTANT:
                return "INSTANT";
            case PMI:
                return "PMI";
            default:
                return "UNKNOWN(" + type + ")";
        }
    }
}
