/*
 * Nine independent boolean flags, each with a plain getter and setter; a new object has all of
 * them false until a caller sets them. Most come in pairs of a "can switch" or "can adjust" flag
 * and an "in" flag for the same view, but no setter checks one against the other. So an object may
 * say it is in wall view while it cannot switch to it. No toString is defined, so printing one
 * gives only the default Object text.
 */
package us.zoom.zrcsdk.model;

/**
 * The video layout flags of the current meeting, handed to meeting listeners as one object.
 */
public class VideoLayoutStatus {

    /**
     * Whether wall view can be switched to, kept apart from whether it is shown now (inWallview).
     */
    private boolean canSwitchWallview;
    private boolean inWallview;
    private boolean inFloatingVideoStrip;
    private boolean canAdjustFloatingVideo;
    private boolean canSwitchFloatingShareContent;
    private boolean inFloatingShareContent;
    private boolean canSwitchShareOnAllScreens;
    private boolean inShareOnAllScreens;
    /**
     * Speaker view is the only view here with a can-switch flag and no matching in-view flag.
     */
    private boolean canSwitchSpeakerview;

    public boolean isCanSwitchWallview() {
        return canSwitchWallview;
    }

    public void setCanSwitchWallview(boolean canSwitchWallview) {
        this.canSwitchWallview = canSwitchWallview;
    }

    public boolean isInWallview() {
        return inWallview;
    }

    public void setInWallview(boolean inWallview) {
        this.inWallview = inWallview;
    }

    public boolean isInFloatingVideoStrip() {
        return inFloatingVideoStrip;
    }

    public void setInFloatingVideoStrip(boolean inFloatingVideoStrip) {
        this.inFloatingVideoStrip = inFloatingVideoStrip;
    }

    public boolean isCanAdjustFloatingVideo() {
        return canAdjustFloatingVideo;
    }

    public void setCanAdjustFloatingVideo(boolean canAdjustFloatingVideo) {
        this.canAdjustFloatingVideo = canAdjustFloatingVideo;
    }

    public boolean isCanSwitchFloatingShareContent() {
        return canSwitchFloatingShareContent;
    }

    public void setCanSwitchFloatingShareContent(boolean canSwitchFloatingShareContent) {
        this.canSwitchFloatingShareContent = canSwitchFloatingShareContent;
    }

    public boolean isInFloatingShareContent() {
        return inFloatingShareContent;
    }

    public void setInFloatingShareContent(boolean inFloatingShareContent) {
        this.inFloatingShareContent = inFloatingShareContent;
    }

    public boolean isCanSwitchShareOnAllScreens() {
        return canSwitchShareOnAllScreens;
    }

    public void setCanSwitchShareOnAllScreens(boolean canSwitchShareOnAllScreens) {
        this.canSwitchShareOnAllScreens = canSwitchShareOnAllScreens;
    }

    public boolean isInShareOnAllScreens() {
        return inShareOnAllScreens;
    }

    public void setInShareOnAllScreens(boolean inShareOnAllScreens) {
        this.inShareOnAllScreens = inShareOnAllScreens;
    }

    public boolean isCanSwitchSpeakerview() {
        return canSwitchSpeakerview;
    }

    public void setCanSwitchSpeakerview(boolean canSwitchSpeakerview) {
        this.canSwitchSpeakerview = canSwitchSpeakerview;
    }
}
