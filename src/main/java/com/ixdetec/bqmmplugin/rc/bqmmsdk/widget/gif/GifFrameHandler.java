/*
 * Delivers the 1001 message that GifAnimationDrawable sends when it has no frame data. It calls
 * the drawable's listener with its sticker key on the looper of the thread that built the handler.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.gif;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class GifFrameHandler extends Handler {

	WeakReference<GifAnimationDrawable> animation;

	GifFrameHandler(GifAnimationDrawable animation) {
		super();
		this.animation = new WeakReference<>(animation);
	}

	@Override
	public void handleMessage(Message msg) {
		GifAnimationDrawable anim = animation.get();

		if (anim != null && msg.what == 1001) {
			if (anim.listener != null && anim.stickerKey != null) {
				anim.listener.onValue(anim.stickerKey);
			}
		}
	}
}
