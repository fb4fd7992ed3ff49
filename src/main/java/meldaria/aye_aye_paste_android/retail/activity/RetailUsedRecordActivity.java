/*
 * Shows a paged list of consumption records with a summary header, filtered either to all records
 * or to a chosen month range. The paging state (pageIndex, timeFilter, records) and queryId are
 * shared between the request callbacks and the filter controls. queryByDate calls resetData to
 * clear the list, return to page 1 and bump queryId, then fires requestRecord and requestHeadData
 * with the new filter. Load-more increments pageIndex and asks for the next page, and a failed
 * page rolls pageIndex back so that page is asked for again. The empty view is re-evaluated only
 * after first-page loads.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.retail.adapter.RetailUsedRecordAdapter;
import meldaria.aye_aye_paste_android.retail.dialogs.SelectRecordTimeDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store.bean.RetailConsumeHeadDetailBean;
import meldaria.aye_aye_paste_android.store.bean.RetailConsumeRecordDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * 消耗记录明细，可按月查询
 */

public class RetailUsedRecordActivity extends BaseActivity implements View.OnClickListener, OnLoadmoreListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.arur_all_detail_tv)
    TextView mArurAllDetailTv;
    @BindView(R.id.arur_time_tv)
    TextView mArurTimeTv;
    @BindView(R.id.arur_top_ll)
    LinearLayout mArurTopLl;
    @BindView(R.id.arur_bptrv)
    BasePullToRefreshView mArurBptrv;
    @BindView(R.id.arur_empty_tv)
    TextView mArurEmptyTv;

    private View headView;
    private LinearLayout headLayout;
    private TextView usedNumTv;
    private RetailUsedRecordAdapter adapter;
    private Dialog loadingDialog;

    /**
     * Page last requested, starting at 1. onLoadmore increments it before sending, and a failed
     * later page sets it back to page - 1.
     */
    private int pageIndex = 1;
    /**
     * Filter sent with both requests. It is empty for all records; otherwise queryByDate joins the
     * start and end strings with no separator.
     */
    private String timeFilter = "";
    /**
     * Start of the last chosen range, handed to the date dialog as its initial value. The
     * all-records control sets it back to empty.
     */
    private String startDate = "";

    /**
     * Accumulates every page of the current query. The adapter is handed this same list after each
     * append, and resetData clears it when the filter changes.
     */
    private List<RetailConsumeRecordDetailBean.DataBean.ListBean> records = new ArrayList<>();
    /**
     * Bumped by resetData so responses to an earlier query can be told apart and dropped.
     */
    private int queryId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_used_record);
        ButterKnife.bind(this);
        initTopTitle();
        // initView creates the adapter and the header views that the callbacks started by initData
        // write to, so it has to run before initData.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        adapter = new RetailUsedRecordAdapter(this);
        mArurBptrv.setAdapter(adapter);
        mArurBptrv.setLayoutManager(new LinearLayoutManager(this));
        mArurBptrv.setRecyclerViewBackground(getResources().getColor(R.color.c_f6f6f6));
        addHeadView();
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "记录明细");
        TopViewUtils.initBack(mTopTitle);
    }

    private void initListener() {
        mArurBptrv.setOnLoadMoreListener(this);
        // Pull-down refresh is off, so reloading from page 1 happens only through queryByDate.
        mArurBptrv.setEnableRefresh(false);
    }

    /**
     * The header holds the total-consumption line. headLayout is the part that resetData hides and
     * a successful summary shows again.
     */
    private void addHeadView() {
        headView = UiUtils.inflate(R.layout.hv_used_record);
        headLayout = (LinearLayout) headView.findViewById(R.id.hur_ll);
        usedNumTv = (TextView) headView.findViewById(R.id.hur_used_num_tv);
        mArurBptrv.addHeadView(headView);
    }

    private void initData() {
        requestRecord(pageIndex,timeFilter);
        requestHeadData(timeFilter);
    }

    private void requestRecord(final int page,String timeFilter) {
        // Only page 1 shows the progress dialog, so only page-1 callbacks dismiss it.
        if (page == 1) {
            showProgressDialog("加载中");
        }
        // Captured at send time and compared in both callbacks. For example, if page 2 of an old
        // month arrives after a new month was picked, queryId has moved on and the reply is
        // ignored.
        final int query = queryId;
        HttpRequest.send(RetailApi.getMonthlyPage(page, timeFilter), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request2, JSONObject jsonObject) {
                if (query != queryId) {
                    return;
                }
                ResultCode code = ResultCode.getResultCode(jsonObject.toString());
                if (page == 1) {
                    RetailUsedRecordActivity.this.dismissProgressDialog();
                }
                if (code.isSuccess()) {
                    // Appends this page to records and passes the whole list to the adapter, so
                    // earlier pages stay shown. hasNextPage then decides whether load-more stays
                    // enabled.
                    RetailConsumeRecordDetailBean detailBean = new Gson().fromJson(jsonObject.toString(), RetailConsumeRecordDetailBean.class);
                    records.addAll(detailBean.data.list);
                    adapter.setNewData(records);
                    if (!detailBean.data.hasNextPage) {
                        mArurBptrv.setLoadmoreFinished(true);
                    } else {
                        mArurBptrv.setLoadmoreFinished(false);
                    }
                } else {
                    // An error reply to a later page sets pageIndex back so the next load-more
                    // asks for the same page. For example, if page 3 fails, pageIndex becomes 2
                    // and the next scroll sends 3 again.
                    if (page > 1) {
                        pageIndex = page - 1;
                    }
                    RetailUsedRecordActivity.this.showToast(code.getMessage());
                }
                // Runs for both success and error replies, so the load-more spinner always stops.
                finishLoad(page);
            }

            @Override
            public void onFailure(HttpRequest2 request2, Exception e) {
                if (query != queryId) {
                    return;
                }
                // A network failure shows no toast; it only rolls back paging, stops the spinner
                // and, for page 1, closes the dialog.
                if (page > 1) {
                    pageIndex = page - 1;
                }
                finishLoad(page);
                if (page == 1) {
                    RetailUsedRecordActivity.this.dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Fetches the total for the same filter. On success it shows the header with the number, an
     * error reply shows a toast, and a network failure is ignored.
     */
    private void requestHeadData(String timeFilter) {
        HttpRequest.send(RetailApi.getMonthlySummary(timeFilter), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request2, JSONObject jsonObject) {
                ResultCode code = ResultCode.getResultCode(jsonObject.toString());
                if (code.isSuccess()) {
                    RetailConsumeHeadDetailBean detailBean = new Gson().fromJson(jsonObject.toString(), RetailConsumeHeadDetailBean.class);
                    headLayout.setVisibility(View.VISIBLE);
                    // 8 is the character count of the label 合计消耗(盒): that comes before the total.
                    usedNumTv.setText(AppHelper.highlightSpan(mContext, "合计消耗(盒):" + detailBean.data.totalConsume, 8, R.color.c_999999));
                } else {
                    RetailUsedRecordActivity.this.showToast(code.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request2, Exception e) {

            }
        });
    }

    /**
     * Stops the load-more spinner for any page but refreshes the empty view only after page 1.
     */
    private void finishLoad(int page) {
        if (mArurBptrv != null) {
            mArurBptrv.finishLoadmore();
        }
        if (page == 1) updateEmptyView();
    }

    private void updateEmptyView() {
        // Shows the empty text instead of the list when the adapter has no rows, or when it has
        // not been created yet.
        if (adapter == null || adapter.getData().size() <= 0) {
            mArurBptrv.setVisibility(View.GONE);
            mArurEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mArurBptrv.setVisibility(View.VISIBLE);
            mArurEmptyTv.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.arur_all_detail_tv, R.id.arur_time_tv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.arur_all_detail_tv:
                // The all-records control passes empty start and end dates, which gives an empty
                // filter.
                queryByDate(true,"","");
                break;
            case R.id.arur_time_tv:
                showDateDialog();
                break;
        }
    }

    private void showDateDialog() {
        // The dialog opens at the last chosen start date, and the picked start and end go to
        // queryByDate.
        SelectRecordTimeDialog dialog = new SelectRecordTimeDialog(RetailUsedRecordActivity.this, startDate, new SelectRecordTimeDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String startData, String endDate) {
                queryByDate(false,startData,endDate);
            }
        });
        dialog.show();
        dialog.setCompleteTextColor(R.color.c_ba9242);
    }

    /**
     * Highlights the active control, resets paging and the filter through resetData, then requests
     * page 1 and the summary. For a start X and an end Y, the label reads X-Y while the filter
     * sent is XY.
     */
    private void queryByDate(boolean isAll,String start,String end){
        if (isAll){
            mArurAllDetailTv.setTextColor(getResources().getColor(R.color.c_ba9242));
            mArurTimeTv.setTextColor(getResources().getColor(R.color.c_999999));
            mArurTimeTv.setText("按月查询");
            resetData("");
            startDate = "";
        }else {
            mArurTimeTv.setTextColor(getResources().getColor(R.color.c_ba9242));
            mArurAllDetailTv.setTextColor(getResources().getColor(R.color.c_999999));
            mArurTimeTv.setText(start + "-" + end);
            resetData(start + end);
            startDate = start;
        }
        // resetData has just set pageIndex to 1 and replaced timeFilter, so this always asks for
        // the first page of the new filter.
        requestRecord(pageIndex, timeFilter);
        requestHeadData(timeFilter);
    }

    private void resetData(String timeFilter) {
        this.timeFilter = timeFilter;
        // The header stays hidden until the summary for the new filter arrives.
        headLayout.setVisibility(View.GONE);
        records.clear();
        pageIndex = 1;
        queryId++;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        requestRecord(++pageIndex, timeFilter);
    }
}
