package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import data.Emoji;
import entity.Emoticon;
import entity.EmoticonPackage;
import model.ApiResult;

import java.util.List;

/**
 * Handles the package detail reply, where code 0 means success. Emojis are converted and stored on
 * the owner, the listener gets the package guid and list, and then the pages are built and shown.
 */
class PackageDetailCallback implements GenericCallback<EmoticonPackage> {

    final FacePageFragment owner;

    PackageDetailCallback(FacePageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResult<EmoticonPackage> result) {
        if (result.getCode().intValue() == 0) {
            EmoticonPackage emoticonPackage = result.getData();
            List<Emoticon> es = emoticonPackage.getEmoticons();
            owner.emojiList = EmojiDataConverter.toEmojis(es);
            List<List<Emoji>> pages;
            // A null conversion result stops here, before any listener or view call.
            if (owner.emojiList == null || owner.emojiList.size() < 0) {
                return;
            }
            // The listener is called only when both the listener and the package are set.
            if (owner.listener != null && owner.emojiPackage != null) {
                owner.listener.onEmojisLoaded(owner.emojiPackage.getGuid(), owner.emojiList);
            }

            pages = owner.truncateToPage(owner.emojiList);
            owner.showEmojiPages(pages);

        } else {
            Logger.log("errorcode=" + result.getCode() + " when getPackageDetail");
        }
    }

    @Override
    public void onError(Throwable e) {
        // Failures are only logged, and the view is left as it was.
        Logger.log("onError when getPackageDetail");
    }
}
