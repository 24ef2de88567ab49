package us.zoom.zrcsdk.model;

/**
 * The policy on server certificates the system does not trust: whether they must be verified.
 * The app may change it at any time; the SDK asks for the current value through
 * {@link #isSSLNeedVerify()}. Certificates are verified unless the app turns this off.
 */
public class PolicyBlockUnknownSSLCert {

    private static volatile boolean sslNeedVerify = true;

    public static boolean isSSLNeedVerify() {
        return sslNeedVerify;
    }

    public static void setSSLNeedVerify(boolean needVerify) {
        sslNeedVerify = needVerify;
    }
}
