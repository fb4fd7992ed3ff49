package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;
import data.Emoji;
import data.EmojiPackage;
import entity.Emoticon;
import entity.EmoticonPackage;
import java.util.List;
import model.ApiResult;

/**
 * Receives the detail of a package, for one of two owners. For the keyboard it is the keyboard's
 * first package, filled with the converted emojis. For a FacePageFragment code 0 means success:
 * emojis are converted and stored on the owner, the listener gets the package guid and list, and
 * then the pages are built and shown.
 */
class PackageDetailCallback implements GenericCallback<EmoticonPackage> {
    final BQMMKeyboard keyboard;
    final FacePageFragment owner;

    PackageDetailCallback(BQMMKeyboard bQMMKeyboard) {
        this.keyboard = bQMMKeyboard;
        this.owner = null;
    }

    PackageDetailCallback(FacePageFragment owner) {
        this.keyboard = null;
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResult<EmoticonPackage> result) {
        if (owner != null) {
            onPageResult(result);
            return;
        }
        // Any nonzero code clears the initializing flag and reports keyboard_init_fail, the same
        // as onError.
        if (result.getCode().intValue() != 0) {
            Logger.log("errorcode=" + result.getCode() + " when getPackageDetail");
            this.keyboard.initializing = false;
            this.keyboard.onStateChange("keyboard_init_fail");
            return;
        }
        // A zero code is taken to carry non-null data, and getEmojiPackages() must hold at least one
        // package.
        List<Emoticon> emoticonList = result.getData().getEmoticons();
        this.keyboard.emojis = EmojiDataConverter.toEmojis(emoticonList);
        this.keyboard.categoryDetails.getEmojiPackages().get(0).setEmojis(this.keyboard.emojis);
        EmojiPackage emojiPackage = this.keyboard.categoryDetails.getEmojiPackages().get(0);
        emojiPackage.setEmojis(this.keyboard.emojis);
        // Starts the download of the updated first package. Success here leaves the initializing
        // flag set.
        EventBus2.getInstance().startDownload(emojiPackage);
    }

    private void onPageResult(ApiResult<EmoticonPackage> result) {
        if (result.getCode().intValue() == 0) {
            EmoticonPackage emoticonPackage = result.getData();
            List<Emoticon> es = emoticonPackage.getEmoticons();
            owner.emojiList = EmojiDataConverter.toEmojis(es);
            List<Emoji> pages;
            // A null conversion result stops here, before any listener or view call.
            if (owner.emojiList == null || owner.emojiList.size() < 0) {
                return;
            }
            // The listener is called only when both the listener and the package are set.
            if (owner.listener != null && owner.emojiPackage != null) {
                owner.listener.putDefaultEmojis(owner.emojiPackage.getGuid(), owner.emojiList);
            }

            pages = owner.truncateToPage(owner.emojiList);
            owner.showEmojiPages(pages);

        } else {
            Logger.log("errorcode=" + result.getCode() + " when getPackageDetail");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (owner != null) {
            // Failures are only logged, and the view is left as it was.
            Logger.log("onError when getPackageDetail");
            return;
        }
        this.keyboard.initializing = false;
        this.keyboard.onStateChange("keyboard_init_fail");
    }
}
