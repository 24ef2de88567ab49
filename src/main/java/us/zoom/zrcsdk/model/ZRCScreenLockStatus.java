/*
 * Screen lock state read from the proto at construction: whether the lock is enabled and whether
 * the screen is locked now.
 */
package us.zoom.zrcsdk.model;

import zrc.proto.messages.ScreenLockStatusProto;

public class ZRCScreenLockStatus {
    private final boolean enabled;
    /**
     * Stored apart from enabled; no check ties the two together.
     */
    private final boolean locked;

    public ZRCScreenLockStatus(ScreenLockStatusProto proto) {
        this.enabled = proto.getIsEnabled();
        this.locked = proto.getIsLocked();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public String toString() {
        return "ZRCScreenLockStatus{enabled=" + enabled + ", locked=" + locked + "}";
    }
}
