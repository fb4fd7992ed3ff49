/*
 * Shows one staff member's consumption records as a paged list, with a header holding their name,
 * phone, code and total consumed, and can narrow both to a chosen date range. onCreate binds the
 * views, builds the adapter and header, then initData reads "staffId" and starts the first page
 * and header requests together. Load-more appends each further page to recordList. Picking "all"
 * or a range from the dialog goes through applyDateFilter, which calls resetQuery to clear the
 * list and advance queryId before asking again for page 1 and the header. Page replies compare
 * their captured id with queryId, so replies from an earlier filter are dropped and not mixed into
 * the new list.
 */
package meldaria.aye_aye_paste_android.store.activity;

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
import meldaria.aye_aye_paste_android.retail.dialogs.SelectRecordTimeDialog;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store.adapter.RetailConsumeRecordDetailAdapter;
import meldaria.aye_aye_paste_android.store.bean.RetailConsumeHeadDetailBean;
import meldaria.aye_aye_paste_android.store.bean.RetailConsumeRecordDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class RetailConsumeRecordDetailActivity extends BaseActivity implements View.OnClickListener, OnLoadmoreListener {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.arrd_top_ll)
    LinearLayout mArrdTopLl;
    @BindView(R.id.arrd_empty_tv)
    TextView mArrdEmptyTv;
    @BindView(R.id.arrd_all_detail_tv)
    TextView mArrdAllDetailTv;
    @BindView(R.id.arrd_time_tv)
    TextView mArrdTimeTv;
    @BindView(R.id.arrd_bptrv)
    BasePullToRefreshView mArrdBptrv;

    /**
     * Inflated once in initHeaderView and added as the list's head view; the three text fields and
     * headerLayout below point into it.
     */
    private View headerView;

    private RetailConsumeRecordDetailAdapter adapter;

    private TextView agencyNameTv;
    private TextView agencyCodeTv;
    private TextView stockNumTv;

    /**
     * Hidden by resetQuery and made visible only when a header request succeeds, so totals from
     * the previous range are not shown while a new one loads.
     */
    private LinearLayout headerLayout;

    /**
     * Page last requested; onLoadmore increments it before sending and a failed later page steps
     * it back.
     */
    private int pageIndex = 1;
    /**
     * Advanced by resetQuery so that responses to an earlier query can be told apart.
     */
    private int queryId;
    /**
     * Start and end dates joined with no separator and sent to both requests; the empty string
     * asks for all records.
     */
    private String dateRange = "";
    /**
     * Accumulates every loaded page and is handed whole to the adapter; only resetQuery clears it.
     */
    private List<RetailConsumeRecordDetailBean.DataBean.ListBean> recordList = new ArrayList<>();
    /**
     * Start date last picked, passed to the dialog so it can open on it; reset to empty when
     * switching back to all records.
     */
    private String selectedDate = "";

    /**
     * Defaults to 0 when the intent carries no "staffId" extra.
     */
    private int staffId;

    private Dialog dateDialog;//选择日期的dialog

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_retail_record_detail);
        ButterKnife.bind(this);

        initTitle();
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // Must be read before the two requests below, since both pass staffId to the API.
        staffId = getIntent().getIntExtra("staffId",0);
        requestData(pageIndex,dateRange);
        requestAgencydata(dateRange);
    }

    /**
     * Fetches one page for the current staff and range, appends it to recordList, then updates
     * load-more state and, for page 1, the empty view.
     */
    private void requestData(final int page, String dateRange) {
        // Only a first-page load shows the progress dialog; later pages end through finishLoadmore
        // instead.
        if (page == 1) {
            showProgressDialog("加载中");
        }
        // Snapshot of the query this request belongs to. Example: page 2 of all records is in
        // flight when a range is picked; resetQuery moves queryId from 0 to 1, so the late reply
        // sees 0 != 1 and is discarded.
        final int requestId = queryId;
        HttpRequest.send(RetailApi.getStaffMonthlyPage(page, staffId, dateRange), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                if (requestId != queryId) {
                    // A stale later page still stops the load-more animation; a stale first page
                    // returns untouched and leaves the dialog and empty view to the newer query's
                    // own first-page reply.
                    if (page != 1) finishRequest(page);
                    return;
                }
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (page == 1) dismissProgressDialog();
                if (resultCode.isSuccess()) {
                    RetailConsumeRecordDetailBean bean = new Gson().fromJson(result.toString(), RetailConsumeRecordDetailBean.class);
                    // Appends rather than replaces, because recordList holds all earlier pages of
                    // this query and the adapter is given the whole list.
                    recordList.addAll(bean.data.list);
                    adapter.setNewData(recordList);

                    // Both branches are needed: after a reset a new range may have more pages even
                    // though the previous one ran out.
                    if (!bean.data.hasNextPage) {
                        mArrdBptrv.setLoadmoreFinished(true);
                    } else {
                        mArrdBptrv.setLoadmoreFinished(false);
                    }
                } else {
                    showToast(resultCode.getMessage());
                    // Rolls back so the next load-more asks for the same page again, e.g. page 3
                    // fails, pageIndex becomes 2, and the next onLoadmore sends 3.
                    if (page > 1) pageIndex = page - 1;
                }
                // Runs after the list is updated so the first-page empty check sees the new data.
                finishRequest(page);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (requestId != queryId) {
                    if (page != 1) finishRequest(page);
                    return;
                }
                if (page > 1) pageIndex = page - 1;
                finishRequest(page);
                if (page == 1) dismissProgressDialog();
            }
        });
    }

    /**
     * Loads the header for the staff and range and shows headerLayout on success; a failed request
     * leaves the header as it was, hidden after a reset.
     */
    private void requestAgencydata(String dateStr) {
        HttpRequest.send(RetailApi.getStaffMonthly(staffId,dateStr), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    RetailConsumeHeadDetailBean bean = new Gson().fromJson(result.toString(), RetailConsumeHeadDetailBean.class);
                    headerLayout.setVisibility(View.VISIBLE);
                    agencyNameTv.setText(DevCommonUtils.toCheckValue(bean.data.realName) + "   " + DevCommonUtils.toCheckValue(bean.data.phone));
                    // The 6 and the 8 in the next line equal the lengths of the label prefixes, so
                    // the span boundary falls right after each label.
                    agencyCodeTv.setText(AppHelper.highlightSpan(mContext, "经销商编号：" + bean.data.userCode, 6, R.color.c_999999));
                    stockNumTv.setText(AppHelper.highlightSpan(mContext, "合计消耗(盒):" + bean.data.totalConsume, 8, R.color.c_999999));
                } else {
                    showToast(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }
        });
    }

    private void initListener() {
        mArrdBptrv.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; the list only grows through load-more.
        mArrdBptrv.setEnableRefresh(false);
    }

    private void initView() {
        adapter = new RetailConsumeRecordDetailAdapter(this);
        mArrdBptrv.setAdapter(adapter);
        mArrdBptrv.setLayoutManager(new LinearLayoutManager(this));
        mArrdBptrv.setRecyclerViewBackground(getResources().getColor(R.color.c_f6f6f6));

        initHeaderView();
    }

    private void initHeaderView() {
        headerView = UiUtils.inflate(R.layout.hv_consume_detail);
        headerLayout = (LinearLayout) headerView.findViewById(R.id.hv_ll);

        agencyNameTv = (TextView) headerView.findViewById(R.id.hcd_agency_name_tv);
        agencyCodeTv = (TextView) headerView.findViewById(R.id.hcd_agency_code_tv);
        stockNumTv = (TextView) headerView.findViewById(R.id.hcd_stock_num_tv);

        mArrdBptrv.addHeadView(headerView);
    }

    /**
     * Always ends the load-more animation; the empty view is reconsidered only for page 1, when
     * the list may have been reset.
     */
    private void finishRequest(int page) {
        if (mArrdBptrv != null) {
            mArrdBptrv.finishLoadmore();
        }
        if (page == 1) {
            updateEmptyView();
        }
    }

    /**
     * Because the header is a head view of mArrdBptrv, an empty result hides the header together
     * with the list and shows only the empty text.
     */
    private void updateEmptyView() {
        if (adapter != null && adapter.getData().size() > 0) {
            mArrdBptrv.setVisibility(View.VISIBLE);
            mArrdEmptyTv.setVisibility(View.GONE);
        } else {
            mArrdBptrv.setVisibility(View.GONE);
            mArrdEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    private void initTitle() {
        TopViewUtils.setTitle(mTopTitle, "记录明细");
        TopViewUtils.applyStyle(mTopTitle);
    }

    /**
     * 根据时间重新请求数据
     */
    private void showDateDialog() {
        // The dialog is opened on the last picked start date and reports the chosen start and end.
        new SelectRecordTimeDialog(this, selectedDate, new SelectRecordTimeDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String startDate, String endDate) {
                applyDateFilter(false, startDate, endDate);
            }
        }).show();
    }

    /**
     * Must run before requestData so the new request captures the advanced queryId and starts from
     * page 1 with an empty list.
     */
    private void resetQuery(String nextDateRange) {
        dateRange = nextDateRange;
        queryId++;
        headerLayout.setVisibility(View.GONE);
        recordList.clear();
        pageIndex = 1;
    }

    /**
     * Switches the highlighted tab and label, resets the query, then reloads page 1 and the
     * header. For a start S and end E the label reads "S-E" while dateRange becomes S followed
     * directly by E.
     */
    private void applyDateFilter(boolean isAllDetail, String startDate, String endDate) {
        if (isAllDetail) {
            mArrdAllDetailTv.setTextColor(getResources().getColor(R.color.c_29cda0));
            mArrdTimeTv.setTextColor(getResources().getColor(R.color.c_999999));
            mArrdTimeTv.setText("按月查询");
            resetQuery("");
            selectedDate = "";
        } else {
            mArrdTimeTv.setTextColor(getResources().getColor(R.color.c_29cda0));
            mArrdAllDetailTv.setTextColor(getResources().getColor(R.color.c_999999));
            mArrdTimeTv.setText(startDate + "-" + endDate);
            resetQuery(startDate + endDate);
            selectedDate = startDate;
        }

        // pageIndex is 1 here after resetQuery, so this load shows the progress dialog and
        // refreshes the empty view.
        requestData(pageIndex,dateRange);
        requestAgencydata(dateRange);
    }

    @Override
    @OnClick({R.id.arrd_all_detail_tv, R.id.arrd_time_tv})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.arrd_all_detail_tv:
                applyDateFilter(true, "", "");
                break;
            case R.id.arrd_time_tv:
                showDateDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Pre-increment sends the next page and leaves pageIndex pointing at it; a failed reply
        // steps it back.
        requestData(++pageIndex,dateRange);
    }
}
