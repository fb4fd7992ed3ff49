/*
 * Shows the user's withdrawal records as a paged list that only grows downward by load-more, with
 * pull-to-refresh turned off. onCreate binds the views, then sets the title, styling and load-more
 * listener, and finally requests page 1; each later page comes from onLoadmore. The pageNo field
 * is advanced before a request and rewound when it fails. Each successful page is appended to
 * dataList, which the adapter shows. A text view replaces the list when the first page brings
 * nothing.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.adapter.WithdrawRecordListAdapter;
import meldaria.aye_aye_paste_android.retail.bean.WithdrawRecordListBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 注释：提现记录列表
 */
public class WithdrawRecordListActivity extends BaseActivity implements View.OnClickListener, OnLoadmoreListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.awrl_bptrv)
    BasePullToRefreshView mAwrlBptrv;
    @BindView(R.id.awrl_empty_tv)
    TextView mAwrlEmptyTv;

    /**
     * Created lazily on the first successful page; while it is null, the empty view is shown.
     */
    private WithdrawRecordListAdapter adapter;

    /**
     * Number of the last page requested; incremented before each load-more request.
     */
    private int pageNo = 1;
    /**
     * Every page received so far, in arrival order; the code shown never removes records.
     */
    private List<WithdrawRecordListBean.DataBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whithdraw_record_list);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initListener();
        initData();
    }

    private void initData() {
        requestList(pageNo);
    }

    private void initListener() {
        mAwrlBptrv.setOnLoadMoreListener(this);
        mAwrlBptrv.setEnableRefresh(false);
    }

    private void initView() {
        mAwrlBptrv.setRecyclerViewBackground(getResources().getColor(R.color.c_f6f6f6));
        mAwrlBptrv.setRecyclerViewMargin(0, (int) getResources().getDimension(R.dimen.x10), 0, 0);
    }

    private void initTitleBar() {
        TopViewUtils.setTitle(mTopTitle, "提现记录");
        TopViewUtils.setBackButton(mTopTitle);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The pre-increment means the field already names the new page during the request. From
        // page 1, a load-more asks for page 2; if it fails, the field goes back to 1, so the next
        // load-more retries page 2.
        requestList(++pageNo);
    }

    private void requestList(final int pageNo) {
        HttpRequest.send(RetailApi.getTaskPage(pageNo), new HttpCallback() {
            @Override
            public void onFailure(HttpRequest2 httpRequest, Exception e) {
                // The parameter pageNo shadows the field, so the field is qualified here to rewind
                // it to the page before the one that failed.
                WithdrawRecordListActivity.this.pageNo = pageNo - 1;
                finishLoading(pageNo);
            }

            @Override
            public void onSuccess(HttpRequest2 httpRequest, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject.toString());
                if (resultCode.isSuccess()) {
                    WithdrawRecordListBean withdrawRecordListBean = new Gson().fromJson(jsonObject.toString(), WithdrawRecordListBean.class);
                    // Once the server reports no next page, further load-more is switched off.
                    if (!withdrawRecordListBean.data.hasNextPage)
                        mAwrlBptrv.setLoadmoreFinished(true);
                    else
                        mAwrlBptrv.setLoadmoreFinished(false);
                    showList(withdrawRecordListBean);
                } else {
                    WithdrawRecordListActivity.this.pageNo = pageNo - 1;
                    showToast(resultCode.getMessage());
                }
                // Runs for both success and error results, after showList, so the empty check on
                // page 1 sees the appended data.
                finishLoading(pageNo);
            }
        });
    }

    private void finishLoading(int pageNo) {
        if (mAwrlBptrv != null)
            mAwrlBptrv.finishLoadmore();
        // Only the first page decides between the list and the empty text; a later empty or failed
        // page leaves the current view as it is.
        if (pageNo == 1)
            updateEmptyView();
    }

    private void showList(WithdrawRecordListBean withdrawRecordListBean) {
        if (adapter == null) {
            adapter = new WithdrawRecordListAdapter(this);
            mAwrlBptrv.setAdapter(adapter);
            mAwrlBptrv.setLayoutManager(new LinearLayoutManager(this));
        }
        dataList.addAll(withdrawRecordListBean.data.list);
        // The adapter is given the whole accumulated list each time, not just the new page.
        adapter.setNewData(dataList);
    }

    private void updateEmptyView() {
        if (adapter == null || adapter.getData().size() <= 0) {
            mAwrlBptrv.setVisibility(View.GONE);
            mAwrlEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mAwrlBptrv.setVisibility(View.VISIBLE);
            mAwrlEmptyTv.setVisibility(View.GONE);
        }
    }
}
