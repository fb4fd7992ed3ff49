package meldaria.aye_aye_paste_android.im.utils.dev.down;

/**
 * 描述：下载回调接口
 */
public interface DownTaskCallBack {

    /**
     * 开始回调
     */
    void onStart(DownloadTask2 download);

    /**
     * 下载中回调
     */
    void onLoading(DownloadTask2 download);

    /**
     * 失败回调
     *
     * @param errorCode      错误码
     * @param isNotifyCancel 是否触发通知取消事件
     */
    void onFailed(DownloadTask2 download, int errorCode, boolean isNotifyCancel);

    /**
     * 成功回调
     */
    void onSuccess(DownloadTask2 download);
}
