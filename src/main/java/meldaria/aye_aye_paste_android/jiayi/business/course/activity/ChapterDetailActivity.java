/*
 * Runs the chapter detail screen of a course: it loads the chapter, shows its lecture text or PPT
 * in a WebView, lists all chapters in a sliding panel and drives the shared PlayerManager from a
 * bottom bar. Network results come back through the ChapterDetailContract.View callbacks, and the
 * mOnPlayerEvent listener keeps the seek bar, time labels, play icon and chapter list in step with
 * the player. Work on the chapter list is done on the IO executor and then posted to MyHandler,
 * which applies it on the main thread. initData must create mHandler and the adapter before any of
 * those callbacks or events arrive, and onDestroy clears the handler and removes the player
 * listener.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.ShareHelper;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.RvCourseDetailAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CatalogueShare;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.ChapterListenerProgressEventbus;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.dailog.PlayerFunctionPopupWindow;
import meldaria.aye_aye_paste_android.jiayi.business.course.listener.OnPlayerEvent;
import meldaria.aye_aye_paste_android.jiayi.business.course.listener.PreviewLargeJavascriptInterface;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.ChapterDetailContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.ChapterDetailPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import dev.utils.app.toast.ToastUtils;

import android.support.annotation.RequiresApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description： 章节详情
 */
public class ChapterDetailActivity extends JiaYiBaseActivity implements ChapterDetailContract.View, RadioGroup.OnCheckedChangeListener {
    /**
     * Content kinds passed to the presenter's catalogueInfo: WEB_LECTURE asks for the lecture
     * text, WEB_PPT for the slides.
     */
    public static final int WEB_LECTURE = 1;
    public static final int WEB_PPT = 2;

    /**
     * Playback speeds that changePlayerMultiple cycles through and setPlayerMultiple matches by
     * exact float equality to pick the speed icon.
     */
    public static final float PLAYER_SPEED_MULTIPLE_1 = 1.0f;
    public static final float PLAYER_SPEED_MULTIPLE_1o3 = 1.3f;
    public static final float PLAYER_SPEED_MULTIPLE_1o5 = 1.5f;

    /**
     * Message codes that MyHandler dispatches on; both kinds of message are built on the IO
     * executor and handled on the main thread.
     */
    private static final int CODE_SET_PLAY_LIST = 101;
    private static final int CODE_UPDATE_LISTENER_PROGRESS = 102;
    @BindView(R.id.ll_play_bottom)
    LinearLayout ll_play_bottom;
    @BindView(R.id.state_layout)
    BaseStateLayout state_layout;
    @BindView(R.id.sliding_up_panel)
    SlidingUpPanelLayout sliding_up_panel;
    @BindView(R.id.iv_open_chapter)
    ImageView iv_open_chapter;
    @BindView(R.id.rg_chapter)
    RadioGroup rg_chapter;
    @BindView(R.id.rb_lecture)
    RadioButton rb_lecture;
    @BindView(R.id.rb_ppt)
    RadioButton rb_ppt;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.rv_chapter)
    RecyclerView rv_chapter;
    @BindView(R.id.sb_play_progress)
    SeekBar sb_play_progress;
    @BindView(R.id.tv_current_progress)
    TextView tv_current_progress;
    @BindView(R.id.tv_count_progress)
    TextView tv_count_progress;
    @BindView(R.id.iv_player_more)
    ImageView iv_player_more;
    @BindView(R.id.iv_negative)
    ImageView iv_negative;
    @BindView(R.id.iv_play_pause)
    ImageView iv_play_pause;
    @BindView(R.id.iv_speed_multiple)
    ImageView iv_speed_multiple;
    /**
     * Created and assigned in presenter(); its mCourseCatalogueId and mCourseCatalogueDetail
     * fields are read directly throughout this screen.
     */
    private ChapterDetailPresenter mPresenter;
    /**
     * Created once by setChapterList(null) in initData, so the player callbacks that call
     * notifyDataSetChanged can rely on it after that.
     */
    private RvCourseDetailAdapter mCourseDetailAdapter;
    private WebViewControl mWebViewControl;
    /**
     * Built lazily on the first tap of the more button and reused afterwards; back press and taps
     * on the faded area dismiss it before doing anything else.
     */
    private PlayerFunctionPopupWindow mFunctionPopupWindow;
    /**
     * Weakly bound to this activity; it receives the results of IO-thread work and is cleared in
     * onDestroy.
     */
    private MyHandler mHandler;
    /**
     * Registered on the WebView once, then refreshed with each page's image list and chapter names
     * in loadWebUrl.
     */
    private PreviewLargeJavascriptInterface mPreviewLargeJavascriptInterface;

    @Override
    protected int contentView() {
        return R.layout.activity_chapter_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Dispatches clicks from the top bar and the player bar. Sharing needs the chapter detail to
     * be loaded first and collapses an expanded chapter panel before asking the presenter for
     * share data; next, previous, play/pause and the speed button all act on the shared
     * PlayerManager, not on this screen's own chapter.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.iv_back, R.id.iv_negative, R.id.iv_speed_multiple, R.id.iv_play_pause, R.id.iv_player_more, R.id.iv_previous, R.id.iv_next})
    public void bkOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                track("章节详情-返回");
                finish();
                break;
            case R.id.iv_negative:
                if (mPresenter.mCourseCatalogueDetail == null) return;
                if (sliding_up_panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    sliding_up_panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                mPresenter.catalogueShare();
                break;
            case R.id.iv_play_pause:
                playPause();
                break;
            case R.id.iv_speed_multiple:
                changePlayerMultiple();
                break;
            case R.id.iv_next:
                track("章节详情-上一节");
                PlayerManager.getInstance().next();
                break;
            case R.id.iv_player_more:
                showPlayerFunctionPw();
                break;
            case R.id.iv_previous:
                track("章节详情-下一节");
                PlayerManager.getInstance().previous();
                break;
        }
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        switch (event.code) {
            case EventBusConstant.UPDATE_CHAPTER_LISTENER_PROGRESS:
                if (event.data == null) return;
                if (!(event.data instanceof ChapterListenerProgressEventbus)) return;
                if (mPresenter.mCourseCatalogueDetail == null) return;
                // Copies the adapter data on the main thread so the IO thread searches a snapshot
                // rather than the live list, which setChapterList may replace at any time.
                final List chapterSnapshot = null == mCourseDetailAdapter ? null : new ArrayList(mCourseDetailAdapter.getData());
                AppHelper.ThreadManager.getIoExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (null == chapterSnapshot) return;
                        ChapterListenerProgressEventbus progressEvent = (ChapterListenerProgressEventbus) event.data;
                        // Yields a two-element index pair, group first and child second, which
                        // travels as arg1 and arg2 to MyHandler, where updateListen applies it.
                        int[] indexByCourseList = CourseUtils.getIndexByCourseList(progressEvent.courseCatalogueId, chapterSnapshot);
                        Message message = mHandler.obtainMessage();
                        message.arg1 = indexByCourseList[0];
                        message.arg2 = indexByCourseList[1];
                        message.obj = progressEvent;
                        message.what = CODE_UPDATE_LISTENER_PROGRESS;
                        mHandler.sendMessage(message);
                    }
                });
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mHandler = new MyHandler(this);
        setChapterList(null);
        mPresenter.getIntentExtras(this);
        mPresenter.getCatalogueDetail();
        mPresenter.catalogueInfo(mPresenter.mCourseCatalogueId, WEB_PPT);
    }

    @Override
    protected void initListener() {
        state_layout.setOnStateEmptyListener(this);
        state_layout.setOnStateErrorListener(this);
        rg_chapter.setOnCheckedChangeListener(this);
        /*播放器监听*/
        PlayerManager.getInstance().addOnPlayerEventListener(mOnPlayerEvent);
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Returning true consumes long presses, so the WebView does not run its own long-press
        // handling on the lecture or PPT page.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // A tap on the faded area first closes the function popup if it is showing; only when no
        // popup is open does it collapse the chapter panel.
        sliding_up_panel.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //popupWindow展示中
                if (null != mFunctionPopupWindow && mFunctionPopupWindow.isShowing()) {
                    mFunctionPopupWindow.dismiss();
                } else {
                    sliding_up_panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }
        });
        sliding_up_panel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // The button that opens the chapter list is hidden while the panel is fully
                // expanded and shown in every other state.
                iv_open_chapter.setVisibility(newState == SlidingUpPanelLayout.PanelState.EXPANDED ? View.INVISIBLE : View.VISIBLE);
            }
        });
        /*更新下播放器信息*/
        sb_play_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The seek bar counts whole seconds, so its progress is multiplied by 1000 to seek in
            // milliseconds; a stop at 95 seeks to 95000 ms and sets the label from that same
            // value.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PlayerManager.getInstance().seekTo(seekBar.getProgress() * 1000);
                tv_current_progress.setText(CourseUtils.getPlayTime(seekBar.getProgress() * 1000));
            }
        });
    }

    @Override
    protected void initView() {
        mNavigationView.setVisibility(View.GONE);
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        state_layout.setEmptyTopMargin(R.dimen.y366);
        state_layout.setLoadingTopMargin(R.dimen.y366);
        state_layout.setErrorTopMargin(R.dimen.y366);
        mWebViewControl = new WebViewControl(this).setLocalStorage(true).setLocalStorage(true).setWebView(webview);
        setPlayerMultiple();
    }

    /**
     * 更新界面
     */
    private OnPlayerEvent mOnPlayerEvent = new OnPlayerEvent() {
        @Override
        public void onPlayerStart() {
            super.onPlayerStart();
            //播放器速度更新
            setPlayerMultiple();
            iv_play_pause.setImageResource(R.drawable.course_player_suspended);
            mCourseDetailAdapter.notifyDataSetChanged();
        }

        // Maps the buffered percentage onto the seek bar's range; for example, 40 percent with a
        // max of 300 gives 0.4 × 300 = 120 as the secondary progress.
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            double v = (double) percent / 100;
            int v1 = (int) (v * (double) sb_play_progress.getMax());
            sb_play_progress.setSecondaryProgress(percent == 0 ? 0 : v1);
            LogUtils.e(v + " -- " + v1 + " -- " + sb_play_progress.getMax());
        }

        @Override
        public void onPlayerProgress(int currentTime, int countTime) {
            super.onPlayerProgress(currentTime, countTime);
            if (sb_play_progress.getMax() != countTime) {
                sb_play_progress.setMax((countTime + 500) / 1000);
            }
            sb_play_progress.setProgress((currentTime + 500) / 1000);
            tv_current_progress.setText(CourseUtils.getPlayTime(currentTime));
            tv_count_progress.setText(CourseUtils.getPlayTime(countTime));
            iv_play_pause.setImageResource(R.drawable.course_player_suspended);
        }

        @Override
        public void onCompletion(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter, int countTime) {
            super.onCompletion(chapter, countTime);
            if (!chapter.isEvaluate) {
                sliding_up_panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            //听课进度为完结
            sb_play_progress.setProgress(sb_play_progress.getMax());
            tv_current_progress.setText(CourseUtils.getPlayTime(countTime));
            mCourseDetailAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPlayerPasue() {
            super.onPlayerPasue();
            iv_play_pause.setImageResource(R.drawable.course_player_play);
            mCourseDetailAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPlayerError() {
            super.onPlayerError();
            iv_play_pause.setImageResource(R.drawable.course_player_play);
        }

        @Override
        public void onPlayerChanged(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean playChapter) {
            super.onPlayerChanged(playChapter);
            iv_play_pause.clearAnimation();
            ImageLoader.withGif(ChapterDetailActivity.this, R.drawable.course_player_suspended_gif, R.drawable.course_player_suspended_gif, R.drawable.course_player_suspended_gif, iv_play_pause);
            // When the lecture tab is showing, checking the PPT button fires onCheckedChanged,
            // which loads the PPT for the new chapter, so the page is requested only once either
            // way.
            if (rb_ppt.isChecked()) {
                //PPT就调用接口
                mPresenter.catalogueInfo(playChapter.courseCatalogueId, WEB_PPT);
            } else {
                //讲稿就只切换CheckBox
                rb_ppt.setChecked(true);
            }
            tv_count_progress.setText(CourseUtils.getPlayTime(playChapter.playTime * 1000));
            tv_current_progress.setText(CourseUtils.getPlayTime(0));
            sb_play_progress.setMax(playChapter.playTime);
            sb_play_progress.setProgress(0);
            sb_play_progress.setSecondaryProgress(0);
            mCourseDetailAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 播放器播放的进度加速
     */
    private void changePlayerMultiple() {
        track("章节详情-倍速");
        float currentSpeed = StorageUtils.getPlayerMultiple();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PLAYER_SPEED_MULTIPLE_1 == currentSpeed) {
                PlayerManager.getInstance().setPlayerMultiple(PLAYER_SPEED_MULTIPLE_1o3);
                iv_speed_multiple.setImageResource(R.drawable.course_player_speed1o3);
            } else if (PLAYER_SPEED_MULTIPLE_1o3 == currentSpeed) {
                PlayerManager.getInstance().setPlayerMultiple(PLAYER_SPEED_MULTIPLE_1o5);
                iv_speed_multiple.setImageResource(R.drawable.course_player_speed1o5);
            } else if (PLAYER_SPEED_MULTIPLE_1o5 == currentSpeed) {
                PlayerManager.getInstance().setPlayerMultiple(PLAYER_SPEED_MULTIPLE_1);
                iv_speed_multiple.setImageResource(R.drawable.course_player_speed1);
            }
        } else {
            ToastUtils.showShort("当前版本暂不支持");
        }
    }

    /**
     * 设置播放器播放的进度加速
     */
    private void setPlayerMultiple() {
        // The speed is read from the player, whereas changePlayerMultiple reads it from
        // StorageUtils; a value outside the three constants leaves the icon as it is.
        float currentSpeed = PlayerManager.getInstance().getPlayerMultiple();
        if (PLAYER_SPEED_MULTIPLE_1 == currentSpeed) {
            iv_speed_multiple.setImageResource(R.drawable.course_player_speed1);
        } else if (PLAYER_SPEED_MULTIPLE_1o3 == currentSpeed) {
            iv_speed_multiple.setImageResource(R.drawable.course_player_speed1o3);
        } else if (PLAYER_SPEED_MULTIPLE_1o5 == currentSpeed) {
            iv_speed_multiple.setImageResource(R.drawable.course_player_speed1o5);
        }
    }

    /**
     * 播放或的暂停控制
     */
    private void playPause() {
        // The icon is chosen from the state read before the toggle: state 2 shows the pause-style
        // image, any other state shows the play image, and only then is playPause requested.
        track("章节详情-播放/暂停");
        int playerState = PlayerManager.getInstance().getPlayerState();
        if (playerState == 2) {
            iv_play_pause.setImageResource(R.drawable.course_player_suspended);
        } else {
            iv_play_pause.setImageResource(R.drawable.course_player_play);
        }
        PlayerManager.getInstance().playPause();
    }

    @Override
    public void onStateError() {
        mPresenter.getCatalogueDetail();
    }

    @Override
    public void onStateEmpty() {
        mPresenter.getCatalogueDetail();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //展开版本，切换到了效果操作还面板就收起
        if (sliding_up_panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            sliding_up_panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean playChapter = PlayerManager.getInstance().getPlayChapter();
        if (playChapter == null) return;
        switch (checkedId) {
            case R.id.rb_lecture:
                track("章节详情-文字讲稿");
                mPresenter.catalogueInfo(playChapter.courseCatalogueId, WEB_LECTURE);

                break;
            case R.id.rb_ppt:
                track("章节详情-PPT");
                mPresenter.catalogueInfo(playChapter.courseCatalogueId, WEB_PPT);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the WebView's stored data as the screen goes away.
        if (null != mWebViewControl) mWebViewControl.deleteAllData();
        // Drops every pending message and detaches the handler from this screen, so a play list
        // built on the IO thread after destruction cannot start playback from a dead screen.
        if (null != mHandler) mHandler.removeCallbacksAndMessages(null);
        if (null != mHandler) mHandler.mActivity.clear();
        // Removing the listener stops later player callbacks from writing to the views of this
        // destroyed screen.
        if (null != mOnPlayerEvent)
            PlayerManager.getInstance().removeOnPlayerEventListener(mOnPlayerEvent);
    }

    @Override
    protected BasePresenter presenter() {
        // Returns the new presenter and also stores it in mPresenter, so the activity and its base
        // class work with the same instance.
        return mPresenter = new ChapterDetailPresenter(this);
    }

    @Override
    public void setStateLatoutByPaye(Throwable type, Object o) {
        state_layout.setStateLayout(type, o);
    }

    @Override
    public void setNoFastForward(int noFastForward) {
        // Seeking by hand is allowed only when the presenter passes 0; any other value disables
        // the seek bar.
        sb_play_progress.setEnabled(noFastForward == 0);
    }

    @Override
    public void setCoursePayStatus(boolean isI, int status) {
        //用户订阅该课程
        if (status == 0 || isI)
            iv_negative.setImageResource(R.drawable.course_forwarding);
    }

    @Override
    public void setChapterList(List<MultiItemEntity> list) {
        if (mCourseDetailAdapter == null) {
            mCourseDetailAdapter = new RvCourseDetailAdapter(this, false, -1, list);
            rv_chapter.setLayoutManager(new LinearLayoutManager(this));
            rv_chapter.setAdapter(mCourseDetailAdapter);
        } else {
            mCourseDetailAdapter.setNewData(list);
        }
        mCourseDetailAdapter.setOnClickChapterListener(new RvCourseDetailAdapter.OnClickChapterListener() {
            @Override
            public void onClickChapter(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter, int groupPosition, int childPosition) {
                // Chapters with catalogueStatus 2 are blocked with a purchase toast. Otherwise the
                // current chapter's listening is saved first, and the tapped chapter is played
                // from the index the presenter maps its id to.
                if (chapter.catalogueStatus == 2) {
                    ToastUtils.showShort("暂时没有权限，请购买后重试");
                    return;
                }
                PlayerManager.getInstance().saveChapterListen();
                PlayerManager.getInstance().setSeekToPlay(true);
                PlayerManager.getInstance().play(mPresenter.getCataloguePosByList(chapter.courseCatalogueId));
            }

            @Override
            public void onClickWork(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean chapter, int groupPosition, int childPosition) {
            }
        });
    }

    @Override
    public void setCatalogueShare(CatalogueShare catalogueShare) {
        // Fewer than five received shares shows a confirmation dialog with the chances left, so
        // receiveNum 2 offers 3. At five or more the share opens directly.
        if (catalogueShare == null) return;
        if (catalogueShare.receiveNum < 5)
            shareDialog(catalogueShare.sharePic, catalogueShare.catalogueName, catalogueShare.shareDescription, catalogueShare.catalogueShareUrl, 5 - catalogueShare.receiveNum);
        else
            share(catalogueShare.sharePic, catalogueShare.catalogueName, catalogueShare.shareDescription, catalogueShare.catalogueShareUrl);
    }

    @Override
    public void setChapterNotes(String notes) {
        loadWebUrl(notes);
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void loadWebUrl(String url) {
        mWebViewControl.loadDataWithBaseURL(CourseUtils.getHtmlCode(url));
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean playChapter = PlayerManager.getInstance().getPlayChapter();
        if (null == mPreviewLargeJavascriptInterface) {
            mPreviewLargeJavascriptInterface = new PreviewLargeJavascriptInterface(this, getImgUlsByHtml(url), playChapter == null ? "" : playChapter.courseName, playChapter == null ? "" : playChapter.catalogueName);
            webview.addJavascriptInterface(mPreviewLargeJavascriptInterface, "imagelistener");
        } else
            mPreviewLargeJavascriptInterface.refreshData(getImgUlsByHtml(url), playChapter == null ? "" : playChapter.courseName, playChapter == null ? "" : playChapter.catalogueName);
    }

    /**
     * 推送至播的列表
     */
    public void play(List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> playList) {
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean playChapter = PlayerManager.getInstance().getPlayChapter();
        PlayerManager.getInstance().setPlayList(playList);
        int clCid = mPresenter.mCourseCatalogueId;
        if (PlayerManager.getInstance().isPlay()) {
            if (playChapter != null && clCid == playChapter.courseCatalogueId) {
                tv_count_progress.setText(CourseUtils.getPlayTime(playChapter.playTime * 1000));
                tv_current_progress.setText(CourseUtils.getPlayTime(PlayerManager.getInstance().getCurrentPosition()));
                sb_play_progress.setMax(playChapter.playTime);
                sb_play_progress.setProgress(PlayerManager.getInstance().getCurrentPosition() / 1000);
                sb_play_progress.setSecondaryProgress(0);
                iv_play_pause.setImageResource(R.drawable.course_player_suspended);
            } else {
                PlayerManager.getInstance().saveChapterListen();
                PlayerManager.getInstance().setPlayPosition(-1);
                PlayerManager.getInstance().setSeekToPlay(true);
                PlayerManager.getInstance().play(mPresenter.getCataloguePosByList(clCid));
            }
        } else {
            //当前无播放任务直接播放进来的课程
            PlayerManager.getInstance().setPlayPosition(-1);
            PlayerManager.getInstance().setSeekToPlay(true);
            PlayerManager.getInstance().play(mPresenter.getCataloguePosByList(clCid));
        }
    }

    @Override
    public void setPlayerList(int productId, List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean> courseCatalogueParentList) {
        AppHelper.ThreadManager.getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                //更新一份列表
                if (courseCatalogueParentList == null) return;
                List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean> courseCatalogueChildrenListBeanList = new ArrayList<>();
                for (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean courseCatalogueParentListBean : courseCatalogueParentList) {
                    for (CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean childrenListBean : courseCatalogueParentListBean.courseCatalogueChildrenList) {
                        childrenListBean.productId = productId;
                        courseCatalogueChildrenListBeanList.add(childrenListBean);
                    }
                }
                Message message = mHandler.obtainMessage();
                message.what = CODE_SET_PLAY_LIST;
                message.obj = courseCatalogueChildrenListBeanList;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can finish a share flow that ran in another
        // app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (null != mFunctionPopupWindow && mFunctionPopupWindow.isShowing()) {
            mFunctionPopupWindow.dismiss();
        } else if (sliding_up_panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            sliding_up_panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else
            super.onBackPressed();
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished screen
     * alive. It is created in initData, so it handles messages on the main thread's looper.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ChapterDetailActivity> mActivity;

        private MyHandler(ChapterDetailActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChapterDetailActivity activity = mActivity.get();
            // The reference is empty once onDestroy clears it, and any message still arriving is
            // then dropped.
            if (activity == null) return;
            switch (msg.what) {
                case CODE_UPDATE_LISTENER_PROGRESS:
                    if (msg.obj == null) return;
                    if (!(msg.obj instanceof ChapterListenerProgressEventbus)) return;
                    if (null == activity.mCourseDetailAdapter) return;
                    ChapterListenerProgressEventbus progressEvent = (ChapterListenerProgressEventbus) msg.obj;
                    // arg1 and arg2 carry the group and child indices found on the IO thread.
                    activity.mCourseDetailAdapter.updateListen(msg.arg1, msg.arg2, progressEvent);
                    break;
                case CODE_SET_PLAY_LIST:
                    if (msg.obj != null) {
                        activity.play((List<CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean>) msg.obj);
                    }
                    break;
            }
        }
    }

    /**
     * 获取所有的图片的Url
     */
    private static String[] getImgUlsByHtml(String url) {
        List<String> imgSrcList = new ArrayList<>();
        Pattern p = Pattern.compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(url);
        String quote = null;
        String src = null;
        while (m.find()) {
            quote = m.group(1);
            src = (quote == null || quote.trim().length() == 0) ? m.group(2).split("\\s+")[0] : m.group(2);
            imgSrcList.add(src);
        }
        if (imgSrcList.size() == 0) return null;
        return imgSrcList.toArray(new String[imgSrcList.size()]);
    }

    private void share(String sharePic, String catalogueName, String shareDescription, String catalogueShareUrl) {
        // Collapses an expanded panel before the share sheet opens.
        if (sliding_up_panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            sliding_up_panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        ShareHelper.shareWebLinkWithDefaultImage(this, sharePic, catalogueName, shareDescription, catalogueShareUrl, new ShareHelper.ShareCallback() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Toast.makeText(ChapterDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                CourseUtils.sharedSucced(ChapterDetailActivity.this);
            }

            @Override
            public void onError() {
                showToast("分享失败!");
            }

            @Override
            public void onCancel() {
                showToast("取消分享!");
            }

            // A chosen MORE target is counted as shared as soon as it starts, but only while the
            // player has a chapter; other targets are counted in onResult.
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (null == PlayerManager.getInstance().getPlayChapter()) return;
                if (share_media.equals(SHARE_MEDIA.MORE)) {
                    CourseUtils.sharedSucced(ChapterDetailActivity.this);
                }
            }
        });
    }

    /*分享的时候提示*/
    private void shareDialog(String sharePic, String catalogueName, String shareDescription, String catalogueShareUrl, int num) {
        View contentView = View.inflate(this, R.layout.dialog_jiayi_common, null);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_commit = contentView.findViewById(R.id.tv_commit);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText("您有" + num + "次赠送好友免费听课的机会，确定分享？");
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        final com.orhanobut.dialogplus.DialogPlus dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(this).setContentBackgroundResource(R.color.transparent).setCancelable(false).setGravity(Gravity.CENTER).setHeader(contentView).setAdapter(adapter).create();
        dialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(sharePic, catalogueName, shareDescription, catalogueShareUrl);
            }
        });
    }


    /**
     * 展示popupWindow
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showPlayerFunctionPw() {
        ChapterDetail.CourseCatalogueDetailBean courseCatalogueDetail = mPresenter.mCourseCatalogueDetail;
        if (courseCatalogueDetail == null) return;
        ChapterDetail.CourseCatalogueDetailBean.ProductCourseLecturerInfoVoBean productCourseLecturerInfoVoBean = courseCatalogueDetail.productCourseLecturerInfoVo;
        if (null == mFunctionPopupWindow) {
            mFunctionPopupWindow = new PlayerFunctionPopupWindow(ChapterDetailActivity.this, mPresenter.mCourseCatalogueDetail.productCourseLecturerInfoVo.productType, mPresenter.mCourseCatalogueDetail.productCourseLecturerInfoVo.productId, productCourseLecturerInfoVoBean.coursePic, productCourseLecturerInfoVoBean.courseName, productCourseLecturerInfoVoBean.isPayProduct, productCourseLecturerInfoVoBean.isFree);
            mFunctionPopupWindow.showUp(iv_player_more);
        } else {
            if (mFunctionPopupWindow.isShowing()) {
                mFunctionPopupWindow.dismiss();
            } else {
                mFunctionPopupWindow.showUp(iv_player_more);
            }
        }
    }

    public static void track(String position) {
        if (PlayerManager.getInstance().getPlayChapter() == null) return;
    }
}
