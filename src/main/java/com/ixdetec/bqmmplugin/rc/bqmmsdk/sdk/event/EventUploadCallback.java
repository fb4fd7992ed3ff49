/*
 * Finishes one batch upload started by EventManager.scheduleUpdate, holding the popped records and
 * the time of that check. Success stores the time as the last upload. A non-zero result code or an
 * error writes the records back into the cache so a later run can pop them again.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.event;

import android.content.SharedPreferences;

import com.ixdetec.bqmmplugin.rc.baseframe.utils.Logger;
import com.ixdetec.bqmmplugin.bqmmsdk.sdk.EmojiCacheDao;
import com.ixdetec.bqmmplugin.rc.sop.api.auth.GenericCallback;

import model.ApiResult;

import java.util.List;

final class EventUploadCallback implements GenericCallback<String> {
    
    final SharedPreferences sp;
    final long ts;
    final EmojiCacheDao mgr;
    final List events;
    
    EventUploadCallback(SharedPreferences sp, long ts, EmojiCacheDao mgr, List events) {
        this.sp = sp;
        this.ts = ts;
        this.mgr = mgr;
        this.events = events;
    }
    
    private void retryUpload() {
        mgr.saveResources(events);  // reset back
    }

    @Override
    public void onResult(ApiResult<String> result) {
        if (result.getCode() == 0) {
            Logger.log("BQMMSDK onEventUpload success");
            // ts is when the batch was taken, not when the reply came, so the next interval counts
            // from the scheduling check.
            sp.edit().putLong("event_update_last_time", ts)
            .commit();
        } else {
            retryUpload();
            Logger.log("BQMMSDK onEventUpload fail");
        }
    }
    @Override
    public void onError(Throwable error) {
        retryUpload();
        Logger.log("BQMMSDK onEventUpload fail");
    }
}
