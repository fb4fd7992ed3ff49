/*
 * Shows the wallet transaction history in pages of ten, with pull-to-refresh and load-more, and
 * closes on the back image. Both gestures share the page counter: refresh resets it to 1, both
 * call loadPage, and loadPage increases it after each page that returns data. The first page
 * replaces the adapter's contents while later pages are appended. Load-more is turned off once a
 * page comes back short.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.adapter.BalanceListAdapter;
import meldaria.aye_aye_paste_android.personal.bean.BalanceListBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 余额明细：分页加载钱包交易记录，点击进入交易详情
 */
public class BalanceListActivity extends BaseActivity {
    /**
     * Rows requested per page; also the limit used to decide that the last page has been reached.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.back_title_iv)
    ImageView mBackTitleIv;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.empty_ll)
    LinearLayout mEmptyLl;

    private BalanceListAdapter adapter;
    /**
     * Next page number to request, starting at 1; it advances only when a response carries data.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_list);
        ButterKnife.bind(this);
        adapter = new BalanceListAdapter(this);
        adapter.setData(new ArrayList<>());
        mRecylerview.setLayoutManager(new LinearLayoutManager(this));
        mRecylerview.setAdapter(adapter);
        mRefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting the counter before loading makes the response path clear the adapter,
            // since page 1 replaces rows rather than appending.
            page = 1;
            loadPage();
        });
        // Load-more requests the current page value, which already points one past the last loaded
        // page.
        mRefresh.setOnLoadmoreListener(refreshLayout -> loadPage());
        loadPage();
    }

    private void loadPage() {
        String pingUserId = UserLoginManager.INSTANCE.loginBean.getPingUserID();
        HttpRequest.post(ApiRequests.getPingOrders(pingUserId, String.valueOf(page), String.valueOf(PAGE_SIZE)), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // Both indicators are stopped whichever gesture started the request.
                mRefresh.finishRefresh();
                mRefresh.finishLoadmore();
                BalanceListBean bean = new Gson().fromJson(response.toString(), BalanceListBean.class);
                // Example: after pull-to-refresh, page is 1, so old rows are dropped before the
                // new ones are added; on load-more, page is 2 or more and rows are appended.
                if (page == 1) adapter.setData(new ArrayList<>());
                if (bean.data != null) {
                    adapter.addData(bean.data);
                    // Example with PAGE_SIZE 10: a page of 7 rows turns off further load-more,
                    // while exactly 10 rows keeps it on, so after a full last page it takes one
                    // more request returning fewer rows to stop.
                    mRefresh.setLoadmoreFinished(bean.data.size() < PAGE_SIZE);
                    page++;
                }
                // The empty view follows the adapter's total count, not the last page, so an empty
                // later page still leaves the earlier rows showing.
                mEmptyLl.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                mRefresh.finishRefresh();
                mRefresh.finishLoadmore();
                // On failure the page counter is unchanged, so the next load-more asks for the
                // same page again.
                mEmptyLl.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.back_title_iv)
    public void onViewClicked() {
        // The back image closes the screen directly.
        finish();
    }
}
