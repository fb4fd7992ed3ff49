/*
 * Runnable that clears the loading flag on an emoji view holder's load state;
 * EmojiItemClickListener2 passes it to the image loader as the end callback.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.EmojiViewHolder;

class ClearLoadingRunnable implements Runnable {
	@Override
	public void run() {
		holder.loadState.loading = false;
	}
	
	final EmojiItemClickListener2 listener;
	final EmojiViewHolder holder;
	
	ClearLoadingRunnable(EmojiItemClickListener2 listener2,EmojiViewHolder viewHolder) {
		this.listener = listener2;
		this.holder = viewHolder;
	}
}
