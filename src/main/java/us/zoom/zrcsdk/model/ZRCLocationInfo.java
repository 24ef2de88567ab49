package us.zoom.zrcsdk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of a room location tree. A new node has no children.
 */
public class ZRCLocationInfo {

    private List<ZRCLocationInfo> childLocations = new ArrayList<>();

    public List<ZRCLocationInfo> getChildLocations() {
        return childLocations;
    }

    /**
     * Sets the children of this node; null is taken as no children.
     */
    public void setChildLocations(List<ZRCLocationInfo> childLocations) {
        this.childLocations = childLocations == null ? new ArrayList<ZRCLocationInfo>() : childLocations;
    }
}
