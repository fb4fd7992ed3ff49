/*
 * Receives the parsed API status of a signed request, or its error.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth;

import model.ApiStatus;

public interface AuthCallback {
    void onResponse(ApiStatus status);

    void onError(Throwable error);
}
