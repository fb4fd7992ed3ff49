/*
 * Shows a paged list of income and expense entries fetched with RetailApi.getBudgetList, filtered
 * by two codes, budgetType and tradeType, that both start at 0. onCreate labels the two filter
 * views, sets the list up for load-more only, and asks for page 1, while onLoadmore asks for the
 * page after pageNo. Each response goes through requestList, which replaces the list on page 1 and
 * appends on later pages. finishLoading then stops the load-more spinner and swaps between the
 * list and the empty text. Picking a filter in the popup stores the new code, and reload starts
 * again from page 1.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.adapter.RevenueExpensesDetailAdapter;
import meldaria.aye_aye_paste_android.retail.dialogs.RevenueExpensesPopupWindow;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import meldaria.aye_aye_paste_android.store.bean.RevenueExpensesDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import org.json.JSONObject;

/**
 * 收支明细: the income and expense entries, filtered by kind of entry and by kind of trade.
 */
public class RevenueExpensesDetailActivity extends BaseActivity implements OnLoadmoreListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.ared_budget_tv)
    TextView mAredBudgetTv;
    @BindView(R.id.ared_trade_tv)
    TextView mAredTradeTv;
    @BindView(R.id.ared_bptrv)
    BasePullToRefreshView mAredBptrv;
    @BindView(R.id.ared_empty_tv)
    TextView mAredEmptyTv;

    private RevenueExpensesDetailAdapter adapter;
    /**
     * Last page that loaded successfully; it only moves when a response succeeds, so a failed
     * load-more asks for the same page again next time.
     */
    private int pageNo = 1;
    private int budgetType;
    private int tradeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revenue_expenses_detail);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "收支明细");
        TopViewUtils.setBackButton(mTopTitle);
        adapter = new RevenueExpensesDetailAdapter(this);
        mAredBptrv.setLayoutManager(new LinearLayoutManager(this));
        mAredBptrv.setAdapter(adapter);
        // Pull-to-refresh is off; only load-more and filter changes fetch data.
        mAredBptrv.setEnableRefresh(false);
        mAredBptrv.setOnLoadMoreListener(this);
        // The labels come from the current codes, both 0 here; the boolean picks the budget or the
        // trade label set.
        mAredBudgetTv.setText(RetailUtils.getStatusName(budgetType, true));
        mAredTradeTv.setText(RetailUtils.getStatusName(tradeType, false));
        requestList(pageNo);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        requestList(pageNo + 1);
    }

    private void reload() {
        pageNo = 1;
        mAredBptrv.setLoadmoreFinished(false);
        requestList(pageNo);
    }

    private void requestList(final int page) {
        HttpRequest.get(RetailApi.getBudgetList(page, budgetType, tradeType), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    RevenueExpensesDetailBean bean = new Gson().fromJson(result.toString(), RevenueExpensesDetailBean.class);
                    // Example: with pageNo 2, a load-more asks for page 3, and pageNo becomes 3
                    // only at this point.
                    pageNo = page;
                    // Page 1 replaces the adapter's data, which drops entries loaded under the
                    // previous filter after reload.
                    if (page == 1) {
                        adapter.setNewData(bean.data.list);
                    } else if (bean.data.list != null) {
                        adapter.addData(bean.data.list);
                    }
                    // Load-more turns off when the server reports no next page; reload turns it
                    // back on.
                    mAredBptrv.setLoadmoreFinished(!bean.data.hasNextPage);
                } else {
                    showToast(resultCode.getMessage());
                }
                // Runs after a server error as well as success, and onFailure calls it too, so the
                // spinner stops in every case.
                finishLoading();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                finishLoading();
            }
        });
    }

    private void finishLoading() {
        // Returns early once the view field has been cleared, as the binding's unbind does, so a
        // response arriving afterwards changes nothing.
        if (mAredBptrv == null) return;
        mAredBptrv.finishLoadmore();
        // The check uses all loaded data: a failed page 1 with nothing loaded shows the empty
        // text, while a failed later page keeps the list visible.
        boolean empty = adapter.getData().isEmpty();
        mAredBptrv.setVisibility(empty ? View.GONE : View.VISIBLE);
        mAredEmptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * A pick (position >= 0) changes the filter and reloads from page 1; closing without a pick
     * (position -1) keeps it.
     */
    private void showFilter(final boolean isBudget, View anchor) {
        RevenueExpensesPopupWindow popupWindow = new RevenueExpensesPopupWindow(this,
                RetailUtils.buildStatusList(isBudget ? budgetType : tradeType, isBudget),
                (position, text) -> {
                    if (position < 0) return;
                    if (isBudget) {
                        // The picked position itself is stored as the code passed to later
                        // getBudgetList requests.
                        budgetType = position;
                        mAredBudgetTv.setText(text);
                    } else {
                        tradeType = position;
                        mAredTradeTv.setText(text);
                    }
                    // Resets to page 1 and re-enables load-more, since the previous filter may
                    // have reached its last page.
                    reload();
                });
        popupWindow.showBelow(anchor);
    }

    @OnClick({R.id.ared_budget_tv, R.id.ared_trade_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both filter views share this handler; the id chooses which filter the popup edits and
        // which view it is shown below.
        switch (v.getId()) {
            case R.id.ared_budget_tv:
                showFilter(true, v);
                break;
            case R.id.ared_trade_tv:
                showFilter(false, v);
                break;
        }
    }
}
