/*
 * Three feature-support flags (hide self video, live transcription, whiteboard), read once from
 * the proto in the constructor into final fields and returned unchanged by the getters and
 * toString.
 */
package us.zoom.zrcsdk.model;

import zrc.proto.messages.FeatureListProto;

public class ZRCFeatureListInfo {
    private final boolean supportHideSelfVideo;
    private final boolean supportLiveTranscription;
    private final boolean supportWhiteboard;

    /**
     * Each flag is stored as read, so getIsSupportX true becomes isSupportX true; a null proto
     * fails on the first getter call with NullPointerException.
     */
    public ZRCFeatureListInfo(FeatureListProto proto) {
        this.supportHideSelfVideo = proto.getIsSupportHideSelfVideo();
        this.supportLiveTranscription = proto.getIsSupportLiveTranscription();
        this.supportWhiteboard = proto.getIsSupportWhiteboard();
    }

    public boolean isSupportHideSelfVideo() {
        return supportHideSelfVideo;
    }

    public boolean isSupportLiveTranscription() {
        return supportLiveTranscription;
    }

    public boolean isSupportWhiteboard() {
        return supportWhiteboard;
    }

    @Override
    public String toString() {
        return "ZRCFeatureListInfo{supportHideSelfVideo=" + supportHideSelfVideo + ", supportLiveTranscription="
                + supportLiveTranscription + ", supportWhiteboard=" + supportWhiteboard + "}";
    }
}
