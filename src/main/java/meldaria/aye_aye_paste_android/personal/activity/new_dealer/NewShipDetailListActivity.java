/*
 * Shows one commodity's shipment records for a chosen month as a paged, pull-to-refresh list, and
 * opens a detail screen for a tapped record. initView sets the current month, reads the commodity
 * id, wires the adapter and listeners, and fires the first request. loadShipDetails is the only
 * loader: it reads the shared page, commodityId and yearMonth fields, replaces rows when page is 1
 * and appends otherwise, then advances page. A refresh or a month picked in the dialog resets page
 * to 1 before loading, while load-more keeps the current page.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.adapter.NewShipDetailDAdapter;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewShipDetailListBean;
import meldaria.aye_aye_paste_android.personal.dialog.NewShipMonthSelectDialog;
import meldaria.aye_aye_paste_android.personal.widget.NewEmtyView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dev.utils.app.toast.ToastUtils;

import java.util.Calendar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class NewShipDetailListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.mRefreshView)
    BasePullToRefreshView mRefreshView;
    @BindView(R.id.mMonthTv)
    TextView mMonthTv;
    @BindView(R.id.mMonthCountTv)
    TextView mMonthCountTv;
    private NewShipDetailDAdapter adapter;
    /**
     * Next page to request. It advances only after a successful reply, so a failed load-more asks
     * for the same page again.
     */
    private int page = 1;
    /**
     * Read from the "commodityId" extra, and stays 0 when that extra is absent.
     */
    private int commodityId;
    /**
     * Month filter sent as year, dash, month. initView zero-pads the month; onMonthSelected uses
     * the month string exactly as the dialog hands it over.
     */
    private String yearMonth;

    private void loadShipDetails() {
        HttpRequest.send(ApiRequests.getCommodityConfirmList(commodityId, yearMonth, page), new AbsCallback<NewShipDetailListBean>() {

            @Override
            public void onSuccess(HttpRequest2 request, NewShipDetailListBean bean) {
                if (bean.isSuccess()) {
                    NewShipDetailListBean.DataBean data = bean.getData();
                    if (page == 1) {
                        // The month total is set only with the first page, because it covers the
                        // whole month rather than one page.
                        mMonthCountTv.setText(String.format("%s箱", data.getMonthNumber()));
                        adapter.setNewData(data.getList());
                        mRefreshView.finishRefresh();
                    } else {
                        // A null list on a later page leaves the rows untouched, while on page 1
                        // setNewData receives it as is.
                        if (data.getList() != null)
                            adapter.addData(data.getList());
                    }
                    mRefreshView.setLoadMoreByTotal(data.getTotal());
                    page++;
                } else {
                    // Both finish calls run because either a refresh or a load-more may have
                    // started this request.
                    mRefreshView.finishRefresh();
                    mRefreshView.finishLoadmore();
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                mRefreshView.finishRefresh();
                mRefreshView.finishLoadmore();
                ToastUtils.showShort(mContext, "查询详情失败，请检查网络");
            }
        });
    }

    private void onMonthSelected(String year, String month) {
        yearMonth = String.format("%s-%s", year, month);
        // Parsing drops a leading zero for the label, so "03" shows as 3. The month must be a
        // decimal string or parseInt throws.
        int m = Integer.parseInt(month);
        mMonthTv.setText(String.format("%s年%s月", year, m));

        page = 1;
        loadShipDetails();
    }

    private void initView() {
        TopViewUtils.setTitle(topTitle, "发货明细");
        TopViewUtils.initBack(topTitle);

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March comes back as 2 and becomes 3. yearMonth then
        // holds "03" while the label shows 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        yearMonth = String.format("%s-%s", calendar.get(Calendar.YEAR), month < 10 ? "0" + month : month);
        mMonthTv.setText(String.format("%s年%s月", calendar.get(Calendar.YEAR), month));

        commodityId = getIntent().getIntExtra("commodityId", 0);

        adapter = new NewShipDetailDAdapter();
        adapter.setEmptyView(new NewEmtyView(this)
                .setEmptyImage(R.drawable.me_order_empty)
                .setEmptyText("当月暂无明细数据"));
        mRefreshView.setAdapter(adapter);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshView.setRecyclerViewBackground(getResources().getColor(R.color.c_f6f6f6));

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda parameter named adapter hides the field, so the field is reached through
            // the outer instance.
            NewShipDetailListBean.DataBean.ListBean item = NewShipDetailListActivity.this.adapter.getItem(position);
            // The receipt name travels as "orderSource" and the confirm time as "orderTime".
            if (item != null)
                ActivityNavigator.openIntent(this, new Intent(this, NewShipDetailActivity.class)
                        .putExtra("OrderID", item.getOrderId()).putExtra("orderSource", item.getReceiptName()).putExtra("orderTime", item.getConfirmTime()).putExtra("OrderNo", item.getOrderCode()));
        });

        mRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                loadShipDetails();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Resetting to page 1 makes the reply replace the list instead of appending to it.
                page = 1;
                loadShipDetails();
            }
        });

        loadShipDetails();
    }

    @OnClick({R.id.mMonthTv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mMonthTv:
                new NewShipMonthSelectDialog(this, "2019", (year, month) -> onMonthSelected(year, month)).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ship_detail);
        // Binding must follow setContentView and come before initView, which uses the bound views
        // immediately.
        ButterKnife.bind(this);
        initView();
    }

}
