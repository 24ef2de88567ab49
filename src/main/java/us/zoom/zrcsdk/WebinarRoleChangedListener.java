/*
 * Reports a webinar role change as the int eZRCRole.
 */
package us.zoom.zrcsdk;

public interface WebinarRoleChangedListener {
    void onWebinarRoleChangedNotification(int eZRCRole);
}
