/*
 * Turns a non-2xx result from a SyncRequestTask into onFailure on its callback, wrapping the
 * response summary as the message of a plain Exception.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

class SyncFailRunnable implements Runnable {
    final SyncRequestTask owner;
    final String body;

    SyncFailRunnable(SyncRequestTask syncRequestTask, String str) {
        this.owner = syncRequestTask;
        this.body = str;
    }

    public void run() {
        SyncRequestTask syncRequestTask = this.owner;
        // Re-checked at run time, because a cancel can land between the task posting this and it
        // running.
        if (syncRequestTask.callback != null && !syncRequestTask.call.isCanceled()) {
            SyncRequestTask requestTask = this.owner;
            requestTask.callback.onFailure(requestTask.httpRequest, new Exception(this.body));
        }
    }
}
