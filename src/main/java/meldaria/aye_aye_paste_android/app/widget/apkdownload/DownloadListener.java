/*
 * Callbacks the services pass to ApkDownloader for start, failure, progress and the finished file.
 */
package meldaria.aye_aye_paste_android.app.widget.apkdownload;

import java.io.File;

public interface DownloadListener {

    void onStart();

    void onFail();

    void onProgress(int progress);

    void onFinish(File file);
}
