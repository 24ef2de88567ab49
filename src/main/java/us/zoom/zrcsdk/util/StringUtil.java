package us.zoom.zrcsdk.util;

/**
 * String checks and the masked forms of secrets used in log lines.
 */
public class StringUtil {

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Keeps the first and last four characters of a token; a short token is masked whole.
     */
    public static String logToken(String token) {
        if (token == null) {
            return "null";
        }
        if (token.length() <= 8) {
            return "****";
        }
        return token.substring(0, 4) + "****" + token.substring(token.length() - 4);
    }

    public static String logPassword(String password) {
        return isEmptyOrNull(password) ? "" : "******";
    }
}
