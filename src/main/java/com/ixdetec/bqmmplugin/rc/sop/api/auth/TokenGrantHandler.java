/*
 * Handles the reply to the /token request that requestAccessToken sends, and turns it into one
 * TokenCallback call. An empty reply, a missing status or code, a code other than OK, or a payload
 * without a usable token and expiry each become a Grant AccessToken failed error. A JSON parse
 * error is forwarded as it is. On OK, the extra payload is parsed, and the token and its expiry
 * are saved to the shared TokenStore before onToken receives the token, so later
 * requestAccessToken calls find it cached.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth;

import errors.StatusCodeException;
import json.JsonParser;
import model.ApiStatus;
import model.ResultCode2;
import response.TokenResponse;
import util.Strings;

import org.json.JSONException;

class TokenGrantHandler implements ResponseCallback {

    final AuthService service;
    final TokenCallback callback;

    TokenGrantHandler(AuthService service, TokenCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public void onSuccess(String response) {
        // An empty reply fails without any attempt to parse it.
        if (Strings.isEmpty(response)) {
            this.callback.onError(new StatusCodeException("Grant AccessToken failed."));
        } else {
            try {
                ApiStatus status = JsonParser.parseStatus(response);
                String accessToken = "";
                if (status != null && status.getCode() != null) {
                    if (status.getCode() == ResultCode2.CODE_OK) {
                        TokenResponse tokenResponse = this.service.parseTokenResponse(status.getExtra());
                        // The token must be non-empty and expires_in present; TokenStore then
                        // turns the seconds into an absolute expiry time.
                        if (tokenResponse != null && !tokenResponse.getAccessToken().isEmpty() && tokenResponse.getExpiresIn() != null) {
                            this.service.tokenStore.saveToken(tokenResponse.getAccessToken(), tokenResponse.getExpiresIn());
                            accessToken = tokenResponse.getAccessToken();
                        } else {
                            this.callback.onError(new StatusCodeException("Grant AccessToken failed."));
                            accessToken = null;
                            return;
                        }
                    } else {
                        this.callback.onError(new StatusCodeException("Grant AccessToken failed."));
                        return;
                    }

                    // Reached only on the OK path; every other branch has already reported an
                    // error and returned.
                    this.callback.onToken(accessToken);
                } else {
                    this.callback.onError(new StatusCodeException("Grant AccessToken failed."));
                }
            } catch (JSONException error) {
                this.callback.onError(error);
            }

        }
    }
}
