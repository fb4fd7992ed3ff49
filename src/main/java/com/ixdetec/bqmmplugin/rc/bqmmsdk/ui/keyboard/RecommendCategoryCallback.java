/*
 * Handles the reply to the recommended-categories request for a RecommendFragment. A zero result
 * code means success: the packages are converted, stored on the fragment, reported to its callback
 * and recorded one by one in SdkPreferences, and then loadLocalCategories starts the background
 * lookup of downloaded packages. Any other code, or a thrown error, is logged and only asks the
 * callback to refresh.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.keyboard;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import java.util.List;

import entity.Category;
import entity.EmoticonPackage;
import model.ApiResult;

class RecommendCategoryCallback implements GenericCallback<Category> {
    final RecommendFragment owner;

    RecommendCategoryCallback(RecommendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResult<Category> result) {
        if (result.getCode().intValue() == 0) {
            List<EmoticonPackage> packages = result.getData().getEmoticonPackages();
            RecommendFragment recommendFragment = this.owner;
            // This replaces the fragment's full list; displayCategories is later filtered from
            // this list.
            recommendFragment.recommendCategories = EmojiDataConverter.toEmojiDetailList(recommendFragment.context, packages);
            // The callback is optional: without it, the list is still stored, recorded and checked
            // against local downloads.
            if (this.owner.callback != null) {
                this.owner.callback.onPackagesChanged(this.owner.recommendCategories);
            }
            for (int i = 0; i < this.owner.recommendCategories.size(); i++) {
                SdkPreferences.getInstance().setRecommendPackageState(this.owner.recommendCategories.get(i).getGuid());
            }
            this.owner.loadLocalCategories();
            return;
        }
        Logger.log("errorcode =" + result.getCode() + " when getCategoryDetailofRecommend");
        if (this.owner.callback != null) {
            this.owner.callback.onRefresh();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.log("onError when getCategoryDetailofRecommend");
        if (this.owner.callback != null) {
            this.owner.callback.onRefresh();
        }
    }
}
