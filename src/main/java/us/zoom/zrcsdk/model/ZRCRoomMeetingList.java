package us.zoom.zrcsdk.model;

/**
 * Built by the native SDK and handed on to listeners as it is; no member of it is called here.
 */
public class ZRCRoomMeetingList {
}
