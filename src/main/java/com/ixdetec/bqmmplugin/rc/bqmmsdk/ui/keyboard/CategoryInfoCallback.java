/*
 * Receives category info for the keyboard and uses it to show or hide the keyboard's new-emoji
 * badge. On success the data is stored on the keyboard. When its count is non-zero, the badge is
 * shown if the server timestamp differs from the one saved in SdkPreferences, and hidden if the
 * two match.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import android.view.View;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;
import entity.CategoryInfo;
import model.ApiResult;

class CategoryInfoCallback implements GenericCallback<CategoryInfo> {
    final BQMMKeyboard keyboard;

    CategoryInfoCallback(BQMMKeyboard bQMMKeyboard) {
        this.keyboard = bQMMKeyboard;
    }

    @Override
    public void onResult(ApiResult<CategoryInfo> result) {
        if (result.getCode().intValue() == 0) {
            this.keyboard.categoryInfo = result.getData();
            if (this.keyboard.categoryInfo.getCount() != 0) {
                String name = SdkPreferences.getInstance().getNewEmojiCountTimestamp();
                // A null timestamp fits neither branch, and a zero count skips both, so in those
                // cases the badge keeps its current visibility.
                if (!(this.keyboard.categoryInfo.getTimestamp() == null || this.keyboard.categoryInfo.getTimestamp().equals(name))) {
                    this.keyboard.emojiNewImage.setVisibility(View.VISIBLE);
                } else if (this.keyboard.categoryInfo.getTimestamp() != null && this.keyboard.categoryInfo.getTimestamp().equals(name)) {
                    this.keyboard.emojiNewImage.setVisibility(View.GONE);
                }
            }
        } else {
            Logger.log("errorcode =" + result.getCode() + " when getErrorCode");
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
