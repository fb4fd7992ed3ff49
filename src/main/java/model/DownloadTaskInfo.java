package model;

/**
 * detail: 下载任务信息 (DownCallManager fills it, DownloadTask2 / CachedDownloadTask read it)
 */
public class DownloadTaskInfo {
    /** File name to save under (in the download folder). */
    public String tFName;
    /** Address to download from (a URL, or a local path for a cached copy). */
    public String tDAddr;
    /** Where the file was saved; set by the task. */
    public String savaPath;
    /** Whether the saved file is added to the gallery. */
    public boolean isNotifyGallery;
    /** Whether the outcome is shown as a toast. */
    public boolean isToast;
}
