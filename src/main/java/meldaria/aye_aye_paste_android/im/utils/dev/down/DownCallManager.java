/*
 * Serves as the one callback for every download task, keeping running tasks by file name and list
 * item views per file name so progress and results show on screen. Callers pass a context and
 * handler to init, then start work with startDownload or startCachedDownload; each task reports
 * back here, and loading, failure and success are forwarded to the optional delegate. Failure and
 * success usually arrive on the task's worker thread, so view changes and toasts are posted to the
 * handler. release drops the context, handler and view registry but leaves running tasks alone.
 */
package meldaria.aye_aye_paste_android.im.utils.dev.down;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.im.dialog.VideoDownProgressBar;

import model.DownloadTaskInfo;

import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.app.logger.DevLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 描述：下载回调调用业务逻辑处理
 *
 * DownCallManager.INSTANCE.init(activity, vHandler);
 * DownCallManager.INSTANCE.setDownTaskCallBack(this);
 */
public enum DownCallManager implements DownTaskCallBack {
    /**
     * Enum singleton, so one registry and one thread pool serve the whole process.
     */
    INSTANCE;

    static final String TAG = "DownCallManager";
    /**
     * Up to 30 tasks run at the same time; further tasks wait in the pool's queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(30);
    /**
     * Optional listener that receives loading, failure and success after this class's own
     * handling; start events are not passed on, and nothing is sent while it is null.
     */
    private DownTaskCallBack downTaskCallBack;
    private Context mContext;
    /**
     * Receives the view and toast work from onFailed and onSuccess; while it is null, as before
     * init or after release, that work is skipped.
     */
    private Handler vHandler;

    // 下载中的任务
    private final HashMap<String, DownloadTask2> hashDownTasks = new HashMap<>();
    // 下载任务对应的View
    private final HashMap<String, HashMap<Integer, View>> hashDownViews = new HashMap<>();

    @Override
    public void onStart(DownloadTask2 download) {
    }

    @Override
    public void onLoading(final DownloadTask2 download) {
        if (download != null) {
            // Views come from addDownView for this file name; a name with none gives a null map,
            // the loop throws, and this catch swallows it, so only the delegate call below still
            // runs.
            try {
                // Percent comes from the task's byte counters, e.g. 2048 of 8192 bytes gives 25.
                int downloadProgress = download.getDownPercent();
                // 取出对应下载任务View
                HashMap<Integer, View> hashViews = this.hashDownViews.get(download.getFileName());
                // 遍历View
                for (final Map.Entry<Integer, View> entry : hashViews.entrySet()) {
                    final View view = entry.getValue();
                    if (null != view) {
                        try {
                            // 进度条
                            VideoDownProgressBar pbar = view.findViewById(R.id.ipd_down_pbar);
                            // 设置进度
                            pbar.setProgress(downloadProgress);
                        } catch (Exception e) {
                            // A view lacking the progress bar child only logs, and the remaining
                            // views are still updated.
                            DevLogger.eTag(TAG, e, "onLoading");
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // 回调目标Callback
        if (null != this.downTaskCallBack) {
            this.downTaskCallBack.onLoading(download);
        }
    }

    @Override
    public void onFailed(final DownloadTask2 download, int errorCode, boolean isNotifyCancel) {
        if (download != null) {
            // Removing the entry lets a later start request with the same name create a fresh task
            // instead of only updating flags.
            try {
                // 移除下载任务
                this.hashDownTasks.remove(download.getFileName());
            } catch (Exception e) {
            }

            // 是否不为空
            if (null != this.vHandler) {
                // 提交任务
                this.vHandler.post(new Runnable() {
                    // Runs on the handler's thread, since this callback usually comes from the
                    // task's doInBackground.
                    @Override
                    public void run() {
                        // 进行Toast提示
                        if (download.getTaskInfo().isToast) {
                            ToastUtils.showShort(getContext(DownCallManager.this), "下载失败");
                        }
                        // The same visibility switch is applied on failure as on success, so the
                        // item leaves its in-progress state either way.
                        try {
                            // 下载结束，切换对应View的显示
                            HashMap<Integer, View> hashViews = getDownViews(DownCallManager.this).get(download.getFileName());
                            // 遍历View
                            for (final Map.Entry<Integer, View> entry : hashViews.entrySet()) {
                                final View view = entry.getValue();
                                if (null != view) {
                                    try {
                                        ImageView playIcon = view.findViewById(R.id.ipd_play_igview);
                                        // 条状进度条
                                        VideoDownProgressBar pbar = view.findViewById(R.id.ipd_down_pbar);
                                        // 底部黑色背景
                                        FrameLayout frmBg = view.findViewById(R.id.ipd_play_frame);
                                        // 切换 播放按钮、条状进度、底部黑色背景 的显示
                                        ViewUtils.toggleVisibilitys(playIcon, pbar, frmBg);
                                    } catch (Exception e) {
                                        DevLogger.eTag(TAG, e, "onSuccess");
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }

        // 不为空进行回调
        if (null != this.downTaskCallBack) {
            // The delegate is called on the caller's thread, possibly before the posted view work
            // has run.
            this.downTaskCallBack.onFailed(download, errorCode, isNotifyCancel);
        }
    }

    @Override
    public void onSuccess(DownloadTask2 download) {
        if (download != null) {
            // 保存到相册
            if (download.getTaskInfo().isNotifyGallery) {
                // Gallery insertion runs here on the calling thread and uses the application
                // context, so it does not depend on init or release.
                AppHelper.insertMediaToGallery(BaseApplication.getAppContext(), true, new File(download.getTaskInfo().savaPath), 0);
            }

            try {
                // 移除下载任务
                this.hashDownTasks.remove(download.getFileName());
            } catch (Exception e) {
            }

            // 是否不为空
            if (null != this.vHandler) {
                final DownloadTask2 task = download;
                // 提交任务
                this.vHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (task != null) {
                            if (task.getTaskInfo().isToast)
                                ToastUtils.showShort(getContext(DownCallManager.this), "下载成功");
                        }
                        // The registry is read when the runnable runs, so views added or released
                        // between the post and the run decide what gets switched.
                        try {
                            // 下载结束，切换对应View的显示
                            HashMap<Integer, View> hashViews = getDownViews(DownCallManager.this).get(download.getFileName());
                            // 遍历View
                            for (final Map.Entry<Integer, View> entry : hashViews.entrySet()) {
                                final View view = entry.getValue();
                                if (null != view) {
                                    try {
                                        ImageView playIcon = view.findViewById(R.id.ipd_play_igview);
                                        // 条状进度条
                                        VideoDownProgressBar pbar = view.findViewById(R.id.ipd_down_pbar);
                                        // 底部黑色背景
                                        FrameLayout frmBg = view.findViewById(R.id.ipd_play_frame);
                                        // 切换 播放按钮、条状进度、底部黑色背景 的显示
                                        ViewUtils.toggleVisibilitys(playIcon, pbar, frmBg);
                                    } catch (Exception e) {
                                        DevLogger.eTag(TAG, e, "onSuccess");
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }

        // 不为空进行回调
        if (null != this.downTaskCallBack) this.downTaskCallBack.onSuccess(download);
    }

    // 缓存文件下载（复制到保存路径）
    public void downloadCached(String downFName, String downAddr, boolean isAddGallery) {
        this.startCachedDownload(downFName, downAddr, isAddGallery, true);
    }

    /**
     * Copies a local file at downAddr into the download directory through CachedDownloadTask, with
     * the same duplicate handling as startDownload.
     */
    public void startCachedDownload(String downFName, String downAddr, boolean isAddGallery, boolean isToast) {
        DownloadTaskInfo downTaskInfo = new DownloadTaskInfo();
        downTaskInfo.tFName = downFName;
        downTaskInfo.tDAddr = downAddr;
        downTaskInfo.isNotifyGallery = isAddGallery;
        downTaskInfo.isToast = isToast;

        // 判断是否下载了
        if (!this.isDownloading(downFName)) {
            DownloadTask2 downloadTask = new CachedDownloadTask(downTaskInfo, this);
            // executeOnExecutor runs onPreExecute on the calling thread, and AsyncTask requires it
            // to be the main thread.
            downloadTask.executeOnExecutor(this.executor);
            // 加入下载列表
            this.hashDownTasks.put(downFName, downloadTask);
        } else {
            // 已在下载，更新下载参数
            try {
                // A repeat request for a running name only overwrites flags on the running task's
                // info, e.g. a second call with isToast false silences its result toast; the new
                // address is ignored.
                DownloadTask2 task = this.hashDownTasks.get(downFName);
                task.getTaskInfo().isNotifyGallery = isAddGallery;
                task.getTaskInfo().isToast = isToast;
            } catch (Exception e) {
            }
        }
    }

    public void download(String downFName, String downAddr, boolean isAddGallery) {
        this.startDownload(downFName, downAddr, isAddGallery, true);
    }

    public void startDownload(String downFName, String downAddr, boolean isAddGallery, boolean isToast) {
        DownloadTaskInfo downTaskInfo = new DownloadTaskInfo();
        downTaskInfo.tFName = downFName;
        downTaskInfo.tDAddr = downAddr;
        downTaskInfo.isNotifyGallery = isAddGallery;
        downTaskInfo.isToast = isToast;

        // 判断是否下载了
        if (!this.isDownloading(downFName)) {
            // Fetches downAddr over HTTP into a temporary file before renaming it.
            DownloadTask2 downloadTask = new DownloadTask2(downTaskInfo, this);
            downloadTask.executeOnExecutor(this.executor);
            // 加入下载列表
            this.hashDownTasks.put(downFName, downloadTask);
        } else {
            // 已在下载，更新下载参数
            try {
                // Same flag update as the cached variant; no second task is created.
                DownloadTask2 task = this.hashDownTasks.get(downFName);
                task.getTaskInfo().isNotifyGallery = isAddGallery;
                task.getTaskInfo().isToast = isToast;
            } catch (Exception e) {
            }
        }
    }

    /**
     * 判断是否正在下载文件
     */
    public boolean isDownloading(String downFName) {
        // A name counts as downloading from registration until onFailed or onSuccess removes it.
        return this.hashDownTasks.get(downFName) != null;
    }

    /**
     * 添加一个下载任务的View
     */
    public void addDownView(String downFName, Integer position, View view) {
        // 获取这个文件的下载View
        HashMap<Integer, View> hashViews = this.hashDownViews.get(downFName);
        // The per-file map is created on first use; a view added again at the same position
        // replaces the earlier one.
        if (hashViews == null) {
            hashViews = new HashMap<>();
            this.hashDownViews.put(downFName, hashViews);
        }

        // 存储到Map中
        hashViews.put(position, view);
    }

    /**
     * Redraws a bar for a row bound after the download began: a running task gives its current
     * percent, and a name with no running task sets the bar to 1.
     */
    public void updateProgressBar(String fileName, VideoDownProgressBar progressBar) {
        // 取出下载任务
        DownloadTask2 task = this.hashDownTasks.get(fileName);
        try {
            if (task != null && progressBar != null) {
                progressBar.setProgress(task.getDownPercent());
            } else {
                progressBar.setProgress(1);
            }
        } catch (Exception e) {
        }
    }

    // ==========
    // = 重要方法 =
    // ==========
    public void release() {
        // Only screen-bound state is dropped; tasks keep running, and their callbacks then skip
        // view and toast work.
        this.mContext = null;
        this.vHandler = null;
        this.hashDownViews.clear();
    }

    // ==========
    // = set方法 =
    // ==========

    public void setDownTaskCallBack(DownTaskCallBack downTaskCallBack) {
        this.downTaskCallBack = downTaskCallBack;
    }

    // ==========
    // = 初始化 =
    // ==========

    public void init(Context mContext, Handler vHandler) {
        // Needed before any view feedback; the handler decides which thread the posted work runs
        // on.
        this.mContext = mContext;
        this.vHandler = vHandler;
    }

    /**
     * Static accessors the posted runnables use to read the current registry and context.
     */
    static HashMap<String, HashMap<Integer, View>> getDownViews(DownCallManager downCallManager) {
        return downCallManager.hashDownViews;
    }

    static Context getContext(DownCallManager downCallManager) {
        return downCallManager.mContext;
    }
}
