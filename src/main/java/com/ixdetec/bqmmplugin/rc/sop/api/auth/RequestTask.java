/*
 * Performs one queued POST on a pool thread and packs the outcome into a Message for the
 * executor's uiHandler. isMapData picks HttpRequest.postMap or postString. The what codes 100 and
 * 101 and the keys "response_string", "response_throwable" and "response_callback" written here
 * are the ones ResponseHandler reads, so both sides must change together.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth;

import android.os.Bundle;
import android.os.Message;

import java.util.Map;

class RequestTask implements Runnable {
    final RequestExecutor owner;
    final boolean isMapData;
    final String path;
    final Object data;
    final ResponseCallback callback;

    RequestTask(RequestExecutor owner, boolean isMapData, String path, Object data, ResponseCallback callback){
        this.owner = owner;
        this.isMapData = isMapData;
        this.path = path;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void run() {
        Message msg = Message.obtain(owner.uiHandler);
        Bundle bundle = new Bundle();

        try {
            String response;

            if (isMapData){
                response = HttpRequest.postMap(path, (Map<String, String>)data);
            }else {
                response = HttpRequest.postString(path, (String)data);
            }

            if (response != null){
                msg.what = 100;
                bundle.putString("response_string", response);
            }else {
                msg.what = 101;
                bundle.putSerializable("response_throwable", new Exception("HttpRequest error"));
            }
        }catch (Exception e){
            msg.what = 101;
            bundle.putSerializable("response_throwable", e);
        }

        bundle.putSerializable("response_callback", callback);
        msg.setData(bundle);
        msg.sendToTarget();
    }
}
