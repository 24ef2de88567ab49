/*
 * A login credential (user name, email, token) read from the proto once into final fields; the
 * getters return the values as read.
 */
package us.zoom.zrcsdk.model;

import proto.message.model.LoginCredentialMessage;
import us.zoom.zrcsdk.util.StringUtil;

public class ZRCLoginCredential {
    private final String userName;
    private final String email;
    private final String token;

    public ZRCLoginCredential(LoginCredentialMessage proto) {
        this.userName = proto.getUserName();
        this.email = proto.getEmail();
        this.token = proto.getToken();
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns the token as stored, unlike toString.
     */
    public String getToken() {
        return token;
    }

    /**
     * The token is shown masked (StringUtil.logToken), since callers write this text to the log.
     */
    @Override
    public String toString() {
        return "ZRCLoginCredential{userName=" + userName + ", email=" + email + ", token=" + StringUtil.logToken(token) + "}";
    }
}
