package us.zoom.zrcsdk.model;

/**
 * The room's operation-time state as far as the controller uses it: whether the room asks the
 * controller to dim its screen.
 */
public class ZRCOperationTimeStatus {

    private final boolean shouldDimScreenFromZR;

    public ZRCOperationTimeStatus(boolean shouldDimScreenFromZR) {
        this.shouldDimScreenFromZR = shouldDimScreenFromZR;
    }

    public boolean isShouldDimScreenFromZR() {
        return shouldDimScreenFromZR;
    }
}
