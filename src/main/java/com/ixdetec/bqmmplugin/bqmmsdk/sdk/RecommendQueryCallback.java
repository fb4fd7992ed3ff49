/*
 * Receives the recommend-and-preload category query started by requestRecommend. A successful
 * reply with categories is processed on a RecommendSaveThread. Every path, whether success, error
 * code or exception, clears the manager's requesting flag so a later requestRecommend can run.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;
import entity.Category;
import model.ApiResult;

import java.util.List;

class RecommendQueryCallback implements GenericCallback<Category> {
    final EmojiPackageManager manager;

    RecommendQueryCallback(EmojiPackageManager emojiPackageManager) {
        this.manager = emojiPackageManager;
    }

    @Override
    public void onResult(ApiResult<Category> apiResult) {
        if (apiResult.getCode() == 0) {
            List<Category> items = apiResult.getItems();
            if (items != null && items.size() > 0) {
                RecommendSaveThread recommendSaveThread = new RecommendSaveThread(manager, apiResult);
                recommendSaveThread.start();
            }
            // Cleared right after the thread starts, not when it finishes, so a second request can
            // overlap the save.
            manager.requesting = Boolean.FALSE;
        } else {
            Logger.error("errorcode =" + apiResult.getCode() + " when queryRecommendAndrPreloadCategoryDetail");
            manager.requesting = Boolean.FALSE;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.error("onError when queryRecommendAndrPreloadCategoryDetail");
        manager.requesting = Boolean.FALSE;
    }
}
