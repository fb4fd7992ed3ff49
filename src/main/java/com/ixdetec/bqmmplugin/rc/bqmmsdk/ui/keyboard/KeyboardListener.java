/*
 * Callbacks a keyboard host implements to receive emoji taps, delete presses, typed text and emoji
 * previews.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import data.Emoji;

/**
 * EmotionKeyboard listener
 */
public interface KeyboardListener {
	public void onEmojiClick(Emoji emoji);

	public void onDeleteClick();
	
	public void onTextInput(String input);

	public void onEmojiPreview(Emoji emoji);
}
