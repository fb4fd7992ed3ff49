/*
 * Ends the uploadEmojis flow by only logging the outcome together with the package id it was built
 * with; nothing is retried or passed on.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth.client.service.callback;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import model.ApiResult;

final class EmojiCallback implements GenericCallback<String> {
    final String packageId;

    EmojiCallback(String packageId) {
        this.packageId = packageId;
    }

    @Override
    public void onResult(ApiResult<String> result) {
        Logger.log("BQMMSDK EmojiCallback:" + packageId + " success" + ";detailed: " + result.getData());
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the throwable's message is logged, and that message may be null.
        Logger.log("BQMMSDK EmojiCallback:" + packageId + " error  " + throwable.getMessage());
    }
}
