/*
 * Handles the package detail response for EmojiPackageDetail. On success with data, it turns the
 * emoticons into emojiList, copies that list onto packageInfo, hides failedLayout, builds the grid
 * with setupGrid and counts a success. That emojiList is what PackageDetailDownloadListener
 * requires to be nonempty. An error code or a thrown error shows failedLayout and counts a
 * failure.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

import java.util.List;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import entity.Emoticon;
import entity.EmoticonPackage;
import model.ApiResult;

class PackageDetailLoadCallback implements GenericCallback<EmoticonPackage> {

    final EmojiPackageDetail packageDetail;

    PackageDetailLoadCallback(EmojiPackageDetail packageDetail) {
        this.packageDetail = packageDetail;
    }

    @Override
    public void onResult(ApiResult<EmoticonPackage> result) {
        if (result.getCode() == 0) {
            if (result.getData() != null) {
                EmoticonPackage emoticonPackage = result.getData();
                List<Emoticon> emoticons = emoticonPackage.getEmoticons();
                packageDetail.emojiList = EmojiDataConverter.toEmojis(emoticons);
                packageDetail.packageInfo.setEmojis(packageDetail.emojiList);
                packageDetail.failedLayout.setVisibility(View.GONE);
                // setupGrid is called only after emojiList and packageInfo hold the new emojis and
                // the failure view is hidden.
                packageDetail.setupGrid();
                EventManager.logCount(EventType.loadPackageDetailPageSuccess.toString());
            } else {
                // A success code without data shows the failure view but is neither logged nor
                // counted as a failure.
                packageDetail.failedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A nonzero code logs and counts a failure and shows the failure view.
            Logger.log("errorcode=" + result.getCode() + "when getPackageDetail");
            packageDetail.failedLayout.setVisibility(View.VISIBLE);
            EventManager.logCount(EventType.loadPackageDetailPageFail.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Same outcome as the error-code branch, but nothing is written to the log.
        packageDetail.failedLayout.setVisibility(View.VISIBLE);
        EventManager.logCount(EventType.loadPackageDetailPageFail.toString());
    }
}
