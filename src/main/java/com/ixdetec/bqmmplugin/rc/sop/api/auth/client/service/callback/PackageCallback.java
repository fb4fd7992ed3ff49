/*
 * Logs the outcome of PackageApi.reportAction, which builds it with the action name, so the
 * packageId field holds that action rather than a package guid.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth.client.service.callback;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import model.ApiResult;

final class PackageCallback implements GenericCallback<String> {
    final String packageId;

    PackageCallback(String packageId) {
        this.packageId = packageId;
    }

    @Override
    public void onResult(ApiResult<String> result) {
        Logger.log("BQMMSDK packageCallback:" + packageId + result.getCode() + " success");
    }

    @Override
    public void onError(Throwable throwable) {
        // Neither the throwable nor its message is logged.
        Logger.log("BQMMSDK packageCallback:Show error");
    }
}
