/*
 * Runs on the looper given at construction, the main looper in RequestExecutor. It turns each
 * Message from RequestTask into a call on the ResponseCallback stored in that message's bundle.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ResponseHandler extends Handler {
    final RequestExecutor owner;
    ResponseHandler(RequestExecutor owner, Looper looper){
        super(looper);
        this.owner = owner;
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg){
        Bundle bundle = msg.getData();
        if (bundle == null){
            return;
        }

        ResponseCallback callback = (ResponseCallback)bundle.getSerializable("response_callback");

        // 100 marks a successful response, 101 a failed one
        switch (msg.what){
            case 100:
                // A success bundle that lacks the response string still calls onSuccess, with ""
                // as the fallback.
                String successString = bundle.getString("response_string", "");
                callback.onSuccess(successString);
                break;
            case 101:
                Throwable errorThrowable = (Throwable)bundle.getSerializable("response_throwable");
                // A failure message with no stored throwable ends here without calling the
                // callback at all.
                if (errorThrowable != null){
                    callback.onFailure(errorThrowable);
                }
                break;
            default:
                break;
        }
    }

}
