/*
 * Shows a paged list of chain-store rows in a pull-to-refresh view, requesting each page through
 * RetailApi.getPendingPage and HttpRequest. The page counter and listData are shared by the
 * refresh, load-more and event-bus paths: refresh and event code 101 clear the list and restart at
 * page 1, and load-more advances the counter before it requests. Each successful response appends
 * its rows and gives the whole list to the adapter. A failure moves the counter back so that the
 * same page is asked for again. The empty-state text is switched only after page-1 loads.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.base.event.EventMessage;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.app.widget.RecyclerViewNoBugLinearLayoutManager;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.adapter.ChainStoreListAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ChainStoreListBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 描述：
 * 直营店列表页
 */
public class ChainStoreListActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadmoreListener {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.acsl_bptrv)
    BasePullToRefreshView mAcslBptrv;
    @BindView(R.id.acsl_empty_tv)
    TextView mAcslEmptyTv;
    /**
     * Number of the most recently requested page, starting at 1.
     */
    private int page = 1;
    /**
     * Holds the rows of every loaded page in order; the adapter is handed this same list after
     * each success.
     */
    private List<ChainStoreListBean.DataBean.ListBean> listData = new ArrayList<>();
    private ChainStoreListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chain_store_list);
        // Must follow setContentView and come before the init methods, which all use the bound
        // views.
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
    public void onEvent(EventMessage event) {
        // Only code 101 triggers a reload; the reset matches onRefresh, and any other code is
        // ignored.
        if (event.code == 101) {
            try {
                listData.clear();
                page = 1;
                requestPage(page);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initData() {
        requestPage(page);
    }

    private void initTopTitle() {
        TopViewUtils.setTitleWithRightText(mTopTitle, "直营店", "申请记录");
        TopViewUtils.initBack(mTopTitle);
        TopViewUtils.setOnRightClickListener(mTopTitle, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onRightClick(View v) {
                ActivityNavigator.openClass(ChainStoreListActivity.this, ChainApplyRecordListActivity.class);
            }
        });
    }

    private void initView() {
        adapter = new ChainStoreListAdapter(this);
        mAcslBptrv.setAdapter(adapter);
        mAcslBptrv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        mAcslBptrv.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void initListener() {
        mAcslBptrv.setOnRefreshListener(this);
        mAcslBptrv.setOnLoadMoreListener(this);
    }

    /**
     * The parameter shadows the field. The callbacks use the page they actually requested, even if
     * the field has moved on since.
     */
    private void requestPage(final int page) {
        HttpRequest.request(RetailApi.getPendingPage(page), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                rollBackPage(page);
                finishLoading(page);
            }

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject object) {
                ResultCode resultCode = ResultCode.getResultCode(object.toString());
                if (resultCode.isSuccess()) {
                    ChainStoreListBean listBean = new Gson().fromJson(object.toString(), ChainStoreListBean.class);
                    listData.addAll(listBean.data.list);
                    adapter.setNewData(listData);
                    // hasNextPage false stops further load-more. True turns it back on, for
                    // example after a refresh of a list that had been exhausted.
                    if (!listBean.data.hasNextPage) {
                        mAcslBptrv.setLoadmoreFinished(true);
                    } else {
                        mAcslBptrv.setLoadmoreFinished(false);
                    }
                } else {
                    // A server-reported error is handled like a network failure: the counter rolls
                    // back, and the server's message is shown as well.
                    rollBackPage(page);
                    showToast(resultCode.getMessage());
                }
                finishLoading(page);
            }
        });
    }

    private void rollBackPage(int failedPage) {
        // A failed load-more leaves the counter on the page before it, so it is asked for again.
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    /**
     * Stops both the load-more and the refresh indicators whichever gesture started the load; the
     * null check covers views cleared by unbinding.
     */
    private void finishLoading(int page) {
        if (mAcslBptrv != null) {
            mAcslBptrv.finishLoadmore();
            mAcslBptrv.finishRefresh();
        }
        // Only a page-1 load can leave the list empty, so the empty state is not recomputed after
        // later pages.
        if (page == 1) {
            updateEmptyState();
        }
    }

    private void updateEmptyState() {
        if (adapter != null && adapter.getData().size() > 0) {
            mAcslBptrv.setVisibility(View.VISIBLE);
            mAcslEmptyTv.setVisibility(View.GONE);
        } else {
            mAcslBptrv.setVisibility(View.GONE);
            mAcslEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Pre-increments the counter, so with page at 2 the request is for page 3, and
        // rollBackPage returns it to 2 if that load fails.
        requestPage(++page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //刷新操作
        listData.clear();
        // The rows were cleared just above, so the page-1 response replaces the list instead of
        // adding to the old rows.
        page = 1;
        requestPage(page);
    }
}
