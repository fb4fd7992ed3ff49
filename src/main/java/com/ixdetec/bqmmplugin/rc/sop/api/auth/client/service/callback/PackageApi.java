package com.ixdetec.bqmmplugin.rc.sop.api.auth.client.service.callback;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthCallback;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthService;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import model.ApiResult;
import model.ApiStatus;

/**
 * Package api
 */
public class PackageApi extends AuthService {
    /**
     * Check valid
     * @param result Api result
     * @return       True or false
     */
    final Boolean isValid(ApiResult<String> result) {
        // A reply counts as valid whenever data is present, whatever its status code.
        if (result.getData() == null) {
            return Boolean.FALSE;
        }

        return Boolean.TRUE;
    }

    /**
     * Post a action to sop
     *
     * @param packageId Emoticon package guid
     * @param action    Action name
     */
    public static void reportAction(String packageId, String action) {
        PackageApi packageApi = new PackageApi();
        // PackageCallback is built from action, so the log lines identify the action rather than
        // the package.
        packageApi.postAction(packageId, action, new PackageCallback(action));
    }

    /**
     * Post a package action to sop server
     *
     * @param packageId   Emoticon package guid
     * @param action      Action code
     * @param callback    Post action callback
     * @see AuthService#postSigned(String, String, Map, AuthCallback)
     */
    private void postAction(String packageId, String action, GenericCallback<String> callback) {
        // The package id is already in the path, and action is the only parameter sent.
        String pathVariable = "";
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        AuthCallback authCallback = new PackageApiCallback(this, callback);
        postSigned("/callback/package/" + packageId, pathVariable, params, authCallback);
    }

    /**
     * Parse api response
     *
     * @param apiStatus     Api response status
     *
     * @throws JSONException    parse exception
     */
    final ApiResult<String> parseResponse(ApiStatus apiStatus) throws JSONException {
        ApiResult<String> result = new ApiResult<>();
        result.setCode(apiStatus.getCode());
        result.setMessage(apiStatus.getMessage());

        JSONObject jsonObject = new JSONObject(apiStatus.getExtra());
        // A non-string data value comes back as its text, so isValid sees it as present.
        String detail = jsonObject.isNull("data") ? null : jsonObject.getString("data");

        result.setData(detail);

        return result;
    }
}
