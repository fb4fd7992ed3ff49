/*
 * Shows the withdrawal records as a list that grows one page at a time. onCreate binds the views
 * and sets up the pull-to-refresh view with pull-down refresh off and load-more on, then requests
 * the first page. Each later page is requested by the load-more listener. loadRecords shares
 * pageNum with its callback. A successful response replaces or extends the adapter's data, updates
 * whether more can load and whether the empty text shows, and sets pageNum to the page after the
 * one the server reported.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.adapter.OfflineRecordsAdapter;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.OfflineRecordBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

/**
 * 提现记录：营收提现申请的分页列表
 */
public class OfflineRecordsActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aor_bptrv)
    BasePullToRefreshView mRefreshView;
    @BindView(R.id.aor_empty_tv)
    TextView mEmptyTv;

    private final OfflineRecordsAdapter adapter = new OfflineRecordsAdapter();
    /**
     * Page to request next; starts at 1 and is moved forward only by a successful response.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_records);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "提现记录");
        TopViewUtils.initBack(mTopTitle);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshView.setAdapter(adapter);
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setOnLoadMoreListener(refreshLayout -> loadRecords());
        loadRecords();
    }

    private void loadRecords() {
        HttpRequest.get(ApiRequests.getWithdrawalLogList(pageNum, PAGE_SIZE, "", ""), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // Stops the load-more spinner before any early return, so an error message or
                // unparsable data does not leave it spinning.
                mRefreshView.finishLoadmore();
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (!resultCode.isSuccess()) {
                    showToast(resultCode.getMessage());
                    return;
                }
                BasePageBean<OfflineRecordBean> page = JsonUtils.fromJson(resultCode.getData(),
                        new TypeToken<BasePageBean<OfflineRecordBean>>() {
                        }.getType());
                if (page == null) return;
                // A server pageNum of 1 or lower replaces the list; a pageNum of 2, for example,
                // appends its items to those of page 1.
                if (page.pageNum <= 1) {
                    adapter.setNewData(page.list);
                } else if (page.list != null) {
                    adapter.addData(page.list);
                }
                mRefreshView.setLoadMoreByTotal(page.total);
                // With total 0 the empty text shows; any positive total hides it.
                mEmptyTv.setVisibility(page.total > 0 ? View.GONE : View.VISIBLE);
                // Uses the server's page number, so a response for page 3 makes the next request
                // ask for page 4.
                pageNum = page.pageNum + 1;
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                mRefreshView.finishLoadmore();
            }
        });
    }
}
