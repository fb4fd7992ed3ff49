/*
 * Reports chapter listening progress to the server and, when a chapter is finished, may ask the
 * user to rate it before playback moves on. Callers start the service through sendCatalogueListen
 * with a type 101 intent. onHandleIntent routes that intent to saveCatalogueListen, which posts
 * the progress and, on success, broadcasts it and updates PlayerManager. A finished chapter that
 * has not been rated either opens the rating dialog or skips to the next item. A stored timer-end
 * flag, set by the quit-timer listener, lets the dialog and rating paths skip next() once the quit
 * timer has ended.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.JiaYiActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.ChapterDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.LearningMapProductActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.PreviewLargeActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterListenerProgressEventbus;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseEmptySubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.orhanobut.dialogplus.DialogPlus;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class UpdateChapterProgressService extends IntentService {

    /**
     * Value of the intent's "type" extra that onHandleIntent routes to saveCatalogueListen.
     */
    public static final int UPDATE_CHAPTER_PROGRESS = 101;

    /**
     * A reported percent equal to this counts as a finished chapter and triggers the rating or
     * next-item logic.
     */
    public static final int FINISH_PLAY_PERCENT = 100;

    /**
     * Marks the timer as ended. The quit timer holds it at most once.
     */
    private static final QuitTimer.OnTimerListener TIMER_END_LISTENER = new QuitTimer.OnTimerListener() {
        // Countdown ticks are ignored; only the end of the timer matters here.
        @Override
        public void onTimer(long remaining) {

        }

        @Override
        public void onTimerEnd() {
            // Stored so the dialog, its timeout and the rating callbacks can see that the quit
            // timer fired and skip calling next().
            StorageUtils.putTimerEndStatus(true);
        }
    };

    public UpdateChapterProgressService() {
        // Names the worker thread that IntentService uses to run onHandleIntent.
        super("UpdateChapterProgressService");
    }

    /**
     * Sends one chapter's star rating. Whether the request succeeds or fails, playback moves to
     * the next item unless the quit timer has ended. Only success marks the chapter as rated in
     * PlayerManager.
     */
    private void saveCatalogueEvaluate(final int courseCatalogueId, int star, int productId, int courseId) {
        Map<String, Integer> map = new HashMap<>();
        map.put("courseCatalogueId", courseCatalogueId);
        map.put("star", star);
        map.put("productId", productId);
        map.put("courseId", courseId);
        BaseRetrofit.jiayi().saveCatalogueEvaluate(map).compose(BaseRxSchedulers.io_main()).subscribe(new BaseEmptySubscriber() {

            @Override
            public void onSuccess(String bean) {
                dev.utils.app.toast.ToastUtils.showShort("评分成功");
                if (!StorageUtils.getTimerEndStatus()) {
                    PlayerManager.getInstance().next();
                }
                PlayerManager.getInstance().updateChapterEvaluate(courseCatalogueId);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                if (!StorageUtils.getTimerEndStatus()) {
                    PlayerManager.getInstance().next();
                }
            }
        });
    }

    /**
     * Any missing int extra falls back to -1, and isEvaluate falls back to false.
     */
    private void saveCatalogueListen(Intent intent) {

        final int courseCatalogueId = intent.getIntExtra("courseCatalogueId", -1);
        final int percent = intent.getIntExtra("percent", -1);
        final int thisListenTime = intent.getIntExtra("thisListenTime", -1);
        final boolean isEvaluate = intent.getBooleanExtra("isEvaluate", false);
        final int productId = intent.getIntExtra("productId", -1);
        final int courseId = intent.getIntExtra("courseId", -1);
        final int lastTime = intent.getIntExtra("lastTime", -1);

        Map<String, Integer> map = new HashMap<>();
        map.put("courseCatalogueId", courseCatalogueId);
        // A zero percent is sent as 1. For example, 0 becomes 1, while 45 and a missing -1 pass
        // through unchanged.
        map.put("percent", percent == 0 ? 1 : percent);
        map.put("thisListenTime", thisListenTime);
        // Integer division truncates, so 65500 becomes 65 and a missing value of -1 becomes 0.
        map.put("lastTime", lastTime / 1000);

        // The map, day and product ids come from static fields of LearningMapProductActivity, not
        // from the intent, and each is sent only when positive. The productId extra is used only
        // for the rating request.
        if (LearningMapProductActivity.mapId > 0) {
            map.put("mapId", LearningMapProductActivity.mapId);
        }
        if (LearningMapProductActivity.dayId > 0) {
            map.put("dayId", LearningMapProductActivity.dayId);
        }
        if (LearningMapProductActivity.productId > 0) {
            map.put("productId", LearningMapProductActivity.productId);
        }

        BaseRetrofit.jiayi().catalogueListenSave(map).compose(BaseRxSchedulers.io_main()).subscribe(new BaseEmptySubscriber() {

            @Override
            public void onSuccess(String bean) {
                // Applies the same 0-to-1 adjustment as the request, so listeners see the value
                // that was sent.
                ChapterListenerProgressEventbus eventbus = new ChapterListenerProgressEventbus(courseCatalogueId, percent == 0 ? 1 : percent, thisListenTime);
                // UPDATE_CHAPTER_LISTENER_PROGRESS carries the chapter's new progress.
                EventBusUtils.sendEvent(new BaseEventBus<>(EventBusConstant.UPDATE_CHAPTER_LISTENER_PROGRESS, eventbus));

                //更新章节听课时长和进度
                PlayerManager.getInstance().updateChapterListen(eventbus);
                // Only a finished chapter that has not been rated yet goes on to rating or
                // advancing. Other successful reports end here without touching playback.
                if (percent == FINISH_PLAY_PERCENT && !isEvaluate) {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    // A dialog needs a live activity window, so it is shown only when the app is
                    // in the foreground, the screen is on or unlocked, and the top activity is one
                    // of the three listed types. Otherwise playback simply advances, without
                    // checking the timer-end flag.
                    if (AppUtils.isAppForeground() && PlayerManager.getInstance().isScreenOnOrUnlock() && (topActivity instanceof JiaYiActivity || topActivity instanceof ChapterDetailActivity || topActivity instanceof PreviewLargeActivity)) {
                        showChapterGradeDialog(topActivity, courseCatalogueId, productId, courseId);
                    } else {
                        PlayerManager.getInstance().next();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                //完播不成功，自动进行下一个
                if (!NetworkUtils.isConnected()) {
                    return;
                }
                // Calling next() while something is already playing would advance a second time,
                // so the failure is dropped.
                if (PlayerManager.getInstance().isPlay()) {
                    //你正在播放下一个
                    return;
                }
                // Only a failed finish report advances playback; failed partial-progress reports
                // are dropped.
                if (percent == FINISH_PLAY_PERCENT) {

                    PlayerManager.getInstance().next();
                }
            }
        });
    }

    /**
     * Packs the arguments into a type 101 intent and starts this service. A null context is
     * ignored. Any exception while building or starting the intent is printed and swallowed, so
     * that report is lost.
     */
    public static void sendCatalogueListen(Context context, int courseCatalogueId, int percent, boolean isEvaluate, int thisListenTime, int productId, int courseId, int lastTime) {
        if (context == null) {
            return;
        }

        try {
            Intent intent = new Intent(context, UpdateChapterProgressService.class);
            intent.putExtra("type", UPDATE_CHAPTER_PROGRESS);
            intent.putExtra("courseCatalogueId", courseCatalogueId);
            intent.putExtra("percent", percent);
            intent.putExtra("isEvaluate", isEvaluate);
            intent.putExtra("thisListenTime", thisListenTime);
            intent.putExtra("lastTime", lastTime);
            intent.putExtra("productId", productId);
            intent.putExtra("courseId", courseId);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a rating dialog over the given activity. It closes through Cancel, through Save with
     * at least one star, or after a 30-second timeout.
     */
    private void showChapterGradeDialog(Activity activity, int courseCatalogueId, int productId, int courseId) {
        View header = UiUtils.inflate(activity, R.layout.dialog_chapter_grade, null);
        TextView tvCancel = header.findViewById(R.id.tv_cancel);
        TextView tvSave = header.findViewById(R.id.tv_save);
        RatingBar rb_grade = header.findViewById(R.id.rb_grade);
        // The adapter stays empty; the visible content is the inflated header.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        // With setCancelable(false), back presses and outside taps do not close the dialog, which
        // leaves the buttons and the timeout as the only ways out.
        final DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentBackgroundResource(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setHeader(header)
                .setAdapter(adapter)
                .setCancelable(false)
                .create();
        dialog.show();

        // Clears any earlier timer-end flag before registering the listener, so only a quit timer
        // that ends while this dialog is pending blocks next().
        StorageUtils.putTimerEndStatus(false);
        QuitTimer.getInstance().addOnTimerListener(TIMER_END_LISTENER);
        // 30秒内未操作则自动关闭评分框并播放下一个
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!StorageUtils.getTimerEndStatus()) {
                    PlayerManager.getInstance().next();
                }
                if (dialog.isShowing()) {
                    header.removeCallbacks(this);
                    dialog.dismiss();
                }
            }
        };
        // After 30000 ms the runnable advances playback unless the timer ended, then dismisses the
        // dialog if it is still showing.
        header.postDelayed(runnable, 30000);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StorageUtils.getTimerEndStatus()) {
                    PlayerManager.getInstance().next();
                }
                dialog.dismiss();
                // Removing the pending timeout stops it from calling next() a second time after
                // Cancel already did.
                header.removeCallbacks(runnable);
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casting truncates a fractional rating, so 3.5 becomes 3 and 0.5 becomes 0, which
                // is rejected like no rating at all.
                int star = (int) rb_grade.getRating();
                if (star == 0) {
                    dev.utils.app.toast.ToastUtils.showShort("您还未选择评分！");
                    // Returns with the dialog still open and the 30-second timeout still pending.
                    return;
                }
                // Moving to the next item is left to the rating request's callbacks, so this path
                // does not call next() itself.
                saveCatalogueEvaluate(courseCatalogueId, star, productId, courseId);
                // Cancels the timeout so it cannot call next() on top of the rating callbacks.
                header.removeCallbacks(runnable);
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("UpdateChapterProgressService  onCreate");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("UpdateChapterProgressService  onDestroy");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        // An intent without a "type" extra reads as -1, matches no case and is ignored.
        int serviceType = intent.getIntExtra("type", -1);

        switch (serviceType) {
            case UPDATE_CHAPTER_PROGRESS:
                saveCatalogueListen(intent);
                break;
        }
    }
}
