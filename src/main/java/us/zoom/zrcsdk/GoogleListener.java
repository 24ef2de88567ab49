/*
 * Returns Google auth tokens together with an error code and error text.
 */
package us.zoom.zrcsdk;

public interface GoogleListener {
    void onGoogleAuthReturn(String accessToken, String refreshToken, int errorCode, String errorStr);
}
