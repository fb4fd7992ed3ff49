/*
 * OkHttp callback that HttpManager.doAuthRequest attaches to enqueued calls on the auth client,
 * handling each outcome the same way AsyncCallback does. Every outcome removes the request id from
 * the shared pendingCalls map. A failure goes through an AuthAsyncFailureRunnable handed to
 * BaseApplication.runOnMainThread, and a read body goes to HttpManager.invokeDeliverSuccess. Both
 * happen only when a callback exists and the call is not cancelled.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;

import dev.utils.app.logger.DevLogger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 异步请求回调类
 * 登录
 */
class AuthAsyncCallback implements Callback {
  final int requestId;
  final HttpRequest2 httpRequest;
  final boolean async;
  final AbsCallback callback;
  final HttpManager manager;
  final Request okRequest;
  final OkHttpClient client;

  AuthAsyncCallback(HttpManager manager, int requestId, AbsCallback callback, HttpRequest2 httpRequest, Request okRequest, OkHttpClient client, boolean async) {
    this.manager = manager;
    this.requestId = requestId;
    this.callback = callback;
    this.httpRequest = httpRequest;
    this.okRequest = okRequest;
    this.client = client;
    this.async = async;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    DevLogger.eTag(HttpManager.getTag(), e, "request", e, "异常类型：" + HttpErrors.getErrorCode(e));
    HttpManager.getPendingCalls().remove(requestId);
    // OkHttp reports cancelled calls here as well. They are dropped so the caller never sees a
    // failure for a request it cancelled itself.
    if (callback != null && !call.isCanceled()) {
      BaseApplication.runOnMainThread(new AuthAsyncFailureRunnable(this, call, e));
    }
  }

  /**
   * Every response, HTTP errors included, takes the success path. If reading the body fails, the
   * failure path is taken.
   */
  @Override
  public void onResponse(Call call, Response response) throws IOException {
    // The id is removed before the body is read, so a cancelCall with this id after this point
    // finds nothing to cancel.
    HttpManager.getPendingCalls().remove(requestId);
    String result = null;
    try {
      result = response.body().string();
    } catch (Throwable t) {
      t.printStackTrace();
      // Routes the read error through onFailure, which logs it, removes the id again (a no-op) and
      // posts the failure.
      onFailure(call, new IOException(t));
      return;
    }
      DevLogger.eTag(HttpManager.getTag(), "request params: " + httpRequest.getBody() + "\n" + "request url: " + httpRequest.getUrl() + "\nrequest result: " + result);
    if (callback != null && !call.isCanceled()) {
      HttpManager.invokeDeliverSuccess(manager, call, result, httpRequest, okRequest, client, callback, async);
    }
  }
}
