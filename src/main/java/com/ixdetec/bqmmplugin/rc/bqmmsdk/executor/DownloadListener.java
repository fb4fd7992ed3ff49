package com.ixdetec.bqmmplugin.rc.bqmmsdk.executor;

/**
 * Told where a requested image was saved, or that it could not be had.
 */
public interface DownloadListener {
    void onDownloaded(String path);

    void onDownloadFailed();
}
