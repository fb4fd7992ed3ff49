/*
 * Continues AppTokenHandler's retry path: whatever the /platform/auth reply contains, success
 * reruns grantByPlatform with the original id, key and callback, and failure goes to that
 * callback.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth;

class PlatformRetryHandler implements ResponseCallback {

    final AppTokenHandler parent;

    PlatformRetryHandler(AppTokenHandler handler) {
        this.parent = handler;
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.parent.callback.onError(throwable);
    }

    @Override
    public void onSuccess(String response) {
        AppTokenHandler handler = this.parent;
        handler.service.grantByPlatform(handler.appId, handler.appSecret, handler.callback);
    }
}
