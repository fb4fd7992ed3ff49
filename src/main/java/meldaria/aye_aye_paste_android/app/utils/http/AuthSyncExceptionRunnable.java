package meldaria.aye_aye_paste_android.app.utils.http;

import dev.utils.app.toast.ToastUtils;

import javax.net.ssl.SSLHandshakeException;

/**
 * On SSLHandshakeException, ToastUtils.showLong is called even when there is no callback or the call was
 * cancelled. The exception itself goes only to a callback whose call is still live.
 */
class AuthSyncExceptionRunnable implements Runnable {
    final AuthSyncRequestTask owner;
    final Exception exception;

    AuthSyncExceptionRunnable(AuthSyncRequestTask syncRequestTask, Exception exception) {
        this.owner = syncRequestTask;
        this.exception = exception;
    }

    public void run() {
        if (exception instanceof SSLHandshakeException) {
            ToastUtils.showLong("请前往应用市场下载最新的app");
        }
        AuthSyncRequestTask syncRequestTask = this.owner;
        if (syncRequestTask.callback != null && !syncRequestTask.call.isCanceled()) {
            AuthSyncRequestTask requestTask = this.owner;
            requestTask.callback.onFailure(requestTask.httpRequest, this.exception);
        }
    }
}
