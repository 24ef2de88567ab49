/*
 * Holds a binding code and its expiry time, read once from the proto in the constructor and kept
 * in final fields for the getters and toString.
 */
package us.zoom.zrcsdk.model;

import us.zoom.zrcsdk.ProtoMessages.BindingCodeInfoProto;

public class ZRCBindingCodeInfo {
    private final String bindingCode;
    /**
     * Kept as the raw long from the proto; nothing here converts it or compares it with the clock.
     */
    private final long expireTime;

    public ZRCBindingCodeInfo(BindingCodeInfoProto proto) {
        this.bindingCode = proto.getBindingCode();
        this.expireTime = proto.getExpireTime();
    }

    public String getBindingCode() {
        return bindingCode;
    }

    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public String toString() {
        return "ZRCBindingCodeInfo{bindingCode=" + bindingCode + ", expireTime=" + expireTime + "}";
    }
}
