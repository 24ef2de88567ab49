/*
 * Live transcription state taken from the proto at construction: whether it is supported, whether
 * it is started, and its language, all in final fields.
 */
package us.zoom.zrcsdk.model;

import proto.meeting.messages.LiveTranscriptionProto;

public class ZRCLiveTranscriptionInfo {
    private final boolean supported;
    /**
     * Stored apart from supported; nothing here rejects started true with supported false.
     */
    private final boolean started;
    private final String language;

    public ZRCLiveTranscriptionInfo(LiveTranscriptionProto proto) {
        this.supported = proto.getIsSupported();
        this.started = proto.getIsStarted();
        this.language = proto.getLanguage();
    }

    public boolean isSupported() {
        return supported;
    }

    public boolean isStarted() {
        return started;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public String toString() {
        return "ZRCLiveTranscriptionInfo{supported=" + supported + ", started=" + started + ", language=" + language + "}";
    }
}
