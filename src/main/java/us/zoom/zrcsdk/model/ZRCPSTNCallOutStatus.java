package us.zoom.zrcsdk.model;

/**
 * Codes for the state of a phone call placed out of the meeting. Only {@link #toString(int)} is
 * used, to make log text of a code.
 */
public class ZRCPSTNCallOutStatus {

    public static final int CALLING = 0;
    public static final int RINGING = 1;
    public static final int ACCEPTED = 2;
    public static final int BUSY = 3;
    public static final int NO_ANSWER = 4;
    public static final int HUNG_UP = 5;
    public static final int FAILED = 6;

    /**
     * Returns the name of the constant for the code, or "UNKNOWN(code)" for any other code.
     */
    public static String toString(int status) {
        switch (status) {
            case CALLING:
                return "CALLING";
            case RINGING:
                return "RINGING";
            case ACCEPTED:
                return "ACCEPTED";
            case BUSY:
                return "BUSY";
            case NO_ANSWER:
                return "NO_ANSWER";
            case HUNG_UP:
                return "HUNG_UP";
            case FAILED:
                return "FAILED";
            default:
                return "UNKNOWN(" + status + ")";
        }
    }
}
