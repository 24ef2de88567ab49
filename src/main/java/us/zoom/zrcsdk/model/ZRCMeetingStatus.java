package us.zoom.zrcsdk.model;

/**
 * Codes for the room's meeting state, as the SDK reports it. Only {@link #toString(int)} is used,
 * to make log text of a code.
 */
public class ZRCMeetingStatus {

    public static final int NOT_IN_MEETING = 0;
    public static final int CONNECTING_MEETING = 1;
    public static final int IN_MEETING = 2;
    public static final int LEAVING_MEETING = 3;

    /**
     * Returns the name of the constant for the code, or "UNKNOWN(code)" for any other code.
     */
    public static String toString(int status) {
        switch (status) {
            case NOT_IN_MEETING:
                return "NOT_IN_MEETING";
            case CONNECTING_MEETING:
                return "CONNECTING_MEETING";
            case IN_MEETING:
                return "IN_MEETING";
            case LEAVING_MEETING:
                return "LEAVING_MEETING";
            default:
                return "UNKNOWN(" + status + ")";
        }
    }
}
