/*
 * Shows the user's expansion-gold balance and, when the server returns at least one activity, a
 * grid of recharge options over that activity's background image. Tapping recharge posts a request
 * for the selected option and opens the order detail from its response. User data is reloaded on
 * every onResume, and bindUserInfo chooses between the activity layout and a compact layout with a
 * pinned opaque top bar. In the activity layout, scrolling fades the top bar from transparent to
 * white over the first 300 pixels and switches the title, back icon and order-text colors past the
 * halfway point.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.adapter.ExpandedGoldAdapter;
import meldaria.aye_aye_paste_android.app.adapter.ExpandedRuleAdapter;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ExpandAddOrderVO;
import meldaria.aye_aye_paste_android.app.bean.ExpandUserVO;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.event.PageEvent;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import dev.utils.app.BarUtils;
import dev.utils.app.ClickUtils;
import dev.utils.common.CollectionUtils;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 拓展金页面，提供充值功能
 */

public class ExpandedGoldActivity extends BaseActivity {
    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.rv_rule)
    RecyclerView rvRule;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.lay_scroll)
    NestedScrollView layScroll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The bar whose background alpha follows the scroll position in updateTitleAlpha.
     */
    @BindView(R.id.lay_top)
    View layTop;
    @BindView(R.id.lay_recharge)
    View layRecharge;
    @BindView(R.id.tv_user_detail)
    View tvUserDetail;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_my_expanded)
    TextView tvMyExpanded;
    @BindView(R.id.tv_to_use)
    TextView tvToUse;
    @BindView(R.id.lay_activity)
    View layActivity;
    @BindView(R.id.lay_my_expend)
    View layMyExpend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expanded_gold);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Reloading here refreshes the balance whenever the page comes back into view, for example
     * after returning from an order screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Field initializers run before onCreate, so both adapters exist when initView attaches them.
     */
    private ExpandedGoldAdapter goldAdapter = new ExpandedGoldAdapter();
    private ExpandedRuleAdapter ruleAdapter = new ExpandedRuleAdapter();
    /**
     * Scroll distance, in pixels, at which the top bar reaches full opacity.
     */
    private final int scrollThreshold = 300;


    private void onRechargeClicked(View view) {
        // Keyed by the recharge view's id, so rapid repeat taps are ignored and only one order
        // request goes out.
        if (!ClickUtils.isFastDoubleClick(layRecharge.getId())) {
            showProgressDialog("正在请求中");
            // goldAdapter.selectedId is turned into its string form by concatenation; bindUserInfo
            // sets it from the first option when it is still 0.
            createOrder("" + goldAdapter.selectedId);
        }
    }

    /**
     * Only the vertical offset matters; the other arguments are ignored.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateTitleAlpha(scrollY);
    }

    private void updateTitleAlpha(int y) {
        // The ratio is clamped to 0..1. At y=150 it is 0.5, giving alpha 127 with the light style
        // kept because the test is strictly > 0.5. At y=151 it is about 0.503, giving alpha 128
        // with a black title. y=-20 clamps to 0 and y=600 clamps to 1, giving alpha 255.
        float threshold = y / (float) scrollThreshold;
        threshold = Math.min(Math.max(threshold, 0F), 1F);
        float alpha = 255 * threshold;
        int alphaInt = (int) alpha;
        int color = Color.argb(alphaInt, 255, 255, 255);
        layTop.setBackgroundColor(color);
        tvTitle.setTextColor(threshold > 0.5 ? Color.BLACK : Color.TRANSPARENT);
        ivBack.setImageResource(threshold > 0.5 ? R.drawable.icon_back : R.drawable.nav_back_white);
        tvOrder.setTextColor(threshold > 0.5 ? Color.BLACK : Color.parseColor("#F9E1B5"));
    }

    private void initView() {
        rvGrid.setAdapter(goldAdapter);
        rvRule.setAdapter(ruleAdapter);
        // Starts with a fully transparent bar before any scroll event arrives.
        updateTitleAlpha(0);
        ivBack.setOnClickListener(v -> {
            finish();
        });
        tvUserDetail.setOnClickListener(v -> {
            startActivity(new Intent(ExpandedGoldActivity.this, ExpandedGoldListActivity.class));
        });
        tvOrder.setOnClickListener(this::openOrderList);
        tvToUse.setOnClickListener(this::closeAndNotify);
        layRecharge.setOnClickListener(this::onRechargeClicked);
    }

    /**
     * Shows or hides the background image, option grid and recharge button together.
     */
    private void setContentVisible(boolean withData) {
        int visibility = withData ? View.VISIBLE : View.GONE;
        ivBackground.setVisibility(visibility);
        rvGrid.setVisibility(visibility);
        layRecharge.setVisibility(visibility);
    }

    private void openOrderList(View view) {
        startActivity(new Intent(ExpandedGoldActivity.this, ExpandedGoldOrderListActivity.class));
    }

    /**
     * Finishes first and then posts PageEvent "1" on the default EventBus for any subscriber
     * outside this page.
     */
    private void closeAndNotify(View view) {
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new PageEvent("1"));
    }

    /**
     * Failures are ignored, so whatever the page last showed stays on screen.
     */
    private void initData() {
        HttpRequest.getJsonAction(ApiRequests.queryUserCenterInfo(), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject responseJson) {
                ResultCode resultCode = ResultCode.getResultCode(responseJson.toString());
                if (resultCode.isSuccess()) {
                    ExpandUserVO data = JsonUtils.fromJson(resultCode.getData(), ExpandUserVO.class);
                    // A response without parsable data leaves every view unchanged.
                    if (data != null) {
                        bindUserInfo(data);
                    }
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    private void createOrder(String activityId) {
        HttpRequest.postJsonAction(ApiRequests.getActivityDetail(activityId), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // The dialog opened in onRechargeClicked is closed on both the failure and the
                // success path.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject responseJson) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(responseJson.toString());
                if (resultCode.isSuccess()) {
                    // The response is parsed as ExpandAddOrderVO; its orderId and orderCode are
                    // passed on to the order detail page.
                    ExpandAddOrderVO orderVO = JsonUtils.fromJson(resultCode.getData(), ExpandAddOrderVO.class);
                    if (orderVO != null) {
                        ActivityNavigator.openExpandedGoldOrderDetail(ExpandedGoldActivity.this, orderVO.orderId.intValue(), orderVO.orderCode);
                    }
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                }
            }
        });
    }

    private void bindUserInfo(ExpandUserVO data) {
        tvMyExpanded.setText(ExpandedGoldAdapter.formatAmount(data.expandAmount.doubleValue()));
        // The options load the image at full size with full disk caching, high priority and
        // RGB_565 decoding.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.HIGH)
                .format(DecodeFormat.PREFER_RGB_565);
        ruleAdapter.setNewData(data.expandActivityPicUrls);
        // The content visibility and layActivity depend on the same test: whether any activity
        // exists.
        setContentVisible(CollectionUtils.isNotEmpty(data.expandActivities));
        layActivity.setVisibility(CollectionUtils.isNotEmpty(data.expandActivities) ? View.VISIBLE : View.GONE);
        if (CollectionUtils.isNotEmpty(data.expandActivities)) {
            ExpandUserVO.ExpandActivityVO activityVO = data.expandActivities.get(0);
            Glide.with(this).load(activityVO.picUrl).apply(options).into(ivBackground);
            // A selection made before an onResume reload is kept. Only when selectedId is still 0
            // does the first option of the first activity become selected, which assumes
            // activityDetailList has at least one entry.
            if (goldAdapter.selectedId == 0) {
                goldAdapter.selectedId = activityVO.activityDetailList.get(0).activityDetailId;
            }
            goldAdapter.setNewData(activityVO.activityDetailList);
            // When the first option is a seckill, one placeholder with isShow=true is inserted at
            // 0 and then at 2. For example, options [A,B,C] become [P,A,B,C] and then [P,A,P,B,C],
            // with the same object used twice.
            if (activityVO.activityDetailList.get(0).isSeckill == 1) {
                ExpandUserVO.ExpandActivityVO.ExpandActivityDetailVO detailVO =
                        new ExpandUserVO.ExpandActivityVO.ExpandActivityDetailVO();
                detailVO.isShow = true;
                goldAdapter.addData(0, detailVO);
                goldAdapter.addData(2, detailVO);
            }
            // The fade listener is attached only in this branch; without activities the bar stays
            // pinned opaque.
            layScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                    (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v,
                            scrollX, scrollY, oldScrollX, oldScrollY));
        } else {
            // Without activities, layMyExpend is pushed below the status bar by its height plus
            // the x90 dimension, and passing scrollThreshold makes the bar fully opaque with a
            // black title.
            int statusBarHeight = BarUtils.getStatusBarHeight();
            int parentOffset = getResources().getDimensionPixelSize(R.dimen.x90);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layMyExpend.getLayoutParams();
            layoutParams.topMargin = statusBarHeight + parentOffset;
            layMyExpend.setLayoutParams(layoutParams);
            updateTitleAlpha(scrollThreshold);
        }
    }
}
