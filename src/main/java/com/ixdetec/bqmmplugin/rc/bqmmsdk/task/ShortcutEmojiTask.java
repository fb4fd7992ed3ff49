/*
 * Shows a small popup of up to three emojis that match a text, placed above an anchor view. A
 * caller sets text, anchor and optionally a listener on the shared instance and then runs it. run
 * checks the text, looks up matches in EmojiCacheDao, keeps those whose package is downloaded,
 * pads them with keyword emojis from SdkPreferences, and posts the list to PopupHandler. On the
 * main looper, createPopup builds one cell per emoji, downloading any image that is not yet local.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.DensityUtils;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.ImageManager;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiItemCallback;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.BQMMMessageText;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.GifMovieView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;

import data.Emoji;
import data2.EmojiInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 快捷表情弹窗任务
 */
public class ShortcutEmojiTask implements Runnable {
    
	private static ShortcutEmojiTask instance;
	
	private static HashMap<String, ShortcutEmojiTask> instances = new HashMap<String, ShortcutEmojiTask>();
	
	private static String emptyKey = "";
	
	private String text;
	
	private EmojiItemCallback listener;
	
	/**
	 * The popup on screen, or null; createPopup closes the old one before PopupHandler stores the
	 * new one here.
	 */
	PopupWindow popupWindow;

	/**
	 * Held weakly so the singleton does not keep the view alive; PopupHandler skips showing once
	 * it is gone.
	 */
	WeakReference<View> anchorRef;
	
	Handler handler;
	
	private int offsetX = 0;
	
	private int offsetY = 0;
	
	int tipIndex = 0;
	
	private ShortcutEmojiTask() {
		handler = new PopupHandler(this, Looper.getMainLooper());
	}
	
    @SuppressLint("NewApi")
    final PopupWindow createPopup(View parent, EmojiItemCallback l, List<Emoji> emojis) {
	    Context c = parent.getContext();
	    final int n = 3;
	    // Trims the caller's list in place: removing index 3 repeatedly shifts later items down
	    // until three remain.
	    if (emojis.size() > n) {
	    	for (int i = n; i < emojis.size(); ) {
	    		emojis.remove(i);
	    	}
	    }
	    
    	LinearLayout container = new LinearLayout(c);
		
    	final int pr = DensityUtils.dpToPx(5.0F);
    	container.setBackgroundResource(ResourceHelper.getResourceId("drawable", "bqmm_shortcut_emoji_bg"));
    	container.setPadding(pr, pr, pr, pr);
    	int size = DensityUtils.dpToPx(90.0F);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(size, size);
    	for (Emoji emoji : emojis) {
    		FrameLayout fl = new FrameLayout(c);
    		fl.setLayoutParams(lp);
    		
    		BQMMMessageText emojiBQMMMessageText = new BQMMMessageText(c);
    		emojiBQMMMessageText.setStickerSize(size);
    		
    		fl.addView(emojiBQMMMessageText);
    		container.addView(fl);
    		// A local image is shown at once. Otherwise a loading GIF view sits over the text view
    		// until EmojiLoadCallback fills it in.
    		if (emoji.getPathofImage()!= null) {
                emojiBQMMMessageText.setSingleEmoji(emoji);
                emojiBQMMMessageText.setDisableEmojiDetail(true);
                emojiBQMMMessageText.setScrollingDone();
                emojiBQMMMessageText.setOnClickListener(new ShortcutClickListener(this, l, emoji, c));
            } else {
            	GifMovieView image = new GifMovieView(c);
            	image.setLayoutParams(lp);
            	fl.addView(image);

            	image.showLoading();
            	ImageManager.requestEmoji(emoji.getMainImage(), null,
                        new EmojiLoadCallback(this, image, emojiBQMMMessageText, emoji, l, c), emoji.getGuid(), emoji.getPackageId());
            }
    		
    	}
    	dismissPopup();
    	
    	// Width is the horizontal padding plus 90 dp per cell, and height is 90 dp plus the
    	// vertical padding; three emojis take 10 dp + 270 dp, in pixels.
    	PopupWindow popup = new PopupWindow(
    	        container, 
    	        container.getPaddingLeft() + container.getPaddingRight() + lp.width * emojis.size(),
		        DensityUtils.dpToPx(90.0F) + container.getPaddingTop() + container.getPaddingBottom());
    	// The popup does not take focus away from the window beneath it.
    	popup.setFocusable(false);
		popup.setOutsideTouchable(true);
		
		// draw popup window above the anchor, aligned to its right edge
		final int[] parentLoc = new int[2];
		parent.getLocationOnScreen(parentLoc);
		// Example: anchor at (100, 800), 300 px wide, popup 280 by 100 px, no offsets gives top
		// 700 and left 120, so the right edges line up.
		final int top = parentLoc[1] - popup.getHeight() - offsetY;
		final int left = parentLoc[0] + parent.getWidth() - popup.getWidth() - offsetX;
		popup.showAtLocation(parent, Gravity.NO_GRAVITY, left, top);
		
    	EmojiInfo ep = new EmojiInfo();
    	ep.setKeyword(text);
        EventManager.logEvent(EventType.showEmojiPopup.toString(), ep);

		return popup;
    }
	
	/**
	 * Synchronized so that concurrent first calls share one instance.
	 */
	private static synchronized ShortcutEmojiTask ensureInstance() {
		if (instance == null) {
			instance = new ShortcutEmojiTask();
		}
		return instance;
	}
	
	private boolean containsEmoji(List<Emoji> emojis, String guid) {
		if (emojis.size() <= 0)
			return false;
		
		for (int i = 0; i < emojis.size(); i++) {
			if (emojis.get(i).getGuid().equals(guid))
				return true;
		}
		return false;
	}

	/**
	 * A listener given through setListener is used as is. Otherwise a ShortcutSelectListener is
	 * created once and kept.
	 */
	final EmojiItemCallback getListener() {
		if (listener == null) {
			listener = new ShortcutSelectListener(this);
		}
		return listener;
	}
	
	/**
	 * 获取任务
	 */
	public static ShortcutEmojiTask getInstance() {
		return ensureInstance();
	}

	/**
	 * 关闭弹窗
	 */
	public void dismissPopup() {
	    if (popupWindow != null) {
	        popupWindow.dismiss();
	        
	        popupWindow = null;
	    }
	}
	
	/**
	 * 设置文本
	 */
	public void setText(String text) {
		this.text = text;
	}
	
	/**
	 * 设置回调监听事件
	 */
	public void setListener(EmojiItemCallback listener) {
		this.listener = listener;
	}
	
	/**
	 * 设置弹窗锚点
	 */
	@SuppressLint("NewApi")
	public void setAnchor(View anchor) {
		anchorRef = new WeakReference<View>(anchor);
	}
	
	/**
	 * 设置弹窗锚点及偏移(xy可以为负，以方向左正右负，上正下负)
	 */
	@SuppressLint("NewApi")
	public void setAnchorWithOffset(View anchor, int x, int y) {
		anchorRef = new WeakReference<View>(anchor);
		// Both offsets are subtracted in createPopup, so positive x moves the popup left and
		// positive y moves it up.
		offsetX = x;
		offsetY = y;
	}
	
	/**
	 * text must be set before running. Text longer than 32 UTF-16 units returns without posting
	 * anything, so an open popup stays as it is.
	 */
	@Override
	public void run() {
		// 最多32个字
	    if (text.length() > 32)
	        return;
	    
	    // 验证是否存在未定义字符情况(返回数字码或?)
	    char[] cArr = text.toCharArray();
	    // Also returns without posting on a lone or repeated high surrogate, a low surrogate
	    // without a high one before it, or a code point Character.isDefined rejects. A valid pair
	    // is checked as one code point.
	    boolean highSurrogate = false;
	    
	    for (int i = 0; i < cArr.length; i++) {
	        char c = cArr[i];
            if (Character.isHighSurrogate(c)) {
                if (highSurrogate) {
                    return;
                }

                if (i + 1 == cArr.length)
                    return;

                highSurrogate = true;
                continue;
            }

            if (highSurrogate && !Character.isLowSurrogate(c)) {
                return;
            }

            highSurrogate = false;

            int codePoint = c;
            if (Character.isLowSurrogate(c)) {
                if (i > 0 && Character.isSurrogatePair(cArr[i - 1], c)) {
                    codePoint = Character.toCodePoint(cArr[i - 1], c);
                }
                else {
                    return;
                }
            }
            
            if (!Character.isDefined(codePoint)) {
                return;
            }
	    }
	    
		EmojiCacheDao mgr = EmojiCacheDao.getInstance();
		List<Emoji> list = null;
		try {
			// A database exception is printed and treated as no match.
			list = mgr.findEmojisByText(text);
		} catch (Exception e) {
			// 数据库异常
			e.printStackTrace();
		}
		
		if (list == null) {
			list = new ArrayList<Emoji> ();
		}
		
		//-- 去掉所属表情包未下载的表情
		if (list.size() > 0) {
			Iterator<Emoji> ie = list.iterator();
			while (ie.hasNext()) {
				Emoji emoji = ie.next();
				// Drops emojis whose package id finds no downloaded package; those with a null
				// package id are kept.
				if (emoji != null && emoji.getPackageId() != null && mgr.findPackagesByGuid(emoji.getPackageId()).size() <= 0) {
					ie.remove();
				}
			}
		}
		
		//-- 如果不足3个，参考关键词对应的表情，添加表情
		if (list.size() < 3) {
			// Runs only when fewer than three remain, and skips guids already listed. The list can
			// exceed three and is cut in createPopup.
			List<Emoji> recents = SdkPreferences.getInstance().getKeywordEmojis(text);
			if (recents != null && recents.size() > 0) {
				for (int i = 0, len = recents.size(); i < len; i++) {
					if (!containsEmoji(list, recents.get(i).getGuid())) {
						list.add(recents.get(i));
					}
				}
			}
		}
		
		//-- 显示
		if (list.size() > 0) {
			// Message 100 hands the list to the main looper. An empty result sends 101 with arg1
			// -1 instead, so any open popup closes.
			final Message msg = new Message();
			msg.what = 100;
			msg.obj = list;
			
			handler.sendMessage(msg);
		} else {
			// 关闭弹窗
			final Message msg = new Message();
			msg.what = 101;
			msg.arg1 = -1;
			
			handler.sendMessage(msg);
		}
		
	}

}
