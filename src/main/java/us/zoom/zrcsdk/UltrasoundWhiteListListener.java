/*
 * Hands over the ultrasound white list as a string array.
 */
package us.zoom.zrcsdk;

public interface UltrasoundWhiteListListener {
    void ultrasoundWhiteList(String[] data);
}
