package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.executor.EventBus2;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;
import data.EmojiPackage;
import entity.Emoticon;
import entity.EmoticonPackage;
import java.util.List;
import model.ApiResult;

/**
 * Receives the detail of the keyboard's first package and fills that package with the converted
 * emojis.
 */
class PackageDetailCallback implements GenericCallback<EmoticonPackage> {
    final BQMMKeyboard keyboard;

    PackageDetailCallback(BQMMKeyboard bQMMKeyboard) {
        this.keyboard = bQMMKeyboard;
    }

    @Override
    public void onResult(ApiResult<EmoticonPackage> result) {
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
        ((EmojiPackage) this.keyboard.categoryDetails.getEmojiPackages().get(0)).setEmojis(this.keyboard.emojis);
        EmojiPackage emojiPackage = (EmojiPackage) this.keyboard.categoryDetails.getEmojiPackages().get(0);
        emojiPackage.setEmojis(this.keyboard.emojis);
        // Starts the download of the updated first package. Success here leaves the initializing
        // flag set.
        EventBus2.getInstance().startDownload(emojiPackage);
    }

    @Override
    public void onError(Throwable throwable) {
        this.keyboard.initializing = false;
        this.keyboard.onStateChange("keyboard_init_fail");
    }
}
