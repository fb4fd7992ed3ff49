/*
 * Handles the category-list response for the store screen. On code 0 with items, it converts the
 * items into packageGroups, registers the list as a package-manager observer, reloads the list and
 * logs a successful load. Empty items, a non-zero code or an error show the failure layout, log a
 * failed load and clear isVisible. It works with AdBannerCallback through bannerData and
 * isLoading, so the page-view timer starts here only once the banner load has also succeeded.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiPackageManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import java.util.List;

import entity.Category;
import model.ApiResult;

class CategoryListCallback implements GenericCallback<Category> {

    private final EmojiPackageList list;

    CategoryListCallback(EmojiPackageList list) {
        this.list = list;
    }

    @Override
    public void onResult(ApiResult<Category> result) {

        if (result.getCode() == 0) {

            list.failedLoadLayout.setVisibility(View.GONE);
            // Clearing happens before the item check, so an empty response leaves no groups from
            // an earlier load.
            list.packageGroups.clear();

            if (result.getItems() != null && result.getItems().size() > 0) {

                List<Category> emojiGroup = result.getItems();
                list.packageGroups = EmojiDataConverter.toCategories(list.activity, emojiGroup);

                // The loading view is hidden only if the banner has already arrived; otherwise
                // AdBannerCallback hides it.
                if (list.bannerData != null) {
                    list.emptyLayout.hideView();
                }
                // isVisible is set before the reload, and AdBannerCallback reads it to decide
                // whether to start the timer itself.
                list.isVisible = true;
                EmojiPackageManager.getInstance().addObserver(list);
                list.reload();
                list.logShopPageLoad(true);
                // isVisible was just set to true, so this in effect tests isLoading, which only a
                // successful banner load sets.
                if (list.isVisible && list.isLoading) {
                    EventManager.startPageView(EventType.visitTimeOnShopPage.toString());
                    list.firstResume = false;
                }
            } else {
                list.emptyLayout.hideView();
                list.failedLoadLayout.setVisibility(View.VISIBLE);
                list.logShopPageLoad(false);
                list.isVisible = false;
            }
        } else {
            list.emptyLayout.hideView();
            list.failedLoadLayout.setVisibility(View.VISIBLE);
            list.logShopPageLoad(false);
            list.isVisible = false;
            Logger.log("errorcode =" + result.getCode() + " when getCategoryList");
        }
    }

    @Override
    public void onError(Throwable error) {
        list.emptyLayout.hideView();
        list.failedLoadLayout.setVisibility(View.VISIBLE);
        Logger.log("onError when getCategoryList");
        list.logShopPageLoad(false);
        list.isVisible = false;
    }
}
