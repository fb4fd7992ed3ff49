package com.ixdetec.bqmmplugin.rc.sop.api.auth;

import java.io.Serializable;

/**
 * Response
 */
public interface ResponseCallback extends Serializable{
    /**
     * Success
     * @param response  string
     */
    void onSuccess(String response);

    /**
     * Fail
     * @param throwable Throwable
     */
    void onFailure(Throwable throwable);
}
