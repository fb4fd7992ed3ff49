package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.widget.ImageView;

/**
 * Tag of a sticker cell made by EmojiGridAdapter: its image and whether a thumbnail load is
 * running.
 */
public class EmojiViewHolder {
    public ImageView imageView;
    public final LoadState loadState = new LoadState();

    public static class LoadState {
        public boolean loading;
    }
}
