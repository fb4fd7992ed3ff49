/*
 * Carries the body read by a SyncRequestTask to HttpManager.invokeDeliverSuccess, which posts once
 * more through deliverOnMainThread before the logged-out check and parsing.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

class SyncSuccessRunnable implements Runnable {
    final SyncRequestTask owner;
    final String body;

    SyncSuccessRunnable(SyncRequestTask syncRequestTask, String str) {
        this.owner = syncRequestTask;
        this.body = str;
    }

    public void run() {
        SyncRequestTask syncRequestTask = this.owner;
        // The task only checked cancellation before posting, so the callback null check and a
        // fresh cancel check happen here.
        if (syncRequestTask.callback != null && !syncRequestTask.call.isCanceled()) {
            SyncRequestTask requestTask = this.owner;
            HttpManager.invokeDeliverSuccess(requestTask.manager, requestTask.call, this.body, requestTask.httpRequest, requestTask.okRequest, requestTask.client, requestTask.callback, requestTask.async);
        }
    }
}
