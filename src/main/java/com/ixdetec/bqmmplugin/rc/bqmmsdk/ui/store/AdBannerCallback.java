/*
 * Handles the banner request result for the store list. On code 0 with data, it converts the
 * banner into an emoji group, binds that group's packages and sets isLoading. A null payload, a
 * non-zero code or a thrown error instead hides the empty view, shows the failure layout and
 * clears isLoading. Every branch writes straight into the list's fields and views.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventType;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event.EventManager;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import model.AdBanner;
import model.ApiResult;

class AdBannerCallback implements GenericCallback<AdBanner> {

    private final EmojiPackageList list;

    AdBannerCallback(EmojiPackageList list) {
        this.list = list;
    }

    @Override
    public void onResult(ApiResult<AdBanner> result) {

        if (result.getCode() == 0) {
            list.failedLoadLayout.setVisibility(View.GONE);
            if (result.getData() != null) {
                AdBanner groupData = result.getData();
                list.bannerData = EmojiDataConverter.toEmojiGroup(list.activity, groupData);
                // The empty view is hidden here only when category groups have already arrived.
                // CategoryListCallback makes the mirror check against bannerData, so whichever
                // response lands second hides it.
                if (list.packageGroups != null && list.packageGroups.size() > 0) {
                    list.emptyLayout.hideView();
                }
                list.bannerErrorImage.setVisibility(View.GONE);
                list.bindPackages(list.bannerData.getEmojiPackages());
                // Setting isLoading lets CategoryListCallback start the page-view timer if it
                // finishes after this callback.
                list.isLoading = true;
                // isVisible is set only by a successful category load, so the timer starts here
                // only when that load came first.
                if (list.isVisible) {
                    EventManager.startPageView(EventType.visitTimeOnShopPage.toString());
                    list.firstResume = false;
                }
            } else {

                list.emptyLayout.hideView();
                list.failedLoadLayout.setVisibility(View.VISIBLE);
                list.isLoading = false;
            }
        } else {
            list.emptyLayout.hideView();
            list.failedLoadLayout.setVisibility(View.VISIBLE);
            list.isLoading = false;
            Logger.log("errorcode=" + result.getCode() + " when getAdBanner");
        }
    }

    @Override
    public void onError(Throwable error) {
        list.emptyLayout.hideView();
        list.failedLoadLayout.setVisibility(View.VISIBLE);
        list.isLoading = false;
    }
}
