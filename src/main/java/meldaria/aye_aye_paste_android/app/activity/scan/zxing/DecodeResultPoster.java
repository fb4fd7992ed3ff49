/*
 * Hands the decode result held by a QrDecodeTask, which is null on failure, to that task's
 * listener when run.
 */
package meldaria.aye_aye_paste_android.app.activity.scan.zxing;

class DecodeResultPoster implements Runnable {

    final QrDecodeTask task;

    DecodeResultPoster(QrDecodeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onResult(task.decodeResult);
    }
}
