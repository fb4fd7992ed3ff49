/*
 * Handles the package-detail response on the emoji preview page. onResult first hides the progress
 * bar. On success with data, it converts the package into EmojiDetail.packageInfo, refreshes the
 * view and reports a successful preview. On a nonzero code, it shows the preview stickers for
 * packageCode plus the error layout and reports failure. onError shows the error layout and
 * reports failure without touching the progress bar. Each report reads currentEmoji's package id,
 * emoji code and guid, so currentEmoji must already be set when this callback runs.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import entity.EmoticonPackage;
import model.ApiResult;

class PackageDetailCallback implements GenericCallback<EmoticonPackage> {

    final EmojiDetail emojiDetail;

    PackageDetailCallback(EmojiDetail emojiDetail) {
        this.emojiDetail = emojiDetail;
    }

    @Override
    public void onResult(ApiResult<EmoticonPackage> result) {
        emojiDetail.progressBar.setVisibility(View.GONE);
        if (result.getCode() == 0) {
            if (result.getData() != null && result.getData() instanceof EmoticonPackage) {
                EmoticonPackage emoticonPackage = result.getData();
                emojiDetail.packageInfo = EmojiDataConverter.toEmojiDetail(emojiDetail, emoticonPackage, true);
                emojiDetail.refreshView(false);
                // The report comes after refreshView, once packageInfo has been replaced.
                emojiDetail.reportPreviewResult(emojiDetail.currentEmoji.getPackageId(), emojiDetail.currentEmoji.getEmoCode(), emojiDetail.currentEmoji.getGuid(), true);
            }
        } else {
            Logger.log("errorcode=" + result.getCode() + "when getPackageDetail");
            // Even on failure, the stickers for packageCode are shown before the error layout.
            emojiDetail.showPreviewStickers(emojiDetail.packageCode);
            emojiDetail.showErrorLayout();
            emojiDetail.reportPreviewResult(emojiDetail.currentEmoji.getPackageId(), emojiDetail.currentEmoji.getEmoCode(), emojiDetail.currentEmoji.getGuid(), false);
        }
    }

    @Override
    public void onError(Throwable e) {
        emojiDetail.showErrorLayout();
        emojiDetail.reportPreviewResult(emojiDetail.currentEmoji.getPackageId(), emojiDetail.currentEmoji.getEmoCode(), emojiDetail.currentEmoji.getGuid(), false);
    }

};
