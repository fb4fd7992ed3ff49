/*
 * Caches the image view of one emoji cell for EmojiListAdapter's recycled views.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.widget.ImageView;

/**
 * 聊天列表展开表情画板 -- 表情列表item。
 *
 */
class KeyboardItemHolder {

    ImageView image;

}
