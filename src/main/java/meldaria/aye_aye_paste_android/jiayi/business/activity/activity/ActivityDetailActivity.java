/*
 * Shows one activity's detail page: a pull-to-refresh list whose header holds the HTML
 * description, dates, view and praise counts and a join button, followed by the comment list, plus
 * a bottom bar that plays the activity's music track. Data arrives through the
 * ActivityDetailContract.View callbacks from ActivityDetailPresenter, which is built in
 * presenter() and asked to load in initData, on pull-to-refresh and on error or empty states. User
 * actions such as join, praise, comment and reply go back to that presenter. Playback is a small
 * state machine in mState (IDLE, PREPARE, PLAY, PAUSE) over one MediaPlayer, with mProgressRun
 * moving the seek bar once a second. onStop resets the player to IDLE and onResume prepares the
 * track again.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.activity;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.web.WebViewControl;
import meldaria.aye_aye_paste_android.jiayi.business.activity.adapter.ActivityNameAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.activity.bean.ActivityDetail;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.ActivityDetailContract;
import meldaria.aye_aye_paste_android.jiayi.business.activity.mvp.ActivityDetailPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.AudioFocusManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.utils.CourseUtils;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import dev.utils.app.KeyBoardUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;

import java.io.IOException;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ActivityDetailActivity extends JiaYiBaseActivity implements ActivityDetailContract.View, View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, OnRefreshListener {

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout ll_bottom_comment;
    @BindView(R.id.et_leave_message)
    EditText et_leave_message;
    @BindView(R.id.view_bottom)
    View view_bottom;
    @BindView(R.id.iv_play_pause)
    ImageView iv_play_pause;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.sb_play_progress)
    SeekBar sb_play_progress;
    @BindView(R.id.tv_chapter_size)
    TextView tv_chapter_size;
    @BindView(R.id.tv_chapter_size_total)
    TextView tv_chapter_size_total;

    private WebViewControl mWebViewControl;
    private WebView wv_detail;
    private TextView titleMessage;
    private TextView tv_praise_count;
    private TextView tv_join;
    private TextView tv_activity_date;
    private TextView tv_look_count;
    private View lineView;
    private View grayView;
    private ActivityDetail activityDetailData;
    private ActivityNameAdapter mActivityNameAdapter;
    private ActivityDetailPresenter mPresenter;
    private Handler mHandler;

    private MediaPlayer mMediaPlayer;

    private AudioFocusManager mAudioFocusManager;

    /**
     * Current playback state, one of the STATE_ constants below. Only play(), start(), pause() and
     * stop() change it, and every UI check on playback reads it rather than asking the
     * MediaPlayer.
     */
    private int mState = STATE_IDLE;

    /**
     * Set by onPrepared and cleared by play(). It lets start() tell PREPARE-and-ready apart from
     * PREPARE-still-loading, so the player is never started before it is prepared.
     */
    private boolean mPrepared;

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARE = 1;
    public static final int STATE_PLAY = 2;
    public static final int STATE_PAUSE = 3;


    @Override
    protected int contentView() {
        return R.layout.activity_activity_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Passing null first builds the adapter and the header views before any data exists. The
        // header step also wires the play button and seek bar. Both setters skip their data parts
        // on null, then the presenter loads, in the same order onRefresh uses.
        setActivityCommentList(null);
        setActivityDetail(null);
        mPresenter.getIntentExtras(this);
        mPresenter.getANList();
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshListener(this);
        // Bound to the main looper so mProgressRun, which writes to the seek bar and labels,
        // always runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mMediaPlayer = new MediaPlayer();
        mAudioFocusManager = new AudioFocusManager(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        //键盘监听
        AppHelper.SoftInputListener.addSoftInputListener(this, new KeyBoardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(boolean isShow, int height) {
                // The comment bar follows the keyboard, so closing the keyboard also hides the bar
                // that bkOnClick opened.
                ll_bottom_comment.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        et_leave_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast fires only when the length is exactly 500. For example, typing the
                // 500th character shows it, while text already over 500 does not.
                if (et_leave_message.getText().toString().length() == 500) {
                    showToast("最多输入500字");
                }
            }
        });
    }

    @Override
    protected void initView() {
        pull_to_refresh.setEnableRefresh(true);
        pull_to_refresh.setEnableLoadMore(false);
        pull_to_refresh.setRecyclerViewBackground(0xFFFFFFFF);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_join://参加
                // Status 3 is refused here with a toast, before the double-click guard, even
                // though setJoinStatus draws that state like an enabled button.
                if(mPresenter.mStatus == 3){
                    showToast("活动未开始或已结束");
                    return;
                }
                // Taps on the same view within 1500 ms are ignored. Praise uses a longer 5000 ms
                // window.
                if (!ClickUtils.isFastDoubleClick(R.id.tv_join, 1500)) {
                    mPresenter.getJoin();
                }
                break;
            case R.id.tv_all_comment://查看更多留言
                try {
                    // Navigation failures are only logged, so a bad activity id cannot crash the
                    // page.
                    ActivityNavigator.openMoreMessage(this, mPresenter.mActivityId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_praise_count://点赞
                if (!ClickUtils.isFastDoubleClick(R.id.tv_praise_count, 5000)) {
                    mPresenter.getActivityZan();
                }
                break;

            case R.id.iv_play_pause:
                // playPause changes mState synchronously, so the icon check right after it sees
                // the new state. From IDLE the state becomes PREPARE, so the play icon stays until
                // the player is prepared and tapped again.
                playPause();
                if (isPlay()) {
                    iv_play_pause.setImageResource(R.drawable.popup_stop);
                } else {
                    iv_play_pause.setImageResource(R.drawable.popup_play);
                }
                break;
        }
    }

    @OnClick({R.id.iv_comment, R.id.tv_send_leave})
    public void bkOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_comment://评论
                // Opens the compose UI: the overlay, the keyboard and the input bar.
                // setCommentSuccess undoes these same steps.
                view_bottom.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(et_leave_message);
                ll_bottom_comment.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_send_leave://留言
                if (!ClickUtils.isFastDoubleClick(R.id.tv_send_leave, 1500)) {
                    // The text is trimmed before sending, so surrounding spaces and newlines never
                    // reach the presenter.
                    mPresenter.courseMessageReply(et_leave_message.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 播放
     */

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seek bar units are whole seconds, set in onPrepared, so progress is scaled to
        // milliseconds. For example, progress 75 seeks to 75000 ms.
        if (mMediaPlayer != null)
            mMediaPlayer.seekTo(seekBar.getProgress() * 1000);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Marks the player ready but does not start it. The bar max is the duration rounded to the
        // nearest second, for example (90400 + 500) / 1000 = 90.
        mPrepared = true;
        tv_chapter_size_total.setText(CourseUtils.getPlayTime(mMediaPlayer.getDuration()));
        sb_play_progress.setMax((mMediaPlayer.getDuration() + 500) / 1000);
        sb_play_progress.setProgress(0);
        sb_play_progress.setSecondaryProgress(0);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // pause() leaves PLAY for PAUSE, which also stops mProgressRun from rescheduling itself.
        pause();
        // The bar is filled to its end because the last one-second tick may have landed short of
        // it.
        sb_play_progress.setProgress(sb_play_progress.getMax());
        tv_chapter_size.setText(CourseUtils.getPlayTime(mMediaPlayer.getCurrentPosition()));
        iv_play_pause.setImageResource(R.drawable.popup_play);
    }

    /**
     * Toggles by state: PREPARE starts, which does nothing until prepared; PLAY pauses; PAUSE
     * resumes; IDLE calls play() to begin async preparation.
     */
    public void playPause() {
        if (isPrepare()) {
            start();
        } else if (isPlay()) {
            pause();
        } else if (isPause()) {
            start();
        } else {
            play();
        }
    }

    public boolean isPrepare() {
        return mState == STATE_PREPARE;
    }

    public boolean isPlay() {
        return mState == STATE_PLAY;
    }

    public boolean isPause() {
        return mState == STATE_PAUSE;
    }

    public boolean isIdle() {
        return mState == STATE_IDLE;
    }

    private void play() {
        // Without the presenter's activity-name data there is no track, so the state stays IDLE.
        if (mPresenter.mActivityName == null) {
            return;
        }
        try {
            // reset() returns the player to its idle state so setDataSource is allowed, including
            // after a track was already loaded.
            mMediaPlayer.reset();
            String url = mPresenter.mActivityName.activityMusic;
            if (url == null) {
                mMediaPlayer.setDataSource("");
            } else {
                mMediaPlayer.setDataSource(url);
            }
            mPrepared = false;
            // prepareAsync returns at once and onPrepared runs later. If setDataSource throws, the
            // state never reaches PREPARE and only a toast is shown.
            mMediaPlayer.prepareAsync();
            mState = STATE_PREPARE;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("播放错误");
        }
    }

    public void start() {
        // Starting is allowed only from PREPARE after onPrepared, or from PAUSE. IDLE and PLAY are
        // ignored.
        if (!isPrepare() && !isPause()) return;
        if (isPrepare() && !mPrepared) return;
        // If audio focus is denied nothing starts and the state is unchanged. The progress task is
        // posted before mState becomes PLAY, but it runs later on the same main thread, so its
        // first isPlay() check already sees PLAY.
        if (mAudioFocusManager.requestAudioFocus()) {
            mHandler.post(mProgressRun);
            mMediaPlayer.start();
            mState = STATE_PLAY;
        }
    }

    public void pause() {
        // Acts only while playing, and gives up the focus that start() took.
        if (!isPlay()) return;
        mAudioFocusManager.abandonAudioFocus();
        mMediaPlayer.pause();
        mState = STATE_PAUSE;
    }

    public void stop() {
        // pause() runs first so audio focus is released when the player was playing. From PREPARE
        // or PAUSE it does nothing and reset() alone runs.
        if (isIdle()) return;
        pause();
        mMediaPlayer.reset();
        mState = STATE_IDLE;
    }

    /**
     * Reposts itself every 1000 ms only while the state is PLAY, so any state change ends the loop
     * on its next run. The position is rounded to seconds, for example 12600 ms gives progress 13.
     */
    private Runnable mProgressRun = new Runnable() {
        @Override
        public void run() {
            if (isPlay()) {
                sb_play_progress.setProgress((mMediaPlayer.getCurrentPosition() + 500) / 1000);
                tv_chapter_size.setText(CourseUtils.getPlayTime(mMediaPlayer.getCurrentPosition()));
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null makes the null guard in onStopTrackingTouch skip the released
        // player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mHandler != null) {
            // Pending progress ticks are dropped so none runs after the player is released.
            mHandler.removeCallbacks(mProgressRun);
        }
        mWebViewControl.deleteAllData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isPlay()) {
            iv_play_pause.setImageResource(R.drawable.popup_play);
            // After onStop the state is IDLE, so this begins preparing the track again and a later tap
            // starts it. If the state was PREPARE or PAUSE, this calls start() instead. The labels and
            // bar are reset either way. While playing, nothing here changes.
            playPause();
            tv_chapter_size.setText("00:00");
            sb_play_progress.setProgress(0);
            sb_play_progress.setSecondaryProgress(0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen resets playback to IDLE, so onResume prepares the track again from
        // the start.
        stop();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Runs the same loading as initData. The presenter ends the spinner through finishRefresh.
        mPresenter.getIntentExtras(this);
        mPresenter.getANList();
    }

    @Override
    protected BasePresenter presenter() {
        // The presenter is assigned only here, and every other method reads mPresenter, so none of
        // them can run before this.
        mPresenter = new ActivityDetailPresenter(this);
        return mPresenter;
    }

    @Override
    public void onStateError() {
        // Both the error state and the empty state simply retry the list request.
        mPresenter.getANList();
    }

    @Override
    public void onStateEmpty() {
        mPresenter.getANList();
    }

    @Override
    public void finishRefresh() {
        pull_to_refresh.finishRefresh();
    }

    /**
     * 设置头部详情
     */

    @Override
    public void setActivityDetail(ActivityDetail data) {
        activityDetailData = data;
        // The header is inflated only once. Later calls reuse the view references saved on that
        // first pass.
        if (pull_to_refresh.getHeaderLayoutCount() == 0) {//不加会多次添加
            View headerView = UiUtils.inflate(R.layout.item_header_activity_detail);
            wv_detail = headerView.findViewById(R.id.wv_detail);
            tv_activity_date = headerView.findViewById(R.id.tv_activity_date);
            tv_look_count = headerView.findViewById(R.id.tv_look_count);
            tv_praise_count = headerView.findViewById(R.id.tv_praise_count);
            tv_join = headerView.findViewById(R.id.tv_join);
            titleMessage = headerView.findViewById(R.id.titleMessage);
            lineView = headerView.findViewById(R.id.view);
            grayView = headerView.findViewById(R.id.grayView);

            // The bottom-bar play button and seek bar get their listeners here with the header, so
            // they only respond after the first setActivityDetail call from initData.
            iv_play_pause.setOnClickListener(this);
            tv_praise_count.setOnClickListener(this);
            tv_join.setOnClickListener(this);
            sb_play_progress.setOnSeekBarChangeListener(this);

            // The only WebViewControl, tied to the header's WebView, and cleared in onDestroy.
            mWebViewControl = new WebViewControl(this).setWebView(wv_detail);
            pull_to_refresh.addHeadView(headerView);

        }
        // Returning true consumes long presses, so the WebView's own long-press handling does not
        // run.
        wv_detail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // The "all comments" footer is added at most once, and only when a loaded detail has more
        // than 4 comments. For example, 5 comments add it and 4 do not.
        if (data != null && pull_to_refresh.getFooterLayoutCount() == 0 && data.activityCommentList.size() > 4) {
            View footerView = UiUtils.inflate(R.layout.item_footer_activity_detail);
            TextView tv_all_comment = footerView.findViewById(R.id.tv_all_comment);
            tv_all_comment.setOnClickListener(this);
            pull_to_refresh.addFooterView(footerView);
        }

        if (data == null) return;
        //详情信息
        mWebViewControl.loadDataWithBaseURL(CourseUtils.getHtmlCode(data.activityContent));
        // The start and end times are joined with " 至 " to form one date range.
        tv_activity_date.setText(AppHelper.trimTail(data.startTime, 3) + " 至 " + AppHelper.trimTail(data.endTime, 3));
        tv_look_count.setText(String.valueOf(data.pageView));
        tv_praise_count.setText(String.valueOf(data.praiseNum));
        tv_course_name.setText(data.activityName);
        mNavigationView.setTitle(data.activityName);
        titleMessage.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Drawable normol = UiUtils.paddingDrawable(R.drawable.course_message_zan_nor);
        Drawable select = UiUtils.paddingDrawable(R.drawable.course_message_zan_rel);
        // An isPraise of 1 shows the highlighted icon. Any other value shows the normal one.
        tv_praise_count.setCompoundDrawables(data.isPraise == 1 ? select : normol, null, null, null);
        setJoinStatus(data.isApply);
    }

    private void setJoinStatus(int isApply) {
        // Maps the presenter's status: 1 shows joined or joinable from isApply; 2 shows ended; 3
        // shows the joinable look; anything else hides the button. Nothing here makes it visible
        // again once hidden.
        if (mPresenter.mStatus == 1) {
            tv_join.setText(isApply == 1 ?
                    "已参加" : "参加");
            Drawable selected = UiUtils.getDrawable(R.drawable.shape_rectangle_corners_10px_gradient_c49cec9_c52e99c);
            Drawable click = UiUtils.getDrawable(R.drawable.shape_rectangle_corners_8px_solid_c9494ae);
            tv_join.setBackgroundDrawable(isApply == 1 ?
                    click : selected);
        } else if (mPresenter.mStatus == 2) {
            tv_join.setText("已结束");
            tv_join.setBackgroundResource(R.drawable.jy_bg_theme_corners_tan);
        } else if (mPresenter.mStatus == 3) {
            tv_join.setText("参加");
            tv_join.setBackgroundResource(R.drawable.shape_rectangle_corners_10px_gradient_c49cec9_c52e99c);
        } else {
            tv_join.setVisibility(View.GONE);
        }
    }

    @Override
    public void setJoinSuccess() {
        // Gives the same text and background that setJoinStatus uses for isApply == 1.
        tv_join.setText("已参加");
        Drawable click = UiUtils.getDrawable(R.drawable.shape_rectangle_corners_8px_solid_c9494ae);
        tv_join.setBackgroundDrawable(click);
    }

    @Override
    public void setPriseSuccess(int praiseNumber) {
        // The shown count comes from the presenter rather than being incremented locally.
        Drawable select = UiUtils.paddingDrawable(R.drawable.course_message_zan_rel);
        tv_praise_count.setText(String.valueOf(praiseNumber));
        tv_praise_count.setCompoundDrawables(select, null, null, null);
    }

    @Override
    public void setCommentSuccess() {
        // Clears the input and closes the overlay, keyboard and bar that bkOnClick opened.
        et_leave_message.setText("");
        view_bottom.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(et_leave_message);
        ll_bottom_comment.setVisibility(View.GONE);
    }

    /**
     * 设置活动留言列表
     */
    @Override
    public void setActivityCommentList(final List<ActivityDetail.ActivityCommentListBean> activityCommentList) {
        // A null list leaves the section visibility as it is. An empty list hides the title, line
        // and gray block. A non-empty list shows only the gray block, because the title and line
        // are shown by setActivityDetail.
        if (activityCommentList != null) {
            if (activityCommentList.size() == 0) {
                titleMessage.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                grayView.setVisibility(View.GONE);
            } else {
                grayView.setVisibility(View.VISIBLE);
            }
        }
        // The adapter and layout manager are set once. Later calls replace the data through
        // setNewData.
        if (mActivityNameAdapter == null) {
            mActivityNameAdapter = new ActivityNameAdapter(activityCommentList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mActivityNameAdapter);
        } else {
            mActivityNameAdapter.setNewData(activityCommentList);
        }

        // Listeners are attached again on every call so they capture this call's list, which the
        // click position indexes into.
        mActivityNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityDetail.ActivityCommentListBean mActivityCommentListBean = activityCommentList.get(position);
                ActivityNavigator.openMessageEditorReply(ActivityDetailActivity.this,
                        mActivityCommentListBean.id, mPresenter.mActivityId);
            }
        });

        mActivityNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_like_count) {
                    // Like taps use the default ClickUtils interval and pass the row position so
                    // the presenter knows which comment to praise.
                    if (!ClickUtils.isFastDoubleClick()) {
                        mPresenter.getActivityPraise(position);
                    }
                }
            }
        });
    }
}
