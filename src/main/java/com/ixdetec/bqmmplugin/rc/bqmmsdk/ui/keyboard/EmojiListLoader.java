/*
 * Loads a package's emojis, splits them into pages of 20 with a "delete_flag" entry closing each
 * page, and posts the list to the fragment's handler.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.os.Message;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import data.Emoji;

import java.util.List;

class EmojiListLoader implements Runnable {

	final EmojiKeyboardFragment fragment;
	
	EmojiListLoader(EmojiKeyboardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		EmojiCacheDao emojiManager = EmojiCacheDao.getInstance();
		if (fragment.emojiPackage == null) return;
		List<Emoji> emojis = emojiManager.findEmojisByPackage(fragment.emojiPackage.getGuid());
		
		int totalCount = emojis.size();
		int pageCount = totalCount / 20 + ((totalCount % 20 == 0) ? 0 : 1);
		
		for (int index = 0; index < pageCount; index++) {
			Emoji deleteFlagEmoji = new Emoji();
			deleteFlagEmoji.setEmoCode("delete_flag");
			if(index == pageCount - 1) {
				emojis.add(deleteFlagEmoji);
			} else {
				// Earlier inserts shift positions by one each, hence the added index. With 45
				// emojis there are 3 pages: flags go at 20 and 41, then at the end. An empty list
				// gets none.
				emojis.add(((index + 1) * 20 + index), deleteFlagEmoji);
			}
		}
		
		Message message = new Message();
		message.what = 74600;
		message.obj = emojis;
		fragment.handler.sendMessage(message);
	}
}
