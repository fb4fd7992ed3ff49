/*
 * Shows the built-in loading animation as a sticker. It fakes a non-emoji .gif Emoji under fixed
 * package and guid keys, so the inherited frame code treats it like any GIF sticker. Its frames
 * are loaded from a bundled raw resource instead of a file path.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.gif;

import com.ixdetec.bqmmplugin.R;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.BQMMSdkManager;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EmojiPackageInstaller;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.ImageMeta;

import data.Emoji;

import java.io.IOException;
import java.io.InputStream;

public class LoadingStickerDrawable extends GifAnimationDrawable {

	public LoadingStickerDrawable(int largeSize) {
		// The parent constructor only stores the sticker, so null can be passed before it is
		// replaced. With a null listener and key, GifFrameHandler never calls back.
		super(null, null, 0, largeSize, null);
		sticker = new Emoji();
		sticker.setIsEmoji(false);
		sticker.setMainImage(".gif");
		sticker.setPackageId("__PLACE_HOLDER__");
		sticker.setGuid("STICKER_LOADING");
	}

	@Override
	void loadFromFile() {
		if (gifData == null) {
			EmojiPackageInstaller installer = new EmojiPackageInstaller(BQMMSdkManager.getInstance().getContext());
			InputStream is = null;
			try {
				is = BQMMSdkManager.getInstance().getContext().getResources()
						.openRawResource(R.raw.bqmm_sticker_loading);
				installer.install(is, "STICKER_LOADING", "__PLACE_HOLDER__");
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

			gifData = (ImageMeta) SdkPreferences.getInstance().getValue("__PLACE_HOLDER__", "STICKER_LOADING");

			if (gifData != null
					&& (gifData.getType() <= 0 || gifData.getUrls() == null || gifData.getUrls().size() < gifData.getType())) {
				gifData = null;
			}

		}
	}
}
