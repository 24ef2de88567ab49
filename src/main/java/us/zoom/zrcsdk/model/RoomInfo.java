/*
 * A mutable holder of a room's identity: display name, email, name, a numeric room type and a
 * device id. Each value is set one by one through its setter and read back unchanged, with no
 * check between fields. Until set, the strings are null and roomType is 0.
 */
package us.zoom.zrcsdk.model;

public class RoomInfo {
    private String displayName;
    private String email;
    private String name;
    private int roomType;
    private String zrDeviceId;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getZrDeviceId() {
        return zrDeviceId;
    }

    public void setZrDeviceId(String zrDeviceId) {
        this.zrDeviceId = zrDeviceId;
    }

    @Override
    public String toString() {
        // Prints every field, including the email, with any unset string shown as null.
        return "RoomInfo{displayName=" + displayName + ", email=" + email + ", name=" + name + ", roomType=" + roomType
                + ", zrDeviceId=" + zrDeviceId + "}";
    }
}
