/*
 * Runnable that hands an auth-path failure to the callback of its AuthAsyncCallback. The owner
 * only builds it when that callback is non-null.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

import java.io.IOException;

import okhttp3.Call;

class AuthAsyncFailureRunnable implements Runnable {
    final AuthAsyncCallback owner;
    final Call call;
    final IOException exception;

    AuthAsyncFailureRunnable(AuthAsyncCallback asyncCallback, Call call, IOException exception) {
        this.owner = asyncCallback;
        this.call = call;
        this.exception = exception;
    }

    public void run() {
        // Cancellation is re-checked because the call can be cancelled while this waits to run.
        if (!this.call.isCanceled()) {
            AuthAsyncCallback asyncCallback = this.owner;
            asyncCallback.callback.onFailure(asyncCallback.httpRequest, this.exception);
        }
    }
}
