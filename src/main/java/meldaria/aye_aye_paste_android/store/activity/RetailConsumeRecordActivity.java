/*
 * Shows a paged list of consumption records for the retail user id stored in default preferences.
 * onCreate requests page 1, and each load-more asks for the next page; successful responses are
 * appended to records and handed to the adapter, and hasNextPage decides whether load-more stays
 * available. On a rejected or failed request the page counter is rolled back. finishRequest then
 * stops the load-more indicator and, for page 1 only, switches between the list and the empty-text
 * view. Pull-to-refresh is turned off, so records only grow.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.SharedPreferencesUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store.adapter.RetailConsumeRecordAdapter;
import meldaria.aye_aye_paste_android.store.bean.RetailConsumeRecordBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;

/**
 * 消费记录页面
 */

public class RetailConsumeRecordActivity extends BaseActivity implements OnLoadmoreListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.arcr_bptrv)
    BasePullToRefreshView mArcrBptrv;
    @BindView(R.id.arcr_empty_tv)
    TextView mArcrEmptyTv;

    private RetailConsumeRecordAdapter adapter;
    private List<RetailConsumeRecordBean.DataBean.ListBean> records = new ArrayList<>();
    /**
     * Holds the last page requested; onLoadmore raises it before the request and a failure lowers
     * it again.
     */
    private int page = 1;

    private void loadRecords(final int page) {
        // Falls back to user id 0 when "retailUserId" is not stored.
        HttpRequest.executeRequest(RetailApi.getSubordinatePage(page, SharedPreferencesUtils.getIntFromDefaultPrefs("retailUserId", 0)), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    RetailConsumeRecordBean retailConsumeRecordBean = new Gson().fromJson(result.toString(), RetailConsumeRecordBean.class);
                    // Appends to the accumulated list, then passes that same list to the adapter
                    // as its data.
                    records.addAll(retailConsumeRecordBean.data.list);
                    adapter.setNewData(records);
                    if (!retailConsumeRecordBean.data.hasNextPage) {
                        mArcrBptrv.setLoadmoreFinished(true);
                    } else {
                        mArcrBptrv.setLoadmoreFinished(false);
                    }
                } else {
                    // Rolls back to the previous page: a failed load of page 3 leaves the field at
                    // 2, so the next load-more asks for 3 again. Here page is the final parameter,
                    // not the field.
                    RetailConsumeRecordActivity.this.page = page - 1;
                }
                finishRequest(page);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception ex) {
                RetailConsumeRecordActivity.this.page = page - 1;
                finishRequest(page);
            }
        });
    }

    private void finishRequest(int page) {
        if (mArcrBptrv != null) {
            mArcrBptrv.finishLoadmore();
        }
        // Only the first page decides between the list and the empty text; later pages just stop
        // the load-more indicator.
        if (page == 1)
            updateEmptyState();
    }

    private void updateEmptyState() {
        if (adapter != null && adapter.getData().size() > 0) {
            mArcrBptrv.setVisibility(View.VISIBLE);
            mArcrEmptyTv.setVisibility(View.GONE);
        } else {
            mArcrBptrv.setVisibility(View.GONE);
            mArcrEmptyTv.setVisibility(View.VISIBLE);
        }

    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "消耗记录");
        TopViewUtils.setupTopView(mTopTitle);
    }

    private void initData() {
        loadRecords(page);
    }

    private void initListener() {
        mArcrBptrv.setOnLoadMoreListener(this);
        // With refresh disabled, load-more is the only way this list fetches data after the first
        // page.
        mArcrBptrv.setEnableRefresh(false);
    }

    private void initView() {
        adapter = new RetailConsumeRecordAdapter(this);
        mArcrBptrv.setAdapter(adapter);
        mArcrBptrv.setLayoutManager(new LinearLayoutManager(this));
        int horizontalMargin = 0;
        // The top margin comes from the x10 dimension; the left, right and bottom margins are 0.
        int verticalMargin = (int) getResources().getDimension(R.dimen.x10);
        mArcrBptrv.setRecyclerViewBackground(getResources().getColor(R.color.c_f6f6f6));
        mArcrBptrv.setRecyclerViewMargin(horizontalMargin, verticalMargin, horizontalMargin, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_consume_record);
        ButterKnife.bind(this);
        initTopTitle();
        initView();
        initListener();
        // Runs last because the callback uses the adapter and the bound views.
        initData();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The pre-increment sends the next number, so after page 1 this requests page 2.
        loadRecords(++page);
    }
}
