/*
 * Shows a paged list of application records with pull-to-refresh and load-more. loadRecords
 * fetches one page, replaces the shared records list on page 1 or appends to it otherwise, hands
 * the list to the adapter and tells the refresh view whether more pages remain. finishLoading then
 * stops both indicators and, after page-1 responses, switches between the list and the empty text.
 * pageIndex is advanced by load-more, reset by refresh or by an event with code 101, and stepped
 * back when the newest load-more fails. initView must run before any response arrives, because the
 * callbacks use adapter.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.RecyclerViewNoBugLinearLayoutManager;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.adapter.ChainApplyRecordListAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ChainApplyRecordListBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ChainApplyRecordListActivity extends BaseActivity implements OnRefreshLoadmoreListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aarl_bptrv)
    BasePullToRefreshView mAarlBptrv;
    @BindView(R.id.aarl_empty_tv)
    TextView mAarlEmptyTv;
    /**
     * 1-based number of the most recently requested page; a failed load-more steps it back.
     */
    private int pageIndex = 1;
    private ChainApplyRecordListAdapter adapter;
    /**
     * Single list owned by the activity; every page response writes into it, and the adapter is
     * handed this same instance each time.
     */
    private List<ChainApplyRecordListBean.DataBean.ListBean> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chain_apply_record_list);
        ButterKnife.bind(this);
        initTopTitle();
        initView();
        initListener();
        initData();
        EventBusUtils2.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.code) {
            case 101:
                // reload the list from the first page
                try {
                    records.clear();
                    pageIndex = 1;
                    loadRecords(pageIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "申请记录");
        TopViewUtils.setupBack(mTopTitle);
    }

    private void initData() {
        loadRecords(pageIndex);
    }

    private void loadRecords(final int page) {
        HttpRequest.request(RetailApi.getMemberPage(page), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject results) {
                ResultCode resultCode = ResultCode.getResultCode(results.toString());
                if (resultCode.isSuccess()) {
                    ChainApplyRecordListBean billPageBean = new Gson().fromJson(results.toString(), ChainApplyRecordListBean.class);
                    // Page 1 replaces the current records; later pages are appended to them.
                    if (page == 1) {
                        records.clear();
                    }
                    records.addAll(billPageBean.data.list);
                    adapter.setNewData(records);
                    // When hasNextPage is false, load-more is marked finished so the view stops
                    // offering it. When it is true, load-more is enabled again, which matters when
                    // a refresh follows a fully loaded list.
                    if (!billPageBean.data.hasNextPage) {
                        mAarlBptrv.setLoadmoreFinished(true);
                    } else {
                        mAarlBptrv.setLoadmoreFinished(false);
                    }

                } else {
                    // Steps back only when the failed page is still the latest request. With
                    // pageIndex 3 and page 3 failing, pageIndex becomes 2, so the next load-more
                    // asks for page 3 again. If a refresh has already reset pageIndex to 1, a late
                    // page-3 failure leaves it alone.
                    if (page > 1 && page == pageIndex) pageIndex--;
                    showToast(resultCode.getMessage());
                }
                finishLoading(page);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // A network failure changes no data; it steps a load-more's page back and stops
                // the indicators.
                if (page > 1 && page == pageIndex) pageIndex--;
                finishLoading(page);
            }
        });
    }

    private void finishLoading(int page) {
        if (mAarlBptrv != null) {
            mAarlBptrv.finishLoadmore();
            mAarlBptrv.finishRefresh();
        }
        // Only page-1 responses recheck emptiness, since a later page either appends rows or
        // leaves them unchanged and so cannot empty the list.
        if (page == 1) {
            updateEmptyView();
        }
    }

    private void updateEmptyView() {
        // A null adapter, or one with no rows, shows the empty text in place of the list.
        if (adapter != null && adapter.getData().size() > 0) {
            mAarlBptrv.setVisibility(View.VISIBLE);
            mAarlEmptyTv.setVisibility(View.GONE);
        } else {
            mAarlBptrv.setVisibility(View.GONE);
            mAarlEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        adapter = new ChainApplyRecordListAdapter(this);
        mAarlBptrv.setAdapter(adapter);
        mAarlBptrv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
    }

    private void initListener() {
        super.initListeners();
        // The activity itself handles both the refresh and the load-more gestures.
        mAarlBptrv.setOnRefreshListener(this);
        mAarlBptrv.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 replaces the old rows when it arrives instead of being appended to them.
        pageIndex = 1;
        loadRecords(pageIndex);

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advanced before the request so a failing callback can compare its page against it; for
        // example, pageIndex 1 becomes 2 and page 2 is requested.
        pageIndex++;
        loadRecords(pageIndex);
    }

}
