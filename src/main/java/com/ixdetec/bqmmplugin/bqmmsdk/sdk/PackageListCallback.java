/*
 * Pairs the recommend list captured when the detail fetch began with the fetched preload details,
 * and passes both to mergeRecommended in that order.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import data.EmojiPackage;

import java.util.List;

class PackageListCallback implements ResultCallback {
    final List list;
    final RecommendSaveThread thread;

    PackageListCallback(RecommendSaveThread recommendSaveThread, List list) {
        this.thread = recommendSaveThread;
        this.list = list;
    }

    @Override
    public void onResult(List<EmojiPackage> list) {
        thread.manager.mergeRecommended(this.list, list);
    }
}
