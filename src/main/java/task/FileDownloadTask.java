/*
 * Downloads url into dir/fileName through ImageDownloader on the calling thread, then reports the
 * result to the handler.
 */
package task;

import android.os.Handler;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads one file into a folder; on success it runs its sub-tasks and sends message 8 to the
 * handler, on failure message 9.
 */
public class FileDownloadTask implements Runnable {
    private final Handler handler;
    private final String url;
    private final File dir;
    private final String fileName;
    /**
     * Empty by default; setSubTasks replaces the list, and the list must not be null because the
     * success path iterates it.
     */
    private List<Runnable> subTasks = new ArrayList<>();

    public FileDownloadTask(Handler handler, String url, File dir, String fileName) {
        this.handler = handler;
        this.url = url;
        this.dir = dir;
        this.fileName = fileName;
    }

    public void setSubTasks(List<Runnable> subTasks) {
        this.subTasks = subTasks;
    }

    @Override
    public void run() {
        // A null url skips the download and goes straight to message 9.
        if (url != null && ImageDownloader.downloadFile(url, dir, fileName)) {
            // Sub-tasks run in list order on this same thread and finish before message 8 is sent,
            // so the handler's receiver sees their work already done.
            for (Runnable task : subTasks) {
                task.run();
            }
            handler.obtainMessage(8, new File(dir, fileName)).sendToTarget();
        } else {
            // Both messages carry the target File as obj, whether or not it exists.
            handler.obtainMessage(9, new File(dir, fileName)).sendToTarget();
        }
    }
}
