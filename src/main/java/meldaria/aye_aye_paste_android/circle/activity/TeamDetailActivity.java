/*
 * Shows one group's detail screen: it reads the group id and title from the launching intent,
 * loads the group's settings from the server, and fills the header, description and join button
 * from them. The field detailData stays null until that load succeeds, so every path that depends
 * on it either checks for null or is reached only after the load. The join button's look follows
 * joinType (0 not joined, 1 joined, 2 under review), and join, exit and JoinTypeEvent each rewrite
 * both detailData and the button. A two-page ViewPager holds the hot and latest lists; its tabs,
 * the collapsing toolbar fade and the publish icon's slide on list scroll are all driven from
 * listeners and EventBus events.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.TeamDetailAdapter;
import meldaria.aye_aye_paste_android.circle.bean.AddTeamBean;
import meldaria.aye_aye_paste_android.circle.bean.TeamDetailBean;
import meldaria.aye_aye_paste_android.circle.dialog.NoticeDialog;
import meldaria.aye_aye_paste_android.circle.dialog.YNDialog;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;

import dev.utils.app.ActivityUtils;
import dev.utils.app.logger.DevLogger;
import dev.utils.app.ClickUtils;
import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevCommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.event.JoinTypeEvent;
import meldaria.aye_aye_paste_android.app.utils.event.ListScrollEvent;

public class TeamDetailActivity extends BaseActivity {

    @BindView(R.id.whiteback_iv)
    ImageView mWhitebackIv;
    @BindView(R.id.blackback_iv)
    ImageView mBlackbackIv;
    @BindView(R.id.black_title_tv)
    TextView mBlackTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_iv)
    ImageView mTitleIv;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout mCollapsing;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.hot_tv)
    TextView mHotTv;
    @BindView(R.id.hot_iv)
    ImageView mHotIv;
    @BindView(R.id.new_tv)
    TextView mNewTv;
    @BindView(R.id.new_iv)
    ImageView mNewIv;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mCoordinatorlayout;
    @BindView(R.id.teamname_tv)
    TextView mTeamnameTv;
    @BindView(R.id.teammember_tv)
    TextView mTeammemberTv;
    @BindView(R.id.teamrank_tv)
    TextView mTeamrankTv;
    @BindView(R.id.describe_tv)
    TextView mDescribeTv;
    @BindView(R.id.addteam_tv)
    TextView mAddteamTv;
    @BindView(R.id.notice_tv)
    TextView mNoticeTv;
    @BindView(R.id.publish_iv)
    ImageView mPublishIv;

    /**
     * Created on first use and reused after that; it serves both the rules notice and the
     * full-description link, so each of them sets the title and text again every time it shows the
     * dialog.
     */
    private NoticeDialog noticeDialog;
    /**
     * Built once in initViews; confirming it is the only path that calls exitTeam.
     */
    private YNDialog quitDialog;
    /**
     * The group settings from the last successful load. They start as null and are replaced
     * whenever bindTeamDetail runs; joinTeam, exitTeam and JoinTypeEvent change only the joinType
     * inside them.
     */
    private TeamDetailBean.DataBean detailData;

    /**
     * Taken from the intent in onCreate before initViews runs, because the pager adapter and every
     * request use it.
     */
    private String groupId;
    private String title;
    private TeamDetailAdapter adapter;
    /**
     * Tracks the ViewPager page (0 hot, 1 latest) set in onPageSelected, and the publish click
     * reads it to pick the event label.
     */
    private int currentTab = 0;

    //申请加入小组
    private void joinTeam() {

        // Sends a direct join request. This is reached only for a not-joined group whose settings
        // say no application is needed.
        HttpRequest.execute(ApiRequests.sendGroupMessage("", groupId, "666").setExtra(TAG), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // The response is parsed twice: once as CodeData for the status and message, and
                // again as AddTeamBean to read the new joinType.
                CodeData codeData = CodeData.getCodeData(response.toString());
                if (codeData.isCodeSuccess()) {
                    AddTeamBean addTeamBean = new Gson().fromJson(response.toString(), AddTeamBean.class);
                    // The local state follows the joinType the server returned.
                    detailData.setJoinType(addTeamBean.getData().getJoinType());
                    updateJoinButton(addTeamBean.getData().getJoinType());
                }
                // The server's message is toasted whether or not the code signals success.
                if (codeData.isAlertIf()) {
                    ToastUtils.showShort(codeData.getMsg());
                }

            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                ToastUtils.showShort("加入小组失败");
            }
        });

    }

    private void hidePublishIcon() {
        // Only a joined user sees the icon, so for any other joinType there is nothing to slide
        // away.
        if (detailData.getJoinType() == 1) {
            // Moves the icon 200 px to the right over 300 ms. The start value is fixed at 0, so
            // each call restarts from the resting position.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mPublishIv, "translationX", 0.0f, 200f);
            animator.setDuration(300);
            animator.start();
        }
    }

    private void exitTeam() {
        // Leaves the group. The only caller is the Yes button of quitDialog.
        HttpRequest.execute(ApiRequests.logoffGroup(groupId), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                CodeData codeData = CodeData.getCodeData(response.toString());
                // The message is shown before the success check, so it appears even when the exit
                // fails. Network failures show a toast.
                if (codeData.isAlertIf()) {
                    ToastUtils.showShort(codeData.getMsg());
                }
                // The UI is reset to the not-joined look, which matches what updateJoinButton(0)
                // sets.
                if (codeData.isCodeSuccess()) {
                    detailData.setJoinType(0);//未加入
                    mPublishIv.setVisibility(View.GONE);
                    mAddteamTv.setText("加入小组");
                    mAddteamTv.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.addteam_shape));
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                ToastUtils.showShort("退出小组失败");
            }
        });
    }

    private void updateJoinButton(int joinType) {
        // Maps joinType to the button text, its background and whether the publish icon shows. For
        // example, 1 gives "退出小组" with the exit shape and shows the icon. Values other than 0, 1
        // and 2 leave the views as they are.
        switch (joinType) {
            case 2://审核中
                mPublishIv.setVisibility(View.GONE);
                mAddteamTv.setText("等待审核");
                mAddteamTv.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.verifyteam_shape));
                break;
            case 1://已加入
                mPublishIv.setVisibility(View.VISIBLE);
                mAddteamTv.setText("退出小组");
                mAddteamTv.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.exitteam_shape));
                break;
            case 0://未加入
                mPublishIv.setVisibility(View.GONE);
                mAddteamTv.setText("加入小组");
                mAddteamTv.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.addteam_shape));
                break;
        }
    }

    private void showNoticeDialog() {
        // The notice opens only after the settings have loaded, because the rule text comes from
        // detailData.
        if (detailData != null) {
            if (noticeDialog != null) {
                noticeDialog.show();
                noticeDialog.showNotice("公告", DevCommonUtils.toCheckValue(detailData.getRule()));
            } else {
                noticeDialog = new NoticeDialog(TeamDetailActivity.this);
                noticeDialog.show();
                noticeDialog.showNotice("公告", DevCommonUtils.toCheckValue(detailData.getRule()));
            }
        }
    }

    private void showPublishIconDelayed() {

        if (detailData.getJoinType() == 1) {
            // The Handler is created on the calling thread, which is the main thread because
            // ListScrollEvent is delivered with ThreadMode.MAIN. The slide-back starts 200 ms
            // after the scroll stops.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This is the reverse of hidePublishIcon: the icon moves from 200 px back to 0
                    // over 300 ms.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mPublishIv, "translationX", 200f, 0.0f);
                    animator.setDuration(300);
                    animator.start();
                }
            }, 200);
        }
    }

    private void openTeamRanking() {
        // Passes the intent title, not the server group name, so the ranking screen gets null here
        // when the launcher sent no title.
        Intent intent = new Intent(this, TeamRankingActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("group_name",title);//小组名称
        ActivityNavigator.openIntent(this, intent);
    }

    private void initData() {
        // The response is requested as a raw string so it can be checked with CodeData before Gson
        // maps it to TeamDetailBean.
        HttpRequest.executeForString(ApiRequests.getGroupSetting(groupId).setExtra(TAG), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // A network failure is only logged; detailData stays null, and the join button and
                // notice stay inactive.
                DevLogger.d(exception.toString());
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {
                // Nothing is bound unless the code signals success, so a failed code behaves like
                // a network failure.
                CodeData codeData = CodeData.getCodeData(response);
                if (codeData.isCodeSuccess()) {
                    TeamDetailBean teamDetailBean = new Gson().fromJson(response, TeamDetailBean.class);
                    bindTeamDetail(teamDetailBean);
                }
            }
        });
    }

    /**
     * 获取原色的透明色值
     */
    public int blendColorAlpha(int originalColor, float pct) {
        // Keeps the RGB channels of the color and scales only its alpha by pct.
        int r = Color.red(originalColor);
        int g = Color.green(originalColor);
        int b = Color.blue(originalColor);
        int a = Color.alpha(originalColor);
        // For example, white 0xFFFFFFFF with pct 0.5 gives alpha (int)(255 × 0.5) = 127, so the
        // result is 0x7FFFFFFF. A pct of 0 gives a fully transparent color.
        int newAlpha = (int) (a * pct);
        return Color.argb(newAlpha, r, g, b);
    }


    public void bindTeamDetail(TeamDetailBean dataBean) {
        // The settings are stored before any view is filled, so the description link and the click
        // handlers read the same object.
        detailData = dataBean.getData();
        ImageLoader2.getInstance().load(mContext, detailData.getBackground(), mTitleIv);
        mTeamnameTv.setText(detailData.getGroupName());
        // Replaces the intent title shown in onCreate with the server's group name. The collapsed
        // black title keeps the intent title.
        mTeammemberTv.setText(detailData.getMemberCount() + "人");
        // A description longer than 50 chars is cut and followed by a link. For example, an
        // 80-char description shows its first 50 chars, then "……", then a line with "查看全部" that
        // opens the whole text in noticeDialog.
        if (detailData.getDesc().length() > 50) {
            String notice = detailData.getDesc().substring(0, 50) + "……";
            // In SpanUtils, setForegroundColor and setClickSpan apply to the text appended last,
            // so only "查看全部" is colored and clickable, not the truncated text.
            SpannableStringBuilder spannableString = new SpanUtils().append(notice).appendLine("查看全部")
                    .setForegroundColor(getResources().getColor(R.color.c_29cda0))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (noticeDialog != null) {
                                noticeDialog.show();
                                noticeDialog.showNotice("小组详情", detailData.getDesc());
                            } else {
                                noticeDialog = new NoticeDialog(TeamDetailActivity.this);
                                noticeDialog.show();
                                noticeDialog.showNotice("小组详情", detailData.getDesc());
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // The link is underlined. updateDrawState does not call super here, so
                            // the default link color is not applied by the span, and the
                            // foreground color set above stays in effect.
                            ds.setUnderlineText(true);
                        }
                    }).create();
            mDescribeTv.setText(spannableString);
        } else {
            mDescribeTv.setText(detailData.getDesc());
        }
        // This is the same joinType-to-button mapping that updateJoinButton applies.
        int joinType = detailData.getJoinType();
        switch (joinType) {
            case 2://审核中
                mPublishIv.setVisibility(View.GONE);
                mAddteamTv.setText("等待审核");
                mAddteamTv.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.verifyteam_shape));
                break;
            case 1://已加入
                mPublishIv.setVisibility(View.VISIBLE);
                mAddteamTv.setText("退出小组");
                mAddteamTv.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.exitteam_shape));
                break;
            case 0://未加入
                mPublishIv.setVisibility(View.GONE);
                mAddteamTv.setText("加入小组");
                mAddteamTv.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.addteam_shape));
                break;
        }
    }


    /**
     * 设置控件属性
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        // Without LinkMovementMethod, the ClickableSpan added in bindTeamDetail would not receive
        // taps. The transparent highlight color on the next line hides the selection flash when
        // the link is tapped.
        mDescribeTv.setMovementMethod(LinkMovementMethod.getInstance());
        mDescribeTv.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));

        // Enlarges the touch area of the small hot and latest tab labels beyond their drawn
        // bounds.
        ClickUtils.addTouchArea(mHotTv, 30, 30, 30, 30);
        ClickUtils.addTouchArea(mNewTv, 30, 30, 30, 30);
        quitDialog = new YNDialog(this, "是否退出该小组?");
        quitDialog.setListener(new YNDialog.YesNoListener() {
            @Override
            public void onYes() {
                exitTeam();
            }

            @Override
            public void onNo() {

            }
        });
        // The hot tab starts selected, which matches the ViewPager's initial page 0.
        mHotTv.setTextColor(ContextCompat.getColor(this, R.color.c_383838));
        mHotIv.setSelected(true);
        // The adapter receives groupId, so groupId has to be read from the intent before this
        // method runs.
        adapter = new TeamDetailAdapter(getSupportFragmentManager(), groupId);
        mViewpager.setAdapter(adapter);
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction is |verticalOffset| divided by the total scroll range. For example,
                // an offset of -150 with a range of 300 gives 0.5, so the toolbar background, the
                // black back icon and the black title all reach half opacity, and they become
                // fully opaque when the header is collapsed.
                mToolbar.setBackgroundColor(blendColorAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                mBlackbackIv.setAlpha(Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
                mBlackTitleTv.setTextColor(blendColorAlpha(getResources().getColor(R.color.c_333333), Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes come through here and restyle the tabs the same way a tab tap does, so
                // both paths end in the same state.
                currentTab = position;
                if (position == 0) {
                    mHotTv.setTextColor(ContextCompat.getColor(TeamDetailActivity.this, R.color.c_383838));
                    mHotIv.setSelected(true);
                    mNewTv.setTextColor(ContextCompat.getColor(TeamDetailActivity.this, R.color.c_979797));
                    mNewIv.setSelected(false);
                } else if (position == 1) {
                    mHotTv.setTextColor(ContextCompat.getColor(TeamDetailActivity.this, R.color.c_979797));
                    mHotIv.setSelected(false);
                    mNewTv.setTextColor(ContextCompat.getColor(TeamDetailActivity.this, R.color.c_383838));
                    mNewIv.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so that flows it started from this
        // screen get their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamdetail);
        // The views are bound before anything else touches them, including the touch areas set
        // just below.
        ButterKnife.bind(this);
        // This registration is paired with unregister in onDestroy. The activity receives
        // JoinTypeEvent and ListScrollEvent on the main thread.
        EventBus.getDefault().register(this);
        ClickUtils.addTouchArea(mNoticeTv, 30, 30, 40, 40);
        ClickUtils.addTouchArea(mTeamrankTv, 30, 30, 40, 40);
        // The title is optional, but groupId is used without a null check by the adapter and every
        // request.
        title = getIntent().getStringExtra("title");
        groupId = getIntent().getStringExtra("groupId");
        if (title != null) {
            mTeamnameTv.setText(title);
            mBlackTitleTv.setText(title);
        }
        // initViews has to run before initData, so the listeners and adapter exist before the
        // settings are bound.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        // Dismissing open dialogs keeps them from outliving the window of the destroyed activity.
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
        if (quitDialog != null) {
            quitDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JoinTypeEvent joinTypeEvent) {
        // The button is updated even when the settings have not loaded yet. A later bindTeamDetail
        // then replaces that look with the server's joinType.
        if (detailData != null) {
            detailData.setJoinType(joinTypeEvent.getJoinType());
        }
        updateJoinButton(joinTypeEvent.getJoinType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListScrollEvent listScrollEvent) {
        // The group's lists post true while they are dragged or settle and false once they stop, so
        // the publish icon slides out during a scroll and back in after it. Scrolls before the
        // settings arrive leave it alone.
        if (detailData == null) {
            return;
        }
        // true slides the icon out and false brings it back after a delay. Both calls do nothing
        // unless joinType is 1.
        if (listScrollEvent.getData()) {
            hidePublishIcon();
        } else {
            showPublishIconDelayed();
        }
    }

    @OnClick({R.id.notice_tv, R.id.teamrank_tv, R.id.blackback_iv, R.id.whiteback_iv, R.id.hot_tv, R.id.new_tv, R.id.addteam_tv, R.id.publish_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back icons close this screen through the activity manager and then call
            // OpenRight.
            case R.id.whiteback_iv:
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("小组标题", title);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ActivityUtils.getManager().finishActivity(this);
                OpenRight();
                break;
            case R.id.blackback_iv:
                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.put("小组标题", title);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ActivityUtils.getManager().finishActivity(this);
                OpenRight();
                break;
            // The rules notice and the ranking entry each accept taps on their text through the
            // expanded touch areas set in onCreate.
            case R.id.notice_tv:
            case R.id.notice_iv:
                showNoticeDialog();
                break;
            // A tab tap sets the styles directly and then changes the page. onPageSelected then
            // applies the same styles again.
            case R.id.hot_tv:
                mHotTv.setTextColor(ContextCompat.getColor(this, R.color.c_383838));
                mHotIv.setSelected(true);
                mNewTv.setTextColor(ContextCompat.getColor(this, R.color.c_979797));
                mNewIv.setSelected(false);
                mViewpager.setCurrentItem(0);
                break;
            case R.id.new_tv:
                mHotTv.setTextColor(ContextCompat.getColor(this, R.color.c_979797));
                mHotIv.setSelected(false);
                mNewTv.setTextColor(ContextCompat.getColor(this, R.color.c_383838));
                mNewIv.setSelected(true);
                mViewpager.setCurrentItem(1);
                break;
            case R.id.addteam_tv:
                // A second tap within 1000 ms of the first is ignored, so a double tap cannot send
                // two join or exit actions.
                if (ClickUtils.isFastDoubleClick(R.id.addteam_tv, 1000)) {   // 防止重复点击
                    return;
                }
                // A user who is not logged in is sent to login, and no join state is checked.
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass(this, LoginActivity.class);
                    return;
                }
                // The button does nothing until the settings load. Under review (2) also does
                // nothing, and joined (1) asks for confirmation before exitTeam.
                if (detailData != null) {
                    int joinType = detailData.getJoinType();
                    switch (joinType) {
                        case 2:
                            //审核中
                            break;
                        case 1:
                            //已加入
                            if (quitDialog != null) {
                                quitDialog.show();
                            }
                            break;
                        case 0:
                            //未加入
                            if (detailData.isIsNeedApply()) {
                                ActivityNavigator.openAddTeam(this, groupId);
                            } else {
                                joinTeam();
                            }
                            break;
                    }
                }
                break;
            case R.id.publish_iv:
                if (LoginUtils.needLogin()) {
                    ActivityNavigator.openClass(this, LoginActivity.class);
                } else {
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("小组标题", title);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String event = "";

                    // The label follows the current tab: 0 gives "热圈" and 1 gives "最新". Any other
                    // index leaves it empty.
                    switch (currentTab) {
                        case 0:
                            event = "热圈";
                            break;
                        case 1:
                            event = "最新";
                            break;
                    }

                    // The publish screen gets the group id, the tab label, this activity's TAG and
                    // a type string.
                    Intent intent = new Intent(this, PublishCircleActivity.class);
                    intent.putExtra("event", event); //根据热圈的and最新的点击打不同的标签
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("tag", TAG);
                    intent.putExtra("type", "1");
                    ActivityNavigator.openIntent(this, intent);
                }
                break;
            // The ranking screen gets groupId and the intent title.
            case R.id.teamrank_tv:
            case R.id.teamrank_iv:
                openTeamRanking();
                break;
        }
    }
}
