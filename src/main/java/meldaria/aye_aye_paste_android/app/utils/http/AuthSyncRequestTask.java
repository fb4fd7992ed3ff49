/*
 * Performs an auth-client call on the thread HttpManager.doAuthRequest starts for non-async
 * requests. After the blocking Call.execute, a 2xx response has its body read and goes to
 * AuthSyncSuccessRunnable. Any other status goes to AuthSyncFailRunnable with only the response
 * summary, and a thrown exception goes to AuthSyncExceptionRunnable; each is passed to
 * BaseApplication.runOnMainThread. All three branches remove the request id from HttpManager's
 * pendingCalls and post nothing once the call is cancelled.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;

import dev.utils.app.logger.DevLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class AuthSyncRequestTask implements Runnable {
    final Call call;
    final AbsCallback callback;
    final boolean async;
    final Request okRequest;
    final HttpRequest2 httpRequest;
    final HttpManager manager;
    final OkHttpClient client;
    final int requestId;

    AuthSyncRequestTask(HttpManager httpManager, Call call, int requestId, HttpRequest2 hRequest, AbsCallback checkCallback, Request request, OkHttpClient client, boolean isAsync) {
        this.manager = httpManager;
        this.call = call;
        this.requestId = requestId;
        this.httpRequest = hRequest;
        this.callback = checkCallback;
        this.okRequest = request;
        this.client = client;
        this.async = isAsync;
    }

    public void run() {
        String str = null;
        try {
            // Blocks this worker thread until a response or an error arrives. A cancel from
            // another thread makes execute throw, which lands in the catch below.
            Response response = this.call.execute();
            if (response.isSuccessful()) {
                HttpManager.getPendingCalls().remove(this.requestId);
                try {
                    str = response.body().string();
                } catch (Throwable t) {
                    t.printStackTrace();
                    // Rethrown so a failed body read takes the exception branch instead of posting
                    // a success.
                    throw new IOException(t);
                }
                DevLogger.eTag(HttpManager.getTag(), "request params: " + httpRequest.getBody() + "\n" + "request url: " + httpRequest.getUrl() + "\n" + "request result: " + str);
                if (!this.call.isCanceled()) {
                    BaseApplication.runOnMainThread(new AuthSyncSuccessRunnable(this, str));
                }
            } else {
                // For non-2xx statuses the body is never read. Only OkHttp's toString summary
                // (protocol, code, message, url) is kept, and close releases the connection.
                str = response.toString();
                response.close();
                DevLogger.eTag(HttpManager.getTag(), "request result(fail): " + str);
                HttpManager.getPendingCalls().remove(this.requestId);
                if (!this.call.isCanceled()) {
                    BaseApplication.runOnMainThread(new AuthSyncFailRunnable(this, str));
                }
            }
        } catch (Exception e) {
            DevLogger.eTag(HttpManager.getTag(), e, "request", e, "异常类型：" + HttpErrors.getErrorCode(e));
            HttpManager.getPendingCalls().remove(this.requestId);
            if (!this.call.isCanceled()) {
                // Posted even without a callback, because the exception runnable may still show
                // its SSL handshake toast.
                BaseApplication.runOnMainThread(new AuthSyncExceptionRunnable(this, e));
            }
        }
    }
}
