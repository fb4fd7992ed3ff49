/*
 * Three states of a download: in progress, finished, or failed.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

public enum DownloadState {
    DOWNLOADING,
    DONE,
    FAIL
}
