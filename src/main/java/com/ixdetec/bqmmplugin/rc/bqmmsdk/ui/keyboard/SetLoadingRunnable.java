/*
 * Runnable that sets the loading flag on an emoji view holder's load state;
 * EmojiItemClickListener2 passes it to the image loader as the start callback.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.EmojiViewHolder;

class SetLoadingRunnable implements Runnable {

	@Override
	public void run() {
		holder.loadState.loading = true;
	}
	
	final EmojiItemClickListener2 listener;
	final EmojiViewHolder holder;
	
	SetLoadingRunnable(EmojiItemClickListener2 listener2, EmojiViewHolder viewHolder)
	{
		this.listener = listener2;
		this.holder = viewHolder;
	}

}
