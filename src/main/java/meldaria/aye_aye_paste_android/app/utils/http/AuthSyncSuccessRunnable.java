/*
 * Carries the body read by an AuthSyncRequestTask to HttpManager.invokeDeliverSuccess, which posts
 * again through deliverOnMainThread before the logged-out check and parsing.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

class AuthSyncSuccessRunnable implements Runnable {
    final AuthSyncRequestTask owner;
    final String body;

    AuthSyncSuccessRunnable(AuthSyncRequestTask syncRequestTask, String str) {
        this.owner = syncRequestTask;
        this.body = str;
    }

    public void run() {
        AuthSyncRequestTask syncRequestTask = this.owner;
        // The task posts this without looking at the callback, so the null check is done here
        // along with a fresh cancel check.
        if (syncRequestTask.callback != null && !syncRequestTask.call.isCanceled()) {
            AuthSyncRequestTask requestTask = this.owner;
            HttpManager.invokeDeliverSuccess(requestTask.manager, requestTask.call, this.body, requestTask.httpRequest, requestTask.okRequest, requestTask.client, requestTask.callback, requestTask.async);
        }
    }
}
