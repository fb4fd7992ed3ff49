/*
 * Delivers a typed API result, or the error that replaced it.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth;

import model.ApiResult;

public interface GenericCallback<T> {
    void onResult(ApiResult<T> result);

    void onError(Throwable error);
}
