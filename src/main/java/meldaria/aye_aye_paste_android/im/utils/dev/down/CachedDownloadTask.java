/*
 * Produces a download by copying a local file, whose path is held in the task's address field,
 * into the video download directory instead of fetching it over HTTP. It keeps the parent's start,
 * progress, cancel and completion callbacks, so the manager treats it like a network task.
 */
package meldaria.aye_aye_paste_android.im.utils.dev.down;

import model.DownloadTaskInfo;

import dev.utils.common.FileUtils;

/**
 * 描述：下载_Async（直接复制文件到保存路径）
 */
public class CachedDownloadTask
        extends DownloadTask2 {

    // ================
    // = 构造函数初始化 =
    // ================

    public CachedDownloadTask(DownloadTaskInfo taskInfo, DownTaskCallBack callback) {
        // The parent constructor has already resolved the save file and path from the same file
        // name; they are set again here.
        super(taskInfo, callback);
        // 初始化数据
        this.saveFile = this.getSaveFile(this.taskInfo.tFName);
        this.taskInfo.savaPath = this.saveFile.getAbsolutePath();
    }

    // ======================
    // = 父类 AsyncTask 方法重写 =
    // ======================

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // 开始下载任务
        this.begin();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // 下载失败
        this.fail(-1, true);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // 下载进度刷新
        this.callback.onLoading(this);
    }

    @Override
    protected Long doInBackground(Void... params) {
        try {
            // 是否已经下载了
            if (this.saveFile.exists()) {
                // An existing target counts as success at once, with no copy.
                this.callback.onSuccess(this);
                return null;
            }

            // 开始下载（复制到保存路径）
            if (FileUtils.copyFile(this.taskInfo.tDAddr, this.taskInfo.savaPath, true)) {
                this.complete();
            } else {
                // 697 means the copy reported failure; 699 below means it threw.
                this.fail(697, false);
            }
        } catch (Exception e) {
            this.fail(699, false);
        }
        return null;
    }
}
