/*
 * Sends one action report by posting a two-key body, package_id and action, through the inherited
 * postJson to "/callback/action". The callback only writes the returned code, or the error, to
 * Logger, so reportAction returns nothing and its caller never learns the outcome.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth.http.service.stats;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthCallback;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.AuthService;

import java.util.HashMap;
import java.util.Map;

import model.ApiStatus;

/**
 * Tells the server what was done with a package (e.g. "download"); the reply is only logged.
 */
public class StatisticsApi extends AuthService {

    public static void reportAction(String packageId, String action) {
        Map<String, String> body = new HashMap<>();
        body.put("package_id", packageId);
        body.put("action", action);
        // A new StatisticsApi instance is created for each report.
        new StatisticsApi().postJson("/callback/action", body, new AuthCallback() {
            @Override
            public void onResponse(ApiStatus status) {
                Logger.log("reportAction " + action + " " + packageId + ": " + status.getCode());
            }

            @Override
            public void onError(Throwable error) {
                Logger.log("reportAction " + action + " " + packageId + " failed: " + error);
            }
        });
    }
}
