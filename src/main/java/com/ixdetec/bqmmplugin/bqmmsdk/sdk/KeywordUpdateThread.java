/*
 * Background thread that hands the synced keyword list and its base URL to
 * SdkPreferences.loadKeywordJson.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.SdkPreferences;
import data.EmojiSyncInfo;

import org.json.JSONException;

class KeywordUpdateThread extends Thread {
    private EmojiSyncInfo keywordData;
    final BQMMSdkManager sdk;

    public KeywordUpdateThread(BQMMSdkManager sdkManager, EmojiSyncInfo keyword) {
        super();
        this.sdk = sdkManager;
        this.keywordData = keyword;
    }

    @Override
    public void run() {
        super.run();
        // A JSONException is only printed, and nothing is reported back to the manager.
        try {
            SdkPreferences.getInstance().loadKeywordJson(keywordData.getDataList(), keywordData.getBaseUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
