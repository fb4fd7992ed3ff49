/*
 * Holds the views and download task of one image-grid cell, plus an enabled flag that starts true.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.BaseDownloadTask;

/***
 * 图片栏的gridview中每一个item的holder对象
 * */

public class EmojiItemHolder {
    public ImageView image;
    TextView text;
    public boolean enabled = true;

    public ProgressBar progress;
    public BaseDownloadTask task;

    public EmojiItemHolder() {
    }

    /**
     * Copies the view and task references but not enabled, which is true again in the copy.
     */
    public EmojiItemHolder(EmojiItemHolder holder) {
        this();
        this.image = holder.image;
        this.text = holder.text;
        this.progress = holder.progress;
        this.task = holder.task;
    }
}
