/*
 * Shows the user's orders in a ListView with four status tabs in its header, fetching ten orders
 * at a time. A tab tap goes through switchTab, which redraws the tab icons, stores the status in
 * currentStatus, resets that tab's page counter and requests page 1. Pulling up calls
 * loadNextPage, which requests the next page of the current tab. Every request goes through
 * requestOrders, whose callback drops replies for a tab that is no longer current, fills orderList
 * and the adapter, and ends in finishLoading. An EventBus RimOrderRefreshEvent reloads the current
 * tab from page 1.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.base.BaseWebActivity;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.OrderListAdapter2;
import meldaria.aye_aye_paste_android.store.bean.RimOrderInfoBean;
import meldaria.aye_aye_paste_android.store.event.RimOrderRefreshEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import dev.utils.app.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RimOrderInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.froi_lv)
    ListView froiLv;
    @BindView(R.id.froi_srl)
    SmartRefreshLayout froiSrl;
    @BindView(R.id.frori_empty_ll)
    LinearLayout froriEmptyLl;
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    /**
     * Rows gathered across the loaded pages of the current tab. It is emptied when a page-1 reply
     * arrives for that tab.
     */
    private List<RimOrderInfoBean.DataBean> orderList = new ArrayList<>();
    private OrderListAdapter2 adapter;
    private ImageView allIconIv, waitPaymentIconIv, waitDeliverIconIv, waitReceiveIconIv;
    private TextView allTv, waitPaymentTv, waitDeliverTv, waitReceiveTv;
    /**
     * Status code of the shown tab, also sent as orderState: "-1" for all, and "1", "3", "4" for
     * the other three tabs as mapped in onClick. Replies whose orderState differs from it are
     * ignored.
     */
    private String currentStatus = "-1";
    /**
     * Last page requested per tab. switchTab resets the chosen tab's to 1; initData and onEvent
     * reset them all.
     */
    private int allPage = 1, waitPaymentPage = 1, waitDeliverPage = 1, waitReceivePage = 1;
    private ImageView zbOrderIv;
    /**
     * Set from each successful reply and opened in a web page when the ticket image is tapped. It
     * is null until a reply has set it.
     */
    private String scratchTicketUrl;
    /**
     * Read again from the login manager in initData and onEvent, so a refresh event picks up the
     * current user.
     */
    private String userId;

    @Override
    public void onClick(View v) {
        // The tab ids map to the status codes used throughout: ll_all to "-1", ll_wait_payment to
        // "1", ll_wait_deliver to "3", ll_wait_receive to "4". A tap is acted on only when
        // ClickUtils does not report it as a fast repeat for that id.
        switch (v.getId()) {
            case R.id.ll_all:
                if (!ClickUtils.isFastDoubleClick(R.id.ll_all)) {
                    switchTab("-1");
                }
                break;
            case R.id.ll_wait_payment:
                if (!ClickUtils.isFastDoubleClick(R.id.ll_wait_payment)) {
                    switchTab("1");
                }
                break;
            case R.id.ll_wait_deliver:
                if (!ClickUtils.isFastDoubleClick(R.id.ll_wait_deliver)) {
                    switchTab("3");
                }
                break;
            case R.id.ll_wait_receive:
                if (!ClickUtils.isFastDoubleClick(R.id.ll_wait_receive)) {
                    switchTab("4");
                }
                break;
            case R.id.zb_order_iv:
                if (!ClickUtils.isFastDoubleClick(R.id.zb_order_iv)) {
                    ActivityNavigator.openIntent(this, new Intent(this, BaseWebActivity.class).putExtra("url", scratchTicketUrl));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rim_order_info);
        // Views must be bound before initView, which uses froiLv and froiSrl. initView in turn
        // creates the adapter that the request callback started by initData writes into.
        ButterKnife.bind(this);

        initView();
        initData();
        initTitleBar();

        // Registered last and unregistered in onDestroy, so refresh events arrive on the main
        // thread only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RimOrderRefreshEvent event) {
        allPage = 1;
        waitPaymentPage = 1;
        waitDeliverPage = 1;
        waitReceivePage = 1;
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        // switchTab redraws the icons for the same tab and requests its first page again, which
        // clears the list when the reply arrives.
        switchTab(currentStatus);
        requestOrders("1", currentStatus);
    }

    private void initTitleBar() {
        TopViewUtils.setTitle(topTitle, "艾周边订单");
        TopViewUtils.initTopView(topTitle);
    }

    private void initData() {
        allPage = 1;
        waitPaymentPage = 1;
        waitDeliverPage = 1;
        waitReceivePage = 1;
        userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        // The first load uses the initial "-1" status, so the activity opens on all orders. The
        // tab icons are not redrawn here, since switchTab is not called.
        requestOrders("1", currentStatus);
    }

    private void initView() {
        // The header holds the tab row and the ticket image. It is added before setAdapter, which
        // older Android versions require for header views.
        froiLv.addHeaderView(LayoutInflater.from(this).inflate(R.layout.zb_order_info_head, null));
        adapter = new OrderListAdapter2(this);
        froiLv.setAdapter(adapter);
        bindTabViews();
        // Only pull-up loading is used; pull-down refresh stays disabled.
        froiSrl.setEnableRefresh(false);
        setLoadMoreListener();
    }

    private void bindTabViews() {
        // ListView's lookup also searches its header views, so these ids resolve inside the header
        // added in initView, which must run first.
        LinearLayout allLl = (LinearLayout) froiLv.findViewById(R.id.ll_all);
        LinearLayout waitPaymentLl = (LinearLayout) froiLv.findViewById(R.id.ll_wait_payment);
        LinearLayout waitDeliverLl = (LinearLayout) froiLv.findViewById(R.id.ll_wait_deliver);
        LinearLayout waitReceiveLl = (LinearLayout) froiLv.findViewById(R.id.ll_wait_receive);
        allLl.setOnClickListener(this);
        waitPaymentLl.setOnClickListener(this);
        waitDeliverLl.setOnClickListener(this);
        waitReceiveLl.setOnClickListener(this);
        allIconIv = (ImageView) froiLv.findViewById(R.id.iv_all);
        waitPaymentIconIv = (ImageView) froiLv.findViewById(R.id.iv_wait_payment);
        waitDeliverIconIv = (ImageView) froiLv.findViewById(R.id.iv_wait_deliver);
        waitReceiveIconIv = (ImageView) froiLv.findViewById(R.id.iv_wait_receive);
        allTv = (TextView) froiLv.findViewById(R.id.tv_all);
        waitPaymentTv = (TextView) froiLv.findViewById(R.id.tv_wait_payment);
        waitDeliverTv = (TextView) froiLv.findViewById(R.id.tv_wait_deliver);
        waitReceiveTv = (TextView) froiLv.findViewById(R.id.tv_wait_receiver);
        zbOrderIv = (ImageView) froiLv.findViewById(R.id.zb_order_iv);
        zbOrderIv.setOnClickListener(this);
    }

    private void setLoadMoreListener() {
        froiSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadNextPage() {
        // Only the branch for the current status runs. The counter is raised before the request,
        // so on tab "3" after its first page the first pull-up sends page "2" and the next one
        // "3".
        if (currentStatus.equals("-1")) {
            requestOrders(String.valueOf(++allPage), currentStatus);
        }
        if (currentStatus.equals("1")) {
            requestOrders(String.valueOf(++waitPaymentPage), currentStatus);
        }
        if (currentStatus.equals("3")) {
            requestOrders(String.valueOf(++waitDeliverPage), currentStatus);
        }
        if (currentStatus.equals("4")) {
            requestOrders(String.valueOf(++waitReceivePage), currentStatus);
        }
    }

    /**
     * 切换tab做的一些处理
     */
    private void switchTab(String status) {
        // finishLoading dismisses this dialog once the reply or failure for the requested page
        // arrives.
        showProgressDialog("加载中");
        if ("-1".equals(status)) {
            allIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_indent_selected));
            waitPaymentIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_payment_unselected));
            waitDeliverIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_shipments_unselected));
            waitReceiveIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_receiving_unselected));
            // currentStatus is set before requestOrders, here and in the branches below, so the
            // callback's tab check accepts this reply.
            currentStatus = "-1";
            allPage = 1;
            requestOrders("1", "-1");
        }
        if ("1".equals(status)) {
            allIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_indent_unselected));
            waitPaymentIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_payment_selected));
            waitDeliverIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_shipments_unselected));
            waitReceiveIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_receiving_unselected));
            currentStatus = "1";
            waitPaymentPage = 1;
            requestOrders("1", "1");
        }
        if ("3".equals(status)) {
            allIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_indent_unselected));
            waitPaymentIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_payment_unselected));
            waitDeliverIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_shipments_selected));
            waitReceiveIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_receiving_unselected));
            currentStatus = "3";
            waitDeliverPage = 1;
            requestOrders("1", "3");
        }
        if ("4".equals(status)) {
            allIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_indent_unselected));
            waitPaymentIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_payment_unselected));
            waitDeliverIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_rim_shipments_unselected));
            waitReceiveIconIv.setImageDrawable(getResources().getDrawable(R.drawable.me_indent_receiving_selected));
            currentStatus = "4";
            waitReceivePage = 1;
            requestOrders("1", "4");
        }
    }

    /**
     * 刮刮卡  如果图片不为空就显示
     */
    private void showTicketImage(String scratchTicketImgUrl) {
        // TextUtils.isEmpty treats null and "" alike, so a reply without an image URL hides the
        // image.
        if (TextUtils.isEmpty(scratchTicketImgUrl)) {
            zbOrderIv.setVisibility(View.GONE);
        } else {
            zbOrderIv.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage(BaseApplication.getAppContext(), scratchTicketImgUrl, zbOrderIv, 0, 0, null);
        }
    }

    /**
     * 接口请求
     */
    private void requestOrders(final String page, final String orderState) {
        if (froiSrl != null) {
            // Load-more is enabled and its finished flag cleared before every request, so each
            // request starts with pull-up loading allowed.
            froiSrl.setEnableLoadmore(true);
            froiSrl.setLoadmoreFinished(false);
        }
        // Requests the given page with a page size of "10" for orderState; page and size are sent
        // as strings.
        HttpRequest.postJsonAction(ApiRequests.createOrderPageRequest(userId, "", "", "",
                page, "10", orderState), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String data) {
                // A response for a tab that is no longer shown is dropped.
                if (!orderState.equals(currentStatus)) {
                    // Returning here skips finishLoading. The dialog is dismissed when the reply
                    // for the shown tab arrives.
                    return;
                }
                // Page 1 clears both lists before the success check. A page-1 reply that is not a
                // success therefore leaves the list empty, and finishLoading then shows the empty
                // view.
                if (page.equals("1")) {
                    adapter.clearOrders();
                    orderList.clear();
                }

                if (MessageCode.parse(data).isSuccess()) {
                    RimOrderInfoBean bean = new Gson().fromJson(data, RimOrderInfoBean.class);
                    showTicketImage(bean.getScratchTicketImgUrl());
                    scratchTicketUrl = bean.getScratchTicketUrl();
                    // Later pages append to orderList, so after pages 1 and 2 of ten rows each it
                    // holds twenty rows, and the adapter is given the whole list.
                    orderList.addAll(bean.getData());
                    adapter.setOrders(orderList);
                    //刷新界面
                    adapter.notifyDataSetChanged();
                }
                // page always holds digits here, since every caller passes "1" or String.valueOf
                // of a counter.
                finishLoading(Integer.valueOf(page));
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // A failure still ends loading. For page 1 it updates the empty view from whatever
                // rows the adapter holds.
                finishLoading(Integer.valueOf(page));
            }
        });
    }

    /**
     * 加载结束
     */
    private void finishLoading(int page) {
        // Both layout animations are finished, whichever one is running.
        dismissProgressDialog();
        if (froiSrl != null) {
            froiSrl.finishLoadmore();
            froiSrl.finishRefresh();
        }
        // Only page 1 decides the empty view, because later pages only append: an empty page 3
        // keeps the rows of pages 1 and 2 visible.
        if (page == 1) {
            updateEmptyView();
        }
    }

    /**
     * 更新缺省页的状态
     */
    private void updateEmptyView() {
        // adapter is the list's own adapter, not the one ListView wraps around it for the header,
        // so the header row does not count here.
        if (adapter != null && adapter.getCount() > 0) {
            froriEmptyLl.setVisibility(View.GONE);
        } else {
            froriEmptyLl.setVisibility(View.VISIBLE);
        }
    }

}
