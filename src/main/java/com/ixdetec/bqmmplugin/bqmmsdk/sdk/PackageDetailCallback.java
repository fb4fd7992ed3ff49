/*
 * Handles the batch package-detail reply. On code 0 it converts the items, starts a
 * PackageSaveThread to store them, and passes the same list to the caller's callback without
 * waiting for the save. Any other code or an error is only logged, so the callback never runs and
 * no recommended merge happens.
 */
package com.ixdetec.bqmmplugin.bqmmsdk.sdk;

import android.content.Context;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.core.bqmmsdk.utils.EmojiDataConverter;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;
import data.EmojiPackage;
import entity.EmoticonPackage;
import model.ApiResult;

import java.util.List;

class PackageDetailCallback implements GenericCallback<EmoticonPackage> {
    final Context context;
    final ResultCallback callback;
    final EmojiPackageManager manager;

    PackageDetailCallback(EmojiPackageManager manager, Context context, ResultCallback callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResult(ApiResult<EmoticonPackage> packApiResult) {
        if (packApiResult.getCode() == 0) {

            final List<EmojiPackage> emojiPackages = EmojiDataConverter.toEmojiDetailListFlagged(context, packApiResult.getItems(), Boolean.FALSE);

            PackageSaveThread packageSaveThread = new PackageSaveThread(manager, emojiPackages);
            packageSaveThread.start();

            // Runs while the save thread may still be writing the same package objects.
            callback.onResult(emojiPackages);
        } else {
            Logger.error("errorcode=" + packApiResult.getCode() + " when getPackageDetail");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.error("onError when getPackageDetail");
    }
}
