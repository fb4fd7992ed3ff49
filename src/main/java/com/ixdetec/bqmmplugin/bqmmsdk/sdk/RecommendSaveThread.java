/*
 * Processes a category reply off the calling thread: the "recommend" category becomes the
 * recommend list, and the "preloads" category triggers a detail fetch whose result
 * PackageListCallback merges with that list. The recommend list and the reply's timestamp are then
 * saved to preferences; that timestamp is the expiry requestRecommend compares to the current
 * time.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import data.EmojiPackage;
import entity.Category;
import entity.EmoticonPackage;
import model.ApiResult;

import java.util.ArrayList;
import java.util.List;

class RecommendSaveThread extends Thread {
    final EmojiPackageManager manager;
    private ApiResult<Category> response;

    public RecommendSaveThread(EmojiPackageManager emojiPackageManager, ApiResult<Category> apiResult) {
        this.manager = emojiPackageManager;
        this.response = apiResult;
    }

    @Override
    public void run() {

        Long expireTime = response.getTimestamp();
        List<EmojiPackage> recommendPackages = null;
        List<EmojiPackage> preloadPackages = null;

        List<Category> emoticonPackages = response.getItems();
        // If a code appears in several categories the last one wins; other codes are ignored.
        for (Category emoticonPackage : emoticonPackages) {
            if ("recommend".equals(emoticonPackage.getCode())) {
                List<EmoticonPackage> r_packages = emoticonPackage.getEmoticonPackages();
                recommendPackages = EmojiDataConverter.toEmojiDetailList(BQMMSdkManager.getInstance().getContext(), r_packages);
            } else if ("preloads".equals(emoticonPackage.getCode())) {
                List<EmoticonPackage> p_packages = emoticonPackage.getEmoticonPackages();
                preloadPackages = EmojiDataConverter.toEmojiDetailList(BQMMSdkManager.getInstance().getContext(), p_packages);
            }
        }

        // Without preloads no detail fetch happens, so mergeRecommended never runs and nothing is
        // staged. Guids are joined with "$": [a,b,c] gives "a$b$c", with no trailing separator.
        if (preloadPackages != null && preloadPackages.size() > 0) {
            List<String> guids = new ArrayList<>(preloadPackages.size());
            for (EmojiPackage packageEmojiDetail : preloadPackages) {
                guids.add(packageEmojiDetail.getGuid());
            }
            String guidString = "";
            for (int i =0;i<guids.size();i++) {
                if(i!=guids.size()-1){
                    guidString=guidString+guids.get(i)+"$";
                }else{
                    guidString=guidString+guids.get(i);
                }
            }
            manager.fetchPackageDetail(guidString, BQMMSdkManager.getInstance().getContext(), new PackageListCallback(this,recommendPackages));
        }
        // 保存预置表情获取的list对象
        if (recommendPackages != null) {
            // The detail fetch is asynchronous, so this write can happen before the merge callback
            // runs.
            SdkPreferences.getInstance().setRecommendPackages(recommendPackages);
        }

        // 保存过期时间
        if (expireTime != null) {
            SdkPreferences.getInstance().setRecommendExpireTime(expireTime);
        }

    }
}
