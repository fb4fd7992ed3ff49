/*
 * Serializable holder for an access token and its expiry; expiresIn is a boxed Integer, so it may
 * be null.
 */
package response;

import java.io.Serializable;

public class TokenResponse implements Serializable {
    private String accessToken;
    private Integer expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }
}
