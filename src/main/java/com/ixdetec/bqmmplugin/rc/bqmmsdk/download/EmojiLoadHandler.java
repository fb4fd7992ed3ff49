/*
 * Counts messages 8 and 9 alike for an EmojiLoadTask on the main looper. When the count reaches
 * twice the emoji count, it sends message 11 to the task's response handler; three emojis, for
 * example, give six files.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class EmojiLoadHandler extends Handler {
	final EmojiLoadTask task;

	EmojiLoadHandler(EmojiLoadTask task, Looper looper) {
		super(looper);
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8:
			task.setProgress(task.getProgress() + 1);
			if (task.getProgress() == task.emojis.size() * 2) {
				task.sendTaskMessage(task, 11);
			}
			break;
		case 9:
			task.setProgress(task.getProgress() + 1);
			if (task.getProgress() == task.emojis.size() * 2) {
				task.sendTaskMessage(task, 11);
			}
			break;
		default:
		}
	}
}
