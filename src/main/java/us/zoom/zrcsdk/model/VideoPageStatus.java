/*
 * Two page-edge flags and two counts, each set and read through plain accessors with no check
 * between them; a new object reports false, false, 0 and 0.
 */
package us.zoom.zrcsdk.model;

/**
 * Where the meeting's video gallery is in its pages, handed to meeting listeners as one object.
 */
public class VideoPageStatus {

    /**
     * inFirstPage and inLastPage are set separately, so both may be true at once, and nothing
     * keeps them in line with videoCountInCurrentPage.
     */
    private boolean inFirstPage;
    private boolean inLastPage;
    private int pageVideoType;
    private int videoCountInCurrentPage;

    public boolean isInFirstPage() {
        return inFirstPage;
    }

    public void setInFirstPage(boolean inFirstPage) {
        this.inFirstPage = inFirstPage;
    }

    public boolean isInLastPage() {
        return inLastPage;
    }

    public void setInLastPage(boolean inLastPage) {
        this.inLastPage = inLastPage;
    }

    public int getPageVideoType() {
        return pageVideoType;
    }

    public void setPageVideoType(int pageVideoType) {
        this.pageVideoType = pageVideoType;
    }

    public int getVideoCountInCurrentPage() {
        return videoCountInCurrentPage;
    }

    public void setVideoCountInCurrentPage(int videoCountInCurrentPage) {
        this.videoCountInCurrentPage = videoCountInCurrentPage;
    }
}
