/*
 * Downloads one file over HTTP as an AsyncTask, streaming into a file with a .download suffix and
 * renaming it to the final name in the video download directory when done. onPreExecute calls
 * begin, each chunk publishes progress that reaches onLoading on the main thread, and failure or
 * completion report from the worker thread through fail and complete. A volatile canceled flag,
 * set by requestCancel or fail, stops the read loop.
 */
package meldaria.aye_aye_paste_android.im.utils.dev.down;

import android.os.AsyncTask;

import meldaria.aye_aye_paste_android.app.constants.AppPaths;
import meldaria.aye_aye_paste_android.app.utils.MediaStoreUtils;
import meldaria.aye_aye_paste_android.im.utils.im.ImLogger;
import meldaria.aye_aye_paste_android.im.utils.constants.OperateLogType;

import model.DownloadTaskInfo;

import dev.utils.app.NetWorkUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.common.ThrowableUtils;
import dev.utils.common.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 描述：下载_Async
 */
public class DownloadTask2 extends AsyncTask<Void, Integer, Long> {

    // 日志TAG
    protected final String logTag = "DownAsyncTask";
    // 是否请求取消
    protected volatile boolean canceled = false;
    // 是否开始了
    protected boolean started = false;

    // 下载中文件的后缀名
    public final String tempSuffix = ".download";
    // 目标 - 下载的文件
    protected File saveFile = null;
    // 目标 - 缓存的文件
    protected File tempFile = null;

    /**
     * Receives every lifecycle event; replaceable through setCallback.
     */
    protected DownTaskCallBack callback;

    /**
     * Shared with the caller; the constructor writes savaPath into it, and the manager may change
     * its flags while the task runs.
     */
    protected DownloadTaskInfo taskInfo;

    // 下载的字节数
    protected long downloadedBytes = -1;
    // 总字节数
    protected long totalBytes = -1;

    // ================
    // = 构造函数初始化 =
    // ================

    public DownloadTask2(DownloadTaskInfo taskInfo, DownTaskCallBack callback) {
        // 初始化数据
        this.taskInfo = taskInfo;
        this.callback = callback;
        // 设置保存文件
        this.saveFile = this.getSaveFile(this.taskInfo.tFName);
        // Both paths come from the file name alone, so two tasks with the same name share the same
        // files.
        this.tempFile = this.getTempFile(this.taskInfo.tFName);
        this.taskInfo.savaPath = this.saveFile.getAbsolutePath();
    }

    // ======================
    // = 父类 AsyncTask 方法重写 =
    // ======================

    @Override
    protected Long doInBackground(Void... params) {
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // An existing final file counts as success at once, without progress events or
            // complete, so the rename and Videos copy are skipped.
            if (this.saveFile.exists()) {
                this.callback.onSuccess(this);
                return null;
            }

            // 先删除缓存
            this.tempFile.delete();

            // URL资源实例
            URL url = new URL(this.taskInfo.tDAddr);
            // 开启连接
            conn = (HttpURLConnection) url.openConnection();

            // 设置连接超时、读取超时
            conn.setConnectTimeout(5 * 1000);
            // Connect times out after 5 s and each read after 7 s; a timeout surfaces as an
            // exception and becomes error 699.
            conn.setReadTimeout(7 * 1000);

            // 获取响应码
            int responseCode = conn.getResponseCode();

            // 响应码
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // The length comes from the response header; an unknown length gives -1 and an
                // empty body 0, both failing with 602.
                float contentLength = (float) conn.getContentLength();

                // 文件总长度
                if (contentLength <= 0) {
                    // 内容错误
                    this.fail(602, false);
                    return null;
                }

                // 获取输入流，以输入流的方式下载
                in = conn.getInputStream();

                // 创建缓存文件对象
                out = new FileOutputStream(this.tempFile, false);

                // 设置一个数组
                byte[] buffer = new byte[4096];
                // 存取下载的字节数
                int count;
                // Running byte total, passed with the length to updateProgress after each chunk of
                // up to 4096 bytes.
                int downloaded = 0;
                // 读取到数组
                while ((count = in.read(buffer)) != -1 && !canceled) {
                    // The flag is tested after each read, so a cancel drops at most the chunk just
                    // read and then ends the loop.
                    out.write(buffer, 0, count);
                    // 强制刷出缓冲区的数据
                    out.flush();
                    // 下载的字节数 + 当前读取到buffer的数据
                    downloaded += count;
                    // 更新进度
                    this.updateProgress(downloaded, (int) contentLength);
                }

                // 判断是否取消了
                if (this.canceled) this.fail(-1, true);
                else this.complete();
                // 关闭流
                in.close();
                out.close();
            } else {
                // 发送错误信息
                ImLogger.log(OperateLogType.IM_VIDEO_DOWNLOAD_OPERATE, "下载失败 -> 下载地址：" + this.taskInfo.tDAddr + ", 下载状态码：" + responseCode + ", 是连接网络：" + NetWorkUtils.isConnect());
                // Any status other than 200 is logged with the address and network state, then
                // reported as 600.
                this.fail(600, false);
            }
        } catch (Exception e) {
            ImLogger.log(OperateLogType.IM_VIDEO_DOWNLOAD_OPERATE, "下载失败 -> 下载地址：" + this.taskInfo.tDAddr + ", 下载异常：" + ThrowableUtils.getThrowableStackTrace(e) + ", 是连接网络：" + NetWorkUtils.isConnect());
            // Exceptions from connecting, reading or writing end as 699 after their stack trace is
            // logged.
            this.fail(699, false);
        } finally {
            // 关闭流
            if (in != null) try { in.close(); } catch (Exception ignored) { }
            // Closing again here covers early returns and exceptions; any exception from closing
            // is ignored.
            if (out != null) try { out.close(); } catch (Exception ignored) { }
            // 关闭网络请求连接
            if (conn != null) conn.disconnect();
        }
        return null;
    }

    // ==========
    // = get 方法 =
    // ==========

    /**
     * 获取下载的地址
     */
    public String getDownAddr() {
        return this.taskInfo.tDAddr;
    }

    /**
     * 获取回调
     */
    public DownTaskCallBack getCallback() {
        return this.callback;
    }

    /**
     * 获取文件名称
     */
    public String getFileName() {
        return this.taskInfo.tFName;
    }

    /**
     * 获取下载百分比
     */
    public int getDownPercent() {
        try {
            long maxProcess = 100;
            // Multiplying before dividing keeps precision, e.g. 100 * 2048 / 8192 = 25.
            if (this.downloadedBytes > 0 && this.totalBytes > 0) {
                return (int) ((maxProcess * this.downloadedBytes) / this.totalBytes);
            }
            // Before any progress both counters are -1, so this reports 100 rather than 0.
            return 100;
        } catch (Exception e) {
            DevLogger.eTag(this.logTag, e, "getDownPercent - Error");
        }
        return 100;
    }

    /**
     * 获取下载已下载的字节数
     */
    public long getDownloadedBytes() {
        return this.downloadedBytes;
    }

    /**
     * 获取下载的总字节数
     */
    public long getTotalBytes() {
        return this.totalBytes;
    }

    /**
     * 构建对应的文件File
     */
    public File buildFile(String savePath, String fileName) {
        FileUtils.createOrExistsDir(savePath);
        // The name is appended straight to the directory string, so that string must end with a
        // separator for the file to sit inside it.
        return new File(savePath + fileName);
    }

    /**
     * 获取下载的文件的对象
     */
    public File getSaveFile(String fileName) {
        return this.buildFile(AppPaths.DOWNLOAD_VIDEO_DIR, fileName);
    }

    /**
     * 获取缓存的文件的对象
     */
    public File getTempFile(String fileName) {
        return this.buildFile(AppPaths.DOWNLOAD_VIDEO_DIR, this.getTempName(fileName));
    }

    /**
     * 获取对应的缓存文件名称
     */
    public String getTempName(String fileName) {
        try {
            // e.g. "a.mp4" becomes "a.mp4.download".
            return fileName + this.tempSuffix;
        } catch (Exception e) {
            DevLogger.eTag(this.logTag, e, "getDownTempName Error");
        }
        return null;
    }

    /**
     * 获取对应的下载参数
     */
    public DownloadTaskInfo getTaskInfo() {
        return this.taskInfo;
    }

    // ==========
    // = 状态方法 =
    // ==========

    /**
     * 是否请求取消
     */
    public boolean isCanceled() {
        return this.canceled;
    }

    /**
     * 是否开始了
     */
    public boolean isStarted() {
        return this.started;
    }

    // =========
    // = 回调方法 =
    // =========

    /**
     * 失败回调
     *
     * @param errorCode      错误码
     * @param isNotifyCancel 是否触发通知取消事件
     */
    public void fail(int errorCode, boolean isNotifyCancel) {
        // Setting the flag first ends the read loop if fail is called while it runs.
        this.canceled = true;
        // 下载失败
        this.callback.onFailed(this, errorCode, isNotifyCancel);
    }

    /**
     * AsyncTask calls this on the main thread after cancel(); requestCancel does not call
     * cancel(), so that path reports -1 from doInBackground instead.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        // 下载失败
        this.fail(-1, true);
    }

    /**
     * Runs on the thread that called executeOnExecutor, before doInBackground.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // 开始下载任务
        this.begin();
    }

    /**
     * 更新进度
     */
    public void updateProgress(int downloadedBytes, int totalBytes) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        // publishProgress queues onProgressUpdate on the main thread, where getDownPercent reads
        // the stored counters.
        this.publishProgress(downloadedBytes, totalBytes);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // 下载进度刷新
        this.callback.onLoading(this);
    }

    public void begin() {
        this.started = true;
        this.callback.onStart(this);
    }


    /**
     * 任务完成，将缓存文件重命名为目标文件后回调成功
     */
    public void complete() {
        try {
            if (this.tempFile != null && this.saveFile != null) {
                // The finished temp file takes the final name, then a copy goes into the system
                // video collection; exceptions here are swallowed so onSuccess still follows.
                this.tempFile.renameTo(this.saveFile);
                MediaStoreUtils.copyFileToVideos(this.saveFile.getAbsolutePath());
            }
        } catch (Exception e) {
        }
        this.callback.onSuccess(this);
    }

    /**
     * 请求取消
     */
    public void requestCancel() {
        // Only sets the flag; the running loop notices it after its current read.
        this.canceled = true;
    }


    /**
     * 重设回调接口
     */
    public void setCallback(DownTaskCallBack callback) {
        this.callback = callback;
    }
}
