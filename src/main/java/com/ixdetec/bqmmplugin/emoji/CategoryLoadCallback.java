/*
 * Receives the recommended-category response started by
 * RecommendEmoticonTab.requestRecommendPackages. On success it converts the packages into the
 * tab's sourcePackages, notifies the keyboard, flags each package as recommended in
 * SdkPreferences, then starts the local-id lookup that filters them for display. On a failure code
 * or an exception it only asks the keyboard to refresh.
 */
package com.ixdetec.bqmmplugin.emoji;

import java.util.List;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;
import model.ApiResult;
import entity.Category;
import entity.EmoticonPackage;

class CategoryLoadCallback implements GenericCallback<Category> {
    final RecommendEmoticonTab owner;

    CategoryLoadCallback(RecommendEmoticonTab owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ApiResult<Category> apiResult) {
        int code = apiResult.getCode();
        // Only code 0 is treated as success; any other code takes the logging path.
        if (code == 0) {
            List<EmoticonPackage> packages = apiResult.getData().getEmoticonPackages();
            owner.sourcePackages = EmojiDataConverter.toEmojiDetailList(owner.context, packages);

            if (owner.keyboard != null) {
                owner.keyboard.onPackagesChanged(owner.sourcePackages);
            }
            // set recommend sticker flag
            for (int i = 0; i < owner.sourcePackages.size(); i++) {
                SdkPreferences.getInstance().setRecommendPackageState(owner.sourcePackages.get(i).getGuid());
            }

            // Must follow the assignment above, because refreshPackages filters sourcePackages
            // against the ids of locally stored packages.
            owner.loadLocalPackageIds();
        } else {
            Logger.log("errorcode =" + code + " when getCategoryDetailofRecommend");

            if (owner.keyboard != null) {
                owner.keyboard.onRefresh();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.log("onError when getCategoryDetailofRecommend");
        if (owner.keyboard != null) {
            owner.keyboard.onRefresh();
        }

    }
}
