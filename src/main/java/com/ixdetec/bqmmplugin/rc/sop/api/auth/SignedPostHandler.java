/*
 * Handles the reply to a request sent by SignedPostTask. A parameter-error code clears the stored
 * token and calls getSigned again with the same path and the snapshot of the caller's original
 * params. This continues for as long as that code comes back. Any other code goes to the callback
 * as a status; a missing status or code becomes an error.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth;

import json.JsonParser;
import model.ApiStatus;
import model.ResultCode2;

import org.json.JSONException;

import java.util.Map;

class SignedPostHandler implements ResponseCallback {

    final SignedPostTask task;
    final Map params;

    SignedPostHandler(SignedPostTask task, Map params) {
        this.task = task;
        this.params = params;
    }

    @Override
    public void onFailure(Throwable error) {
        this.task.callback.onError(error);
    }

    @Override
    public void onSuccess(String response) {
        try {
            ApiStatus status = JsonParser.parseStatus(response);
            if (status != null && status.getCode() != null) {
                if (status.getCode().intValue() == ResultCode2.CODE_PARAM.intValue()) {
                    this.task.service.tokenStore.clearToken();
                    this.task.service.getSigned(this.task.path, this.params, this.task.callback);
                } else{
                    this.task.callback.onResponse(status);
                }
            } else {
                this.task.callback.onError(new Exception("response is empty"));
            }
        } catch (JSONException error) {
            this.task.callback.onError(error);
        }

    }
}
