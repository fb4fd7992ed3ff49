/*
 * Serializable holder for an app's access token with its expiry, and the app id and secret, with
 * plain getters and setters.
 */
package response;

import java.io.Serializable;

public class AppResponse implements Serializable {
    private String accessToken;
    /**
     * Boxed, so it is null when never set; this class does not fix the unit of the expiry.
     */
    private Integer expiresIn;
    private String appId;
    private String appSecret;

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

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
