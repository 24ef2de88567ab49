package us.zoom.zrcsdk.model;

/**
 * Codes for the state of a SIP call. Only {@link #toString(int)} is used, to make log text of a
 * code.
 */
public class ZRCSIPCallStatus {

    public static final int IDLE = 0;
    public static final int CALLING = 1;
    public static final int RINGING = 2;
    public static final int ACCEPTED = 3;
    public static final int HUNG_UP = 4;
    public static final int FAILED = 5;

    /**
     * Returns the name of the constant for the code, or "UNKNOWN(code)" for any other code.
     */
    public static String toString(int status) {
        switch (status) {
            case IDLE:
                return "IDLE";
            case CALLING:
                return "CALLING";
            case RINGING:
                return "RINGING";
            case ACCEPTED:
                return "ACCEPTED";
            case HUNG_UP:
                return "HUNG_UP";
            case FAILED:
                return "FAILED";
            default:
                return "UNKNOWN(" + status + ")";
        }
    }
}
