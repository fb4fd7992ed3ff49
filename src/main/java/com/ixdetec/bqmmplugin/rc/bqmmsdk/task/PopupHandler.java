/*
 * Main-thread side of ShortcutEmojiTask: message 100 builds and shows the popup, and message 101
 * dismisses it.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import data.Emoji;

import java.util.List;

class PopupHandler extends Handler {
	
	final ShortcutEmojiTask owner;

    PopupHandler(ShortcutEmojiTask owner, Looper looper) {
        super(looper);

        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
		    // 判断锚点是否存在
		    if (owner.anchorRef.get() == null)
		        return;
		    
			List<Emoji> emojis = (List<Emoji>)msg.obj;
			owner.popupWindow = owner.createPopup(owner.anchorRef.get(), owner.getListener(), emojis);
			
			final Message msg2 = new Message();
			// Each shown popup bumps tipIndex, and its 4-second dismiss only fires if no newer
			// popup came first. E.g. with popup 1 then popup 2, arg1 1 no longer matches and is
			// ignored.
			msg2.arg1 = ++owner.tipIndex;
			msg2.what = 101;
			
			owner.handler.sendMessageDelayed(msg2, 4000);
			
		break;
		
		case 101:
			// arg1 -1 comes from run() when nothing matched and dismisses regardless of index.
			if (msg.arg1 == owner.tipIndex || msg.arg1 == -1) {
				owner.dismissPopup();
			}
				
		break;
		}
	}

}
