/*
 * Runs the home screen: a paged area whose pages are switched by a radio-button tab bar, plus a
 * floating mini-player bar that mirrors PlayerManager's current chapter and play state. On open it
 * plays a circular reveal from a point held by the presenter. A back press plays the reverse
 * reveal, and the activity finishes only when that reveal ends. The presenter loads the pages,
 * rules and push message and hands them back through setJiaYiPage, setRuleList and setPushList.
 * mIsShowPlayer records whether the bar is slid in, and isColse records that the user closed it,
 * which stops swipe gestures from bringing it back until a new chapter starts.
 */
package meldaria.aye_aye_paste_android.jiayi.business;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.widget.NoScrollViewPager;
import meldaria.aye_aye_paste_android.jiayi.business.course.adapter.VpJiaYiAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.CourseDetail;
import meldaria.aye_aye_paste_android.jiayi.business.course.bean.PushList;
import meldaria.aye_aye_paste_android.jiayi.business.course.listener.OnPlayerEvent;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.JiaYiContract;
import meldaria.aye_aye_paste_android.jiayi.business.course.mvp.JiaYiPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerManager;
import meldaria.aye_aye_paste_android.jiayi.business.course.service.PlayerService;
import meldaria.aye_aye_paste_android.jiayi.business.course.widget.VideoCourseView;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.RuleBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.constants.PersonalKeyConstants;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.MainEvent;
import meldaria.aye_aye_paste_android.jiayi.business.study.StudyFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseFragment;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.constant.EventBusConstant;
import meldaria.aye_aye_paste_android.jiayi.common.http.ImageLoader;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.StorageUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.dialogplus.DialogPlus;

import android.support.annotation.RequiresApi;

import java.util.List;

/**
 * @描述 家翼App首界面
 */
public class JiaYiActivity extends JiaYiBaseActivity implements JiaYiContract.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;
    @BindView(R.id.rb_course)
    RadioButton rb_course;
    @BindView(R.id.rb_study)
    RadioButton rb_study;
    @BindView(R.id.rb_laiai)
    RadioButton rb_laiai;

    @BindView(R.id.tv_chapter_name)
    TextView tv_chapter_name;
    @BindView(R.id.tv_lecturer_name)
    TextView tv_lecturer_name;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rl_play)
    RelativeLayout rl_play;
    @BindView(R.id.iv_play_pause)
    ImageView iv_play_pause;

    /**
     * Duration in milliseconds shared by the reveal animation and the delay in initJiayiData, so
     * the delayed work starts when the opening reveal is due to end.
     */
    private static final int TRANSLATION_ANIM_TIME = 800;

    private PlayerService mPlayerService;
    /**
     * Y position of the last accepted touch, used by dispatchTouchEvent as the reference point. It
     * is reset on ACTION_DOWN and after every move that passes the threshold.
     */
    private float mTranslationY = 0;
    /**
     * True while the mini-player bar is slid into view. It is seeded from storage in setPlayerInfo
     * and then set by translationPlayer as soon as an animation starts.
     */
    private boolean mIsShowPlayer;
    /**
     * True after the user closes the bar; both swipe directions are then ignored. It is cleared
     * when onPlayerChanged reports a new chapter.
     */
    private boolean isColse;
    private JiaYiPresenter mPresenter;
    /**
     * Only the first play tap on this screen resumes from saved progress; it is cleared in that
     * branch alone, and later taps just toggle play and pause.
     */
    private boolean isFirstPlay = true;

    /**
     * 跳转tab
     */
    private static final int TAB_COURSE = 0X00;
    /**
     * Page positions passed to view_pager.setCurrentItem by onCheckedChanged. Each tab's page must
     * sit at this index in the list given to the adapter.
     */
    private static final int TAB_STUDY = 0X01;
    private static final int TAB_ACTIVITY = 0X02;
    private static final int TAB_PERSONAL = 0X03;

    //先领券再跳转app首页
    private static final int PUSH_RECEIVE_COUPON = 0X01;
    //课程详情
    private static final int PUSH_COURSE = 0X02;
    //webview
    private static final int PUSH_WEBVIEW = 0X03;

    @Override
    protected int contentView() {
        return R.layout.activity_jiayi;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected BasePresenter presenter() {
        // Keeps the presenter in mPresenter as well as returning it, so every later call in this
        // class reaches the same instance.
        return mPresenter = new JiaYiPresenter(this);
    }

    @Override
    protected void initView() {
        // Starts in the success state so the content is shown without waiting on a load state.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        //隐藏返回键
        mNavigationView.setVisibility(View.GONE);
        // The laiai tab stays disabled until initJiayiData re-enables it after the reveal delay.
        // Its check handler calls onBackPressed, so an early tap would start the closing reveal.
        rb_laiai.setEnabled(false);
        translationAnimActivity();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        //设置播放器信息
        setPlayerInfo();
        mPresenter.getIntentExtras(this);
        //获取首页显示的模块
        mPresenter.getJiaYiPage();
        // Also re-run from receiveEvent after the stored token is cleared on token invalidation.
        mPresenter.laiaiapplogin();
        //动画结束后启用来礼并加载规则与推送
        initJiayiData();
        //保存上次播放章节
        VideoCourseView.saveLastProgress(this);
    }


    @Override
    protected void initListener() {
        //添加播放器事件监听
        PlayerManager.getInstance().addOnPlayerEventListener(mOnPlayerEvent);
        rg_tab.setOnCheckedChangeListener(this);
    }

    /**
     * Registered in initListener and removed in onDestroy. It keeps the bar's texts, icon and
     * close button in step with PlayerManager's callbacks.
     */
    private OnPlayerEvent mOnPlayerEvent = new OnPlayerEvent() {

        @Override
        public void onPlayerChanged(CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean courseCatalogueChildrenListBean) {
            super.onPlayerChanged(courseCatalogueChildrenListBean);
            // Shows a loading image until onPlayerStart or onPlayerProgress replaces it with the
            // stop icon.
            ImageLoader.with(JiaYiActivity.this, R.drawable.popup_play_loading, iv_play_pause);
            tv_chapter_name.setText(courseCatalogueChildrenListBean.catalogueName);
            tv_lecturer_name.setText(courseCatalogueChildrenListBean.lecturerName);
            iv_close.setVisibility(View.VISIBLE);
            rl_play.setVisibility(View.VISIBLE);
            // A new chapter cancels an earlier close and stores the floating flag as true, so the
            // bar is shown here and also by setPlayerInfo on the next launch.
            isColse = false;
            StorageUtils.putPlayerFloating(true);
            // Slides in only when hidden, so a chapter change while the bar is shown does not
            // replay the animation from the off-screen offset.
            if (!mIsShowPlayer) {
                translationPlayer(true);
            }
        }

        @Override
        public void onPlayerStart() {
            super.onPlayerStart();
            iv_play_pause.setImageResource(R.drawable.popup_stop);
            // The close button is hidden while playing, so it can only be tapped when playback is
            // paused, errored or idle.
            iv_close.setVisibility(View.GONE);

        }

        /**
         * 播放暂停
         */
        @Override
        public void onPlayerPasue() {
            super.onPlayerPasue();
            iv_play_pause.setImageResource(R.drawable.popup_play);
            iv_close.setVisibility(View.VISIBLE);
        }

        /**
         * 播放进度
         */
        @Override
        public void onPlayerProgress(int currentTime, int totalTime) {
            super.onPlayerProgress(currentTime, totalTime);
            // Each progress tick sets the stop icon again, so the icon reads as playing while
            // progress keeps arriving.
            iv_play_pause.setImageResource(R.drawable.popup_stop);
        }

        /**
         * 播放器出错
         */
        @Override
        public void onPlayerError() {
            super.onPlayerError();
            iv_play_pause.setImageResource(R.drawable.popup_play);
            iv_close.setVisibility(View.VISIBLE);
        }
    };

    /**
     * 设置播放器信息
     */
    private void setPlayerInfo() {
        // Three cases follow. A playing chapter gets the stop icon, its names and a hidden close
        // button. A paused chapter gets the play icon, its names and a visible close button. With
        // no chapter the icon is play, both texts are empty and close is shown.
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean course = PlayerManager.getInstance().getPlayChapter();
        boolean isPlay = PlayerManager.getInstance().isPlay();

        //更新上次播放的信息
        PlayerManager.getInstance().saveLastChapterListen();
        //如果首界面有 该值，说明播放器悬浮的播放器是在运行状态
        if (course != null && isPlay) {
            iv_play_pause.setImageResource(R.drawable.popup_stop);
            tv_chapter_name.setText(course.catalogueName);
            tv_lecturer_name.setText(course.lecturerName);
            iv_close.setVisibility(View.GONE);
        } else if (course != null) {
            iv_play_pause.setImageResource(R.drawable.popup_play);
            tv_chapter_name.setText(course.catalogueName);
            tv_lecturer_name.setText(course.lecturerName);
            iv_close.setVisibility(View.VISIBLE);
        } else {
            iv_play_pause.setImageResource(R.drawable.popup_play);
            tv_chapter_name.setText("");
            tv_lecturer_name.setText("");
            iv_close.setVisibility(View.VISIBLE);
        }

        // Whether the bar shows depends only on the stored floating flag, not on whether a chapter
        // exists. When the flag is false, isColse is set so swipes will not slide the bar in.
        mIsShowPlayer = StorageUtils.getPlayerFloating();
        isColse = !mIsShowPlayer;
        //设置控件漂浮
        rl_play.setVisibility(mIsShowPlayer ? View.VISIBLE : View.GONE);
    }

    @BindView(R.id.fl_root)
    FrameLayout fl_root;

    /**
     * Builds a circular reveal centred on (x, y) over fl_root; circular reveals need API 21.
     * Forward grows the radius from 0 to the root's diagonal. Reverse shrinks it from the diagonal
     * to 0 and adds mAnimatorListener, so only the closing reveal finishes the activity.
     */
    @RequiresApi(api = 21)
    private Animator createRevealAnimator(boolean isReverse, int x, int y) {
        float startRadius = 0;
        // The diagonal is the longest distance inside the view, so the circle covers it from any
        // centre inside it. A 1080 by 1920 root, for example, gives a radius of about 2203.
        float endRadius = (float) Math.hypot(fl_root.getHeight(), fl_root.getWidth());
        if (isReverse) {
            startRadius = endRadius;
            endRadius = 0;
        }
        Animator animator = ViewAnimationUtils.createCircularReveal(
                fl_root, x, y, startRadius, endRadius);
        animator.setDuration(TRANSLATION_ANIM_TIME);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        if (isReverse) {
            animator.addListener(mAnimatorListener);
        }
        return animator;
    }

    /**
     * 跳出activity
     */
    private void translationAnimActivity() {
        // Posted so it runs after fl_root has been laid out; before that its width and height are
        // 0 and the end radius would be 0.
        fl_root.post(new Runnable() {
            @Override
            public void run() {
                Animator mRevealAnimator = createRevealAnimator(false, mPresenter.mTranslationX, mPresenter.mTranslationY);
                mRevealAnimator.start();
            }
        });
    }

    private boolean isBackPressed;
    /**
     * 返回按钮
     */
    @Override
    public void onBackPressed() {
        // The first back press starts the closing reveal and later presses return at once, so only
        // one reveal runs and only one finish follows. The default back handling is never called.
        if (isBackPressed) return;
        this.isBackPressed = true;
        Animator mRevealAnimator = createRevealAnimator(true, mPresenter.mTranslationX, mPresenter.mTranslationY);
        mRevealAnimator.start();
    }

    private Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Keeps fl_root hidden once the circle has shrunk to 0, until finish takes effect.
            fl_root.setVisibility(View.INVISIBLE);
            finish();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }
    };


    /**
     * Set once the reveal delay has passed; showToast drops messages until then.
     */
    private boolean isAnimEnd = false;

    private void initJiayiData() {
        // Waits as long as the opening reveal lasts, then enables the laiai tab and requests the
        // rules and the push list. Any push dialog or toast therefore comes after the reveal.
        fl_root.postDelayed(new Runnable() {
            @Override
            public void run() {
                isAnimEnd = true;
                rb_laiai.setEnabled(true);
                mPresenter.getRuleList();
                mPresenter.pushList();
            }
        }, TRANSLATION_ANIM_TIME);
    }

    @Override
    public void setJiaYiPage(List<JiaYiBaseFragment> mFragments) {
        //ViewPager适配器
        VpJiaYiAdapter adapter = new VpJiaYiAdapter(getSupportFragmentManager(), mFragments);
        view_pager.setAdapter(adapter);
        // With four pages at positions 0 to 3, every other page is within 3 of the current one, so
        // all pages stay created while tabs switch.
        view_pager.setOffscreenPageLimit(3);
    }

    @Override
    public void setRuleList(List<RuleBean.RuleListBean> ruleList) {
        //按 ruleKey 保存对应的规则内容
        for (int i = 0, size = ruleList.size(); i < size; i++) {
            if (ruleList.get(i).ruleKey.equals("UserPoint")) {//UserPoint   经验值(积分规则)
                SharedPreferencesUtils.putObjectToPrefs(this, PersonalKeyConstants.RULE_USER_POINT, ruleList.get(i).ruleContent);
            }
            if (ruleList.get(i).ruleKey.equals("UserCredit")) {// UserCredit    安心学分（学分规则）
                SharedPreferencesUtils.putObjectToPrefs(this, PersonalKeyConstants.RULE_USER_CREDIT, ruleList.get(i).ruleContent);
            }
            if (ruleList.get(i).ruleKey.equals("Task")) {// Task    任务详细（任务规则）
                SharedPreferencesUtils.putObjectToPrefs(this, PersonalKeyConstants.RULE_USER_TASK, ruleList.get(i).ruleContent);
            }
            if (ruleList.get(i).ruleKey.equals("Subject")) {// Subject    科目（科目规则）
                SharedPreferencesUtils.putObjectToPrefs(this, PersonalKeyConstants.RULE_USER_SUBJECT, ruleList.get(i).ruleContent);
            }
            if (ruleList.get(i).ruleKey.equals("LearnCard")) { // LearnCard  安心学卡（学期卡规则）
                SharedPreferencesUtils.putObjectToPrefs(this, PersonalKeyConstants.RULE_USER_LEARN_CARD, ruleList.get(i).ruleContent);
            }
            if (ruleList.get(i).ruleKey.equals("CDKey")) { // CDKey 兑换码（订单规则）
                SharedPreferencesUtils.putObjectToPrefs(this, PersonalKeyConstants.RULE_USER_EXCHANGE, ruleList.get(i).ruleContent);
            }
        }


    }

    @Override
    public void setPushList(PushList pushList) {
        // Nothing is shown unless the push is marked visible and pushVo is present.
        if (!pushList.userPushVo.isShow) return;
        final PushList.UserPushVoBean.PushVoBean pushVo = pushList.userPushVo.pushVo;
        if (pushVo == null) return;
        // 创建对话框
        View customView = View.inflate(this, R.layout.dialog_jiayi_push_list, null);
        ImageView iv_push_banner = customView.findViewById(R.id.iv_push_banner);
        ImageView iv_dismiss = customView.findViewById(R.id.iv_dismiss);

        ImageLoader.with(this, pushVo.imgUrl, R.drawable.jiayi_default,
                R.drawable.jiayi_default, iv_push_banner,
                R.dimen.x6);

        // The adapter stays empty, so the dialog's visible content is only the header view.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        // The dialog cannot be cancelled, so it closes only through the banner or the dismiss
        // image; both call closePush before dismissing.
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setCancelable(false)
                .setContentBackgroundResource(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setHeader(customView).setAdapter(adapter)
                .create();
        dialog.show();
        iv_push_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 sends orderNo to the presenter, type 2 opens course detail with -1 as the
                // last argument, and type 3 opens linkUrl in a web page with an empty title. Any
                // other type only closes the push.
                if (pushVo.pushType == PUSH_RECEIVE_COUPON) {//先领券再跳转app首页
                    mPresenter.orderNo(pushVo.orderNo);
                } else if (pushVo.pushType == PUSH_COURSE) {//课程详情
                    JiaYiIntentUtils.courseDetail(JiaYiActivity.this, pushVo.productType, pushVo.productId, pushVo.courseType, -1);
                } else if (pushVo.pushType == PUSH_WEBVIEW) {//webview
                    ActivityNavigator.openWebWithCloseTitle(JiaYiActivity.this, "", pushVo.linkUrl, true);
                }
                mPresenter.closePush();
                dialog.dismiss();
            }
        });
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.closePush();
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.rl_play, R.id.iv_play_pause})
    public void bkOnClick(View view) {
        // Read once per click; it is null when PlayerManager has no current chapter.
        CourseDetail.CourseDetailBean.CourseCatalogueParentListBean.CourseCatalogueChildrenListBean course = PlayerManager.getInstance().getPlayChapter();
        switch (view.getId()) {
            case R.id.iv_close://关闭悬浮播放器
                // The stored flag is cleared too, so setPlayerInfo keeps the bar hidden on the
                // next launch.
                isColse = true;
                StorageUtils.putPlayerFloating(false);
                translationPlayer(false);
                break;
            case R.id.iv_play_pause://播放或暂停当前
                // The first tap with a chapter loaded and nothing playing restores saved progress
                // and plays the current position. Every other tap, including one with no chapter,
                // goes to playPause.
                if (isFirstPlay && course != null && !PlayerManager.getInstance().isPlay()) {
                    //当前章节第一次点击播放，播放上次播放的进度
                    PlayerManager.getInstance().playLastProgress();
                    //播放当前章节
                    PlayerManager.getInstance().play(PlayerManager.getInstance().getPlayPosition());
                    isFirstPlay = false;
                } else {
                    PlayerManager.getInstance().playPause();
                }
                break;
            case R.id.rl_play://进入当前播放的播放器界面
                if (course != null) {
                    // Restores saved progress before opening the chapter detail for
                    // course.courseCatalogueId. With no chapter the tap does nothing.
                    PlayerManager.getInstance().playLastProgress();
                    JiaYiIntentUtils.chapterDetail(this, course.courseCatalogueId);
                }
                break;
        }
    }

    /**
     * 开启悬浮动画
     *
     * @param targetShow
     */
    private void translationPlayer(boolean targetShow) {
        // Moves the bar by its height plus the y3 margin, so it ends fully below its resting
        // place. With a 150 px bar and a 20 px margin it animates 170 to 0 to show and 0 to 170 to
        // hide. mIsShowPlayer changes at the start, so gestures during the 300 ms do not start a
        // second run.
        int playerHeight = rl_play.getHeight();
        float margin = UiUtils.getDimension(R.dimen.y3);
        ValueAnimator valueAnimator;
        if (targetShow) {
            valueAnimator = ObjectAnimator.ofFloat(rl_play, "translationY", playerHeight + margin, 0);
        } else {
            valueAnimator = ObjectAnimator.ofFloat(rl_play, "translationY", 0, playerHeight + margin);
        }

        valueAnimator.setDuration(300);
        valueAnimator.start();
        mIsShowPlayer = targetShow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Sees every touch before child views do, and always passes it on to super, so clicks and
        // scrolling still work.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTranslationY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // A positive change means the finger moved up, which hides the bar; a negative
                // change means it moved down, which shows it. From 500 to 485 the change is 15,
                // under 20, so the reference stays at 500. Moving on to 478 gives 22, which hides
                // a shown bar and moves the reference to 478.
                float changeY = mTranslationY - y;
                //最小移动距离，小于最小值不会顶起播放器
                int changed = 20;
                if (Math.abs(changeY) < changed) {
                    break;
                }
                mTranslationY = y;
                if (changeY < 0 && !mIsShowPlayer && !isColse) {
                    translationPlayer(true);
                }
                if (changeY > 0 && mIsShowPlayer && !isColse) {
                    translationPlayer(false);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Switches pages without smooth scrolling. The laiai case changes no page; it starts
            // the closing reveal and leaves this screen.
            case R.id.rb_activity:
                view_pager.setCurrentItem(TAB_ACTIVITY, false);
                break;
            case R.id.rb_course://课程
                view_pager.setCurrentItem(TAB_COURSE, false);
                break;
            case R.id.rb_study://学习
                view_pager.setCurrentItem(TAB_STUDY, false);
                break;
            case R.id.rb_laiai://来礼
                onBackPressed();
                break;
            case R.id.rb_personal://我的
                view_pager.setCurrentItem(TAB_PERSONAL, false);
                break;
        }
    }

    @Override
    public void onStateEmpty() {
        // Both the empty and the error state are turned into success, so the tab content stays
        // visible instead of a status page.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    public void onStateError() {
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        switch (event.code) {
            case EventBusConstant.VERIFY_TOKEN_INVALIDATION://来礼登录成功
                StorageUtils.putJiaYiToken("");
                mPresenter.laiaiapplogin();
                break;
            case EventBusConstant.XUEXI://点击主页 课程  学习快捷按钮
                // A failed cast or a missing index is caught and printed, and the study tab is
                // checked either way. Both course types write to the fragment at index 1, since
                // TAB_STUDY is 1. courseType is set before the tab switch.
                try {
                    if (event.data != null) {
                        if (event.data instanceof MainEvent) {
                            MainEvent mEvent = (MainEvent) event.data;
                            if (mEvent.getCourseType() == 2) {//点击语文，学习界面语文选项
                                StudyFragment studyYuWenFragment = (StudyFragment) mPresenter.mFragments.get(1);
                                studyYuWenFragment.courseType = 2;
                            }
                            if (mEvent.getCourseType() == 1) {//点击数学，学习界面数学选项
                                StudyFragment studyShuXueFragment = (StudyFragment) mPresenter.mFragments.get(TAB_STUDY);
                                studyShuXueFragment.courseType = 1;

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rb_study.setChecked(true);
                break;
            case EventBusConstant.COURSE://点击主页 课程  学习快捷按钮
                // Checking the button fires onCheckedChanged, which moves the pager to TAB_COURSE.
                rb_course.setChecked(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PlayerManager is reached through a static instance and keeps its listeners. Removing
        // this one stops callbacks from touching this activity's views after it is destroyed.
        PlayerManager.getInstance().removeOnPlayerEventListener(mOnPlayerEvent);
    }

    /**
     * 展示toast
     *
     * @param message
     */
    @Override
    public void showToast(String message) {
        // Toasts requested before the reveal delay ends are dropped, not queued.
        if(isAnimEnd){
            super.showToast(message);
        }
    }
}
