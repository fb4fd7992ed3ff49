/*
 * Runs HTTP POST requests on a small background thread pool and routes their results back to the
 * main thread. requestString and requestMap wrap their arguments in a RequestTask, which posts
 * through HttpRequest and sends a Message to uiHandler. ResponseHandler, bound to the main looper,
 * then calls the caller's ResponseCallback there. All requests share the instance from
 * getInstance, along with its pool and handler.
 */
package com.ixdetec.bqmmplugin.rc.sop.api.auth;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestExecutor {
    private static RequestExecutor instance = null;
    private final int cpuCount = Runtime.getRuntime().availableProcessors();
    private final int corePoolSize = 3;
    private final int maxPoolSize = 3;
    private final int keepAliveSeconds = 1;
    @SuppressLint("NewApi")
    private final BlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<Runnable>(128);
    private ThreadPoolExecutor threadPool;
    private final int successWhat = 100;
    private final int errorWhat = 101;
    private final String responseStringKey = "response_string";
    private final String responseCallbackKey = "response_callback";
    private final String responseThrowableKey = "response_throwable";

    Handler uiHandler;

    private RequestExecutor() {
        uiHandler = new ResponseHandler(this, Looper.getMainLooper());

        // Core and maximum size are both 3, so the pool keeps three threads and the one-second
        // keep-alive never retires any of them.
        threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS, workQueue);
    }

    public static RequestExecutor getInstance(){
        if (instance == null){
            instance = new RequestExecutor();
        }

        return instance;
    }

    private Runnable createTask(String path, Object data, boolean isMapData, ResponseCallback callback){
        return new RequestTask(this, isMapData, path, data, callback);
    }

    public void requestString(String path, String data, ResponseCallback callback){
        threadPool.execute(createTask(path, data, false, callback));
    }

    public void requestMap(String path, Map<String, String> data, ResponseCallback callback){
        threadPool.execute(createTask(path, data, true, callback));
    }

}
