/*
 * Turns a non-2xx result from an AuthSyncRequestTask into onFailure on its callback, with the
 * response summary as the message of a plain Exception.
 */
package meldaria.aye_aye_paste_android.app.utils.http;

class AuthSyncFailRunnable implements Runnable {
    final AuthSyncRequestTask owner;
    final String body;

    AuthSyncFailRunnable(AuthSyncRequestTask syncRequestTask, String str) {
        this.owner = syncRequestTask;
        this.body = str;
    }

    public void run() {
        AuthSyncRequestTask syncRequestTask = this.owner;
        // Checked when run, since the call can be cancelled after the task posted this.
        if (syncRequestTask.callback != null && !syncRequestTask.call.isCanceled()) {
            AuthSyncRequestTask requestTask = this.owner;
            requestTask.callback.onFailure(requestTask.httpRequest, new Exception(this.body));
        }
    }
}
