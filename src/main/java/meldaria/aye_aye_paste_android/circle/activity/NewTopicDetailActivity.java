/*
 * Shows one topic's detail screen: a collapsing header with the topic's background image, title,
 * participant and read counts, and below it a list of posts that loads ten at a time. onCreate
 * reads the topic id and name from the intent, sets up the views, then requests page 1. Each
 * successful response appends posts and advances page, and the first page also fills the adapter's
 * topic and the header. Collapsing the app bar fades in the toolbar background, the black back
 * icon and the black title, in step with the collapse. The publish icon opens the post editor with
 * the topic filled in, or the login screen when signed out; like-state events tagged with this
 * screen's TAG update the adapter.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.CodeData;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.LoginUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.circle.adapter.NewTopicDetailAdapter;
import meldaria.aye_aye_paste_android.circle.bean.CircleBean;
import meldaria.aye_aye_paste_android.circle.bean.NewTopicDetailBean;
import meldaria.aye_aye_paste_android.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import meldaria.aye_aye_paste_android.app.utils.event.LikeStateEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * Description : 话题详情
 */
public class NewTopicDetailActivity extends BaseActivity {
    @BindView(R.id.title_iv)
    ImageView mTitleIv;
    @BindView(R.id.take_in_tv)
    TextView mTakeInTv;
    @BindView(R.id.read_tv)
    TextView mReadTv;
    @BindView(R.id.whiteback_iv)
    ImageView mWhitebackIv;
    @BindView(R.id.white_title_tv)
    TextView mWhiteTitleTv;
    @BindView(R.id.blackback_iv)
    ImageView mBlackbackIv;
    @BindView(R.id.black_title_tv)
    TextView mBlackTitleTv;
    @BindView(R.id.black_rl)
    RelativeLayout mBlackRl;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout mCollapsing;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refesh)
    SmartRefreshLayout mRefesh;
    @BindView(R.id.publish_iv)
    ImageView mPublishIv;
    private NewTopicDetailAdapter adapter;

    /**
     * Next 1-based page to request. It only advances after a successful response, so a failed
     * request or a no-data response leaves it unchanged and the next load-more asks for the same
     * page.
     */
    private int page = 1;
    private String topicId, topicName;

    /**
     * Replaced on every successful response, but only the page-1 response binds it to the header.
     * It stays null until the first success, which the publish click checks.
     */
    private NewTopicDetailBean.DataBean topicData;

    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any event can arrive for onEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_newtopicdetail);
        ButterKnife.bind(this);

        // Both extras go unchanged into the search request. getStringExtra returns null for a
        // missing key.
        topicId = getIntent().getStringExtra("TopicID");

        topicName = getIntent().getStringExtra("TopicName");

        // Must run before the first request, because the callback uses adapter and mRefesh.
        initViews();

        requestTopicPage(String.valueOf(page), "10");
    }

    /**
     * The page parameter hides the field of the same name, so the callback uses
     * NewTopicDetailActivity.this.page to reach the counter.
     */
    private void requestTopicPage(String page, String pigSize) {
        HttpRequest.execute(ApiRequests.createTopicSearchRequest(topicId, topicName, page, pigSize).setExtra(TAG), new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // Only stops the load-more indicator; page is not advanced, so the next load-more
                // retries the same page.
                mRefesh.finishLoadmore();

                dev.utils.app.logger.DevLogger.d(e.toString());
            }

            @Override
            public void onNetWorkError(HttpRequest2 request) {

                super.onNetWorkError(request);

                // mRefesh is null once the view bindings have been cleared, so it is checked here
                // before use.
                if (mRefesh != null) {

                    mRefesh.finishLoadmore();
                }
            }

            @Override
            public void onSuccess(HttpRequest2 request, String response) {

                mRefesh.finishLoadmore();

                // There are three outcomes. Success appends posts and advances page, no-data stops
                // load-more, and any other code changes nothing. The alert toast below is checked
                // separately in every case.
                CodeData codeData = CodeData.getCodeData(response);
                if (codeData.isCodeSuccess()) {
                    NewTopicDetailBean newTopicDetailBean = new Gson().fromJson(response, NewTopicDetailBean.class);
                    topicData = newTopicDetailBean.getData();

                    List<CircleBean> list = newTopicDetailBean.getData().getCircles();

                    // Example: the first success finds page 1, so it sets the adapter topic and
                    // binds the header, then moves page to 2. Later pages only append.
                    if (NewTopicDetailActivity.this.page == 1) {

                        adapter.setTopic(topicData);
                        bindTopicHeader();
                    }

                    adapter.addItems(list);

                    NewTopicDetailActivity.this.page++;
                } else if (codeData.isCodeNodata()) {

                    // Marks load-more finished, so the layout stops asking for more pages.
                    mRefesh.setLoadmoreFinished(true);
                }

                if (codeData.isAlertIf()) {
                    // Shows the server message whenever isAlertIf holds, whether or not the
                    // request succeeded.
                    dev.utils.app.toast.ToastUtils.showShort(mContext, codeData.getMsg());
                }

            }
        });
    }

    private void bindTopicHeader() {

        // Skips binding when no response data has arrived.
        if (topicData == null) {

            return;
        }
        // The same title goes into both the white and the black title views. This lets the header
        // show it both expanded and collapsed.
        ImageLoader2.getInstance().load(mContext, topicData.getTopic().getBackground(), mTitleIv);

        mBlackTitleTv.setText(topicData.getTopic().getTitle());

        mWhiteTitleTv.setText(topicData.getTopic().getTitle());

        // Counts are printed with Chinese suffixes: 人参与 (people taking part) and 人阅读 (people who
        // read).
        mTakeInTv.setText(String.valueOf(topicData.getTopic().getParticipate()) + "人参与");

        mReadTv.setText(String.valueOf(topicData.getTopic().getReadCount()) + "人阅读");

    }

    /**
     * Keeps the colour's RGB and multiplies only its alpha by ratio, cutting off the fraction. For
     * example, opaque white 0xFFFFFFFF with ratio 0.5 gives alpha (int)(255*0.5)=127, which is
     * 0x7FFFFFFF. Ratio 0 makes the colour fully transparent and ratio 1 keeps the original alpha.
     */
    public int scaleColorAlpha(int color, float ratio) {
        int newColor = 0;
        int alpha = (int) (Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }

    @Override
    public void initViews() {
        super.initViews();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecylerview.setLayoutManager(manager);

        adapter = new NewTopicDetailAdapter(mContext, TAG);

        adapter.setEvent("话题");

        mRecylerview.setAdapter(adapter);

        // Pull-to-refresh is off; this list only grows through load-more.
        mRefesh.setEnableRefresh(false);


        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Ratio = |verticalOffset| / totalScrollRange. The offset is 0 when expanded and
                // -range when fully collapsed. Example: range 300 and offset -150 give 0.5, so the
                // toolbar is half-opaque white and the black icon and title are half visible.
                mToolbar.setBackgroundColor(scaleColorAlpha(getResources().getColor(R.color.white),Math.abs(verticalOffset*1.0f)/appBarLayout.getTotalScrollRange()));
                mBlackbackIv.setAlpha(Math.abs(verticalOffset*1.0f)/appBarLayout.getTotalScrollRange());
                mBlackTitleTv.setTextColor(scaleColorAlpha(getResources().getColor(R.color.c_333333),Math.abs(verticalOffset*1.0f)/appBarLayout.getTotalScrollRange()));
            }
        });

        mRefesh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Uses the field page, which already points past the last page that loaded.
                requestTopicPage(String.valueOf(page), "10");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI, so share flows started from this screen receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both back icons do the same thing: they finish this activity class through the activity
     * manager and apply the OpenRight transition.
     */
    @OnClick({R.id.blackback_iv, R.id.publish_iv, R.id.whiteback_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blackback_iv:
                dev.utils.app.ActivityUtils.getManager().finishActivity(NewTopicDetailActivity.class);
                OpenRight();
                break;
            case R.id.publish_iv:

                // A signed-out user is sent to login, and the editor is not opened.
                if (LoginUtils.isNotLogin()) {

                    ActivityNavigator.openClass((Activity) mContext, LoginActivity.class);

                } else {

                    Intent intent = new Intent(this, PublishCircleActivity.class);
                    intent.putExtra("type", "2");
                    // The topic title and id are added only after topicData has loaded. The id is
                    // put under the key "topicId", while onCreate reads "TopicID".
                    if (topicData != null) {
                        intent.putExtra("TopicName", topicData.getTopic().getTitle());
                        intent.putExtra("topicId", topicData.getTopic().getTopicId());
                    }
                    // This is the same TAG used to tag this screen's requests and to filter like
                    // events.
                    intent.putExtra("tag", TAG);
                    ActivityNavigator.openIntent(this, intent);
                }
                break;
            case R.id.whiteback_iv:
                dev.utils.app.ActivityUtils.getManager().finishActivity(NewTopicDetailActivity.class);
                OpenRight();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only events whose tag equals this screen's TAG change the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeStateEvent event) {
        if (event.getTag().equals(TAG)) {
            adapter.updateLike(event.isLiked());
        }
    }
}
