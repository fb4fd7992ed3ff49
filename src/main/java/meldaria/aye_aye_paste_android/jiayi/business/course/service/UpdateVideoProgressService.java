/*
 * Saves listening progress for one catalogue item from an intent handled on a worker thread, and
 * broadcasts the new progress when the save succeeds. Callers start it through either
 * catalogueListenSave overload. onHandleIntent reads the extras, builds the request map and posts
 * it. Unlike the chapter service, the map, day and product ids come from the intent, and the
 * result never touches playback.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterListenerProgressEventbus;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class UpdateVideoProgressService extends IntentService {


    public UpdateVideoProgressService() {
        super("UpdateVideoProgressService");
    }

    /**
     * Passes 0 for the map, day and product ids. Since the full form adds only positive ids, none
     * of the three reaches the intent or the request.
     */
    public static void catalogueListenSave(Context context, int courseCatalogueId, int percent, int thisListenTime, int lastTime) {
        catalogueListenSave(context, courseCatalogueId, percent, thisListenTime, lastTime, 0, 0, 0);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Missing extras read as -1. An id the caller passed as zero or less was never added to
        // the intent, so it reads as -1 here and is left out of the map below.
        final int courseCatalogueId = intent.getIntExtra("courseCatalogueId", -1);
        final int percent = intent.getIntExtra("percent", -1);
        final int thisListenTime = intent.getIntExtra("thisListenTime", -1);
        final int lastTime = intent.getIntExtra("lastTime", -1);
        final int mapId = intent.getIntExtra("mapId", -1);
        final int dayId = intent.getIntExtra("dayId", -1);
        final int productId = intent.getIntExtra("productId", -1);

        Map<String, Integer> map = new HashMap<>();
        map.put("courseCatalogueId", courseCatalogueId);
        // A zero percent is sent as 1. For example, 0 becomes 1, while 60 stays 60.
        map.put("percent", percent == 0 ? 1 : percent);
        map.put("thisListenTime", thisListenTime);
        // Integer division truncates, so 90999 becomes 90 and a missing value of -1 becomes 0.
        map.put("lastTime", lastTime / 1000);

        if (mapId > 0) {
            map.put("mapId", mapId);
        }
        if (dayId > 0) {
            map.put("dayId", dayId);
        }
        if (productId > 0) {
            map.put("productId", productId);
        }

        BaseRetrofit.jiayi().catalogueListenSave(map).compose(BaseRxSchedulers.io_main()).subscribe(new BaseEmptySubscriber() {

            @Override
            public void onSuccess(String bean) {
                // Unlike the chapter service, the event also carries lastTime in the same
                // truncated form that was sent to the server.
                ChapterListenerProgressEventbus eventbus = new ChapterListenerProgressEventbus(courseCatalogueId, percent == 0 ? 1 : percent, thisListenTime, lastTime / 1000);
                EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.UPDATE_CHAPTER_LISTENER_PROGRESS, eventbus));
            }

            // A failed save is dropped, with no retry and no event.
            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {

            }
        });
    }

    /**
     * Adds the three ids to the intent only when each is positive, then starts the service. Any
     * exception thrown while building or starting the intent is printed and swallowed, so that
     * save does not happen.
     */
    public static void catalogueListenSave(Context context, int courseCatalogueId, int percent, int thisListenTime, int lastTime, int mapId, int dayId, int productId) {
        try {
            Intent intent = new Intent(context, UpdateVideoProgressService.class);
            intent.putExtra("courseCatalogueId", courseCatalogueId);
            intent.putExtra("percent", percent);
            intent.putExtra("thisListenTime", thisListenTime);
            intent.putExtra("lastTime", lastTime);
            if (mapId > 0) {
                intent.putExtra("mapId", mapId);
            }
            if (dayId > 0) {
                intent.putExtra("dayId", dayId);
            }
            if (productId > 0) {
                intent.putExtra("productId", productId);
            }
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
