/*
 * Handles the keyword list response requested by BQMMSdkManager.refreshKeywordsIfStale. It acts
 * only on result code 0 with data present, and every other outcome is only logged.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;
import data.EmojiSyncInfo;
import model.ApiResult;

class KeywordListCallback implements GenericCallback<EmojiSyncInfo> {
    final BQMMSdkManager sdk;

    KeywordListCallback(BQMMSdkManager sdkManager) {
        this.sdk = sdkManager;
    }

    @Override
    public void onResult(ApiResult<EmojiSyncInfo> result) {
        if (result.getCode() == 0) {
            if (result.getData() != null) {
                EmojiSyncInfo keywordData = result.getData();
                // Stores the server timestamp as the expiry time; refreshKeywordsIfStale fetches
                // again once the current time passes it.
                SdkPreferences.getInstance().setKeywordExpireTime(result.getTimestamp());

                // Keyword parsing runs on a new KeywordUpdateThread, so this callback returns at
                // once; an update flag other than "1" stores nothing beyond the expiry.
                if (keywordData.getUpdate().equals("1")) {
                    new KeywordUpdateThread(this.sdk, keywordData).start();
                } else {
                    Logger.log("NOT UPDATE" + "when getEmojiKeywordList");
                }
            } else {
                Logger.log("getData() is null" + result.getCode() + "when getEmojiKeywordList");
            }
        } else {
            Logger.log("errorcode=" + result.getCode() + "when getEmojiKeywordList");
        }
    }

    @Override
    public void onError(Throwable error) {
        Logger.log("onError" + "when getEmojiKeywordList" + error.getMessage());
    }
}
