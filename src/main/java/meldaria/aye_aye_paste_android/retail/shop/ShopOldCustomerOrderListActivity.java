/*
 * Shows one returning customer's repurchase stats and order list for a date range. initView
 * attaches two adapters, reads shopId, userId and the range from the intent, and writes the range
 * header. initData then fetches that customer's stats in a single request: the customer summary
 * becomes one row in rvTop, and its orderInfoList fills viewRecycler. Pull-to-refresh calls
 * initData again, and load-more is closed after each successful response because the whole result
 * comes back at once.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.device.activity.TesterSearchListActivity;
import meldaria.aye_aye_paste_android.personal.device.bean.TesterUser;
import meldaria.aye_aye_paste_android.retail.bean.ShopOldCustomerAnalysisListVO;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopCashFlowAdapter;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopOldCustomerAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dev.utils.app.ViewUtils;
import dev.utils.common.CollectionUtils;
import dev.utils.common.DevStringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * detail: 老客订单明细
 */
public class ShopOldCustomerOrderListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;// 标题

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_day)
    TextView tvDay;// 日期

    @BindView(R.id.vid_ftco_refresh)
    SmartRefreshLayout vidFtcoRefresh;

    @BindView(R.id.rv_top)
    RecyclerView rvTop;

    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;

    @BindView(R.id.vid_empty_tv)
    TextView vidEmptyTv;

    /**
     * Base time used only for the default range and the month-end arithmetic; it is cloned before
     * any change.
     */
    private Calendar calendar;
    private ListPopupWindow mPopup;
    private String startDate;
    private String endDate;

    private int shopId;
    /**
     * Read from a long extra and narrowed to int before it is sent with the stats request.
     */
    private int userId;

    /**
     * Reuses the analysis screen's row layout to show this single customer.
     */
    private ShopOldCustomerAdapter orderAdapter = new ShopOldCustomerAdapter();
    private ShopCashFlowAdapter cashFlowAdapter = new ShopCashFlowAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_old_customer_order_list);
        ButterKnife.bind(this);
        initTopTitle();
        initView();
        // Must follow initView, which fills shopId, userId and the dates that the request uses.
        initData();
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(topTitle, "老客复购订单明细");
        TopViewUtils.setTitleStyle(topTitle);
    }

    private void initData() {
        HttpRequest.execute(
                RetailApi.getUserStats(shopId, startDate, endDate, userId)
                , new HttpCallback() {
                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject t) {
                        if (vidFtcoRefresh != null) {
                            vidFtcoRefresh.finishRefresh();
                            // There is no paging here, so load-more is closed for good as soon as
                            // a response arrives.
                            vidFtcoRefresh.setLoadmoreFinished(true);
                        }
                        ResultCode resultCode = ResultCode.getResultCode(t.toString());
                        if (resultCode.isSuccess()) {
                            // The response is a single object; if it parses to null, both lists
                            // keep their rows, but the empty text is still updated.
                            ShopOldCustomerAnalysisListVO listVO = JsonUtils.fromJson(resultCode.getData(), ShopOldCustomerAnalysisListVO.class);
                            if (listVO != null) {
                                // Wrapped in a one-element list because the adapter takes lists.
                                List<ShopOldCustomerAnalysisListVO> list = new ArrayList<>();
                                list.add(listVO);
                                orderAdapter.setNewData(list);
                                // Rows are replaced when this check passes. Otherwise the
                                // rows are cleared.
                                if (CollectionUtils.isNotEmpty(listVO.orderInfoList)) {
                                    cashFlowAdapter.setNewData(listVO.orderInfoList);
                                } else {
                                    cashFlowAdapter.setNewData(null);
                                }
                            }
                            // The empty text follows only the order list, not the customer row.
                            ViewUtils.setVisibility(cashFlowAdapter.getItemCount() == 0, vidEmptyTv);
                        } else {
                            ToastUtils.showShort(resultCode.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {
                        if (vidFtcoRefresh != null) {
                            // On failure the refresh spinner closes and both lists keep their
                            // previous rows.
                            vidFtcoRefresh.finishRefresh();
                        }
                        ViewUtils.setVisibility(cashFlowAdapter.getItemCount() == 0, vidEmptyTv);
                    }
                });
    }

    private void initView() {
        rvTop.setAdapter(orderAdapter);
        // Only the user click is wired here; the row's second click action is turned off.
        orderAdapter.setSecondClickDisabled(true);
        orderAdapter.setUserClickCallback(new DevCallback<ShopOldCustomerAnalysisListVO>() {
            @Override
            public void callback(ShopOldCustomerAnalysisListVO shopOldCustomerAnalysisListVO) {
                super.callback(shopOldCustomerAnalysisListVO);
                TesterSearchListActivity.fetchTesterUser(shopId, (int) shopOldCustomerAnalysisListVO.userId, new DevCallback<TesterUser>() {
                    @Override
                    public void callback(TesterUser testerUser) {
                        super.callback(testerUser);
                        ActivityNavigator.openTesterDetails(ShopOldCustomerOrderListActivity.this, shopId + "", JsonUtils.toJson(testerUser), 0);
                    }
                });
            }
        });
        viewRecycler.setAdapter(cashFlowAdapter);
        // The order rows' allocate action is turned off on this screen.
        cashFlowAdapter.setAllocateEnabled(false);
        shopId = getIntent().getIntExtra("shopId", 0);
        // Defaults to 0 when the extra is missing; the caller puts the customer's userId.
        userId = (int) getIntent().getLongExtra("userId", 0);

        calendar = Calendar.getInstance();
        mPopup = new ListPopupWindow(this);
        String date = getIntent().getStringExtra("date");
        // Same date-extra rules as the analysis screen: 'a~b' is a range, 4 characters a year, 7
        // characters a yyyy-MM month, and anything else a single day; with no extra, the range is
        // the last 30 days.
        if (DevStringUtils.isNotEmpty(date)) {
            if (date.contains("~")) {
                String[] split = date.split("~");
                startDate = split[0];
                endDate = split[1];
            } else if (date.length() == 4) {
                startDate = date + "-01-01";
                endDate = date + "-12-31";
            } else if (date.length() == 7) {
                startDate = date + "-01";
                Calendar c = (Calendar) calendar.clone();
                long aLong = TimeUtils.string2Millis(startDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
                c.setTimeInMillis(aLong);
                // Moves to the month's last day, e.g. 30 for April.
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                endDate = DateUtils.formatTime(c.getTimeInMillis(), "yyyy-MM-dd");
            } else {
                startDate = date;
                endDate = date;
            }
        } else {
            endDate = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
            Calendar c = (Calendar) calendar.clone();
            c.add(Calendar.DATE, -30);
            startDate = DateUtils.formatTime(c.getTimeInMillis(), "yyyy-MM-dd");
        }
        tvDate.setText(startDate + " 至 " + endDate);
        // Whole days between the bounds in units of 86400000 ms; a single-day range reads 近0天.
        long times = TimeUtils.getTimeSpan(endDate, startDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH), 86400000);
        tvDay.setText("近" + times + "天");

        // Refresh reruns the same request, and the load-more handler does nothing.
        vidFtcoRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }
        });

    }
}
