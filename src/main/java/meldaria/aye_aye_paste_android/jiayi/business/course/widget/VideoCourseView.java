/*
 * Extends the JZ video player with course overlays (loading, end screen, timing, speed, clarity,
 * gestures), a mobile-data confirmation step, listening-progress saving and advance to the next
 * catalogue entry. Base state callbacks redraw the overlays through three visibility helpers, with
 * separate layouts for screen mode 0 and full-screen mode 2. The progress callback counts playing
 * ticks, stores the last position, runs the sleep timer and pauses in the background or on
 * unconsented mobile data. The host must be a VideoCourseDetailActivity, since many paths cast
 * getContext() to it, and the static VIDEO_CATALOGUE_LIST is shared by all instances.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.VideoCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterListenerProgressEventbus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.SaveCourseProgress;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogueChild;
import meldaria.aye_aye_paste_android.jiayi.business.course.dailog.VideoFullCatalogueDialog;
import meldaria.aye_aye_paste_android.jiayi.business.course.listener.OnPlayerVideoEventListener;
import meldaria.aye_aye_paste_android.jiayi.business.course.mediaplayer.JZMediaIjkplayer;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.DownloadManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.UpdateVideoProgressService;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 视频课程播放器
 * 双击屏幕  --》 播放/暂停
 * 三级菜单  --》 定时  速度  评等
 */
public class VideoCourseView extends JzvdStd implements View.OnClickListener {

    private final String TAG = "视频播放器";

    /**
     * Playback position in ms, captured in onError before the base class handles the error;
     * errorPlay restarts from it and then resets it to 0.
     */
    private long mErrorPosition;

    /**
     * Minimum gap in ms between two handled UI-toggle taps in onClickUiToggle: a second tap 200 ms
     * after the first is dropped, one at 400 ms is handled.
     */
    private static final int DOUBLE_CLICK_TIME = 350;
    /**
     * Static, so the debounce time is shared by every instance of this view rather than kept per
     * player.
     */
    private static long mLastClickTime = 0;


    /**
     * Custom overlay views bound in initView; the loading frame holds a Lottie animation that
     * startLoadingAnim runs only while the frame is visible.
     */
    private FrameLayout fl_loading;
    private LottieAnimationView lnv_loading;
    private TextView tv_loading;
    private ImageView iv_download;
    private ImageView iv_share;
    private ImageView iv_more;
    private TextView tv_catalogue;
    private FrameLayout fl_replay_text;
    private ImageView iv_replay_back;
    /**
     * Delay in ms between the end screen appearing and the attempt to play the next catalogue
     * entry, used by changeReplayBtnUi.
     */
    private final int NEXT_PLAY_TIME = 5000;
    /**
     * Normal-screen menu (timing, speed, grade) and its two sub-panels; each option row pairs a
     * TextView with an underline View that setVideoTimingUi or setVideoSpeedUi recolours or shows.
     */
    private FrameLayout fl_timing_speed_grade;
    private LinearLayout ll_timing;
    private LinearLayout ll_speed;
    private LinearLayout ll_grade;
    private ImageView iv_timing_speed_grade_close;
    private FrameLayout fl_timing;
    private LinearLayout ll_dont_open_timing;
    private TextView tv_dont_open_timing;
    private View view_dont_open_timing;
    private LinearLayout ll_video_current;
    private TextView tv_video_current;
    private View view_video_current;
    private LinearLayout ll_timing_30min;
    private TextView tv_timing_30min;
    private View view_timing_30min;
    private LinearLayout ll_timing_60min;
    private TextView tv_timing_60min;
    private View view_timing_60min;
    private ImageView iv_timing_close;
    private FrameLayout fl_speed;
    private LinearLayout ll_speed_1o;
    private TextView tv_speed_1o;
    private View view_speed_1o;
    private LinearLayout ll_speed_1o25;
    private TextView tv_speed_1o25;
    private View view_speed_1o25;
    private LinearLayout ll_speed_1o5;
    private TextView tv_speed_1o5;
    private View view_speed_1o5;
    private LinearLayout ll_speed_2o;
    private TextView tv_speed_2o;
    private View view_speed_2o;
    private ImageView iv_speed_close;
    /**
     * Full-screen settings panel; its _full rows mirror the normal-screen timing and speed rows,
     * and the same UI helpers update both sets on every call so they never disagree.
     */
    private FrameLayout fl_more_setting_full_screen;
    private LinearLayout ll_dont_open_timing_full;
    private TextView tv_dont_open_timing_full;
    private View view_dont_open_timing_full;
    private LinearLayout ll_video_current_full;
    private TextView tv_video_current_full;
    private View view_video_current_full;
    private LinearLayout ll_timing_30min_full;
    private TextView tv_timing_30min_full;
    private View view_timing_30min_full;
    private LinearLayout ll_timing_60min_full;
    private TextView tv_timing_60min_full;
    private View view_timing_60min_full;
    private LinearLayout ll_speed_1o_full;
    private TextView tv_speed_1o_full;
    private View view_speed_1o_full;
    private LinearLayout ll_speed_1o25_full;
    private TextView tv_speed_1o25_full;
    private View view_speed_1o25_full;
    private LinearLayout ll_speed_1o5_full;
    private TextView tv_speed_1o5_full;
    private View view_speed_1o5_full;
    private LinearLayout ll_speed_2o_full;
    private TextView tv_speed_2o_full;
    private View view_speed_2o_full;
    /**
     * Gesture feedback overlays for volume, brightness and seeking; each has a normal-screen and a
     * _full variant, and the show*Dialog overrides pick one by currentScreen.
     */
    private FrameLayout fl_drag_volume;
    private LinearLayout ll_drag_volume;
    private FrameLayout fl_drag_brightness;
    private LinearLayout ll_drag_brightness;
    private FrameLayout fl_drag_seekbar_progress;
    private LinearLayout ll_drag_seekbar_progress;
    private TextView tv_seekbar_drag_progress;
    private ProgressBar pb_seekbar_drag_progress;
    private LinearLayout ll_drag_seekbar_progress_full;
    private TextView tv_seekbar_drag_progress_full;
    private ProgressBar pb_seekbar_drag_progress_full;

    private ImageView iv_error;
    private LinearLayout ll_drag_brightness_full;
    private ImageView iv_brightness_full;
    private ProgressBar pb_brightness_full;
    private LinearLayout ll_drag_volume_full;
    private ImageView iv_volume_full;
    private ProgressBar pb_volume_full;
    private TextView tv_replay;
    private TextView tv_replay_buy_work;

    /**
     * Clarity popup, rebuilt on each showClarityPw call; dissmissControlView dismisses it when the
     * controls hide.
     */
    private PopupWindow mClarityPW;
    private ImageView iv_volume;
    private ProgressBar pb_volume;
    private ImageView iv_brightness;
    private ProgressBar pb_brightness;
    private SeekBar sb_drag_volume_full;
    private SeekBar sb_drag_brightness_full;
    /**
     * Most recent mobile-data confirmation dialog; every prompt replaces it, and
     * startWindowFullscreen dismisses it if it is still showing.
     */
    private DialogPlus mWifiDialog;
    /**
     * 保存进度所需的最少收听次数
     */
    private static final int MIN_LISTEN_PROGRESS = 3;

    /**
     * Number of onProgress ticks spent in the playing state since the last save; each tick also
     * writes it to storage, and a save that passes its threshold resets it to 0.
     */
    private int mListenTime = 0;

    /**
     * 双击屏幕：播放/暂停
     */
    protected GestureDetector gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.i(TAG, "onClick start [" + this.hashCode() + "] ");
            // A data source must exist, hold entries and have a current URL; otherwise only the
            // no-URL toast appears.
            if (jzDataSource != null && !jzDataSource.urlsMap.isEmpty() && jzDataSource.getCurrentUrl() != null) {
                if (currentState == Jzvd.CURRENT_STATE_PLAYING) {
                    // Event code 3 precedes each pause in this class and code 4 each resume; the
                    // media manager is paused first and the UI state is redrawn afterwards.
                    onEvent(3);
                    Log.d(TAG, "pauseVideo [" + this.hashCode() + "] ");
                    JZMediaManager.pause();
                    onStatePause();
                } else if (currentState == Jzvd.CURRENT_STATE_PAUSE) {
                    // Mobile-data rule used throughout: playback waits for the Wi-Fi dialog only
                    // when the current URL is not an existing local file, the stored consent flag
                    // is false and the connection is mobile data.
                    if (!isHaveLocal() && !StorageUtils.getVideoMobilePlay() && NetworkUtils.isMobileData()) {
                        showWifiDialog();
                    } else {
                        onEvent(4);
                        JZMediaManager.start();
                        onStatePlaying();
                    }
                }
            } else {
                // Double taps with no playable source only produce this toast; the gesture is
                // still passed on to the base listener.
                Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            }
            return super.onDoubleTap(e);
        }
    });


    @Override
    public int getLayoutId() {
        // Supplies the course layout to the base player; every findViewById in initView depends on
        // the ids in this layout.
        return R.layout.widget_video_course;
    }

    public VideoCourseView(Context context) {
        super(context);
    }

    public VideoCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Shows the full catalogue dialog, created once and reused, with VIDEO_CATALOGUE_LIST as data.
     * Picking an entry first saves the current position (subject to saveProgress's threshold),
     * then switches directly via changeCatalogue or, on unconsented mobile data without a local
     * copy, through the Wi-Fi dialog whose confirm button stores consent before switching and
     * whose cancel button stores refusal.
     */
    private void setCatalogueList() {
        track("全屏播放-目录");
        if (mCatalogueDialog == null) {
            mCatalogueDialog = new VideoFullCatalogueDialog(getContext());
        }
        // The host context must be a VideoCourseDetailActivity; the cast throws ClassCastException
        // otherwise.
        mCatalogueDialog.setCatalogueData((VideoCourseDetailActivity) getContext(), VIDEO_CATALOGUE_LIST);
        mCatalogueDialog.show();
        // The item listener is replaced on every call, so only the latest registration handles
        // clicks.
        mCatalogueDialog.setOnVideoCatalogueItemClickListener(new VideoFullCatalogueDialog.OnVideoCatalogueItemClickListener() {
            @Override
            public void onCatalogueItem(VideoCatalogueChild.CourseCatalogueChildrenListBean currentCatalogueBean) {
                // The position is saved before the switch because changeCatalogue replaces the
                // source and the old position would be lost.
                saveProgress(getCurrentPositionWhenPlaying());

                if (!CourseUtils.isHaveLocal((VideoCourseDetailActivity) getContext(), currentCatalogueBean) && !StorageUtils.getVideoMobilePlay() && NetworkUtils.isMobileData()) {
                    mWifiDialog = CourseUtils.getWifiDialog(getContext(), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StorageUtils.putVideoMobilePlay(false);
                        }
                    }, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StorageUtils.putVideoMobilePlay(true);
                            changeCatalogue(currentCatalogueBean);
                        }
                    });
                    mWifiDialog.show();
                } else {
                    changeCatalogue(currentCatalogueBean);
                }

            }
        });
    }


    /**
     * Ensures the catalogue list is loaded before acting: if VIDEO_CATALOGUE_LIST is null or empty
     * it fetches the top-level children (parentId 0) for the activity's product and course, stores
     * them in the shared static list, then runs the requested action; otherwise it acts at once.
     * SHOW_CATALOGUE_TYPE_LIST opens the dialog, any other value tries playNext.
     */
    private void showCourseCatalogueDialog(int showType) {
        if (VIDEO_CATALOGUE_LIST == null || VIDEO_CATALOGUE_LIST.size() == 0) {
            VideoCourseDetailActivity activity = (VideoCourseDetailActivity) getContext();
            Map<String, String> params = new HashMap<>();
            params.put("productId", String.valueOf(activity.getProductId()));
            params.put("courseId", String.valueOf(activity.getCouseId()));
            params.put("parentId", String.valueOf(0));
            BaseRetrofit.jiayi().productDetailCatalogueItemByParentId(params)
                    .compose(BaseRxSchedulers.io_main())
                    .subscribeWith(new BaseSubscriber<VideoCatalogueChild>() {
                        // A failed request is ignored, so neither the dialog nor the next section
                        // appears and the list stays empty, which makes the next call fetch again.
                        @Override
                        public void onFailure(Throwable e, String errorCode, String message) {

                        }

                        @Override
                        public void onSuccess(VideoCatalogueChild videoCatalogueChild, String msg) {
                            // Replaces the list shared by all instances; a null children list
                            // leaves it null, which playNext and updateVideoProgress check for.
                            VIDEO_CATALOGUE_LIST = videoCatalogueChild.courseCatalogueChildrenList;
                            if (showType == SHOW_CATALOGUE_TYPE_LIST) {
                                setCatalogueList();
                            } else {
                                playNext();
                            }
                        }
                    });
        } else {
            if (showType == SHOW_CATALOGUE_TYPE_LIST) {
                setCatalogueList();
            } else {
                playNext();
            }
        }
    }

    @Override
    public void init(Context context) {
        // The base init runs first, then views are bound before listeners are attached, because
        // initListener uses the fields that initView fills.
        super.init(context);
        initView();
        initListener();

        initTimingTask();

    }

    /**
     * 检测是否处于定时模式播放
     */
    private void initTimingTask() {
        // Only the 30- and 60-minute modes have an end time; the off (-1) and end-of-video (-2)
        // values are left as stored.
        long videoTimingTime = StorageUtils.getVideoTimingTime();
        if (videoTimingTime == 30 * 60 * 1000 || videoTimingTime == 60 * 60 * 1000) {
            //判断是否已经到了设置的时间
            long videoTimingEndTime = StorageUtils.getVideoTimingEndTime();
            // Example: a 30-minute timer whose stored end time passed while the app was closed is
            // reset to -1, so a new session starts with the timer off.
            if (System.currentTimeMillis() > videoTimingEndTime) {
                StorageUtils.setVideoTimingTime(-1);
            }
        }
    }

    /**
     * Binds every custom view from the course layout and routes the menu rows to this class's
     * onClick; the normal and full-screen rows for the same option share one switch case there.
     */
    private void initView() {

        fl_loading = findViewById(R.id.fl_loading);
        iv_download = findViewById(R.id.iv_download);
        iv_share = findViewById(R.id.iv_share);
        iv_more = findViewById(R.id.iv_more);
        fl_replay_text = findViewById(R.id.fl_replay_text);
        lnv_loading = findViewById(R.id.lnv_loading);
        tv_loading = findViewById(R.id.tv_loading);
        tv_catalogue = findViewById(R.id.tv_catalogue);
        iv_replay_back = findViewById(R.id.iv_replay_back);
        fl_timing_speed_grade = findViewById(R.id.fl_timing_speed_grade);
        ll_timing = findViewById(R.id.ll_timing);
        ll_speed = findViewById(R.id.ll_speed);
        ll_grade = findViewById(R.id.ll_grade);
        iv_timing_speed_grade_close = findViewById(R.id.iv_timing_speed_grade_close);
        fl_timing = findViewById(R.id.fl_timing);
        ll_dont_open_timing = findViewById(R.id.ll_dont_open_timing);
        tv_dont_open_timing = findViewById(R.id.tv_dont_open_timing);
        view_dont_open_timing = findViewById(R.id.view_dont_open_timing);
        ll_video_current = findViewById(R.id.ll_video_current);
        tv_video_current = findViewById(R.id.tv_video_current);
        view_video_current = findViewById(R.id.view_video_current);
        ll_timing_30min = findViewById(R.id.ll_timing_30min);
        tv_timing_30min = findViewById(R.id.tv_timing_30min);
        view_timing_30min = findViewById(R.id.view_timing_30min);
        ll_timing_60min = findViewById(R.id.ll_timing_60min);
        tv_timing_60min = findViewById(R.id.tv_timing_60min);
        view_timing_60min = findViewById(R.id.view_timing_60min);
        iv_timing_close = findViewById(R.id.iv_timing_close);
        fl_speed = findViewById(R.id.fl_speed);
        ll_speed_1o = findViewById(R.id.ll_speed_1o);
        tv_speed_1o = findViewById(R.id.tv_speed_1o);
        view_speed_1o = findViewById(R.id.view_speed_1o);
        ll_speed_1o25 = findViewById(R.id.ll_speed_1o25);
        tv_speed_1o25 = findViewById(R.id.tv_speed_1o25);
        view_speed_1o25 = findViewById(R.id.view_speed_1o25);
        ll_speed_1o5 = findViewById(R.id.ll_speed_1o5);
        tv_speed_1o5 = findViewById(R.id.tv_speed_1o5);

        view_speed_1o5 = findViewById(R.id.view_speed_1o5);
        ll_speed_2o = findViewById(R.id.ll_speed_2o);
        tv_speed_2o = findViewById(R.id.tv_speed_2o);
        view_speed_2o = findViewById(R.id.view_speed_2o);
        iv_speed_close = findViewById(R.id.iv_speed_close);
        fl_more_setting_full_screen = findViewById(R.id.fl_more_setting_full_screen);
        ll_dont_open_timing_full = findViewById(R.id.ll_dont_open_timing_full);
        tv_dont_open_timing_full = findViewById(R.id.tv_dont_open_timing_full);
        view_dont_open_timing_full = findViewById(R.id.view_dont_open_timing_full);
        ll_video_current_full = findViewById(R.id.ll_video_current_full);
        tv_video_current_full = findViewById(R.id.tv_video_current_full);
        view_video_current_full = findViewById(R.id.view_video_current_full);
        ll_timing_30min_full = findViewById(R.id.ll_timing_30min_full);
        tv_timing_30min_full = findViewById(R.id.tv_timing_30min_full);
        view_timing_30min_full = findViewById(R.id.view_timing_30min_full);
        ll_timing_60min_full = findViewById(R.id.ll_timing_60min_full);
        tv_timing_60min_full = findViewById(R.id.tv_timing_60min_full);
        view_timing_60min_full = findViewById(R.id.view_timing_60min_full);
        ll_speed_1o_full = findViewById(R.id.ll_speed_1o_full);
        tv_speed_1o_full = findViewById(R.id.tv_speed_1o_full);
        view_speed_1o_full = findViewById(R.id.view_speed_1o_full);
        ll_speed_1o25_full = findViewById(R.id.ll_speed_1o25_full);
        tv_speed_1o25_full = findViewById(R.id.tv_speed_1o25_full);
        view_speed_1o25_full = findViewById(R.id.view_speed_1o25_full);
        ll_speed_1o5_full = findViewById(R.id.ll_speed_1o5_full);
        tv_speed_1o5_full = findViewById(R.id.tv_speed_1o5_full);
        view_speed_1o5_full = findViewById(R.id.view_speed_1o5_full);
        ll_speed_2o_full = findViewById(R.id.ll_speed_2o_full);
        tv_speed_2o_full = findViewById(R.id.tv_speed_2o_full);
        view_speed_2o_full = findViewById(R.id.view_speed_2o_full);
        sb_drag_volume_full = findViewById(R.id.sb_drag_volume_full);
        sb_drag_brightness_full = findViewById(R.id.sb_drag_brightness_full);
        fl_drag_seekbar_progress = findViewById(R.id.fl_drag_seekbar_progress);
        ll_drag_seekbar_progress_full = findViewById(R.id.ll_drag_seekbar_progress_full);
        tv_seekbar_drag_progress_full = findViewById(R.id.tv_seekbar_drag_progress_full);
        pb_seekbar_drag_progress_full = findViewById(R.id.pb_seekbar_drag_progress_full);
        ll_drag_seekbar_progress = findViewById(R.id.ll_drag_seekbar_progress);
        tv_seekbar_drag_progress = findViewById(R.id.tv_seekbar_drag_progress);
        pb_seekbar_drag_progress = findViewById(R.id.pb_seekbar_drag_progress);
        fl_drag_brightness = findViewById(R.id.fl_drag_brightness);
        ll_drag_brightness = findViewById(R.id.ll_drag_brightness);
        iv_brightness = findViewById(R.id.iv_brightness);
        pb_brightness = findViewById(R.id.pb_brightness);
        ll_drag_brightness_full = findViewById(R.id.ll_drag_brightness_full);
        iv_brightness_full = findViewById(R.id.iv_brightness_full);
        pb_brightness_full = findViewById(R.id.pb_brightness_full);
        fl_drag_volume = findViewById(R.id.fl_drag_volume);
        ll_drag_volume = findViewById(R.id.ll_drag_volume);
        iv_volume = findViewById(R.id.iv_volume);
        pb_volume = findViewById(R.id.pb_volume);
        ll_drag_volume_full = findViewById(R.id.ll_drag_volume_full);
        iv_volume_full = findViewById(R.id.iv_volume_full);
        pb_volume_full = findViewById(R.id.pb_volume_full);
        tv_replay = findViewById(R.id.tv_replay);
        tv_replay_buy_work = findViewById(R.id.tv_replay_buy_work);
        iv_error = findViewById(R.id.iv_error);

        iv_replay_back.setOnClickListener(this);
        iv_more.setOnClickListener(this);

        ll_timing.setOnClickListener(this);
        ll_speed.setOnClickListener(this);
        ll_grade.setOnClickListener(this);
        iv_timing_speed_grade_close.setOnClickListener(this);

        ll_dont_open_timing.setOnClickListener(this);
        ll_video_current.setOnClickListener(this);
        ll_timing_30min.setOnClickListener(this);
        ll_timing_60min.setOnClickListener(this);
        iv_timing_close.setOnClickListener(this);

        ll_speed_1o.setOnClickListener(this);
        ll_speed_1o25.setOnClickListener(this);
        ll_speed_1o5.setOnClickListener(this);
        ll_speed_2o.setOnClickListener(this);
        iv_speed_close.setOnClickListener(this);

        fl_more_setting_full_screen.setOnClickListener(this);

        ll_dont_open_timing_full.setOnClickListener(this);
        ll_video_current_full.setOnClickListener(this);
        ll_timing_30min_full.setOnClickListener(this);
        ll_timing_60min_full.setOnClickListener(this);
        ll_speed_1o_full.setOnClickListener(this);
        ll_speed_1o25_full.setOnClickListener(this);
        ll_speed_1o5_full.setOnClickListener(this);
        ll_speed_2o_full.setOnClickListener(this);
        iv_error.setOnClickListener(this);
        // Seeking by bar is disabled whenever the activity's static noFastForward flag is
        // non-zero; onTouch and showProgressDialog also check that flag for swipe seeking.
        setProgressCanDrag(VideoCourseDetailActivity.noFastForward == 0);

    }


    /**
     * Shows or hides the base player's top and bottom control bars together.
     */
    private void changeTopAndBottomContainer(int visibilityTop, int visibilityBottom) {
        topContainer.setVisibility(visibilityTop);
        bottomContainer.setVisibility(visibilityBottom);
    }

    /**
     * Sets the custom loading, download, more, catalogue and replay views from the arguments in
     * order loading, download, share, more, catalogue, replay; share is forced to GONE whenever
     * the course is neither bought nor free. Ends by syncing the loading animation with the
     * loading frame's new visibility.
     */
    private void changeCustomVideoUi(int loadingVisibility, int downloadVisibility, int shareVisibility, int moreVisibility, int catalogueVisibility, int replayTextVisibility) {
        fl_loading.setVisibility(loadingVisibility);
        iv_download.setVisibility(downloadVisibility);
        iv_more.setVisibility(moreVisibility);
        tv_catalogue.setVisibility(catalogueVisibility);
        fl_replay_text.setVisibility(replayTextVisibility);
        VideoCourseDetailActivity activity = (VideoCourseDetailActivity) getContext();
        //未购买时不显示分享
        iv_share.setVisibility(!activity.isBuyCourseOrFree() ? View.GONE : shareVisibility);
        startLoadingAnim();
    }

    /**
     * Always hides six base-player widgets (bottom progress, spinner, tiny-back, battery and clock
     * views) and sets the other six from the arguments in order thumb, back, title, clarity,
     * retry, fullscreen.
     */
    private void changeJzvdVideoUi(int thumbVisibility, int backVisibility, int titleVisibility, int clarityVisibility, int retryVisibility, int fullscreenVisibility) {
        bottomProgressBar.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.GONE);
        tinyBackImageView.setVisibility(View.GONE);
        batteryTimeLayout.setVisibility(View.GONE);
        batteryLevel.setVisibility(View.GONE);
        videoCurrentTime.setVisibility(View.GONE);
        thumbImageView.setVisibility(thumbVisibility);
        backButton.setVisibility(backVisibility);
        titleTextView.setVisibility(titleVisibility);
        clarity.setVisibility(clarityVisibility);
        mRetryLayout.setVisibility(retryVisibility);
        fullscreenButton.setVisibility(fullscreenVisibility);
    }

    /**
     * Sets the seven overlay panels in order menu, timing, speed, full-screen settings, drag
     * progress, drag brightness, drag volume; callers pass all GONE to close every overlay when
     * loading or finishing.
     */
    private void changeShadeVideoUi(int timingSpeedGradeVisibility, int timingVisibility, int speedVisibility, int moreSettingVisibility, int dragProgressVisibility, int dragBrightnessVisibility, int dragVolumeVisibility) {
        fl_timing_speed_grade.setVisibility(timingSpeedGradeVisibility);
        fl_timing.setVisibility(timingVisibility);
        fl_speed.setVisibility(speedVisibility);
        fl_more_setting_full_screen.setVisibility(moreSettingVisibility);
        fl_drag_seekbar_progress.setVisibility(dragProgressVisibility);
        fl_drag_brightness.setVisibility(dragBrightnessVisibility);
        fl_drag_volume.setVisibility(dragVolumeVisibility);
    }


    /**
     * 初始化控制器
     */
    private void initListener() {
        /**
         * 返回键
         */
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Screen mode 0 closes the host activity; any other mode passes the click to the
                // base handler, which is what leaves full screen.
                if (currentScreen == 0) {
                    //退出整个页面
                    VideoCourseDetailActivity activity = (VideoCourseDetailActivity) getContext();
                    activity.finish();
                } else {
                    //返回键，退出全屏
                    track("全屏播放-返回");
                    VideoCourseView.super.onClick(view);
                }
            }
        });

        // Replaces the base start-button logic with a state machine: normal starts playback after
        // the mobile-data check, playing pauses, paused resumes without that check, completed
        // replays. A missing source only shows the no-URL toast, and other states such as
        // preparing or error do nothing.
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick start [" + this.hashCode() + "] ");


                if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                    Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (currentState == Jzvd.CURRENT_STATE_NORMAL) {
                        // In the normal state the Wi-Fi dialog takes over and the click ends
                        // without tracking; its confirm button later applies the same state
                        // machine.
                        if (!isHaveLocal() && !StorageUtils.getVideoMobilePlay() && NetworkUtils.isMobileData()) {
                            showWifiDialog();
                            return;
                        } else {
                            startVideo();
                            onEvent(0);
                        }
                    } else if (currentState == Jzvd.CURRENT_STATE_PLAYING) {
                        onEvent(3);
                        Log.d(TAG, "pauseVideo [" + this.hashCode() + "] ");
                        JZMediaManager.pause();
                        onStatePause();
                    } else if (currentState == Jzvd.CURRENT_STATE_PAUSE) {
                        onEvent(4);
                        JZMediaManager.start();
                        onStatePlaying();
                    } else if (currentState == Jzvd.CURRENT_STATE_AUTO_COMPLETE) {
                        onEvent(2);
                        startVideo();
                    }
                }
                track(currentScreen == 2 ? "全屏播放-播放/暂停" : "视频课程-播放/暂停");
            }
        });

        // Replaces the listener set in initView, since the later setOnClickListener wins;
        // onClick's switch therefore never receives this view. Mode 0 finishes the activity, mode
        // 2 leaves full screen, other modes do nothing.
        iv_replay_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentScreen == 0) {
                    Activity activity = (Activity) getContext();
                    activity.finish();
                } else if (currentScreen == 2) {
                    backPress();
                }

            }
        });

        // Download and share hide both bars, then post an EventBus event for the host to handle;
        // share also carries whether the player is in full screen.
        iv_download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                track("全屏播放-缓存");
                changeTopAndBottomContainer(View.GONE, View.GONE);
                eventCourseDownload();
            }
        });

        iv_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTopAndBottomContainer(View.GONE, View.GONE);
                eventCourseShare(currentScreen == 2);
            }
        });

        // Taps on the thumbnail are ignored while any menu overlay is open. In the normal state a
        // tap toggles both bars together, and a mixed state counts as hidden so both are shown; in
        // other states the base click handler decides.
        thumbImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fl_timing_speed_grade.getVisibility() == VISIBLE
                        || fl_timing.getVisibility() == VISIBLE
                        || fl_speed.getVisibility() == VISIBLE
                        || fl_more_setting_full_screen.getVisibility() == VISIBLE
                ) {
                } else {
                    if (currentState == Jzvd.CURRENT_STATE_NORMAL) {
                        if (topContainer.getVisibility() == VISIBLE && bottomContainer.getVisibility() == VISIBLE) {
                            topContainer.setVisibility(GONE);
                            bottomContainer.setVisibility(GONE);
                        } else {
                            topContainer.setVisibility(VISIBLE);
                            bottomContainer.setVisibility(VISIBLE);
                        }
                    } else {
                        VideoCourseView.super.onClick(v);
                    }
                }
            }
        });

        /**
         * 视频重试
         */
        mRetryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                track(currentScreen == 2 ? "全屏播放-点击重试" : "视频课程-点击重试");
                // Retry resumes from the position recorded in onError instead of starting from 0.
                errorPlay();
            }
        });

        /**
         * 全屏
         */
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fullscreen is blocked on the end screen so the replay and buy views stay in
                // their layout.
                if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                    return;
                }
                track("视频课程-全屏播放");
                if (currentScreen == 2) {
                    //退出全屏
                    backPress();
                } else {
                    //变为全屏
                    if (getCurrentPositionWhenPlaying() == 0) {

                        // Entering at position 0 starts the video first when its state is -1 or
                        // normal, then opens the full-screen window directly; once a position
                        // exists the base handler does the switch.
                        if (currentState == -1 || currentState == CURRENT_STATE_NORMAL) {
                            startVideo();
                        }
                        startWindowFullscreen();
                    } else {
                        VideoCourseView.super.onClick(v);
                    }
                }
            }
        });

        /**
         * 立即购买/课后作业
         */
        tv_replay_buy_work.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full-screen modes 2 and 3 are left first so the follow-up page opens from the
                // normal layout.
                if (currentScreen == 2 || currentScreen == 3) {
                    backPress();
                }

                VideoCourseDetailActivity activityCourse = (VideoCourseDetailActivity) getContext();
                // One button serves two roles: buy when the course is neither bought nor free,
                // homework when it is bought and homework exists; otherwise the click does
                // nothing.
                if (!activityCourse.isBuyCourseOrFree()) {
                    track(currentScreen == 2 ? "全屏播放-试看结束立即购买" : "视频课程-试看结束立即购买");
                    eventCourseBuy();
                } else if (activityCourse.getIsHaveWork()) {
                    track(currentScreen == 2 ? "全屏播放-课后作业" : "视频课程-课后作业");
                    eventCourseWork();
                }
            }
        });

        /**
         * 再次开始
         */
        replayTextView.setOnClickListener(this);

        /**
         * 画质
         */
        clarity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showClarityPw();
            }
        });


        tv_catalogue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bars are hidden before the list opens; the list is fetched first if it is
                // still empty.
                changeTopAndBottomContainer(View.GONE, View.GONE);
                showCourseCatalogueDialog(SHOW_CATALOGUE_TYPE_LIST);
            }
        });

        sb_drag_volume_full.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mAudioManager != null) {
                    // The volume bar runs at ten steps per volume unit (see setVideoVolume);
                    // integer division maps progress back, so progress 73 sets volume 7, with no
                    // system volume UI (flag 0).
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress / 10 * 1, 0);
                    LogUtils.e(TAG, "progress: " + progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                track("全屏播放-亮度");
            }
        });

        sb_drag_brightness_full.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                WindowManager.LayoutParams attributes = JZUtils.getWindow(getContext()).getAttributes();
                // The bar's 0 to 255 range maps to the window's brightness fraction, so progress
                // 128 gives about 0.5, applied to this window only rather than to the system
                // setting.
                float temp = progress / 255f;
                attributes.screenBrightness = temp;
                LogUtils.e(TAG, "progress: " + progress);
                JZUtils.getWindow(getContext()).setAttributes(attributes);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                track("全屏播放-音量");
            }
        });

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Wraps the base seek-bar listener so its seeking behaviour is kept and a drag
                // bubble is added on top.
                VideoCourseView.super.onProgressChanged(seekBar, progress, fromUser);
                LogUtils.e(TAG, "progress: " + progress);

                // While the bubble frame is visible or playback is not running, the percent
                // becomes a time: a 600000 ms duration at 25 gives 150000 ms, shown as 02:30 in
                // both bubble variants, and the variant for the current mode is revealed.
                if (fl_drag_seekbar_progress.getVisibility() == View.VISIBLE || currentState != Jzvd.CURRENT_STATE_PLAYING) {
                    long time = (long) (getDuration() * (double) progress / 100);
                    String currentTime = JZUtils.stringForTime(time);
                    pb_seekbar_drag_progress.setProgress(progress);
                    tv_seekbar_drag_progress.setText(currentTime);

                    pb_seekbar_drag_progress_full.setProgress(progress);
                    tv_seekbar_drag_progress_full.setText(currentTime);

                    if (currentScreen == 0) {
                        ll_drag_seekbar_progress.setVisibility(VISIBLE);
                    } else if (currentScreen == 2) {
                        ll_drag_seekbar_progress_full.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                VideoCourseView.super.onStartTrackingTouch(seekBar);
                // The bubble frame stays visible for the whole drag and hides when the finger
                // lifts, which is what lets the visibility test in onProgressChanged pass during a
                // drag.
                fl_drag_seekbar_progress.setVisibility(VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VideoCourseView.super.onStopTrackingTouch(seekBar);
                fl_drag_seekbar_progress.setVisibility(GONE);
            }
        });

    }


    /**
     * Local drag switch; when false, onTouch refuses swipe seeking even if noFastForward is 0.
     */
    private boolean canProgress = true;

    /**
     * Lets the host lock or unlock seeking; it also enables or disables the seek bar itself.
     */
    public void setProgressCanDrag(boolean canProgress) {
        this.canProgress = canProgress;
        progressBar.setEnabled(canProgress);
    }


    /**
     * Static fallback that uploads the last progress stored by onProgress and onStatePrepared
     * without needing a player instance. It skips when the stored id is -1, or when at most 3
     * ticks were counted and the video was not finished. Example: 30000 of 120000 ms after 10
     * ticks sends progress 25, listen time 10 and last time 30000.
     */
    public static void saveLastProgress(Activity context) {

        if (context == null) {
            return;
        }
        int id = StorageUtils.getVideoLastCoursecatalogueid();
        long duration = StorageUtils.getVideoLastDuration();
        int listenTime = StorageUtils.getVideoLastThisListenTime();
        long last = StorageUtils.getVideoLastLastTime();


        if (id == -1) {
            return;
        }
        if (listenTime <= MIN_LISTEN_PROGRESS && last < duration) {
            return;
        }

        // Truncated percentage capped at 100; both values are in ms, as written by onStatePrepared
        // and onProgress.
        int progress = (int) ((double) last / (double) duration * 100);
        UpdateVideoProgressService.catalogueListenSave(context, id, progress >= 100 ? 100 : progress, listenTime, (int) last);


    }

    /**
     * Posts progress through EventBus when more than MIN_LISTEN_PROGRESS playing ticks have built
     * up or the position has reached the duration. Example: 5 ticks at 45000 of 60000 ms posts (5,
     * 75, 45000) and resets the counter; 2 ticks at the same point post nothing and the ticks
     * carry over to the next call.
     */
    private void saveProgress(long position) {
        if (mListenTime > MIN_LISTEN_PROGRESS || position >= getDuration()) {
            int progress = (int) ((double) position / getDuration() * 100);
            eventSaveProgress(mListenTime, progress >= 100 ? 100 : progress, (int) position);
            mListenTime = 0;
        }
    }

    /**
     * Variant that saves through UpdateVideoProgressService with three extra ids instead of
     * EventBus, reading the live position; the threshold and the counter reset match the private
     * saveProgress.
     */
    public void saveProgress(int catalogueId, int extraId1, int extraId2, int extraId3) {
        long position = getCurrentPositionWhenPlaying();
        if (mListenTime > MIN_LISTEN_PROGRESS || position >= getDuration()) {
            int progress = (int) ((double) position / getDuration() * 100);
            UpdateVideoProgressService.catalogueListenSave(getContext(), catalogueId, progress >= 100 ? 100 : progress, mListenTime, (int) position, extraId1, extraId2, extraId3);
            mListenTime = 0;
        }
    }

    /**
     * True only when offline and at least one clarity entry points to an existing file; any
     * connection makes it false even for downloaded videos. showClarityPw and onClickUiToggle use
     * it to treat the source as local.
     */
    private boolean isLoadLocalVideo() {
        boolean connected = NetworkUtils.isConnected();
        if (connected) {
            return false;
        }
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            return false;
        }

        // Each value is treated as a file path; a remote URL simply fails the existence test.
        for (Object sd : jzDataSource.urlsMap.keySet()) {
            Object currentUrl = jzDataSource.urlsMap.get(sd);
            boolean haveLocalFile = FileUtils.isFileExists(currentUrl.toString());
            if (haveLocalFile) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the current clarity's URL as a file path, so a download of a different clarity
     * does not count.
     */
    private boolean isHaveLocal() {
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            return false;
        }
        Object currentUrl = jzDataSource.getCurrentUrl();
        return FileUtils.isFileExists(currentUrl.toString());
    }

    /**
     * 显示清晰度弹窗
     */
    private void showClarityPw() {
        View view = View.inflate(getContext(), R.layout.pw_video_clarity, null);
        final LinearLayout ll_video_clarity = (LinearLayout) view.findViewById(R.id.ll_video_clarity);
        int main = UiUtils.getColor(R.color.c_4cd9b6);
        int fff = UiUtils.getColor(R.color.white);

        //判断本地
        if (isLoadLocalVideo()) {
            return;
        }

        // The background drawable together with focusable and outside-touchable lets a touch
        // outside the popup close it.
        mClarityPW = new PopupWindow();
        mClarityPW.setContentView(view);
        mClarityPW.setFocusable(true);
        mClarityPW.setOutsideTouchable(true);
        mClarityPW.setBackgroundDrawable(new BitmapDrawable());

        // Each row's tag is its index in urlsMap. Clicking the current index does nothing;
        // otherwise the URL is resolved, the mobile-data rule may defer the switch to the Wi-Fi
        // dialog, and the switch keeps the current position, stores the chosen clarity for
        // getJzvdDataSource and recolours the rows.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换清晰度
                int position = (int) v.getTag();
                if (jzDataSource != null && !jzDataSource.urlsMap.isEmpty()) {
                    if (jzDataSource.currentUrlIndex == position) {
                        return;
                    }
                    String url = jzDataSource.getValueFromLinkedMap(position).toString();

                    if (!isHaveLocal(url)) {
                        LogUtils.e("没有在本地");
                        url = DownloadManager.getVideoPlayAddress(getContext(), url);
                        // The resolved address is written back under the same key so later lookups
                        // by index use it.
                        jzDataSource.urlsMap.put(jzDataSource.getKeyFromDataSource(position), url);
                        LogUtils.e("没有在本地保存的地址是 ", url);
                    }


                    // The rule is checked against the resolved URL, so a clarity that turned out
                    // to be downloaded switches without a prompt.
                    if (!isHaveLocal(url) && !StorageUtils.getVideoMobilePlay() && NetworkUtils.isMobileData()) {
                        mWifiDialog = CourseUtils.getWifiDialog(getContext(), new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StorageUtils.putVideoMobilePlay(false);
                            }
                        }, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StorageUtils.putVideoMobilePlay(true);
                                long currentPositionWhenPlaying = getCurrentPositionWhenPlaying();
                                changeUrl(position, currentPositionWhenPlaying);
                                String clarity = jzDataSource.getCurrentKey().toString();
                                dev.utils.app.toast.ToastUtils.showShort("正在切换" + jzDataSource.getCurrentKey());
                                StorageUtils.putCurrentClarity((String) jzDataSource.getCurrentKey());
                                VideoCourseView.this.clarity.setText(clarity);
                                for (int i = 0; i < ll_video_clarity.getChildCount(); i++) {
                                    TextView tv_clarity = (TextView) ll_video_clarity.getChildAt(i).findViewById(R.id.tv_clarity);
                                    if (i == jzDataSource.currentUrlIndex) {
                                        tv_clarity.setTextColor(main);
                                    } else {
                                        tv_clarity.setTextColor(fff);
                                    }

                                }
                            }
                        });
                        mWifiDialog.show();

                    } else {
                        long currentPositionWhenPlaying = getCurrentPositionWhenPlaying();
                        changeUrl(position, currentPositionWhenPlaying);
                        String clarity = jzDataSource.getCurrentKey().toString();
                        StorageUtils.putCurrentClarity((String) jzDataSource.getCurrentKey());
                        dev.utils.app.toast.ToastUtils.showShort("正在切换" + jzDataSource.getCurrentKey());
                        VideoCourseView.this.clarity.setText(clarity);
                        for (int i = 0; i < ll_video_clarity.getChildCount(); i++) {
                            TextView tv_clarity = (TextView) ll_video_clarity.getChildAt(i).findViewById(R.id.tv_clarity);
                            if (i == jzDataSource.currentUrlIndex) {
                                tv_clarity.setTextColor(main);
                            } else {
                                tv_clarity.setTextColor(fff);
                            }

                        }
                    }
                    // The popup closes right after the click, even while the Wi-Fi dialog still
                    // waits for an answer.
                    if (mClarityPW!=null) {
                        mClarityPW.dismiss();

                    }
                }

            }
        };

        // Rows are rebuilt in urlsMap order each time; the current index is highlighted and the
        // divider is hidden on the last row.
        ll_video_clarity.removeAllViews();

        for (int i = 0; i < jzDataSource.urlsMap.size(); i++) {
            View viewItem = View.inflate(getContext(), R.layout.pw_video_clarity_item, null);
            final TextView tv_clarity = (TextView) viewItem.findViewById(R.id.tv_clarity);
            View view_clarity_line = viewItem.findViewById(R.id.view_clarity_line);
            String key = jzDataSource.getKeyFromDataSource(i);
            tv_clarity.setTag(i);
            tv_clarity.setText(key);
            tv_clarity.setTextColor(i == jzDataSource.currentUrlIndex ? main : fff);
            tv_clarity.setOnClickListener(listener);
            view_clarity_line.setVisibility(i != jzDataSource.urlsMap.size() - 1 ? View.VISIBLE : View.GONE);
            ll_video_clarity.addView(viewItem, i);
        }

        //获取宽高
        ll_video_clarity.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        //在控件下面显示
        mClarityPW.showAsDropDown(clarity);
        //更新位置
        mClarityPW.update(clarity, 0, 0, ll_video_clarity.getMeasuredWidth(), ll_video_clarity.getMeasuredHeight());

    }

    /**
     * 视频播放结束
     */
    @Override
    public void onAutoCompletion() {
        // Does not call the base completion handling; runs this class's completion state, then
        // saves at the full duration so the section is reported as 100%.
        onStateAutoComplete();
        saveProgress(getDuration());
    }

    /**
     * Set by playNext when the next section is due but another activity is on top; exposed to the
     * host through isPlayNext and setPlayNext.
     */
    private boolean isPlayNext;

    @Override
    public void changeUrl(String url, String title, long seekToInAdvance) {
        super.changeUrl(url, title, seekToInAdvance);


        loadingProgressBar.setVisibility(GONE);
        fl_loading.setVisibility(VISIBLE);

        changeShadeVideoUi(GONE, GONE, GONE, GONE, GONE, GONE, GONE);

        startLoadingAnim();
    }

    @Override
    public void changeUrl(int urlMapIndex, long seekToInAdvance) {
        super.changeUrl(urlMapIndex, seekToInAdvance);

        loadingProgressBar.setVisibility(GONE);
        fl_loading.setVisibility(VISIBLE);

        changeShadeVideoUi(GONE, GONE, GONE, GONE, GONE, GONE, GONE);

        startLoadingAnim();
    }

    @Override
    public void changeStartButtonSize(int size) {

    }

    @Override
    public void startProgressTimer() {
        super.startProgressTimer();
        cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressTimerTask = new ProgressTimerTask();
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 1000);
    }


    /**
     * 进度更新
     *
     * @param percent       滑动百分比 20
     * @param position      当前播发的进度 ms  1000
     * @param duration      视频最大进度 ms
     */
    @Override
    public void onProgress(int percent, long position, long duration) {
        // Bar and time labels are drawn first; see overrideOnProgress for how a pending seek holds
        // the bar.
        overrideOnProgress(percent, position, duration);

        LogUtils.e(TAG, "onProgress progress: " + percent + "\nposition: " + position + "\nduration: " + duration + "\ncurrentState" + currentState);

        // Each playing tick raises the listen counter and stores it with the current position, so
        // saveLastProgress can upload them later without this instance.
        if (currentState == Jzvd.CURRENT_STATE_PLAYING) {
            StorageUtils.putVideoLastThisListenTime(++mListenTime);
            StorageUtils.putVideoLastLastTime(getCurrentPositionWhenPlaying());
        }

        //判断是否处于定时模式播放
        long videoTimingTime = StorageUtils.getVideoTimingTime();
        // Sleep timer: once the stored end time of a 30- or 60-minute timer has passed, playback
        // pauses, the timer resets to off (-1), its menu highlight follows and the catalogue
        // dialog closes.
        if (videoTimingTime == 30 * 60 * 1000 || videoTimingTime == 60 * 60 * 1000) {
            //判断是否已经到了设置的时间
            long videoTimingEndTime = StorageUtils.getVideoTimingEndTime();
            if (System.currentTimeMillis() > videoTimingEndTime) {
                dev.utils.app.toast.ToastUtils.showShort("定时播放结束");
                Jzvd.goOnPlayOnPause();
                StorageUtils.setVideoTimingTime(-1);
                setVideoTimingUi(-1);
                dismissCourseCatalogueDialog();
            }
        }

        // Pauses while the app is in the background, as long as some top activity is still known.
        if (ActivityUtils.getTopActivity() != null && !AppUtils.isAppForeground() && currentState == Jzvd.CURRENT_STATE_PLAYING) {
            onEvent(3);
            JZMediaManager.pause();
            onStatePause();
        }


        // If streaming continues on mobile data without consent, playback pauses and the Wi-Fi
        // dialog opens; its confirm button stores consent and applies the start-button state
        // machine, which resumes from the paused state.
        if (!isHaveLocal() && !StorageUtils.getVideoMobilePlay() && NetworkUtils.isMobileData() && currentState == Jzvd.CURRENT_STATE_PLAYING) {
            onEvent(3);
            JZMediaManager.pause();
            onStatePause();

            mWifiDialog = CourseUtils.getWifiDialog(getContext(), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StorageUtils.putVideoMobilePlay(false);
                }
            }, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StorageUtils.putVideoMobilePlay(true);

                    if (currentState == Jzvd.CURRENT_STATE_NORMAL) {
                        startVideo();
                        onEvent(0);
                    } else if (currentState == Jzvd.CURRENT_STATE_PLAYING) {
                        onEvent(3);
                        Log.d(TAG, "pauseVideo [" + this.hashCode() + "] ");
                        JZMediaManager.pause();
                        onStatePause();
                    } else if (currentState == Jzvd.CURRENT_STATE_PAUSE) {
                        onEvent(4);
                        JZMediaManager.start();
                        onStatePlaying();
                    } else if (currentState == Jzvd.CURRENT_STATE_AUTO_COMPLETE) {
                        onEvent(2);
                        startVideo();
                    }
                }
            });
            mWifiDialog.show();
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        LogUtils.e(TAG, "setBufferProgress: " + bufferProgress);
    }


    /**
     * @param percent       滑动百分比 20
     * @param position      当前播发的进度 ms
     * @param duration      视频最大进度 ms
     */
    public void overrideOnProgress(int percent, long position, long duration) {

        if (!mTouchingProgressBar) {
            if (seekToManulPosition != -1) {
                if (seekToManulPosition > percent) {
                    return;
                } else {
                    seekToManulPosition = -1;
                }
            } else {
                //没有 拖动进度的时候  可以更新:  其他情况可以更新
                progressBar.setProgress(percent);
            }
        }
        currentTimeTextView.setText(JZUtils.stringForTime(position));
        totalTimeTextView.setText(JZUtils.stringForTime(duration));

    }

    /**
     * Takes seconds, converts them to ms and feeds onProgress, so it also runs onProgress's side
     * effects (tick counting while playing, sleep timer, background and mobile-data checks).
     * Example: 90 of 300 seconds gives 30% with 90000 and 300000 ms. A total of 0 yields NaN or
     * infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
     */
    public void setCurrentOrTotalProgress(long current, long total) {
        int progress = (int) ((double) current / (double) total * 100);
        onProgress(progress, current * 1000, total * 1000);
        LogUtils.e(TAG, "setCurrentOrTotalProgress  current: " + current + " total: " + total + " progress: " + progress);
    }

    @Override
    public void onStatePreparing() {
        // Loading layout: custom loading frame and thumbnail shown, overlays and both bars closed;
        // full screen also keeps title and clarity and hides the fullscreen button. The listener
        // is told only after the UI is set.
        super.onStatePreparing();
        LogUtils.e(TAG, "onStatePreparing");
        startButton.setImageResource(R.drawable.video_course_stope);
        fullscreenButton.setImageResource(R.drawable.video_course_full_screen);

        changeShadeVideoUi(GONE, GONE, GONE, GONE, GONE, GONE, GONE);
        changeTopAndBottomContainer(GONE, GONE);

        if (currentScreen == 0) {
            changeCustomVideoUi(View.VISIBLE, View.GONE, GONE, GONE, GONE, GONE);
            changeJzvdVideoUi(View.VISIBLE, View.VISIBLE, GONE, GONE, GONE, View.VISIBLE);
        } else if (currentScreen == 2) {
            changeCustomVideoUi(View.VISIBLE, View.GONE, GONE, GONE, GONE, GONE);
            changeJzvdVideoUi(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, GONE, GONE);
        }

        if (mOnPlayerVideoEventListener != null) {
            mOnPlayerVideoEventListener.onStatePreparing();
        }
    }

    @Override
    public void onStatePrepared() {
        super.onStatePrepared();
        LogUtils.e(TAG, "onStatePrepared");

        // The stored speed is reapplied to each newly prepared media instance, and the duration in
        // ms is stored for saveLastProgress to divide by.
        setVideoSpeed(StorageUtils.getVideoSpeed());
        StorageUtils.putVideoLastDuration(getDuration());
    }

    @Override
    public boolean isCurrentPlay() {
        return super.isCurrentPlay();
    }

    @Override
    public void onStatePlaying() {
        // Both bars become visible and the loading frame is hidden; normal mode shows share and
        // more, full screen also shows download and catalogue.
        super.onStatePlaying();
        LogUtils.e(TAG, "onStatePlaying");
        startButton.setImageResource(R.drawable.video_course_stope);
        fullscreenButton.setImageResource(R.drawable.video_course_full_screen);

        changeTopAndBottomContainer(View.VISIBLE, View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        if (currentScreen == 0) {
            changeCustomVideoUi(View.GONE, View.GONE, VISIBLE, VISIBLE, GONE, GONE);
            changeJzvdVideoUi(View.GONE, View.VISIBLE, GONE, GONE, View.GONE, View.VISIBLE);
        } else if (currentScreen == 2) {
            changeCustomVideoUi(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
            changeJzvdVideoUi(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);

        }

        if (mOnPlayerVideoEventListener != null) {
            mOnPlayerVideoEventListener.onStatePlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        LogUtils.e(TAG, "onStatePause");
        startButton.setImageResource(R.drawable.video_course_play);
        fullscreenButton.setImageResource(R.drawable.video_course_full_screen);

        // Every pause attempts a save, subject to saveProgress's tick threshold, before the paused
        // layout is drawn.
        saveProgress(getCurrentPositionWhenPlaying());


        if (currentScreen == 0) {
            changeCustomVideoUi(GONE, GONE, View.VISIBLE, View.VISIBLE, GONE, GONE);
            changeJzvdVideoUi(GONE, View.VISIBLE, GONE, GONE, GONE, View.VISIBLE);
        } else if (currentScreen == 2) {
            changeCustomVideoUi(GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, GONE);
            changeJzvdVideoUi(GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, GONE, GONE);

        }
        if (mOnPlayerVideoEventListener != null) {
            mOnPlayerVideoEventListener.onStatePause();
        }

    }

    @Override
    public void onStateError() {
        super.onStateError();

        LogUtils.e(TAG, "onStateError");


        if (currentScreen == 0) {
            changeCustomVideoUi(GONE, GONE, View.VISIBLE, View.VISIBLE, GONE, GONE);
            // The thumbnail covers the surface only when nothing has played yet (position 0); the
            // retry layout shows in both modes.
            changeJzvdVideoUi(getCurrentPositionWhenPlaying() == 0 ? View.VISIBLE : View.GONE, View.VISIBLE, GONE, GONE, View.VISIBLE, View.VISIBLE);
        } else if (currentScreen == 2) {
            changeCustomVideoUi(GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, GONE);
            changeJzvdVideoUi(getCurrentPositionWhenPlaying() == 0 ? View.VISIBLE : View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);

        }

        if (mOnPlayerVideoEventListener != null) {
            mOnPlayerVideoEventListener.onStateError();
        }
    }

    @Override
    public void onStateAutoComplete() {
        // Order matters: overlays and bars close, changeReplayBtnUi fills the end screen and
        // schedules the next-section attempt, progress is saved at full duration, the catalogue
        // dialog closes, the replay text is shown, and finally the listener and an EventBus
        // completion event fire.
        super.onStateAutoComplete();

        LogUtils.e(TAG, "onStateAutoComplete");

        startButton.setImageResource(R.drawable.video_course_play);
        fullscreenButton.setImageResource(R.drawable.video_course_full_screen);

        changeShadeVideoUi(GONE, GONE, GONE, GONE, GONE, GONE, GONE);
        changeTopAndBottomContainer(GONE, GONE);
        changeReplayBtnUi();
        saveProgress(getDuration());

        dismissCourseCatalogueDialog();

        if (currentScreen == 0) {
            changeCustomVideoUi(GONE, GONE, GONE, GONE, GONE, VISIBLE);
            changeJzvdVideoUi(GONE, GONE, GONE, GONE, GONE, VISIBLE);
        } else if (currentScreen == 2) {
            changeCustomVideoUi(GONE, GONE, GONE, GONE, GONE, VISIBLE);
            changeJzvdVideoUi(GONE, GONE, GONE, GONE, GONE, GONE);
        }

        if (mOnPlayerVideoEventListener != null) {
            mOnPlayerVideoEventListener.onStateAutoComplete();
        }

        eventOnStateAutoComplete();
    }

    /**
     * Lets the host hide the end-screen buy/homework button; changeReplayBtnUi shows it again on
     * the next completion when its conditions hold.
     */
    public void changeWorkStatus() {
        tv_replay_buy_work.setVisibility(View.GONE);
    }

    /**
     * 播放结束状态处理
     */
    public void changeReplayBtnUi() {

        VideoCourseDetailActivity activity = (VideoCourseDetailActivity) getContext();
        if (activity == null) {
            return;
        }
        boolean connected = NetworkUtils.isConnected();

        // Offline, buy and homework are hidden and only the end text is set; online, a course
        // neither bought nor free gets the trial-ended text and a buy button, while a bought one
        // shows homework when the activity reports it.
        if (connected) {

            if (activity.isBuyCourseOrFree()) {
                if (activity.getIsHaveWork()) {
                    tv_replay_buy_work.setText("课后作业");
                    tv_replay_buy_work.setVisibility(View.VISIBLE);
                    // The auto-next message appears only when the activity reports further
                    // catalogue children; otherwise the plain end text is used.
                    tv_replay.setText(activity.getCourseCatalogueChildrenCount() ? "5秒后将自动播放下一节" : "播放结束");
                } else {
                    tv_replay_buy_work.setText("");
                    tv_replay_buy_work.setVisibility(View.GONE);

                    tv_replay.setText(activity.getCourseCatalogueChildrenCount() ? "5秒后将自动播放下一节" : "播放结束");
                }
            } else {
                tv_replay.setText("试看结束，购买即可查看完成课程");
                tv_replay_buy_work.setText("立即购买");
                tv_replay_buy_work.setVisibility(View.VISIBLE);
            }
        } else {
            tv_replay_buy_work.setText("");
            tv_replay_buy_work.setVisibility(View.GONE);
            tv_replay.setText(activity.getCourseCatalogueChildrenCount() ? "5秒后将自动播放下一节" : "播放结束");
        }


        //判断是否处于定时模式播放
        long videoTimingTime = StorageUtils.getVideoTimingTime();
        // The end-of-video timer (-2) stops here: it resets to off and schedules nothing. Any
        // other value schedules showCourseCatalogueDialog after 5000 ms, which loads the list if
        // needed and calls playNext; playNext rechecks the completed state, so a replay within
        // those 5 seconds cancels the advance.
        if (videoTimingTime == -2) {
            dev.utils.app.toast.ToastUtils.showShort("定时播放结束");
            StorageUtils.setVideoTimingTime(-1);
        } else {
            fl_replay_text.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCourseCatalogueDialog(SHOW_CATALOGUE_TYPE_NEXT);
                }
            }, NEXT_PLAY_TIME);
        }

    }

    @Override
    public void onStateNormal() {
        // Idle layout before playback: play icon, thumbnail and back; normal mode shows share and
        // more, full screen shows catalogue, title and clarity.
        super.onStateNormal();

        LogUtils.e(TAG, "onStateNormal");

        startButton.setImageResource(R.drawable.video_course_play);
        fullscreenButton.setImageResource(R.drawable.video_course_full_screen);
        if (currentScreen == 0) {
            changeCustomVideoUi(GONE, GONE, View.VISIBLE, View.VISIBLE, GONE, GONE);
            changeJzvdVideoUi(View.VISIBLE, View.VISIBLE, GONE, GONE, GONE, View.VISIBLE);
        } else if (currentScreen == 2) {
            changeCustomVideoUi(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
            changeJzvdVideoUi(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        }
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        // Applies the idle layout plus both bars each time a source is attached; the log line
        // calls toString on the source, so it must not be null.
        super.setUp(jzDataSource, screen);
        LogUtils.e(TAG, "setUp" + jzDataSource.toString() + "\nsetUp: " + screen);
        changeTopAndBottomContainer(View.VISIBLE, View.VISIBLE);
        startButton.setImageResource(R.drawable.video_course_play);
        fullscreenButton.setImageResource(R.drawable.video_course_full_screen);
        if (currentScreen == 0) {
            changeCustomVideoUi(GONE, GONE, View.VISIBLE, View.VISIBLE, GONE, GONE);
            changeJzvdVideoUi(View.VISIBLE, View.VISIBLE, GONE, GONE, GONE, View.VISIBLE);
        } else if (currentScreen == 2) {
            changeCustomVideoUi(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
            changeJzvdVideoUi(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        }
    }

    @Override
    public void changeUrl(JZDataSource jzDataSource, long seekToInAdvance) {
        // This overload is the one catalogue switching uses, so it also hides the retry layout
        // left by an earlier error.
        super.changeUrl(jzDataSource, seekToInAdvance);


        mRetryLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(GONE);
        fl_loading.setVisibility(VISIBLE);

        changeShadeVideoUi(GONE, GONE, GONE, GONE, GONE, GONE, GONE);
        startLoadingAnim();
    }

    /**
     * 开始错误播放，再次播放
     */
    private void errorPlay() {
        // Restarts the current source without startVideo: it rebuilds the texture view, hands the
        // source to the media manager and enters preparing with event code 1. On unconsented
        // mobile data the restart waits for the dialog's confirm button; the dialog has no cancel
        // handler.
        if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isHaveLocal() && !StorageUtils.getVideoMobilePlay() && NetworkUtils.isMobileData()) {
            mWifiDialog = CourseUtils.getWifiDialog(getContext(), null, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StorageUtils.putVideoMobilePlay(true);

                    // The saved error position goes into the base seekToInAdvance field;
                    // mErrorPosition is then cleared so a later retry starts from 0 unless another
                    // error records a new position.
                    seekToInAdvance = mErrorPosition;
                    initTextureView();
                    addTextureView();

                    JZMediaManager.setDataSource(jzDataSource);
                    onStatePreparing();

                    onEvent(1);
                    mErrorPosition = 0;
                }
            });

            mWifiDialog.show();
        } else {
            seekToInAdvance = mErrorPosition;
            initTextureView();
            addTextureView();

            JZMediaManager.setDataSource(jzDataSource);
            onStatePreparing();

            onEvent(1);
            mErrorPosition = 0;
        }

    }

    @Override
    public void onError(int what, int extra) {
        // Captured before the base error handling runs, because errorPlay needs this position to
        // resume.
        mErrorPosition = getCurrentPositionWhenPlaying();
        super.onError(what, extra);
    }

    @Override
    public void dismissBrightnessDialog() {
        // Each dismiss override closes the matching custom overlay frame after the base dialog is
        // dismissed.
        super.dismissBrightnessDialog();
        fl_drag_brightness.setVisibility(GONE);
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        fl_drag_seekbar_progress.setVisibility(GONE);
    }

    @Override
    public void dismissVolumeDialog() {
        super.dismissVolumeDialog();
        fl_drag_volume.setVisibility(GONE);
    }

    @Override
    public void showBrightnessDialog(int brightnessPercent) {
        // Does not call the base dialog; the same percent fills both variants and only the one for
        // the current mode is made visible.
        fl_drag_brightness.setVisibility(VISIBLE);
        pb_brightness.setProgress(brightnessPercent);
        pb_brightness_full.setProgress(brightnessPercent);
        if (currentScreen == 0) {
            ll_drag_brightness.setVisibility(VISIBLE);
            ll_drag_brightness_full.setVisibility(GONE);
        } else if (currentScreen == 2) {
            ll_drag_brightness.setVisibility(GONE);
            ll_drag_brightness_full.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime, long totalTimeDuration) {
        // Swipe-seek feedback is suppressed entirely when noFastForward is 1.
        if (VideoCourseDetailActivity.noFastForward == 1) {
            return;
        }
        fl_drag_seekbar_progress.setVisibility(VISIBLE);
        // Percent uses long arithmetic, so 90000 of 300000 gives 30; a zero or negative total
        // shows 0 instead of dividing by zero.
        pb_seekbar_drag_progress.setProgress(totalTimeDuration <= 0 ? 0 : (int) (seekTimePosition * 100 / totalTimeDuration));
        tv_seekbar_drag_progress.setText(seekTime);
        pb_seekbar_drag_progress_full.setProgress(totalTimeDuration <= 0 ? 0 : (int) (seekTimePosition * 100 / totalTimeDuration));
        tv_seekbar_drag_progress_full.setText(seekTime);
        if (currentScreen == 0) {
            ll_drag_seekbar_progress.setVisibility(VISIBLE);
            ll_drag_seekbar_progress_full.setVisibility(GONE);
        } else if (currentScreen == 2) {
            ll_drag_seekbar_progress.setVisibility(GONE);
            ll_drag_seekbar_progress_full.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showVolumeDialog(float deltaY, int volumePercent) {
        fl_drag_volume.setVisibility(VISIBLE);
        pb_volume.setProgress(volumePercent);
        pb_volume_full.setProgress(volumePercent);
        // Zero volume switches both icons to the small-volume image; any positive value uses the
        // larger icons.
        if (volumePercent <= 0) {
            iv_volume.setImageResource(R.drawable.video_course_volume_small);
            iv_volume_full.setImageResource(R.drawable.video_course_volume_small);
        } else {
            iv_volume.setImageResource(R.drawable.video_course_volume_big);
            iv_volume_full.setImageResource(R.drawable.video_course_volume);
        }
        if (currentScreen == 0) {
            ll_drag_volume.setVisibility(VISIBLE);
            ll_drag_volume_full.setVisibility(GONE);
        } else if (currentScreen == 2) {
            ll_drag_volume.setVisibility(GONE);
            ll_drag_volume_full.setVisibility(VISIBLE);
        }
    }

    @Override
    public void updateStartImage() {
        // After the base update, the start button is hidden on error and completion so the retry
        // and end views stand alone; otherwise its icon comes from this class's drawables.
        super.updateStartImage();
        if (currentState == Jzvd.CURRENT_STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.video_course_stope);
        } else if (currentState == Jzvd.CURRENT_STATE_ERROR) {
            startButton.setVisibility(GONE);
        } else if (currentState == Jzvd.CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setVisibility(GONE);
        } else {
            startButton.setImageResource(R.drawable.video_course_play);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        // The buffering start and end info codes drive this view's loading layout.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            // Does not call the base onInfo; any other info code only resyncs the animation with
            // the frame's current visibility.
            fl_loading.setVisibility(VISIBLE);
            Log.d(TAG, "MEDIA_INFO_BUFFERING_START");
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            fl_loading.setVisibility(GONE);
            Log.d(TAG, "MEDIA_INFO_BUFFERING_END");
        }
        startLoadingAnim();
    }


    /**
     * Optional listener told about preparing, playing, pause, error and completion after each
     * state's UI is drawn; null is allowed.
     */
    private OnPlayerVideoEventListener mOnPlayerVideoEventListener;

    public void setOnPlayerVideoEventListener(OnPlayerVideoEventListener onPlayerVideoEventListener) {
        mOnPlayerVideoEventListener = onPlayerVideoEventListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch first hides the normal-mode seek bubble.
        ll_drag_seekbar_progress.setVisibility(GONE);
        // While playing, the parent is asked not to intercept, so swipes reach this view's seek,
        // brightness and volume gestures instead of a scrolling parent.
        if (currentState == Jzvd.CURRENT_STATE_PLAYING) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // For the surface container, a finger lift while the retry layout or a menu overlay is
        // open is consumed so the base tap handling does not toggle controls; every other event
        // feeds the double-tap detector.
        if (v.getId() == R.id.surface_container) {
            //有弹层显示时，抬起事件直接消费
            if (event.getAction() == MotionEvent.ACTION_UP && (mRetryLayout.getVisibility() == VISIBLE
                    || fl_timing_speed_grade.getVisibility() == VISIBLE || fl_timing.getVisibility() == VISIBLE
                    || fl_speed.getVisibility() == VISIBLE || fl_more_setting_full_screen.getVisibility() == VISIBLE)) {
                return true;
            }
            gestureDetector.onTouchEvent(event);
        }
        // With the retry layout or end text showing, false is returned before any gesture
        // detection or base handling.
        if (mRetryLayout.getVisibility() == VISIBLE || fl_replay_text.getVisibility() == VISIBLE) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mChangeVolume = false;
                mChangePosition = false;
                mChangeBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                // Only screen modes 0 and 2 take gestures, and only one per touch since the flags
                // are checked first; the first move past 80 px in either axis decides.
                if ((currentScreen == 0 || currentScreen == 2) && !mChangePosition && !mChangeVolume
                        && !mChangeBrightness && (absDeltaX > 80 || absDeltaY > 80)) {
                    cancelProgressTimer();
                    // Horizontal wins when both axes pass: a move of 90 px right and 100 px down
                    // still seeks.
                    if (absDeltaX >= 80) {
                        //禁止快进时不处理拖动进度
                        if (VideoCourseDetailActivity.noFastForward == 1 || !canProgress) {
                            // Returning true consumes the move without calling the base handler,
                            // so no seek starts.
                            return true;
                        }
                        if (currentState != Jzvd.CURRENT_STATE_ERROR) {
                            mChangePosition = true;
                            mGestureDownPosition = getCurrentPositionWhenPlaying();
                        }
                    } else if (mDownX < mScreenWidth * 0.5f) {
                        //左半屏调节亮度
                        mChangeBrightness = true;
                        float screenBrightness = JZUtils.getWindow(getContext()).getAttributes().screenBrightness;
                        // A negative window brightness means the window follows the system value,
                        // so the start point is read from system settings on the 0 to 255 scale;
                        // otherwise the window fraction is scaled to that range, so 0.4 gives 102.
                        // If the setting cannot be read, the previous start value stays.
                        if (screenBrightness < 0) {
                            try {
                                mGestureDownBrightness = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                                Log.i(TAG, "current system brightness: " + mGestureDownBrightness);
                            } catch (Settings.SettingNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            mGestureDownBrightness = screenBrightness * 255;
                            Log.i(TAG, "current activity brightness: " + mGestureDownBrightness);
                        }
                    } else {
                        //右半屏调节音量
                        mChangeVolume = true;
                        // The right half records the starting music-stream volume for the volume
                        // gesture.
                        mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    }
                }
                break;
        }
        return super.onTouch(v, event);
    }

    @Override
    public void startWindowFullscreen() {
        // The base class builds the full-screen window first; an open Wi-Fi dialog is then
        // dismissed.
        super.startWindowFullscreen();

        if (mWifiDialog != null && mWifiDialog.isShowing()) {
            mWifiDialog.dismiss();
        }
    }

    @Override
    public void onClickUiToggle() {

        // Taps less than 350 ms after the last handled one are dropped before the base toggle
        // runs.
        if (System.currentTimeMillis() - mLastClickTime < DOUBLE_CLICK_TIME) {
            return;
        }
        mLastClickTime = System.currentTimeMillis();

        super.onClickUiToggle();

        // When the toggle leaves the bottom bar visible the clarity label is refreshed: offline
        // local playback shows the local label, otherwise the current key, with a
        // standard-definition fallback when there is no key or no source.
        if (bottomContainer.getVisibility() == View.VISIBLE) {
            if (isLoadLocalVideo()) {
                clarity.setText("本地");
            } else {
                if (jzDataSource != null && !jzDataSource.urlsMap.isEmpty()) {
                    if (jzDataSource.getCurrentKey() != null) {
                        clarity.setText(jzDataSource.getCurrentKey().toString());
                    } else {
                        clarity.setText("标清");
                    }
                } else {
                    clarity.setText("标清");
                }
            }
        }


    }

    /**
     * Static and public, so every player instance and other classes share one catalogue list; it
     * outlives the view and is replaced wholesale by showCourseCatalogueDialog's fetch.
     */
    public static List<VideoCatalogueChild.CourseCatalogueChildrenListBean> VIDEO_CATALOGUE_LIST = new ArrayList<>();
    /**
     * Created lazily by setCatalogueList and null until the list is first opened, which
     * dismissCourseCatalogueDialog checks.
     */
    private VideoFullCatalogueDialog mCatalogueDialog;

    @Override
    public void onClick(View v) {
        // The base handler runs first for its own view ids; the switch below then handles this
        // class's overlays.
        super.onClick(v);
        switch (v.getId()) {

            case R.id.replay_text:
                // Full-screen replay restarts in place: it rebuilds the texture, requests
                // transient audio focus on the music stream, keeps the screen on and hands the
                // source and list position to the media manager before preparing. Other modes use
                // the base startVideo.
                if (currentScreen == 2) {
                    track("全屏播放-重新播放");
                    initTextureView();
                    addTextureView();

                    AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    mAudioManager.requestAudioFocus(Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                    JZMediaManager.setDataSource(jzDataSource);
                    JZMediaManager.instance().positionInList = positionInList;
                    onStatePreparing();
                } else {
                    track("视频课程-重新播放");

                    super.startVideo();
                }
                break;
            case R.id.iv_speed_close:

                fl_speed.setVisibility(GONE);
                break;
            case R.id.ll_speed:

                track("视频课程-倍速");

                // Opening a sub-panel closes the menu and syncs the highlight to the stored value.
                fl_timing_speed_grade.setVisibility(GONE);
                fl_speed.setVisibility(VISIBLE);
                setVideoSpeedUi(StorageUtils.getVideoSpeed());
                break;
            case R.id.iv_timing_speed_grade_close:
                fl_timing_speed_grade.setVisibility(GONE);
                // iv_more hid the bars when the menu opened, so in the normal state closing the
                // menu brings them back.
                if (currentState == Jzvd.CURRENT_STATE_NORMAL) {
                    changeTopAndBottomContainer(VISIBLE, VISIBLE);
                }
                break;
            case R.id.ll_speed_1o:
            case R.id.ll_speed_1o_full:

                // Each speed row applies the rate to the player, updates both panels and stores it
                // for onStatePrepared to reapply.
                setVideoSpeed(1);
                setVideoSpeedUi(1);
                StorageUtils.setVideoSpeed(1);

                break;
            case R.id.ll_speed_1o25:
            case R.id.ll_speed_1o25_full:
                // Rates other than 1 need Android 6.0 (API 23) or later; older devices get a
                // not-supported toast and keep the current speed.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    setVideoSpeed(1.25f);
                    setVideoSpeedUi(1.25f);
                    StorageUtils.setVideoSpeed(1.25f);
                } else {
                    dev.utils.app.toast.ToastUtils.showShort("当前版本暂不支持");
                }
                break;
            case R.id.ll_speed_1o5:
            case R.id.ll_speed_1o5_full:

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    setVideoSpeed(1.5f);
                    setVideoSpeedUi(1.5f);
                    StorageUtils.setVideoSpeed(1.5f);
                } else {
                    dev.utils.app.toast.ToastUtils.showShort("当前版本暂不支持");
                }

                break;
            case R.id.ll_speed_2o:
            case R.id.ll_speed_2o_full:

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                    setVideoSpeed(2);
                    setVideoSpeedUi(2);
                    StorageUtils.setVideoSpeed(2);
                } else {
                    dev.utils.app.toast.ToastUtils.showShort("当前版本暂不支持");
                }
                break;
            case R.id.iv_timing_close:
                fl_timing.setVisibility(GONE);
                break;
            case R.id.ll_timing:

                track("视频课程-定时");

                fl_timing_speed_grade.setVisibility(GONE);
                fl_timing.setVisibility(VISIBLE);
                setVideoTimingUi(StorageUtils.getVideoTimingTime());
                break;
            case R.id.ll_dont_open_timing:
            case R.id.ll_dont_open_timing_full:
                // Timing rows store -1 (off), -2 (stop at the end of this video), or 30 or 60
                // minutes in ms; onProgress and changeReplayBtnUi act on the stored value.
                setVideoTimingUi(-1);
                StorageUtils.setVideoTimingTime(-1);
                break;
            case R.id.ll_video_current:
            case R.id.ll_video_current_full:

                setVideoTimingUi(-2);
                StorageUtils.setVideoTimingTime(-2);
                break;
            case R.id.ll_timing_30min:
            case R.id.ll_timing_30min_full:

                setVideoTimingUi(30 * 60 * 1000);
                StorageUtils.setVideoTimingTime(30 * 60 * 1000);
                break;
            case R.id.ll_timing_60min:
            case R.id.ll_timing_60min_full:

                setVideoTimingUi(60 * 60 * 1000);
                StorageUtils.setVideoTimingTime(60 * 60 * 1000);
                break;
            case R.id.ll_grade:
                track("视频课程-评分");

                fl_timing_speed_grade.setVisibility(GONE);
                eventCourseEvaluate();
                break;
            case R.id.iv_more:
                changeTopAndBottomContainer(GONE, GONE);
                switch (currentScreen) {
                    case 0:
                        track("视频课程-更多");
                        // Normal mode opens the three-item menu and hides the grade row once the
                        // activity reports an evaluation.
                        fl_timing_speed_grade.setVisibility(VISIBLE);
                        VideoCourseDetailActivity activity = (VideoCourseDetailActivity) getContext();


                        ll_grade.setVisibility(activity.getIsEvaluate() ? GONE : VISIBLE);
                        break;
                    case 2:
                        track("全屏播放-更多");
                        // Full screen opens the settings panel and syncs timing, speed, volume and
                        // brightness controls to current values.
                        fl_more_setting_full_screen.setVisibility(VISIBLE);
                        setVideoTimingUi(StorageUtils.getVideoTimingTime());
                        setVideoSpeedUi(StorageUtils.getVideoSpeed());
                        setVideoVolume();
                        setVideoBrightness();
                        break;
                }
                break;
            case R.id.iv_error:
                // The error icon closes the host activity.
                Activity activity = (Activity) getContext();
                activity.finish();
                break;
            case R.id.fl_more_setting_full_screen:
                // Tapping the panel's background closes it; the option rows have their own
                // listeners and consume their taps.
                fl_more_setting_full_screen.setVisibility(View.GONE);

                break;
            default:

                break;

        }
    }

    public boolean isPlayNext() {
        return isPlayNext;
    }

    public void setPlayNext(boolean isPlayNext) {
        this.isPlayNext = isPlayNext;
    }

    /**
     * Advances to the next catalogue entry after completion. It gives up unless the player is
     * still completed and the course is bought or free; with another activity on top it only sets
     * isPlayNext. With more children reported and the current entry found, it updates the
     * activity's current catalogue, presets the bar and switches the source.
     */
    public void playNext() {
        VideoCourseDetailActivity activity = (VideoCourseDetailActivity) getContext();
        if (currentState != CURRENT_STATE_AUTO_COMPLETE) {
            return;
        }
        if (!activity.isBuyCourseOrFree()) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (!(getContext() instanceof VideoCourseDetailActivity)) {
            return;
        }

        /**
         * 判断最上层是否是视频播放的页面，否则只记录待播放下一节
         */
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null || !(topActivity instanceof VideoCourseDetailActivity)) {
            isPlayNext = true;
            return;
        }


        if (!activity.getCourseCatalogueChildrenCount()) {
            return;
        }

        if (VIDEO_CATALOGUE_LIST == null) {
            return;
        }

        fl_replay_text.setVisibility(GONE);

        VideoCatalogueChild.CourseCatalogueChildrenListBean tempCatalogue = new VideoCatalogueChild.CourseCatalogueChildrenListBean();
        tempCatalogue.courseCatalogueId = activity.getCourseCatalogueId();
        // The probe carries only courseCatalogueId, so indexOf relies on the bean's equals
        // comparing that id.
        int indexOf = VIDEO_CATALOGUE_LIST.indexOf(tempCatalogue);

        if (indexOf == -1) {
            return;
        }

        indexOf++;
        // The index wraps after the last entry: index 4 of 5 entries goes to 0.
        if (indexOf > VIDEO_CATALOGUE_LIST.size() - 1 || indexOf >= VIDEO_CATALOGUE_LIST.size()) {
            indexOf = 0;
        }

        VideoCatalogueChild.CourseCatalogueChildrenListBean siblingNext = VIDEO_CATALOGUE_LIST.get(indexOf);
        if (siblingNext == null) {
            return;
        }
        activity.setCurrentCatalogue(siblingNext.courseCatalogueId, siblingNext.isEvaluate, siblingNext.taskStatus, siblingNext.catalogueName);


        // The bar is preset from the entry's saved seconds before the source changes; the new
        // source seeks to the saved point unless the entry was finished.
        setCurrentOrTotalProgress(siblingNext.lastListenTime, siblingNext.playTime);

        changeUrl(getJzvdDataSource(siblingNext.catalogueName, siblingNext.playAddressVoList), getSeekToProgress(siblingNext.lastListenTime, siblingNext.playTime));


    }

    /**
     * Converts a saved listen time in seconds to a seek target in ms, restarting from 0 once the
     * saved time reaches the play time. Example: 120 of 600 gives 120000; 600 of 600 gives 0.
     */
    private int getSeekToProgress(int lastListenTime, int playTime) {
        int seekToProgress = lastListenTime >= playTime ? 0 : lastListenTime * 1000;

        return seekToProgress;
    }

    /**
     * Switches to a catalogue entry chosen in the dialog. Bought or free courses use all of the
     * entry's addresses; otherwise a trial entry (isTry 1) plays its single try address under the
     * standard-definition label, and any other entry only shows a no-permission toast.
     * mCatalogueDialog is non-null here because only setCatalogueList's listener calls this
     * method.
     */
    private void changeCatalogue(VideoCatalogueChild.CourseCatalogueChildrenListBean currentCatalogueBean) {

        VideoCourseDetailActivity activity = (VideoCourseDetailActivity) getContext();
        // The activity's current catalogue is updated before the permission check, so it changes
        // even when nothing plays.
        activity.setCurrentCatalogue(currentCatalogueBean.courseCatalogueId, currentCatalogueBean.isEvaluate, currentCatalogueBean.taskStatus, currentCatalogueBean.catalogueName);

        JZDataSource jzvdDataSource = null;
        if (activity.isBuyCourseOrFree()) {
            jzvdDataSource = getJzvdDataSource(currentCatalogueBean.catalogueName, currentCatalogueBean.playAddressVoList);
        } else {
            if (currentCatalogueBean.isTry == 1) {
                List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean> tryVideoList = new ArrayList<>();
                CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean try_video = new CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean();
                try_video.typeName = "标清";
                try_video.videoUrl = currentCatalogueBean.tryAddress;
                tryVideoList.add(try_video);
                jzvdDataSource = getJzvdDataSource(currentCatalogueBean.catalogueName, tryVideoList);
            } else {
                dev.utils.app.toast.ToastUtils.showShort("暂时没有权限，请购买后重试");
            }
        }
        if (jzvdDataSource == null) {
            return;
        }
        setCurrentOrTotalProgress(currentCatalogueBean.lastListenTime, currentCatalogueBean.playTime);
        changeUrl(jzvdDataSource, getSeekToProgress(currentCatalogueBean.lastListenTime, currentCatalogueBean.playTime));
        mCatalogueDialog.notifyDataSetChanged();
    }

    /**
     * Builds a source keyed by clarity name in list order, resolving each URL through
     * DownloadManager.getVideoPlayAddress. A null list yields an empty source. A repeated clarity
     * name overwrites the earlier value but keeps the earlier position in the map.
     */
    private JZDataSource getJzvdDataSource(String catalogueName, List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean> video_list) {
        LinkedHashMap<String, String> mMap = new LinkedHashMap<>();
        String currentClarity = StorageUtils.getCurrentClarity();

        int currentIndex = 0;
        int localIndex = -1;
        if (video_list != null) {
            for (int i = 0; i < video_list.size(); i++) {
                CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean addressVo = video_list.get(i);

                String videoPlayAddress = DownloadManager.getVideoPlayAddress(getContext(), addressVo.videoUrl);
                mMap.put(addressVo.typeName, videoPlayAddress);
                // The last entry whose resolved path exists as a file wins; otherwise the entry
                // matching the stored clarity is used, else index 0. Example: standard and high
                // with high stored start at 1, but at 0 if only standard's file exists.
                if (FileUtils.isFileExists(videoPlayAddress)) {
                    localIndex = i;
                }
                if (TextUtils.equals(currentClarity, addressVo.typeName)) {
                    currentIndex = i;
                }
            }
        }
        JZDataSource jzvdDataSource = new JZDataSource(mMap, catalogueName);
        //优先播放本地已下载的清晰度
        jzvdDataSource.currentUrlIndex = localIndex != -1 ? localIndex : currentIndex;

        return jzvdDataSource;
    }

    @Override
    public void showWifiDialog() {
        // Replaces the base prompt with the course dialog, shown only when the mobile-data rule
        // applies. Cancel stores refusal and calls clearFloatScreen; confirm stores consent and
        // applies the start-button state machine.
        if (!isHaveLocal() && !StorageUtils.getVideoMobilePlay() && NetworkUtils.isMobileData()) {

            mWifiDialog = CourseUtils.getWifiDialog(getContext(), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StorageUtils.putVideoMobilePlay(false);
                    clearFloatScreen();
                }
            }, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    StorageUtils.putVideoMobilePlay(true);

                    if (currentState == Jzvd.CURRENT_STATE_NORMAL) {
                        startVideo();
                        onEvent(0);
                    } else if (currentState == Jzvd.CURRENT_STATE_PLAYING) {
                        onEvent(3);
                        Log.d(TAG, "pauseVideo [" + this.hashCode() + "] ");
                        JZMediaManager.pause();
                        onStatePause();
                    } else if (currentState == Jzvd.CURRENT_STATE_PAUSE) {
                        onEvent(4);
                        JZMediaManager.start();
                        onStatePlaying();
                    } else if (currentState == Jzvd.CURRENT_STATE_AUTO_COMPLETE) {
                        onEvent(2);
                        startVideo();
                    }
                }
            });
            mWifiDialog.show();
        }
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // The dismissal is posted to this view's message queue so it runs on the UI thread after
        // the base hides the controls.
        post(new Runnable() {
            @Override
            public void run() {
                if (mClarityPW != null)
                    mClarityPW.dismiss();
            }
        });
    }

    /**
     * 隐藏列表
     */
    private void dismissCourseCatalogueDialog() {
        // Does nothing before the dialog is first created.
        if (mCatalogueDialog != null)
            mCatalogueDialog.dismiss();
    }


    /**
     * 点击缓存
     */
    void eventCourseDownload() {
        EventBusUtils.sendEvent(new BaseEventBus<String>(EventBusConstant.VIDEO_COURSE_DOWNLOAD));
    }

    /**
     * 点击分享
     */
    public void eventCourseShare(boolean isFullScreen) {
        EventBusUtils.sendEvent(new BaseEventBus<Boolean>(EventBusConstant.VIDEO_COURSE_SHARE, isFullScreen));
    }

    /**
     * 视频播放完毕，点击课后作业
     */
    public void eventCourseWork() {
        EventBusUtils.sendEvent(new BaseEventBus<String>(EventBusConstant.VIDEO_COURSE_WORK));
    }

    /**
     * 点击评分
     */
    public void eventCourseEvaluate() {
        EventBusUtils.sendEvent(new BaseEventBus<String>(EventBusConstant.VIDEO_COURSE_EVALUATE));
    }

    /**
     * 视频播放完毕，点击立即购买
     */
    void eventCourseBuy() {
        EventBusUtils.sendEvent(new BaseEventBus<String>(121));
    }

    /**
     * 视频播放完毕
     */
    void eventOnStateAutoComplete() {
        EventBusUtils.sendEvent(new BaseEventBus<String>(EventBusConstant.EVENT_CURRENT_STATE_AUTO_COMPLETE));
    }

    /**
     * 保存听课进度
     */
    public void eventSaveProgress(int listenTime, int progress, int lastTime) {
        // Wraps listen ticks, percent and last position in ms in a SaveCourseProgress event; the
        // private saveProgress is the caller in this class.
        EventBusUtils.sendEvent(new BaseEventBus<SaveCourseProgress>(EventBusConstant.VIDEO_SAVE_PROGRESS, new SaveCourseProgress(listenTime, progress, lastTime)));
    }

    /**
     * 更新视频目录进度
     */
    public void updateVideoProgress(int currentCatalogueId, ChapterListenerProgressEventbus currentCatalogueProgress) {
        if (VIDEO_CATALOGUE_LIST == null) return;
        VideoCatalogueChild.CourseCatalogueChildrenListBean tempCatalogue = new VideoCatalogueChild.CourseCatalogueChildrenListBean();
        tempCatalogue.courseCatalogueId = currentCatalogueId;
        int indexOf = VIDEO_CATALOGUE_LIST.indexOf(tempCatalogue);
        if (indexOf == -1) {
            return;
        }
        VideoCatalogueChild.CourseCatalogueChildrenListBean item = VIDEO_CATALOGUE_LIST.get(indexOf);
        int progress = currentCatalogueProgress.percent;
        // A finished entry stays finished. Otherwise the label changes only when the new percent
        // beats the entry's saved share: 150 of 600 seconds is 25, so 40 sets the label to 40%
        // done while 20 leaves it.
        if (progress >= 100 || item.isHearOut == 1) {
            item.isHearOut = 1;
            item.catalogueListenProgress = "已完成";
        } else {
            int itemProgress = (int) ((double) item.lastListenTime / (double) item.playTime * 100);
            if (progress > itemProgress) {
                item.catalogueListenProgress = "完成" + progress + "%";
            }
        }
        // The saved listen time is overwritten in every case that gets past the lookup, even when
        // the label was left unchanged.
        item.lastListenTime = currentCatalogueProgress.lastTime;

    }


    /**
     * Action codes for showCourseCatalogueDialog: open the list, or attempt playNext.
     */
    private final int SHOW_CATALOGUE_TYPE_LIST = 0;
    private final int SHOW_CATALOGUE_TYPE_NEXT = 1;

    /**
     * Overload for a given URL; an empty or null URL never counts as local.
     */
    private boolean isHaveLocal(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return false;
        }
        return FileUtils.isFileExists(videoUrl);
    }


    /**
     * Keeps the Lottie animation in step with the loading frame: a visible frame restarts an
     * endless loop from the first frame, a hidden one pauses a running animation.
     */
    private void startLoadingAnim(){
        if (fl_loading.getVisibility()==VISIBLE){
            lnv_loading.setRepeatCount(ValueAnimator.INFINITE);
            lnv_loading.setProgress(0);
            lnv_loading.playAnimation();
        }else if (lnv_loading.isAnimating()){
             lnv_loading.pauseAnimation();
        }
    }



    /**
     * Scales the music-stream volume by 10 for the bar: max 15 and current 6 give a bar of 150 at
     * 60, and the bar listener divides back by 10.
     */
    private void setVideoVolume(){
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        sb_drag_volume_full.setMax(maxVolume*10);
        sb_drag_volume_full.setProgress(currentVolume*10);
    }

    /**
     * Maps the window brightness fraction to the 0 to 255 bar: 0 or below, including the negative
     * follow-system value, shows 125; above 1 shows 255; 0.5 shows 127. When the bar value
     * changes, its listener writes it back to the window, so 125 becomes about 0.49.
     */
    private void setVideoBrightness(){
        float brightness = JZUtils.getWindow(getContext()).getAttributes().screenBrightness;

        int progressBrightness = 0;
        if (brightness <= 0.00f) {
            progressBrightness = 0 + 125;
        } else if (brightness > 1) {
            progressBrightness = 255;
        } else {
            progressBrightness = (int) (brightness * 255f);
        }

        sb_drag_brightness_full.setProgress(progressBrightness);
    }

    /**
     * Only a JZMediaIjkplayer interface takes a rate; a missing or different interface is left
     * untouched. On API 23 or later the rate is set; if that throws, the player falls back to 1
     * once (a failing call for 1 does not recurse again), the highlight resets to 1 and a toast
     * explains it.
     */
    private void setVideoSpeed(float speed){
        JZMediaInterface mediaInterface = JZMediaManager.instance().jzMediaInterface;
        if (mediaInterface == null) {
            return;
        }
        if (mediaInterface instanceof JZMediaIjkplayer) {
            JZMediaIjkplayer jzMediaIjkplayer = (JZMediaIjkplayer) mediaInterface;
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    jzMediaIjkplayer.setSpeed(speed);
                }
            }catch (Exception e){
                e.printStackTrace();
                if (speed != 1) {
                    setVideoSpeed(1);
                }
                setVideoSpeedUi(1);
                dev.utils.app.toast.ToastUtils.showShort("倍速播放失败，已为您设置为正常倍速");
            }
        }
    }

    /**
     * Highlights one rate in both panels by colour and underline; exact float comparison works
     * because 1.25 and 1.5 are exactly representable, and any unlisted value is shown as 1x.
     */
    private void setVideoSpeedUi(float speed){
        int fff = getResources().getColor(R.color.white);
        int main = getResources().getColor(R.color.c_4cd9b6);
        if (speed == 1) {
            tv_speed_1o.setTextColor(main);
            tv_speed_1o25.setTextColor(fff);
            tv_speed_1o5.setTextColor(fff);
            tv_speed_2o.setTextColor(fff);

            view_speed_1o.setVisibility(View.VISIBLE);
            view_speed_1o25.setVisibility(View.INVISIBLE);
            view_speed_1o5.setVisibility(View.INVISIBLE);
            view_speed_2o.setVisibility(View.INVISIBLE);

            tv_speed_1o_full.setTextColor(main);
            tv_speed_1o25_full.setTextColor(fff);
            tv_speed_1o5_full.setTextColor(fff);
            tv_speed_2o_full.setTextColor(fff);

            view_speed_1o_full.setVisibility(View.VISIBLE);
            view_speed_1o25_full.setVisibility(View.INVISIBLE);
            view_speed_1o5_full.setVisibility(View.INVISIBLE);
            view_speed_2o_full.setVisibility(View.INVISIBLE);


            if (currentScreen == 2){
                track("全屏播放-倍速");
            }

        } else if (speed == 1.25f) {
            tv_speed_1o.setTextColor(fff);
            tv_speed_1o25.setTextColor(main);
            tv_speed_1o5.setTextColor(fff);
            tv_speed_2o.setTextColor(fff);

            view_speed_1o.setVisibility(View.INVISIBLE);
            view_speed_1o25.setVisibility(View.VISIBLE);
            view_speed_1o5.setVisibility(View.INVISIBLE);
            view_speed_2o.setVisibility(View.INVISIBLE);
            tv_speed_1o_full.setTextColor(fff);
            tv_speed_1o25_full.setTextColor(main);
            tv_speed_1o5_full.setTextColor(fff);
            tv_speed_2o_full.setTextColor(fff);

            view_speed_1o_full.setVisibility(View.INVISIBLE);
            view_speed_1o25_full.setVisibility(View.VISIBLE);
            view_speed_1o5_full.setVisibility(View.INVISIBLE);
            view_speed_2o_full.setVisibility(View.INVISIBLE);
            if (currentScreen == 2){
                track("全屏播放-倍速");
            }


        } else if (speed == 1.5f) {
            tv_speed_1o.setTextColor(fff);
            tv_speed_1o25.setTextColor(fff);
            tv_speed_1o5.setTextColor(main);
            tv_speed_2o.setTextColor(fff);

            view_speed_1o.setVisibility(View.INVISIBLE);
            view_speed_1o25.setVisibility(View.INVISIBLE);
            view_speed_1o5.setVisibility(View.VISIBLE);
            view_speed_2o.setVisibility(View.INVISIBLE);

            tv_speed_1o_full.setTextColor(fff);
            tv_speed_1o25_full.setTextColor(fff);
            tv_speed_1o5_full.setTextColor(main);
            tv_speed_2o_full.setTextColor(fff);

            view_speed_1o_full.setVisibility(View.INVISIBLE);
            view_speed_1o25_full.setVisibility(View.INVISIBLE);
            view_speed_1o5_full.setVisibility(View.VISIBLE);
            view_speed_2o_full.setVisibility(View.INVISIBLE);
            if (currentScreen == 2){
                track("全屏播放-倍速");
            }


        } else if (speed == 2) {
            tv_speed_1o.setTextColor(fff);
            tv_speed_1o25.setTextColor(fff);
            tv_speed_1o5.setTextColor(fff);
            tv_speed_2o.setTextColor(main);
            view_speed_1o.setVisibility(View.INVISIBLE);
            view_speed_1o25.setVisibility(View.INVISIBLE);
            view_speed_1o5.setVisibility(View.INVISIBLE);
            view_speed_2o.setVisibility(View.VISIBLE);

            tv_speed_1o_full.setTextColor(fff);
            tv_speed_1o25_full.setTextColor(fff);
            tv_speed_1o5_full.setTextColor(fff);
            tv_speed_2o_full.setTextColor(main);
            view_speed_1o_full.setVisibility(View.INVISIBLE);
            view_speed_1o25_full.setVisibility(View.INVISIBLE);
            view_speed_1o5_full.setVisibility(View.INVISIBLE);
            view_speed_2o_full.setVisibility(View.VISIBLE);
            if (currentScreen == 2){
                track("全屏播放-倍速");
            }


        } else {
            tv_speed_1o.setTextColor(main);
            tv_speed_1o25.setTextColor(fff);
            tv_speed_1o5.setTextColor(fff);
            tv_speed_2o.setTextColor(fff);
            view_speed_1o.setVisibility(View.VISIBLE);
            view_speed_1o25.setVisibility(View.INVISIBLE);
            view_speed_1o5.setVisibility(View.INVISIBLE);
            view_speed_2o.setVisibility(View.INVISIBLE);

            tv_speed_1o_full.setTextColor(main);
            tv_speed_1o25_full.setTextColor(fff);
            tv_speed_1o5_full.setTextColor(fff);
            tv_speed_2o_full.setTextColor(fff);
            view_speed_1o_full.setVisibility(View.VISIBLE);
            view_speed_1o25_full.setVisibility(View.INVISIBLE);
            view_speed_1o5_full.setVisibility(View.INVISIBLE);
            view_speed_2o_full.setVisibility(View.INVISIBLE);
            if (currentScreen == 2){
                track("全屏播放-倍速");
            }

        }
    }

    /**
     * Highlights one timing option in both panels: -1 off, -2 end of current video, 1800000 or
     * 3600000 ms; any other stored value is shown as off.
     */
    private void setVideoTimingUi(int timingTime){
        int fff = getResources().getColor(R.color.white);
        int main = getResources().getColor(R.color.c_4cd9b6);

        if (timingTime == -1) {
            tv_dont_open_timing.setTextColor(main);
            tv_video_current.setTextColor(fff);
            tv_timing_30min.setTextColor(fff);
            tv_timing_60min.setTextColor(fff);

            view_dont_open_timing.setVisibility(View.VISIBLE);
            view_video_current.setVisibility(View.INVISIBLE);
            view_timing_30min.setVisibility(View.INVISIBLE);
            view_timing_60min.setVisibility(View.INVISIBLE);

            tv_dont_open_timing_full.setTextColor(main);
            tv_video_current_full.setTextColor(fff);
            tv_timing_30min_full.setTextColor(fff);
            tv_timing_60min_full.setTextColor(fff);

            view_dont_open_timing_full.setVisibility(View.VISIBLE);
            view_video_current_full.setVisibility(View.INVISIBLE);
            view_timing_30min_full.setVisibility(View.INVISIBLE);
            view_timing_60min_full.setVisibility(View.INVISIBLE);


            if (currentScreen == 2){
                track("全屏播放-定时");
            }
        } else if (timingTime == -2) {
            tv_dont_open_timing.setTextColor(fff);
            tv_video_current.setTextColor(main);
            tv_timing_30min.setTextColor(fff);
            tv_timing_60min.setTextColor(fff);
            view_dont_open_timing.setVisibility(View.INVISIBLE);
            view_video_current.setVisibility(View.VISIBLE);
            view_timing_30min.setVisibility(View.INVISIBLE);
            view_timing_60min.setVisibility(View.INVISIBLE);

            tv_dont_open_timing_full.setTextColor(fff);
            tv_video_current_full.setTextColor(main);
            tv_timing_30min_full.setTextColor(fff);
            tv_timing_60min_full.setTextColor(fff);
            view_dont_open_timing_full.setVisibility(View.INVISIBLE);
            view_video_current_full.setVisibility(View.VISIBLE);
            view_timing_30min_full.setVisibility(View.INVISIBLE);
            view_timing_60min_full.setVisibility(View.INVISIBLE);
            if (currentScreen == 2){
                track("全屏播放-定时");
            }


        } else if (timingTime == 30 * 60 * 1000) {
            tv_dont_open_timing.setTextColor(fff);
            tv_video_current.setTextColor(fff);
            tv_timing_30min.setTextColor(main);
            tv_timing_60min.setTextColor(fff);
            view_dont_open_timing.setVisibility(View.INVISIBLE);
            view_video_current.setVisibility(View.INVISIBLE);
            view_timing_30min.setVisibility(View.VISIBLE);
            view_timing_60min.setVisibility(View.INVISIBLE);

            tv_dont_open_timing_full.setTextColor(fff);
            tv_video_current_full.setTextColor(fff);
            tv_timing_30min_full.setTextColor(main);
            tv_timing_60min_full.setTextColor(fff);
            view_dont_open_timing_full.setVisibility(View.INVISIBLE);
            view_video_current_full.setVisibility(View.INVISIBLE);
            view_timing_30min_full.setVisibility(View.VISIBLE);
            view_timing_60min_full.setVisibility(View.INVISIBLE);
            if (currentScreen == 2){
                track("全屏播放-定时");
            }


        } else if (timingTime == 60 * 60 * 1000) {
            tv_dont_open_timing.setTextColor(fff);
            tv_video_current.setTextColor(fff);
            tv_timing_30min.setTextColor(fff);
            tv_timing_60min.setTextColor(main);
            view_dont_open_timing.setVisibility(View.INVISIBLE);
            view_video_current.setVisibility(View.INVISIBLE);
            view_timing_30min.setVisibility(View.INVISIBLE);
            view_timing_60min.setVisibility(View.VISIBLE);

            tv_dont_open_timing_full.setTextColor(fff);
            tv_video_current_full.setTextColor(fff);
            tv_timing_30min_full.setTextColor(fff);
            tv_timing_60min_full.setTextColor(main);
            view_dont_open_timing_full.setVisibility(View.INVISIBLE);
            view_video_current_full.setVisibility(View.INVISIBLE);
            view_timing_30min_full.setVisibility(View.INVISIBLE);
            view_timing_60min_full.setVisibility(View.VISIBLE);
            if (currentScreen == 2){
                track("全屏播放-定时");
            }


        } else {
            tv_dont_open_timing.setTextColor(main);
            tv_video_current.setTextColor(fff);
            tv_timing_30min.setTextColor(fff);
            tv_timing_60min.setTextColor(fff);

            view_dont_open_timing.setVisibility(View.VISIBLE);
            view_video_current.setVisibility(View.INVISIBLE);
            view_timing_30min.setVisibility(View.INVISIBLE);
            view_timing_60min.setVisibility(View.INVISIBLE);

            tv_dont_open_timing_full.setTextColor(main);
            tv_video_current_full.setTextColor(fff);
            tv_timing_30min_full.setTextColor(fff);
            tv_timing_60min_full.setTextColor(fff);

            view_dont_open_timing_full.setVisibility(View.VISIBLE);
            view_video_current_full.setVisibility(View.INVISIBLE);

            view_timing_30min_full.setVisibility(View.INVISIBLE);
            view_timing_60min_full.setVisibility(View.INVISIBLE);
            if (currentScreen == 2){
                track("全屏播放-定时");
            }


        }
    }

    private void track(String action){
        VideoCourseDetailActivity activity = (VideoCourseDetailActivity) getContext();
    }

}
