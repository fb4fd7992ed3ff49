/*
 * Serves one sticker's frames as a Drawable for GifImageSpan. Frame data is an ImageMeta from
 * SdkPreferences whose type is the frame count, urls the per-frame image paths and sizes the
 * per-frame delays; refresh loads it, installing the sticker file if needed. On each tick,
 * nextFrame advances frameIndex, loadCurrentFrame decodes the frame after it through ImageCache,
 * and getFrameDuration sets the wait. Without data, a 1001 message passes the sticker key to the
 * listener.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.ImageCache;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EmojiPackageInstaller;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.ImageMeta;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.OnValueListener;

import data.Emoji;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifAnimationDrawable extends AnimationDrawable {

	private int frameIndex = 0;

	public long lastFrameTime;
	public ImageMeta gifData;
	/**
	 * One instance shared by all drawables, so getCurrentFrame resets its bounds on every call.
	 */
	private static Drawable placeholder = new BitmapDrawable();

	Emoji sticker;
	String stickerKey;

	private Drawable currentDrawable;

	/**
	 * A no-argument Handler binds to the constructing thread's Looper, so the 1001 callbacks run
	 * on that thread.
	 */
	private Handler handler = new GifFrameHandler(this);

	OnValueListener listener;



	private int smallSize;
	int largeSize;

	public GifAnimationDrawable(Emoji sticker, String stickerKey, int smallSize, int largeSize,
			OnValueListener listener) {
		this.sticker = sticker;
		this.stickerKey = stickerKey;
		this.smallSize = smallSize;
		this.largeSize = largeSize;

		this.listener = listener;

		this.currentDrawable = placeholder;

	}

	/**
	 * For a .gif, takes the stored ImageMeta but drops it when type is not positive or urls are
	 * missing or fewer than type. Any other image gets a one-frame meta, and a null main image
	 * leaves gifData untouched.
	 */
	private void prepareData() {
		if (sticker.isEmoji()) {
			setBounds(0, 0, smallSize, smallSize);
		} else {
			setBounds(0, 0, largeSize, largeSize);
		}

		if (sticker.getMainImage() == null) {
			return;
		} else if (sticker.getMainImage().endsWith(".gif")) {
			gifData = (ImageMeta) SdkPreferences.getInstance().getValue(sticker.getPackageId(), sticker.getGuid());
			if (gifData != null && (gifData.getType() <= 0 || gifData.getUrls() == null || gifData.getUrls().size() < gifData.getType())) {
				gifData = null;
			}
		} else {
			gifData = new ImageMeta();
			gifData.setType(1);
			gifData.setGuid(sticker.getGuid());
		}
	}

	private void sendFrameMessage() {
		handler.sendEmptyMessage(1001);
	}

	void loadFromFile() {
		// Runs only for .gif stickers that still lack valid data. It installs the image file at
		// the sticker's path, then rereads and revalidates the stored meta; an IOException is
		// printed and the reread still happens.
		if (gifData == null && sticker.getMainImage() != null && sticker.getMainImage().endsWith(".gif")) {
			File file = new File(sticker.getPathofImage());
			if (file.exists()) {
				EmojiPackageInstaller installer = new EmojiPackageInstaller(
						BQMMSdkManager.getInstance().getContext());
				InputStream is = null;
				try {
					is = new FileInputStream(file);
					installer.install(is, sticker.getGuid(), sticker.getPackageId());
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}

			gifData = (ImageMeta) SdkPreferences.getInstance().getValue(sticker.getPackageId(), sticker.getGuid());
			
			if (gifData != null && (gifData.getType() <= 0 || gifData.getUrls() == null || gifData.getUrls().size() < gifData.getType())) {
				gifData = null;
			}
			
		}
	}

	public Bitmap decodeBitmap(String path, int maxHeight, int maxWidth) {
		return ImageCache.decodeSampledFile(path, maxHeight, maxWidth);
	}

	@Override
	public int getNumberOfFrames() {
		if (gifData == null) {
			return 0;
		}
		return gifData.getType();
	}

	public Drawable getCurrentFrame() {
		if (sticker.isEmoji()) {
			currentDrawable.setBounds(0, 0, smallSize, smallSize);
		} else {
			currentDrawable.setBounds(0, 0, largeSize, largeSize);
		}
		return currentDrawable;
	}

	public int getFrameDuration() {
		int duration;
		// Zero for missing data, a single frame, or frameIndex outside 0..sizes.size(). Otherwise
		// it is the stored delay of the frame after frameIndex, raised to at least 100: with 4
		// frames, index 3 and a stored 40 for frame 0, it returns 100.
		if (gifData == null || gifData.getType() <= 1 || !(frameIndex <= gifData.getSizes().size())
				|| !(frameIndex >= 0)) {
			duration = 0;
		} else {
			int nextIndex = 0;
			if (gifData.getType() > 0) {
				nextIndex = (frameIndex + 1) % gifData.getType();
			}
			duration = gifData.getSizes().get(nextIndex);

			if (duration < 100) {
				duration = 100;
			}
		}

		return duration;
	}

	public void refresh() {
		prepareData();
		if (gifData == null) {
			loadFromFile();
		}

		loadCurrentFrame();
	}

	public void loadCurrentFrame() {
		int frameToSend;
		// With no data the listener is notified instead, and the current frame stays as it was.
		if (gifData == null) {
			sendFrameMessage();
			return;
		} else {
			if (gifData.getType() <= 0) {
				frameToSend = 0;
			} else {
				// Loads one frame ahead of frameIndex, the one nextFrame steps to: with 4 frames,
				// index 3 loads frame 0.
				frameToSend = (frameIndex + 1) % gifData.getType();
			}
		}

		// Keys join guid and frame number, so each frame is decoded only on a cache miss.
		BitmapDrawable cachedDrawable = ImageCache.getInstance().getDrawable(gifData.getGuid() + frameToSend);
		if (cachedDrawable == null) {
			Bitmap bitmap = null;
			// Emoji are decoded within 80 px and others within 240 px. A .png sticker uses its
			// thumbnail path instead of frame urls, and a failed decode leaves the previous frame
			// shown.
			if (sticker.isEmoji()) {
				if (gifData.getUrls() != null) {
					bitmap = decodeBitmap(gifData.getUrls().get(frameToSend), 80, 80);
				}

				if (sticker.getMainImage() != null && sticker.getMainImage().endsWith(".gif")) {
					bitmap = decodeBitmap(gifData.getUrls().get(frameToSend), 80, 80);
				} else if (sticker.getMainImage() != null && sticker.getMainImage().endsWith(".png")) {
					bitmap = decodeBitmap(sticker.getPathofThumb(), 80, 80);
				}
			} else {
				if (sticker.getMainImage() != null && sticker.getMainImage().endsWith(".gif")) {// gif贴图 240像素
					bitmap = decodeBitmap(gifData.getUrls().get(frameToSend), 240, 240);
				} else if (sticker.getMainImage() != null && sticker.getMainImage().endsWith(".png")) {
					bitmap = decodeBitmap(sticker.getPathofThumb(), 240, 240);
				}
			}

			if (bitmap != null) {
				BitmapDrawable drawable = new BitmapDrawable(bitmap);
				ImageCache.getInstance().putDrawable(gifData.getGuid() + frameToSend, drawable);
				currentDrawable = drawable;
			}
		} else {
			currentDrawable = cachedDrawable;
		}
		

		

	}

	public void nextFrame() {
		if (gifData == null) {
			return;
		} else {
			if (gifData.getType() <= 0) {
				frameIndex = 0;
			} else {
				frameIndex = (frameIndex + 1) % gifData.getType();
			}
		}

		// Stamped only on a real advance; FrameScheduleRunnable subtracts the time elapsed since
		// then from the next delay.
		lastFrameTime = System.currentTimeMillis();
	}

	public void setSmallSize(int smallSize) {
		this.smallSize = smallSize;

		if (sticker.isEmoji()) {

			setBounds(0, 0, smallSize, smallSize);

		} else {

			setBounds(0, 0, largeSize, largeSize);
		}
	}

	public void setLargeSize(int largeSize) {
		this.largeSize = largeSize;
		if (sticker.isEmoji()) {
			setBounds(0, 0, smallSize, smallSize);
		} else {
			setBounds(0, 0, largeSize, largeSize);
		}
	}

}
