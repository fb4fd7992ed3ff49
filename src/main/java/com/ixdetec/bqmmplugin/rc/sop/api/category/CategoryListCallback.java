/*
 * Connects a CategoryListApi request to the caller's GenericCallback. The owning API object parses
 * and validates each reply, and the outcome is passed on as a result or an error.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.category;

import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthCallback;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;
import entity.Category;
import model.ApiResult;
import model.ApiStatus;

import org.json.JSONException;

class CategoryListCallback implements AuthCallback {
    final CategoryListApi owner;
    final GenericCallback<Category> callback;
    CategoryListCallback(CategoryListApi owner, GenericCallback<Category> cb) {
        this.owner=owner;
        this.callback=cb;
    }
    @Override
    public void onResponse(ApiStatus apistatus) {
        try {
            // A parse failure is reported through onError. A result that fails the validity check
            // is reported with a generic Exception rather than through onResult.
            ApiResult<Category> result = owner.parseResponse(apistatus);
            if (owner.isResponseValid(result)) {
                callback.onResult(result);
            }else{
                callback.onError(new Exception("response is empty or not right"));
            }
        } catch (JSONException e) {
            callback.onError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        // Errors received here are passed to the caller as they are.
        callback.onError(error);
    }
}
