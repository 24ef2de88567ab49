/*
 * One room device from the proto list item: name, ip and e164Number, copied into final fields at
 * construction and returned as stored.
 */
package us.zoom.zrcsdk.model;

import zrc.proto.messages.H323RoomDeviceListProto;

public class ZRCH323RoomDeviceItem {
    private final String name;
    /**
     * Kept as text exactly as the proto gives it; nothing here parses or validates the address.
     */
    private final String ip;
    private final String e164Number;

    public ZRCH323RoomDeviceItem(H323RoomDeviceListProto.Item proto) {
        this.name = proto.getName();
        this.ip = proto.getIp();
        this.e164Number = proto.getE164Number();
    }

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public String getE164Number() {
        return e164Number;
    }

    @Override
    public String toString() {
        return "ZRCH323RoomDeviceItem{name=" + name + ", ip=" + ip + ", e164Number=" + e164Number + "}";
    }
}
