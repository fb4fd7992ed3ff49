/*
 * Adapts AuthCallback to the caller's GenericCallback for single package loads. The owning
 * PackageApi parses and validates each ApiStatus, and the listener then receives either the result
 * or an error.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.pack;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthCallback;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import entity.EmoticonPackage;
import model.ApiResult;
import model.ApiStatus;

import org.json.JSONException;

class PackageCallback implements AuthCallback {

    final PackageApi owner;
    final GenericCallback<EmoticonPackage> listener;

    PackageCallback(PackageApi owner, GenericCallback<EmoticonPackage> listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiStatus status) {
        try {
            ApiResult<EmoticonPackage> result = owner.parseResponse(status);
            if (owner.isResponseValid(result)) {
                listener.onResult(result);
            } else {
                // Reached when the reply lacks the package or its emoticon list.
                listener.onError(new Exception("response is empty or not right"));
            }
        } catch (JSONException e) {

            // Malformed JSON, including a missing required emoticon or tag field, is reported here
            // instead of being thrown to the caller.
            listener.onError(e);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        listener.onError(throwable);
    }

}
