/*
 * Handles the single-emoji response on the emoji preview page. It converts the emoticon into
 * EmojiDetail.currentEmoji and looks up the emoji's package with findPackagesByGuid. The first
 * match becomes packageInfo and a successful preview is reported. With no match,
 * requestPackageInfo is called with the package id. An error code, missing data, a missing package
 * id and a thrown error each end in showErrorLayout.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import java.util.List;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import entity.Emoticon;
import data.EmojiPackage;
import model.ApiResult;

class PackageListCallback implements GenericCallback<Emoticon> {

    final EmojiDetail emojiDetail;

    PackageListCallback(EmojiDetail emojiDetail) {
        this.emojiDetail = emojiDetail;
    }

    @Override
    public void onResult(ApiResult<Emoticon> result) {
        // isError collects the three failure cases so that showErrorLayout is called from one
        // place.
        Boolean isError = false;
        if (result.getCode() == 0) {
            Emoticon emoticon = result.getData();
            if (emoticon != null) {
                // currentEmoji is set before anything else here; PackageDetailCallback reads it
                // for its reports.
                emojiDetail.currentEmoji = EmojiDataConverter.toEmoji(emoticon);
                if (emojiDetail.currentEmoji.getPackageId() != null) {
                    List<EmojiPackage> packageList = emojiDetail.emojiManager.findPackagesByGuid(emojiDetail.currentEmoji.getPackageId());
                    // A null list and an empty list both count as no local match.
                    if (packageList == null || packageList.size() == 0) {
                        emojiDetail.requestPackageInfo(emojiDetail.currentEmoji.getPackageId());
                    } else {
                        // When several packages match, only the first is used.
                        emojiDetail.packageInfo = packageList.get(0);
                        emojiDetail.reportPreviewResult(emojiDetail.currentEmoji.getPackageId(), emojiDetail.currentEmoji.getEmoCode(), emojiDetail.currentEmoji.getGuid(), true);
                    }
                } else {
                    isError = true;
                }
            } else {
                isError = true;
            }
        } else {
            isError = true;
        }

        if (isError) {
            emojiDetail.showErrorLayout();
        }
    }

    @Override
    public void onError(Throwable e) {
        emojiDetail.showErrorLayout();
    }

};
