/*
 * Holds the image view of one item cell together with the EmojiAdapter that created it.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter;

import android.widget.ImageView;

/**
 * EmojiAdapter 的 item -- 一个 image。
 *
 */
class ImageItemHolder {

	ImageView image;
	final EmojiAdapter adapter;

	ImageItemHolder(final EmojiAdapter adapter) {
		this.adapter = adapter;
	}
}
