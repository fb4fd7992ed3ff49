/*
 * Drives the video course detail screen: a collapsing header that holds either the course cover or
 * the Jzvd-based player, three pager tabs, and a bottom purchase bar with a marketing countdown.
 * The view-contract overrides (setVideoCourseDetail, setVideoPlayInfo, setMarkeingInfo,
 * setDiscountsInfo, setVideoDownloadList) receive course data from the presenter and decide what
 * may play. Full addresses play when the course is bought or free; otherwise only a trial address
 * plays. Each data source prefers a downloaded file. Event-bus messages switch chapters, save
 * progress, share, rate, open homework and start purchases. The scroll listener, player callbacks
 * and click handlers all read mIsJzvd and mLayoutState, so header visibility depends on both
 * staying in step.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.widget.apkdownload.PermissionDialogActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.VpVideoCourseAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CatalogueShare;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterListenerProgressEventbus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterWorkEventBus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CollapsingToolbarLayoutState;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDownload;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.MarketingInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.RequestUpdateShoppingCart;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.SaveCourseProgress;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCatalogueChild;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.VideoCourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.dailog.LearnCardDialog;
import meldaria.aye_aye_paste_android.jiayi.business.course.dailog.MarketingDialog;
import meldaria.aye_aye_paste_android.jiayi.business.course.dailog.MarketingDialogCard;
import meldaria.aye_aye_paste_android.jiayi.business.course.dailog.VideoCourseDownloadDialog;
import meldaria.aye_aye_paste_android.jiayi.business.course.fragment.VideoCatalogueFragment;
import meldaria.aye_aye_paste_android.jiayi.business.course.fragment.VideoIntroductionFragment;
import meldaria.aye_aye_paste_android.jiayi.business.course.fragment.VideoManuscriptFragment;
import meldaria.aye_aye_paste_android.jiayi.business.course.listener.OnPlayerVideoEvent;
import meldaria.aye_aye_paste_android.jiayi.business.course.mediaplayer.JZMediaIjkplayer;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.VideoCourseDetailContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.VideoCourseDetailPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.DownloadManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerNotification;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.UpdateVideoProgressService;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.business.course.widget.VideoCourseView;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.DiscountsInfoBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.PaySuccessEvent;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.JiaYiPersonalUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.IntroduceDialog;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRetrofit;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseRxSchedulers;
import meldaria.aye_aye_paste_android.jiayi.common.http.BaseSubscriber;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.statusbar.ImmersionBar;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.orhanobut.dialogplus.DialogPlus;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.SnackbarUtils;
import dev.utils.common.DevCommonUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频课程详情
 */
public class VideoCourseDetailActivity extends JiaYiBaseActivity implements VideoCourseDetailContract.View {

    // 简介
    private final int TAB_INTRODUCTION = 0;
    // 目录
    private final int TAB_CATALOGUE = 1;
    // 文稿
    private final int TAB_MANUSCRIPT = 2;

    public static final int SOME_CATALOGUE_CURRENT = 1;
    public static final int SOME_CATALOGUE_NEXT = 2;
    public static final int SOME_CATALOGUE_PRE = 3;

    /**
     * Written by setVideoCourseDetail from the last-listen record. A value of 0 lets the user drag
     * the progress bar; any other value locks dragging. Because the field is static, it keeps the
     * last loaded course's value across instances, and any code reading the class field sees that
     * value.
     */
    public static int noFastForward;

    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.view_introduction)
    View view_introduction;
    @BindView(R.id.tv_video_catalogue)
    TextView tv_video_catalogue;
    @BindView(R.id.view_catalogue)
    View view_catalogue;
    @BindView(R.id.tv_manuscript)
    TextView tv_manuscript;
    @BindView(R.id.view_manuscript)
    View view_manuscript;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.video_course)
    VideoCourseView video_course;
    @BindView(R.id.fl_course_cover)
    FrameLayout fl_course_cover;
    @BindView(R.id.tv_play)
    TextView tv_play;
    @BindView(R.id.iv_course_cover)
    ImageView iv_course_cover;
    @BindView(R.id.iv_course_blur)
    ImageView iv_course_blur;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    // 页面底部点击购买
    @BindView(R.id.ll_bottom_price)
    LinearLayout ll_bottom_price;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.tv_course_price)
    TextView tv_course_price;
    @BindView(R.id.tv_course_original_price)
    TextView tv_course_original_price;
    // 活动信息
    @BindView(R.id.ajcd_marketing_info_tv)
    TextView mAjcdMarketingInfoTv;
    // 距离优惠结束时间
    @BindView(R.id.ajcd_count_down_rl)
    RelativeLayout mAjcdCountDownRl;
    @BindView(R.id.ajcd_count_down_tv)
    TextView mAjcdCountDownTv;
    // 查看详情
    @BindView(R.id.ajcd_detail_tv)
    TextView mAjcdDetailTv;

    /**
     * Assigned only in presenter(). Almost every method here dereferences it, so presenter() must
     * have run before initData, any event or any click.
     */
    private VideoCourseDetailPresenter mPresenter;

    /**
     * Kept in tab order, so index 0, 1 and 2 line up with the TAB_ constants and with the fragment
     * order built in initVpTab.
     */
    private final String[] mTitles = {"简介", "目录", "文稿"};

    private VideoIntroductionFragment mIntroductionFragment;
    private VideoCatalogueFragment mCatalogueFragment;
    private VideoManuscriptFragment mManuscriptFragment;
    private VideoCourseDownloadDialog mCourseDownloadDialog;

    // 是否已设置播放器
    private boolean mIsJzvd;

    /**
     * The manager and listener are paired: onResume registers the listener for accelerometer
     * events, which lets Jzvd rotate into fullscreen automatically, and onPause unregisters it so
     * no sensor callbacks arrive in the background.
     */
    private SensorManager mSensorManager;
    private Jzvd.JZAutoFullscreenListener mSensorEventListener;

    /**
     * Last header state applied by the offset listener or showToolBarView. It starts as null, so
     * the first offset callback always applies one of the three states.
     */
    private CollapsingToolbarLayoutState mLayoutState;


    /**
     * Installed as the static media interface for Jzvd in initView, so it becomes the playback
     * engine for every Jzvd player, not just video_course.
     */
    private JZMediaIjkplayer mJZMediaIjkplayer;

    // 倒计时
    private TimeCount mTimeCount;

    /**
     * Shown only when an uncached chapter would stream over mobile data. Its confirm button
     * performs the same save-progress-then-switch sequence as the direct path.
     */
    private DialogPlus mWifiDialog;

    /**
     * Quantity picker for study cards. Its confirm callback passes the chosen count into
     * showNotMarketingDialog as the cart quantity.
     */
    private LearnCardDialog mLearnCardDialog;

    // 活动信息
    private MarketingInfoBean discountsInfoBean = null;
    /**
     * setMarkeingInfo fills both fields with deep copies of the marketing data. The card dialog
     * and the course dialog therefore each hold their own object, separate from discountsInfoBean,
     * which buyCourseOrCard reads to choose its branch.
     */
    private MarketingInfoBean discountsInfoBeanCard = null;
    private MarketingInfoBean discountsInfoBeanCourse = null;

    @Override
    protected int contentView() {
        return R.layout.activity_video_course_detail;
    }

    @Override
    protected void initView() {
        // 取消播放时的通知
        PlayerNotification.getInstance().cancelAll();
        mNavigationView.setTitle("课程详情");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.video_course_back);
        mJZMediaIjkplayer = new JZMediaIjkplayer();
        // Jzvd settings are static, so these lines change behaviour for every Jzvd player in the
        // process. The library's own progress saving is switched off; this screen instead saves
        // progress when it receives VIDEO_SAVE_PROGRESS events.
        Jzvd.setMediaInterface(mJZMediaIjkplayer);
        Jzvd.SAVE_PROGRESS = false;
        // Fixes the player view to a 16:9 aspect ratio.
        video_course.widthRatio = 16;
        video_course.heightRatio = 9;
        // Entering fullscreen follows the sensor between both landscape directions; leaving
        // fullscreen returns the screen to portrait.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensorEventListener = new Jzvd.JZAutoFullscreenListener();
    }

    @Override
    protected void initData(Bundle data) {
        // Intent extras must be read first, because initVpTab copies mProductId and mCourseId from
        // the presenter into each fragment's arguments. With the order reversed, the fragments
        // would receive whatever values the presenter held before the extras were read.
        mPresenter.getIntentExtras(this);
        mPresenter.productDetailVideoPlayerInfo(true);
        initVpTab();
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every player state change resets the collapsing toolbar's scroll flags. SNAP on its own
        // leaves out SCROLL, so the header cannot scroll away while the video is preparing,
        // playing, completed or errored. Pause restores SCROLL and EXIT_UNTIL_COLLAPSED so the
        // user can collapse the header. Except on preparing, the catalogue fragment is also
        // refreshed so its list reflects the current play state.
        video_course.setOnPlayerVideoEventListener(new OnPlayerVideoEvent() {
            @Override
            public void onStateAutoComplete() {
                super.onStateAutoComplete();
                if (mCatalogueFragment != null) {
                    mCatalogueFragment.updateVideoListState();
                }
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                collapsingToolbarLayout.setLayoutParams(params);
                // Reapplies the header views for whatever state mLayoutState last recorded,
                // without changing that state. This keeps the cover, toolbar and player consistent
                // after the flags change.
                showToolBarViewByState();
            }

            @Override
            public void onStatePause() {
                super.onStatePause();
                if (mCatalogueFragment != null) {
                    mCatalogueFragment.updateVideoListState();
                }
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                collapsingToolbarLayout.setLayoutParams(params);
                showToolBarViewByState();
            }

            @Override
            public void onStatePreparing() {
                super.onStatePreparing();
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                collapsingToolbarLayout.setLayoutParams(params);
                showToolBarViewByState();
            }

            @Override
            public void onStateError() {
                super.onStateError();
                if (mCatalogueFragment != null) {
                    mCatalogueFragment.updateVideoListState();
                }
                // Unlike the other callbacks, the error path only pins the header and leaves the
                // current view visibility as it is.
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                collapsingToolbarLayout.setLayoutParams(params);
            }


            @Override
            public void onStatePlaying() {
                super.onStatePlaying();
                if (mCatalogueFragment != null) {
                    mCatalogueFragment.updateVideoListState();
                }
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                collapsingToolbarLayout.setLayoutParams(params);
                showToolBarViewByState();
            }


        });
        // The offset is 0 when the bar is fully expanded and minus the total scroll range when it
        // is fully collapsed. For example, with a range of 400, an offset of -400 counts as
        // collapsed and -150 as intermediate. Each branch acts only when the state actually
        // changes, so views are not reset on every scroll frame.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i == 0) {
                    if (mLayoutState != CollapsingToolbarLayoutState.EXPANDED) {
                        mLayoutState = CollapsingToolbarLayoutState.EXPANDED;
                        toolbar.setVisibility(View.GONE);
                        // Fully expanded: the player shows if one has been set up, otherwise the
                        // cover does; the blurred background is hidden and the floating back arrow
                        // shows.
                        video_course.setVisibility(mIsJzvd ? View.VISIBLE : View.GONE);
                        fl_course_cover.setVisibility(mIsJzvd ? View.GONE : View.VISIBLE);
                        iv_course_blur.setVisibility(View.GONE);
                        iv_course_cover.setVisibility(mIsJzvd ? View.GONE : View.VISIBLE);
                        iv_back.setVisibility(View.VISIBLE);
                    }
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (mLayoutState != CollapsingToolbarLayoutState.COLLAPSED) {
                        // Fully collapsed: showToolBarView switches to the blurred cover with the
                        // toolbar and records COLLAPSED.
                        showToolBarView();
                    }
                } else {
                    if (mLayoutState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // Only a move from collapsed needs the expanded views restored. When the
                        // bar arrives from expanded, the views are already correct, so only the
                        // state is updated.
                        if (mLayoutState == CollapsingToolbarLayoutState.COLLAPSED) {
                            toolbar.setVisibility(View.GONE);
                            video_course.setVisibility(mIsJzvd ? View.VISIBLE : View.GONE);
                            fl_course_cover.setVisibility(mIsJzvd ? View.GONE : View.VISIBLE);
                            iv_course_blur.setVisibility(View.GONE);
                            iv_course_cover.setVisibility(mIsJzvd ? View.GONE : View.VISIBLE);
                            iv_back.setVisibility(View.VISIBLE);
                        }
                        mLayoutState = CollapsingToolbarLayoutState.INTERNEDIATE;
                    }
                }
            }
        });
    }

    @Override
    protected BasePresenter presenter() {
        // The presenter receives this activity as its view. The same instance is returned to the
        // base class and kept in mPresenter for direct field access.
        mPresenter = new VideoCourseDetailPresenter(this);
        return mPresenter;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus baseEventBus) {
        super.receiveEvent(baseEventBus);
        switch (baseEventBus.code) {
            case EventBusConstant.VIDEO_COURSE_SHARE: {
                // Sharing is ignored until the player info has loaded. The event data must be a
                // Boolean, because it is cast and unboxed to decide whether a card is being
                // shared.
                if (mPresenter.mVideoPlayerInfoVo == null) {
                    return;
                }
                boolean isShareCard = (boolean) baseEventBus.data;
                chapterShareDialog(this, isShareCard, mPresenter.mCourseCatalogueId, mPresenter.mProductId);
                break;
            }
            case EventBusConstant.VIDEO_COURSE_EVALUATE:
                showEvaluateDialog();
                break;
            case EventBusConstant.EVENT_CURRENT_STATE_AUTO_COMPLETE: {
                // When playback completes on its own, an open download dialog is closed.
                Dialog dialog = mCourseDownloadDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case EventBusConstant.USER_RELOGIN:
                // After a re-login event, playback is paused.
                Jzvd.goOnPlayOnPause();
                break;
            case EventBusConstant.VIDEO_COURSE_ERROR_CLICK:
                // A retry after an error reloads the info only when it never loaded; if info is
                // already present, the tap does nothing.
                if (mPresenter.mVideoPlayerInfoVo == null) {
                    mPresenter.productDetailVideoPlayerInfo(false);
                }
                break;
            // This code carries a PaySuccessEvent. A study-card purchase shows the buy-card
            // dialog. A course purchase releases all players, reloads the info so bought content
            // becomes playable, and shows the class info dialog for the intent's productId, which
            // defaults to -1. With no break, control continues into the next case, where the
            // ChapterListenerProgressEventbus check fails for this data, so nothing more happens.
            case 106:
                // 支付完成
                if (baseEventBus.data != null && baseEventBus.data instanceof PaySuccessEvent) {
                    if (((PaySuccessEvent) baseEventBus.data).isPayStudyCard()) {
                        // 购买学习卡
                        CourseUtils.dialogBuyStudyCard(this, mPresenter.mVideoPlayerInfoVo.productName);
                    } else {
                        // 购买课程
                        Jzvd.releaseAllVideos();
                        mPresenter.productDetailVideoPlayerInfo(true);
                        JiaYiPersonalUtils.showClassInfoDialog(VideoCourseDetailActivity.this, getIntent().getIntExtra("productId", -1));
                    }
                }
                // fall through
            case EventBusConstant.UPDATE_CHAPTER_LISTENER_PROGRESS:
                // Listening progress is routed by catalogue id to both the player and the
                // catalogue fragment, so both show the same time.
                if (baseEventBus.data != null && baseEventBus.data instanceof ChapterListenerProgressEventbus) {
                    ChapterListenerProgressEventbus chapterListenerProgressEventbus = (ChapterListenerProgressEventbus) baseEventBus.data;
                    video_course.updateVideoProgress(chapterListenerProgressEventbus.courseCatalogueId, chapterListenerProgressEventbus);
                    // 目录
                    if (mCatalogueFragment != null) {
                        mCatalogueFragment.updateListenTime(chapterListenerProgressEventbus.courseCatalogueId, chapterListenerProgressEventbus);
                    }
                }
                break;
            case EventBusConstant.VIDEO_COURSE_DOWNLOAD:
                // 下载列表
                if (mPresenter.mCourseDownloadInfo == null || mPresenter.mCourseDownloadList == null) {
                    mPresenter.courseDownload();
                } else {
                    setVideoDownloadList(mPresenter.mCourseDownloadInfo, mPresenter.mCourseDownloadList);
                }
                break;
            case 121:
                // Goes through courseBuy, so the same info and click checks as the bottom buy
                // button apply.
                courseBuy();
                break;
            case EventBusConstant.VIDEO_COURSE_CHANGE_URL: {
                // Map and day ids come from the launching intent; when the intent lacks them, 0 is
                // used.
                int mapId = getIntent().getIntExtra("mapId", 0);
                int dayId = getIntent().getIntExtra("dayId", 0);
                Object object = baseEventBus.data;
                if (object == null) {
                    return;
                }
                if (object instanceof VideoCatalogueChild.CourseCatalogueChildrenListBean) {
                    VideoCatalogueChild.CourseCatalogueChildrenListBean childBean = (VideoCatalogueChild.CourseCatalogueChildrenListBean) object;
                    // 本地无缓存且使用移动网络时先提示
                    if (CourseUtils.isHaveLocal(this, childBean) || StorageUtils.getVideoMobilePlay() || !NetworkUtils.isMobileData()) {
                        // Progress must be saved before changUrl. saveProgress uses the current
                        // mCourseCatalogueId, and changUrl overwrites that id through
                        // setCurrentCatalogue. In the reverse order, the old chapter's progress
                        // would be filed under the new chapter's id.
                        video_course.saveProgress(mPresenter.mCourseCatalogueId, mapId, dayId, mPresenter.mProductId);
                        changUrl((VideoCatalogueChild.CourseCatalogueChildrenListBean) baseEventBus.data);
                    } else {
                        mWifiDialog = CourseUtils.getWifiDialog(this, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                video_course.saveProgress(mPresenter.mCourseCatalogueId, mapId, dayId, mPresenter.mProductId);
                                changUrl((VideoCatalogueChild.CourseCatalogueChildrenListBean) baseEventBus.data);
                            }
                        });
                        mWifiDialog.show();
                    }
                }
                break;
            }
            case EventBusConstant.VIDEO_COURSE_WORK:
                // Homework needs the loaded player info for the course name, product type and
                // product id, plus the current chapter fields in the presenter.
                if (mPresenter.mVideoPlayerInfoVo == null) {
                    return;
                }
                JiaYiIntentUtils.chapterWork(this, mPresenter.mVideoPlayerInfoVo.courseName, mPresenter.mCatalogueName, mPresenter.mCourseCatalogueId, mPresenter.mVideoPlayerInfoVo.productType, mPresenter.mVideoPlayerInfoVo.productId);
                break;

            case EventBusConstant.VIDEO_SAVE_PROGRESS: {
                // 保存播放进度
                if (baseEventBus.data == null) {
                    return;
                }
                // Data that is not a SaveCourseProgress is ignored. Otherwise the service stores
                // the percent, listen time and last time for the current chapter, along with the
                // intent's map and day ids.
                if (baseEventBus.data instanceof SaveCourseProgress) {
                    int mapId = getIntent().getIntExtra("mapId", 0);
                    int dayId = getIntent().getIntExtra("dayId", 0);
                    SaveCourseProgress saveCourseProgress = (SaveCourseProgress) baseEventBus.data;
                    UpdateVideoProgressService.catalogueListenSave(this, mPresenter.mCourseCatalogueId, saveCourseProgress.percent, saveCourseProgress.listenTime, saveCourseProgress.lastTime, mapId, dayId, mPresenter.mProductId);
                }
                break;
            }
            case EventBusConstant.CHAPTER_WORK_FINISH:
                if (baseEventBus.data != null && baseEventBus.data instanceof ChapterWorkEventBus) {
                    ChapterWorkEventBus chapterWorkEventBus = (ChapterWorkEventBus) baseEventBus.data;
                    // The player refreshes its homework status for any finished chapter. The task
                    // status is cleared only when the finished chapter is the one playing now,
                    // which makes getIsHaveWork return false.
                    video_course.changeWorkStatus();
                    if (chapterWorkEventBus.courseCatalogueId == mPresenter.mCourseCatalogueId) {
                        mPresenter.mTaskStatus = 0;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setStatusBarColor(int color) {
        // The status bar is always black and fits system windows; the color argument is not used.
        // hideNavigationOrStatusBar later resets this once content loads.
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black);
        mImmersionBar.init();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first (for example, to leave fullscreen). The activity
        // closes only when the player does not consume it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("视频", "onDestroy");
        // The countdown is cancelled so its ticks stop touching views after destruction.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        Jzvd.releaseAllVideos();
        // The catalogue list is static on VideoCourseView and outlives this activity, so it is
        // emptied here to keep the next screen from starting with stale chapters.
        if (VideoCourseView.VIDEO_CATALOGUE_LIST != null) {
            VideoCourseView.VIDEO_CATALOGUE_LIST.clear();
        }
    }

    /**
     * 章节分享
     */
    public void chapterShareDialog(JiaYiBaseActivity activity, boolean isShareCard, int catalogueId, int productId) {
        // Asks the server for share content for the given chapter and product; the request is
        // registered with the activity's addDisposable. A failure shows nothing to the user.
        if (activity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("courseCatalogueId", catalogueId);
        map.put("productId", productId);
        activity.addDisposable(BaseRetrofit.jiayi().catalogueShare(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<CatalogueShare>() {

            @Override
            public void onFailure(Throwable throwable, String code, String message) {

            }

            @Override
            public void onSuccess(CatalogueShare catalogueShare, String message) {
                int receiveNum = catalogueShare.receiveNum;
                // Fewer than 5 uses so far means free chances remain. The confirm dialog states 5
                // minus the count, e.g. receiveNum 2 shows 3 chances. At 5 or more, sharing starts
                // without asking.
                if (receiveNum < 5) {
                    shareDialog(activity, isShareCard, catalogueShare.sharePic, catalogueShare.catalogueName, catalogueShare.shareDescription, catalogueShare.catalogueShareUrl, 5 - receiveNum);
                } else {
                    share(activity, isShareCard, catalogueShare.sharePic, catalogueShare.catalogueName, catalogueShare.shareDescription, catalogueShare.catalogueShareUrl);
                }
            }
        }));
    }

    private void shareDialog(JiaYiBaseActivity activity, final boolean isShareCard, String imageUrl, String title, String content, String url, int shareNum) {
        View view = android.view.View.inflate(activity, R.layout.dialog_jiayi_common, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_commit = (TextView) view.findViewById(R.id.tv_commit);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText("您有" + shareNum + "次赠送好友免费听课的机会，确定分享？");
        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        // The dialog cannot be cancelled from outside, so only its two buttons close it. Confirm
        // dismisses the dialog before sharing starts.
        final DialogPlus dialog = DialogPlus.newDialog(activity).setContentBackgroundResource(R.color.transparent).setCancelable(false).setGravity(Gravity.CENTER).setHeader(view).setAdapter(mAdapter).create();
        dialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                share(activity, isShareCard, imageUrl, title, content, url);
            }
        });

    }

    private void share(JiaYiBaseActivity activity, boolean isShareCard, String imageUrl, String title, String content, String url) {
        // On success a toast is shown and CourseUtils.sharedSucced is told. Error and cancel only
        // show toasts; onStart does nothing.
        ShareHelper.shareWebLinkWithDefaultImage(activity, imageUrl, title, content, url, new ShareHelper.ShareCallback() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                CourseUtils.sharedSucced(activity);

                VideoCourseDetail.VideoPlayerInfoVoBean mVideoPlayerInfoVo = mPresenter.mVideoPlayerInfoVo;
            }

            @Override
            public void onError() {
                dev.utils.app.toast.ToastUtils.showShort("分享失败!");

            }

            @Override
            public void onCancel() {
                dev.utils.app.toast.ToastUtils.showShort("取消分享!");

            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        });
    }

    /**
     * 章节评分弹窗
     */
    private void showEvaluateDialog() {
        View view = UiUtils.inflate(this, R.layout.dialog_video_course_evaluate, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
        RatingBar rb_grade = (RatingBar) view.findViewById(R.id.rb_grade);
        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        // The dialog cannot be cancelled, so it closes only through its cancel or save buttons.
        final DialogPlus dialog = DialogPlus.newDialog(this).setContentBackgroundResource(R.color.transparent).setGravity(Gravity.CENTER).setHeader(view).setAdapter(mAdapter).setCancelable(false).create();
        dialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rating is truncated to an int, so 3.5 stars saves 3. Half a star becomes 0,
                // which is refused with a toast and keeps the dialog open.
                int grade = (int) rb_grade.getRating();
                if (grade == 0) {
                    showToast("您还未选择评分");
                    return;
                }
                mPresenter.saveCatalogueEvaluate(grade);
                dialog.dismiss();
            }
        });
    }

    private void initVpTab() {
        // All three fragments get the same product and course ids. Adding them in this order makes
        // pager pages 0, 1 and 2 match the TAB_ constants and mTitles.
        List<JiaYiBaseFragment> fragments = new ArrayList<>();
        mIntroductionFragment = new VideoIntroductionFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("productId", mPresenter.mProductId);
        bundle1.putInt("courseId", mPresenter.mCourseId);
        mIntroductionFragment.setArguments(bundle1);
        mCatalogueFragment = new VideoCatalogueFragment();
        bundle1 = new Bundle();
        bundle1.putInt("productId", mPresenter.mProductId);
        bundle1.putInt("courseId", mPresenter.mCourseId);
        mCatalogueFragment.setArguments(bundle1);
        mManuscriptFragment = new VideoManuscriptFragment();
        bundle1 = new Bundle();
        bundle1.putInt("productId", mPresenter.mProductId);
        bundle1.putInt("courseId", mPresenter.mCourseId);
        mManuscriptFragment.setArguments(bundle1);
        fragments.add(mIntroductionFragment);
        fragments.add(mCatalogueFragment);
        fragments.add(mManuscriptFragment);
        VpVideoCourseAdapter adapter = new VpVideoCourseAdapter(getSupportFragmentManager(), fragments, mTitles);
        view_pager.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_introduction, R.id.tv_video_catalogue, R.id.tv_manuscript, R.id.tv_play, R.id.ll_price, R.id.tv_course_buy})
    void bkOnClick(View view) {
        // Each tab tap makes its label bold, shows only its indicator view and moves the pager to
        // the matching page.
        switch (view.getId()) {
            case R.id.iv_back:
                track("视频课程-返回");
                finish();
                break;
            case R.id.tv_introduction:
                track("视频课程-简介");
                tv_introduction.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_video_catalogue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_manuscript.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view_introduction.setVisibility(View.VISIBLE);
                view_catalogue.setVisibility(View.INVISIBLE);
                view_manuscript.setVisibility(View.INVISIBLE);
                view_pager.setCurrentItem(TAB_INTRODUCTION);
                break;
            case R.id.tv_video_catalogue:
                track("视频课程-目录");
                tv_introduction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_video_catalogue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_manuscript.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view_introduction.setVisibility(View.INVISIBLE);
                view_catalogue.setVisibility(View.VISIBLE);
                view_manuscript.setVisibility(View.INVISIBLE);
                view_pager.setCurrentItem(TAB_CATALOGUE);
                break;
            case R.id.tv_manuscript:
                track("视频课程-文稿");
                tv_introduction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_video_catalogue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_manuscript.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                view_introduction.setVisibility(View.INVISIBLE);
                view_catalogue.setVisibility(View.INVISIBLE);
                view_manuscript.setVisibility(View.VISIBLE);
                view_pager.setCurrentItem(TAB_MANUSCRIPT);
                break;
            case R.id.tv_play:
                track("视频课程-立即播放");
                // 打开播放器
                if (mIsJzvd) {
                    video_course.setVisibility(View.VISIBLE);
                    fl_course_cover.setVisibility(View.GONE);
                    toolbar.setVisibility(View.GONE);
                    Jzvd.goOnPlayOnResume();
                    appBarLayout.setExpanded(true);
                    video_course.setVisibility(View.VISIBLE);
                    fl_course_cover.setVisibility(View.GONE);
                    toolbar.setVisibility(View.GONE);
                    Jzvd.goOnPlayOnResume();
                    appBarLayout.setExpanded(true);
                }
                break;
            case R.id.tv_course_buy:
                courseBuy();
                break;
            default:
                break;
        }
    }

    /**
     * 课程是否有多个章节
     *
     * @return
     */
    @Override
    public boolean getCourseCatalogueChildrenCount() {
        // Returns true for 2 or more chapters; 0 or 1 returns false. Missing info also returns
        // false.
        VideoCourseDetail.VideoPlayerInfoVoBean mVideoPlayerInfoVo = mPresenter.mVideoPlayerInfoVo;
        if (mVideoPlayerInfoVo == null) {
            return false;
        }
        int count = mVideoPlayerInfoVo.courseCatalogueChildrenCount;
        return !(count == 0 || count == 1);
    }

    @Override
    public int getCourseCatalogueId() {
        return mPresenter.mCourseCatalogueId;
    }

    @Override
    public int getCouseId() {
        return mPresenter.mCourseId;
    }

    @Override
    public boolean getIsEvaluate() {
        return mPresenter.mIsEvaluate;
    }

    @Override
    public int getProductId() {
        return mPresenter.mProductId;
    }

    private void courseBuy() {
        // Does nothing until player info exists, and continues only when UiUtils.isFastClick
        // returns true. It always buys the course (type 1).
        if (mPresenter.mVideoPlayerInfoVo == null) {
            return;
        }
        if (UiUtils.isFastClick()) {
            buyCourseOrCard(1);
        }
    }

    /**
     * 点击底部购买按钮
     * type 1.课程 2.学习卡
     */
    public void buyCourseOrCard(int type) {

        // Decides how to start an order from the marketing data held in discountsInfoBean. Missing
        // info, missing marketing data, or a negative id all return with no action.
        if (mPresenter.mVideoPlayerInfoVo == null) {
            return;
        }
        if (type == 2) {
            // 送朋友
            track("课程详情-送好友");
        } else {
            // 立即购买
            track("课程详情-立即购买");
        }

        if (discountsInfoBean == null || discountsInfoBean.getId() <= 0) {
            // An id of 0 means no campaign. A card purchase first asks for a quantity through
            // LearnCardDialog; a course purchase orders quantity 1 at once. Both go to the plain
            // order without an activity id.
            if (discountsInfoBean != null && discountsInfoBean.getId() == 0) {
                if (type == 2) {
                    // 学习卡首页弹窗
                    mLearnCardDialog = new LearnCardDialog(VideoCourseDetailActivity.this, 9999, new LearnCardDialog.OnConfirmListener() {
                        @Override
                        public void confirm(int nums) {
                            showNotMarketingDialog(type, nums);
                        }
                    });
                    mLearnCardDialog.show();
                } else {
                    showNotMarketingDialog(type, 1);
                }
            }
            return;
        }

        // 倒计时活动
        if (discountsInfoBean.getTimeType() == 1) {
            if (type == 2) {
                // 学习卡首页弹窗
                mLearnCardDialog = new LearnCardDialog(VideoCourseDetailActivity.this, 9999, new LearnCardDialog.OnConfirmListener() {
                    @Override
                    public void confirm(int nums) {
                        showNotMarketingDialog(type, nums);
                    }
                });
                mLearnCardDialog.show();
            } else {
                showNotMarketingDialog(type, 1);
            }
        } else if (mAjcdCountDownRl.getVisibility() != View.GONE) {
            showMarketingDialog(type);
        } else {
            // With the countdown row hidden, a card purchase still uses the marketing dialog,
            // while a course purchase takes the plain order.
            if (type == 2) {
                showMarketingDialog(type);
            } else {
                showNotMarketingDialog(type, 1);
            }
        }
    }

    /**
     * Applies the collapsed look: the blurred banner behind a visible toolbar, the play button
     * only if a player exists, and the player hidden. It also records COLLAPSED so the offset
     * listener skips repeat work.
     */
    public void showToolBarView() {
        LogUtils.e("showToolBarView  " + mIsJzvd);
        fl_course_cover.setVisibility(View.VISIBLE);
        iv_course_blur.setVisibility(View.VISIBLE);
        iv_course_cover.setVisibility(View.GONE);
        iv_back.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
        tv_play.setVisibility(mIsJzvd ? View.VISIBLE : View.GONE);
        video_course.setVisibility(View.GONE);
        mLayoutState = CollapsingToolbarLayoutState.COLLAPSED;
    }

    /**
     * 弹框
     * type 1.课程 2.学习卡
     */
    public MarketingDialog mMarketingDialogCourse;
    public MarketingDialogCard mMarketingDialogCard;
    private List<RequestUpdateShoppingCart> mCheckdata;

    public void showMarketingDialog(final int type) {
        // Each dialog is built once, with the marketing copy current at that moment, and reused on
        // later taps. The XPopup wrapper is created anew for every show.
        if (type == 2) {
            if (mMarketingDialogCard == null) {
                mMarketingDialogCard = new MarketingDialogCard(this, "选好了", 0, discountsInfoBeanCard, type);
            }
            new XPopup.Builder(this)
                    .asCustom(mMarketingDialogCard)
                    .show();
            // Listeners are set again on every show. The empty item handler and the check-data
            // callback replace whatever the previous show installed.
            mMarketingDialogCard.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            mMarketingDialogCard.setOnCheckDataListener(new MarketingDialogCard.OnCheckDataListener() {
                @Override
                public void checkData(List<RequestUpdateShoppingCart> data) {
                    mCheckdata = data;
                    // The selected cart items and the campaign id go to the order screen, together
                    // with request code 503 and the purchase type.
                    JiaYiIntentUtils.enterIntoMarketingPlaceOrder(VideoCourseDetailActivity.this, 503, mCheckdata, type, discountsInfoBeanCard.getId());
                }
            });
        } else {
            if (mMarketingDialogCourse == null) {
                mMarketingDialogCourse = new MarketingDialog(this, "选好了", 0, discountsInfoBeanCourse, type);
            }
            new XPopup.Builder(this)
                    .asCustom(mMarketingDialogCourse)
                    .show();
            mMarketingDialogCourse.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            mMarketingDialogCourse.setOnCheckDataListener(new MarketingDialog.OnCheckDataListener() {
                @Override
                public void checkData(List<RequestUpdateShoppingCart> data) {
                    mCheckdata = data;
                    JiaYiIntentUtils.enterIntoMarketingPlaceOrder(VideoCourseDetailActivity.this, 503, mCheckdata, type, discountsInfoBeanCourse.getId());
                }
            });
        }

    }

    public void showNotMarketingDialog(int type, int nums) {
        // Builds a one-item cart for the current product. The quantity is 1 for a course, or the
        // count chosen in LearnCardDialog for cards. Campaign id 0 marks an order without a
        // campaign.
        List<RequestUpdateShoppingCart> mCheckdata = new ArrayList<>();
        RequestUpdateShoppingCart productBean = new RequestUpdateShoppingCart();
        productBean.setProductId(mPresenter.mVideoPlayerInfoVo.productId);
        productBean.setQuantity(nums);
        mCheckdata.add(productBean);
        JiaYiIntentUtils.enterIntoMarketingPlaceOrder(VideoCourseDetailActivity.this, 503, mCheckdata, type, 0);
    }

    public void showToolBarViewByState() {
        LogUtils.e("showToolBarView  " + mIsJzvd);
        // Reapplies visuals for the state already recorded without changing mLayoutState, so
        // player callbacks can refresh the header whether it is collapsed or not.
        if (mLayoutState == CollapsingToolbarLayoutState.COLLAPSED) {
            fl_course_cover.setVisibility(View.VISIBLE);
            iv_course_blur.setVisibility(View.VISIBLE);
            iv_course_cover.setVisibility(View.GONE);
            iv_back.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            tv_play.setVisibility(mIsJzvd ? View.VISIBLE : View.GONE);
            video_course.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.GONE);
            video_course.setVisibility(mIsJzvd ? View.VISIBLE : View.GONE);
            fl_course_cover.setVisibility(mIsJzvd ? View.GONE : View.VISIBLE);
            iv_course_blur.setVisibility(View.GONE);
            iv_course_cover.setVisibility(mIsJzvd ? View.GONE : View.VISIBLE);
            iv_back.setVisibility(View.VISIBLE);
        }
    }

    private void track(String event) {
        VideoCourseDetail.VideoPlayerInfoVoBean mVideoPlayerInfoVo = mPresenter.mVideoPlayerInfoVo;
    }

    private void trackProduct(String event) {
        VideoCourseDetail.VideoPlayerInfoVoBean mVideoPlayerInfoVo = mPresenter.mVideoPlayerInfoVo;
    }

    /**
     * 切换播放章节
     *
     * @param baseEventBusData
     */
    @Override
    public void changUrl(VideoCatalogueChild.CourseCatalogueChildrenListBean baseEventBusData) {
        // Switches playback to the chapter chosen in the catalogue, after recording it as the
        // current chapter.
        hideNavigationOrStatusBar();
        mIntroductionFragment.setChapterName(baseEventBusData.catalogueName);
        setCurrentCatalogue(baseEventBusData.courseCatalogueId, baseEventBusData.isEvaluate, baseEventBusData.taskStatus, baseEventBusData.catalogueName);
        JZDataSource jzvdDataSourceList = null;
        // Without a purchase, free access or a local catalogue, only trial chapters (isTry 1) get
        // a source. That source has a single standard-definition entry built from tryAddress. Any
        // other chapter leaves the source null.
        if (!isBuyCourseOrFree() && mPresenter.mLoaclCatalogue == null) {
            // 未购买时只能播放试听地址
            if (baseEventBusData.isTry == 1) {
                video_course.setCurrentOrTotalProgress(baseEventBusData.lastListenTime, baseEventBusData.playTime);
                // Progress and the resume position come from the chapter's last listen time, e.g.
                // 30 of 600 seconds seeks to 30000.
                video_course.seekToInAdvance = getSeekToProgress(baseEventBusData.lastListenTime, baseEventBusData.playTime);
                List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean> playAddressVoListBeans = new ArrayList<>();
                CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean playAddressVoListBean = new CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean();
                playAddressVoListBean.typeName = "标清";
                playAddressVoListBean.videoUrl = baseEventBusData.tryAddress;
                playAddressVoListBeans.add(playAddressVoListBean);
                jzvdDataSourceList = getJzvdDataSource(baseEventBusData.catalogueName, playAddressVoListBeans);
            }
        } else {
            video_course.setCurrentOrTotalProgress(baseEventBusData.lastListenTime, baseEventBusData.playTime);
            video_course.seekToInAdvance = getSeekToProgress(baseEventBusData.lastListenTime, baseEventBusData.playTime);
            jzvdDataSourceList = getJzvdDataSource(baseEventBusData.catalogueName, baseEventBusData.playAddressVoList);
        }

        if (jzvdDataSourceList != null) {
            // An existing player swaps its URL and seeks in place. The first source instead sets
            // up and starts the player from index 0 and marks mIsJzvd, which later enables the
            // play button and header logic.
            if (mIsJzvd) {
                video_course.changeUrl(jzvdDataSourceList, getSeekToProgress(baseEventBusData.lastListenTime, baseEventBusData.playTime));
            } else {
                mIsJzvd = true;
                video_course.setUp(jzvdDataSourceList, 0);
                video_course.startVideo();
            }
            video_course.setVisibility(View.VISIBLE);
            fl_course_cover.setVisibility(View.GONE);
        } else {
            // With no playable source, the cover is shown in place of the player.
            video_course.setVisibility(View.GONE);
            fl_course_cover.setVisibility(View.VISIBLE);
        }
        // Stores -1 as the timing end time each time the chapter changes.
        StorageUtils.setVideoTimingEndTime(-1L);
    }

    @Override
    public void setCurrentCatalogue(int courseCatalogueId, boolean isEvaluate, int taskStatus, String catalogueName) {
        // The id is persisted to storage, and the presenter fields that getCourseCatalogueId,
        // getIsEvaluate, getIsHaveWork and the homework event read are updated.
        StorageUtils.putVideoLastCoursecatalogueid(courseCatalogueId);
        mPresenter.mCourseCatalogueId = courseCatalogueId;
        mPresenter.mIsEvaluate = isEvaluate;
        mPresenter.mTaskStatus = taskStatus;
        mPresenter.mCatalogueName = catalogueName;
    }


    /**
     * 是否作业
     *
     * @return
     */
    @Override
    public boolean getIsHaveWork() {
        // A status of 1 means homework exists for the current chapter; CHAPTER_WORK_FINISH resets
        // it to 0.
        return mPresenter.mTaskStatus == 1;
    }

    /**
     * 获取产品名称
     *
     * @return
     */
    @Override
    public String getProductName() {
        VideoCourseDetail.VideoPlayerInfoVoBean mVideoPlayerInfoVo = mPresenter.mVideoPlayerInfoVo;
        if (mVideoPlayerInfoVo == null) {
            return "";
        }
        return mVideoPlayerInfoVo.productName;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setVideoCourseDetail(VideoCourseDetail.VideoPlayerInfoVoBean videoPlayerInfo) {
        hideNavigationOrStatusBar();
        // Progress dragging is allowed only when the course's noFastForward value is 0.
        noFastForward = videoPlayerInfo.courseLastListenRecordVo.noFastForward;
        video_course.setProgressCanDrag(noFastForward == 0);
        // The countdown row starts hidden on each load. The marketing and discount results may
        // show it again.
        mAjcdCountDownRl.setVisibility(View.GONE);
        //活动信息
        mPresenter.getMarkeingInfo();
        // Only values 0 and 1 are handled; any other value leaves the bottom bar as it was.
        switch (videoPlayerInfo.isFree) {
            case 0: // 免费课程
                ll_bottom_price.setVisibility(View.GONE);
                break;
            case 1: // 收费课程
                // The buy bar shows only for an unbought paid course whose status is not 0, and
                // only then is discount info requested. Bought courses and status-0 courses hide
                // the bar.
                if (!videoPlayerInfo.isPayProduct
                        && videoPlayerInfo.courseStatus != 0) {
                    mPresenter.getDiscountsInfo();
                    // Product type 1 shows the bar without the price row. Other types show the
                    // current price and the struck-through original price.
                    if (videoPlayerInfo.productType == 1) {
                        ll_bottom_price.setVisibility(View.VISIBLE);
                        ll_price.setVisibility(View.GONE);
                    } else {
                        ll_bottom_price.setVisibility(View.VISIBLE);
                        ll_price.setVisibility(View.VISIBLE);
                        tv_course_price.setText(CourseUtils.getCoursePrice(videoPlayerInfo.price));
                        tv_course_original_price.setText("原价:  " + PriceFormatUtils.formatDoubleData(videoPlayerInfo.costPrice));
                        tv_course_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } else {
                    ll_bottom_price.setVisibility(View.GONE);

                }
                break;
        }
    }

    /**
     * 是否购买课程或者免费
     *
     * @return
     */
    public boolean isBuyCourseOrFree() {
        // True when the info is loaded and the course is free (isFree 0) or already paid. False
        // while the info is still missing.
        boolean isCourse = false;
        VideoCourseDetail.VideoPlayerInfoVoBean mVideoPlayerInfoVo = mPresenter.mVideoPlayerInfoVo;
        if (mVideoPlayerInfoVo != null
                && (mVideoPlayerInfoVo.isFree == 0 || mVideoPlayerInfoVo.isPayProduct)) {
            return true;
        }
        return isCourse;
    }

    @Override
    public void setDiscountsInfo(boolean isShow, DiscountsInfoBean data) {
        // When isShow is false, nothing changes. Otherwise the row's visibility follows
        // data.isShow, the countdown restarts from remainingSeconds, and the underlined detail
        // link opens the campaign description.
        if (isShow) {
            mAjcdCountDownRl.setVisibility(data.isShow ? View.VISIBLE : View.GONE);
            mAjcdMarketingInfoTv.setText(DevCommonUtils.toCheckValue(data.courseTagName));
            // 倒计时
            operateCountDown(data.remainingSeconds);
            // 查看详情
            mAjcdDetailTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mAjcdDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntroduceDialog dialog = new IntroduceDialog(VideoCourseDetailActivity.this, "活动介绍", data.marketingInfo);
                    dialog.show();
                }
            });
        }
    }

    @Override
    public void setEvaluateSuccess() {
        showToast("评分成功");
        if (mCatalogueFragment != null) {
            mCatalogueFragment.updateCatalogueEvaluate(mPresenter.mCourseCatalogueId);
        }
    }

    @Override
    public void setMarkeingInfo(boolean isShow, MarketingInfoBean data) {
        if (isShow) {
            // The fields are assigned before the player-info check, so the dialogs and
            // buyCourseOrCard have marketing data even when the visibility update below is
            // skipped.
            discountsInfoBean = data;
            discountsInfoBeanCard = (MarketingInfoBean) CourseUtils.deepCopy(data);
            discountsInfoBeanCourse = (MarketingInfoBean) CourseUtils.deepCopy(data);
            VideoCourseDetail.VideoPlayerInfoVoBean mVideoPlayerInfoVo = mPresenter.mVideoPlayerInfoVo;
            if (mVideoPlayerInfoVo == null) {
                return;
            }
            switch (mVideoPlayerInfoVo.isFree) {
                case 0:
                    mAjcdCountDownRl.setVisibility(View.GONE);
                    break;
                case 1:
                    if (!mVideoPlayerInfoVo.isPayProduct && mVideoPlayerInfoVo.courseStatus != 0) {
                        // An id of 0 hides the row. Time type 1 shows a fixed text from the
                        // campaign start time without starting a timer. Time type 2 starts a live
                        // countdown from the marketing time. Any other type hides the row.
                        if (data.getId() == 0) {
                            mAjcdCountDownRl.setVisibility(View.GONE);
                        } else if (data.getTimeType() == 1) {
                            mAjcdCountDownRl.setVisibility(View.VISIBLE);
                            mAjcdMarketingInfoTv.setText(data.getCourseTagName());
                            mAjcdCountDownTv.setText(CourseUtils.subtimesecondtwo(data.getMarketingStartTime()));
                        } else if (data.getTimeType() == 2) {
                            mAjcdCountDownRl.setVisibility(View.VISIBLE);
                            mAjcdMarketingInfoTv.setText(data.getCourseTagName());
                            operateCountDown(data.getMarketingTime());
                        } else {
                            mAjcdCountDownRl.setVisibility(View.GONE);
                        }
                    } else {
                        mAjcdCountDownRl.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            mAjcdCountDownRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVideoPlayInfo(VideoCourseDetail.VideoPlayerInfoVoBean.CourseLastListenRecordVoBean courseLastListenRecordVo) {
        // Resumes the chapter from the last-listen record. Nothing happens until both the player
        // info and the record exist.
        if (mPresenter.mVideoPlayerInfoVo == null) return;
        if (courseLastListenRecordVo == null) {
            return;
        }
        boolean isListen = courseLastListenRecordVo.isListen;
        boolean isTryListen = courseLastListenRecordVo.isTryListen;
        mIntroductionFragment.setChapterName(courseLastListenRecordVo.catalogueName);
        // 购买或者免费可以直接有权限观看
        if (isListen || mPresenter.mVideoPlayerInfoVo.isFree == 0) {
            video_course.seekToInAdvance = getSeekToProgress(courseLastListenRecordVo.lastListenTime, courseLastListenRecordVo.playTime);
            setVideoAddress(courseLastListenRecordVo.courseCatalogueId, courseLastListenRecordVo.isEvaluate, courseLastListenRecordVo.taskStatus, courseLastListenRecordVo.lastListenTime, courseLastListenRecordVo.catalogueName, courseLastListenRecordVo.playTime, courseLastListenRecordVo.playAddressVoList);
        } else {
            // Otherwise a trial-allowed record plays a single standard-definition entry built from
            // tryAddress. Without trial access, the cover stays in place of the player.
            if (isTryListen) {
                List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean> playAddressVoListBeans = new ArrayList<>();
                CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean playAddressVoListBean = new CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean();
                playAddressVoListBean.typeName = "标清";
                playAddressVoListBean.videoUrl = courseLastListenRecordVo.tryAddress;
                playAddressVoListBeans.add(playAddressVoListBean);
                // 试听
                video_course.seekToInAdvance = getSeekToProgress(courseLastListenRecordVo.lastListenTime, courseLastListenRecordVo.playTime);
                setVideoAddress(courseLastListenRecordVo.courseCatalogueId, courseLastListenRecordVo.isEvaluate, courseLastListenRecordVo.taskStatus, courseLastListenRecordVo.lastListenTime, courseLastListenRecordVo.catalogueName, courseLastListenRecordVo.playTime, playAddressVoListBeans);
            } else {
                video_course.setVisibility(View.GONE);
                fl_course_cover.setVisibility(View.VISIBLE);
            }
        }
    }

    private int getSeekToProgress(int lastListenTime, int playTime) {
        // Converts the last listen time into the player's seek value by multiplying by 1000, e.g.
        // 30 gives 30000. A chapter listened to its end or beyond (lastListenTime at least
        // playTime) restarts from 0.
        if (lastListenTime >= playTime) {
            return 0;
        }
        return lastListenTime * 1000;
    }

    /**
     * 设置播放数据源
     *
     * @param catalogueId
     * @param playAddressVoList
     */
    private void setVideoAddress(int catalogueId,
                                 boolean isEvaluate,
                                 int taskStatus,
                                 int listenTime,
                                 String catalogueName,
                                 int totalTime,
                                 List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean> playAddressVoList) {
        // A null address list returns before any state changes, so the current chapter and player
        // stay as they were.
        if (playAddressVoList == null) {
            return;
        }
        setCurrentCatalogue(catalogueId, isEvaluate, taskStatus, catalogueName);
        video_course.setCurrentOrTotalProgress(listenTime, totalTime);
        JZDataSource dataSource = getJzvdDataSource(catalogueName, playAddressVoList);
        video_course.setUp(dataSource, 0);
        video_course.startVideo();
        // Marks the player as set up, which the header logic and play button depend on.
        mIsJzvd = true;
        video_course.setVisibility(View.VISIBLE);
        fl_course_cover.setVisibility(View.GONE);
    }

    /**
     * 配置视频数据源
     */
    private JZDataSource getJzvdDataSource(String catalogueName, List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean> playAddressList) {
        // Each quality is mapped by its type name to a playable path, which may be a downloaded
        // file. A downloaded file outranks the stored quality preference. For example, with
        // entries [SD online, HD downloaded] and SD preferred, index 1 plays. If several files
        // exist, the last one found wins. Indices match map positions only while type names are
        // distinct.
        int selectPosition = 0;
        int chooseStorage = -1;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // 当前选择的清晰度
        String currentClarity = StorageUtils.getCurrentClarity();
        if (playAddressList != null) {
            for (int i = 0; i < playAddressList.size(); i++) {
                CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean playAddressVoListBean = playAddressList.get(i);
                String path = DownloadManager.getVideoPlayAddress(this, playAddressVoListBean.videoUrl);
                map.put(playAddressVoListBean.typeName, path);
                // 本地存在就播本地
                if (FileUtils.isFileExists(path)) {
                    chooseStorage = i;
                }
                if (TextUtils.equals(currentClarity, playAddressVoListBean.typeName)) {
                    selectPosition = i;
                }
            }
        }
        JZDataSource dataSource = new JZDataSource(map, catalogueName);
        dataSource.currentUrlIndex = chooseStorage != -1 ? chooseStorage : selectPosition;
        return dataSource;
    }

    /**
     * 配置本地视频数据源,播放记录
     */
    private JZDataSource getLocalJzvdDataSource(String catalogueName, List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean> playAddressList) {
        // Same mapping as getJzvdDataSource, but the stored quality preference is ignored. The
        // last existing local file is selected, or index 0 when none exists.
        int selectPosiont = 0;
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        if (playAddressList != null) {
            for (int i = 0; i < playAddressList.size(); i++) {
                CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean.PlayAddressVoListBean playAddressVoListBean = playAddressList.get(i);
                String path = DownloadManager.getVideoPlayAddress(this, playAddressVoListBean.videoUrl);
                map.put(playAddressVoListBean.typeName, path);
                // 本地存在就播本地
                if (FileUtils.isFileExists(path)) {
                    selectPosiont = i;
                }
            }
        }
        JZDataSource dataSource = new JZDataSource(map, catalogueName);
        dataSource.currentUrlIndex = selectPosiont;
        return dataSource;
    }

    /**
     * 设置课程介绍页面封面
     */
    @Override
    public void setVidoCover() {
        // One banner image feeds three views: the expanded cover, the player's thumbnail, and the
        // blurred background shown behind the collapsed toolbar.
        VideoCourseDetail.VideoPlayerInfoVoBean mVideoPlayerInfoVo = mPresenter.mVideoPlayerInfoVo;
        if (mVideoPlayerInfoVo == null) return;
        ImageLoader.with(this, mVideoPlayerInfoVo.courseBanner, iv_course_cover);
        ImageLoader.with(this, mPresenter.mVideoPlayerInfoVo.courseBanner, video_course.thumbImageView);
        ImageLoader.with(this, mPresenter.mVideoPlayerInfoVo.courseBanner, iv_course_blur, new BlurTransformation(25, 5));
    }

    /**
     * 设置下载数据源
     *
     * @param downloadCourseVo
     * @param catalogueChildrenList
     */
    @Override
    public void setVideoDownloadList(CourseDownload.DownloadCourseVoBean downloadCourseVo,
                                     List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> catalogueChildrenList) {
        // Missing data is ignored. An unbought paid course only gets a toast. The single dialog is
        // reused: its list is refreshed on every call and it is shown only if not already visible.
        if (downloadCourseVo == null || catalogueChildrenList == null) {
            return;
        }

        if (!isBuyCourseOrFree()) {
            showToast("购买后支持缓存");
            return;
        }

        if (mCourseDownloadDialog == null) {
            mCourseDownloadDialog = new VideoCourseDownloadDialog(this);
        }
        mCourseDownloadDialog.setDownloadList(this, downloadCourseVo, catalogueChildrenList);
        if (!mCourseDownloadDialog.isShowing()) {
            mCourseDownloadDialog.show();
        }
    }

    /**
     * 申请存储权限,拒绝时关闭页面
     */
    private void getDownloadPermissions() {
        // Runs on every resume, but does nothing once storage permission is granted. Denying the
        // permission finishes the activity.
        if (!PermissionUtils.isGranted("android.permission-group.STORAGE")) {
            SnackbarUtils snackbar = SnackbarUtils.with(this).setStyle(PermissionDialogActivity.createTipConfig(dev.DevUtils.getContext()));
            // A one-element array gives the delayed lambda and the callback a mutable flag they
            // share. The explanatory snackbar appears after 500 ms only if no permission answer
            // has arrived yet.
            final boolean[] needShowSnackBar = {true};
            new Handler().postDelayed(() -> {
                if (needShowSnackBar[0]) {
                    snackbar.showIndefinite("权限使用说明：\n访问您的文件用于保存图片到本地");
                }
            }, 500L);
            PermissionUtils.permission("android.permission-group.STORAGE").callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    snackbar.dismiss();
                    needShowSnackBar[0] = false;
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    snackbar.dismiss();
                    needShowSnackBar[0] = false;
                    finish();
                }
            }).request();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDownloadPermissions();
        // Registers the accelerometer for Jzvd auto-fullscreen; onPause removes this registration.
        Sensor accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // 前台重播
        try {
            Jzvd.goOnPlayOnResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 立即执行下一个
        video_course.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the view's queued work, so the playNext flag set by the player is
                // read once the view is ready. Clearing the flag makes the next chapter start only
                // once per request.
                if (video_course != null && video_course.isPlayNext()) {
                    video_course.playNext();
                    video_course.setPlayNext(false);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sensor callbacks stop and playback pauses while the activity is in the background; the
        // pause is guarded so a player error cannot crash onPause.
        if (mSensorManager != null && mSensorEventListener != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
        // 后台暂停
        try {
            Jzvd.goOnPlayOnPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStateEmpty() {
        // An empty or error state reloads the player info from scratch.
        mPresenter.productDetailVideoPlayerInfo(true);
    }

    @Override
    public void onStateError() {
        mPresenter.productDetailVideoPlayerInfo(true);
    }

    /**
     * 播放记录
     *
     * @param playRecordBean
     */
    @Override
    public void playLoaclVideo(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean playRecordBean, boolean isJump) {
        // Plays a saved record from local files only when offline or when isJump is set; otherwise
        // the call has no effect. The price bar is hidden and the record's own picture becomes the
        // thumbnail.
        if (playRecordBean == null)
            return;
        if (!NetworkUtils.isConnected() || isJump) {
            hideNavigationOrStatusBar();
            video_course.setVisibility(View.VISIBLE);
            fl_course_cover.setVisibility(View.GONE);
            // 隐藏支付栏
            ll_bottom_price.setVisibility(View.GONE);
            // 播放记录封面
            ImageLoader.with(this, playRecordBean.coursePic, video_course.thumbImageView);

            JZDataSource dataSource = getLocalJzvdDataSource(playRecordBean.catalogueName, playRecordBean.playAddressVoList);
            video_course.setCurrentOrTotalProgress(playRecordBean.lastListenTime, playRecordBean.playTime);
            video_course.setUp(dataSource, 0);
            video_course.startVideo();
            mIsJzvd = true;
            video_course.setVisibility(View.VISIBLE);
            fl_course_cover.setVisibility(View.GONE);
        }
    }


    /**
     * 隐藏标题栏并重置状态栏
     */
    @Override
    public void hideNavigationOrStatusBar() {
        // Hides the base navigation view and resets the status bar to black without fitting system
        // windows, so the header can extend under it.
        mNavigationView.setVisibility(View.GONE);
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.black).reset();
        mImmersionBar.init();
    }

    // 倒计时
    private void operateCountDown(long time) {
        // Zero or negative seconds start nothing, so an earlier timer keeps running. Otherwise the
        // old timer is cancelled and a new one starts, e.g. 90 seconds becomes 90000 ms ticking
        // every 1000 ms.
        if (time > 0) {
            try {
                if (mTimeCount != null) {
                    mTimeCount.cancel();
                }
                mTimeCount = new TimeCount(time * 1000, 1000);
                mTimeCount.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inner, non-static timer that updates the activity's countdown views directly. This is why
     * onDestroy cancels it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When time runs out, the countdown row is hidden.
            mAjcdCountDownRl.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick shows the remaining whole seconds, e.g. 65400 ms left gives 65.
            mAjcdCountDownTv.setText(DevCommonUtils.toCheckValue(JiaYiPersonalUtils.getCountDownInfotwo(millisUntilFinished / 1000)));
        }
    }

}
