/*
 * Shows the revenue summary and a paged list of income details, and opens the withdrawal, records
 * and tip screens. onCreate only binds and configures the list, with load-more enabled and
 * pull-down refresh off. onResume resets the page to 1 and fetches both the summary and the first
 * detail page, so the data is reloaded each time the screen returns to the front. The summary
 * request fills four text views from one bean. The detail request shares pageNum with its callback
 * and discards responses that no longer match the page it asked for.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.adapter.OfflineProfitDetailAdapter;
import meldaria.aye_aye_paste_android.personal.activity.offline.dialog.OfflineRevenueTipDialog;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.OfflineProfitDetailBean;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.OfflineRevenueBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 营收管理：可提现、冻结、已结算收益（加盟与补贴），收益明细，提现与提现记录
 */
public class OfflineRevenueActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aor_available_tv)
    TextView mAvailableTv;
    @BindView(R.id.aor_frozen_tv)
    TextView mFrozenTv;
    @BindView(R.id.aor_settled_tv)
    TextView mSettledTv;
    @BindView(R.id.aor_total_tv)
    TextView mTotalTv;
    @BindView(R.id.aor_detail_bptrv)
    BasePullToRefreshView mRefreshView;

    private final OfflineProfitDetailAdapter adapter = new OfflineProfitDetailAdapter();
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_revenue);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "营收管理");
        TopViewUtils.initBack(mTopTitle);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshView.setAdapter(adapter);
        mRefreshView.setEnableRefresh(false);
        // No load happens here; the first detail page comes from onResume, which always follows
        // onCreate.
        mRefreshView.setOnLoadMoreListener(refreshLayout -> loadIncomeLog());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here makes the next detail response replace the list instead of appending to
        // what was shown before.
        pageNum = 1;
        loadRevenue();
        loadIncomeLog();
    }

    /**
     * Turns a nullable amount into display text: null gives "¥0", 12.5 gives "¥12.5", and a whole
     * value such as 100.0 keeps its decimal as "¥100.0".
     */
    private static String money(Double value) {
        return "¥" + (value == null ? "0" : String.valueOf(value));
    }

    private void loadRevenue() {
        HttpRequest.get(HttpRequest2.withParams(ApiEndpoints.REVENUE_MANAGE_URL, new HashMap<>()), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (!resultCode.isSuccess()) {
                    showToast(resultCode.getMessage());
                    return;
                }
                OfflineRevenueBean revenue = JsonUtils.fromJson(resultCode.getData(), OfflineRevenueBean.class);
                if (revenue == null) return;
                mAvailableTv.setText(money(revenue.totalAvailableIncome));
                // For example, amounts of 30.0, 20.0 and 10.0 read 冻结中：¥30.0（加盟¥20.0，补贴¥10.0）.
                mFrozenTv.setText("冻结中：" + money(revenue.totalFrozenIncome)
                        + "（加盟" + money(revenue.franchiseFrozenIncome) + "，补贴" + money(revenue.subsidyFrozenIncome) + "）");
                mSettledTv.setText("已结算：" + money(revenue.totalSettledIncome)
                        + "（加盟" + money(revenue.franchiseSettledIncome) + "，补贴" + money(revenue.subsidySettledIncome) + "）");
                mTotalTv.setText("累计收益：" + money(revenue.totalIncome)
                        + "（加盟" + money(revenue.franchiseIncome) + "，补贴" + money(revenue.subsidyIncome) + "）");
            }

            // A failed summary request leaves the text views as they were.
            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }
        });
    }

    private void loadIncomeLog() {
        // Remembers which page this request is for, so the callback can detect that pageNum moved
        // on in the meantime.
        final int requestPage = pageNum;
        String url = ApiEndpoints.INCOME_LOG_LIST_URL + "?current=" + requestPage + "&pageSize=" + PAGE_SIZE;
        HttpRequest.get(HttpRequest2.withParams(url, new HashMap<>()), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                mRefreshView.finishLoadmore();
                // For example, a page 3 request is in flight when onResume sets pageNum to 1, so
                // its response finds 3 != 1 and is dropped. Two load-more calls for the same page
                // send the same number, and after the first success raises pageNum the second is
                // dropped.
                if (requestPage != pageNum) return;
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                // An error response is ignored here without a message, unlike in the summary
                // request.
                if (!resultCode.isSuccess()) return;
                BasePageBean<OfflineProfitDetailBean> page = JsonUtils.fromJson(resultCode.getData(),
                        new TypeToken<BasePageBean<OfflineProfitDetailBean>>() {
                        }.getType());
                if (page == null) return;
                if (pageNum == 1) {
                    adapter.setNewData(page.list);
                } else if (page.list != null) {
                    adapter.addData(page.list);
                }
                mRefreshView.setLoadMoreByTotal(page.total);
                // Advances locally rather than from the server's page number, so the next
                // load-more asks for the following page.
                pageNum++;
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                mRefreshView.finishLoadmore();
            }
        });
    }

    /**
     * Each of the three bound ids opens its own screen or dialog; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.aor_tip_iv, R.id.aor_withdrawal_tv, R.id.aor_records_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aor_tip_iv:
                new OfflineRevenueTipDialog(this).show();
                break;
            case R.id.aor_withdrawal_tv:
                startActivity(new Intent(this, OfflineWithdrawalActivity.class));
                break;
            case R.id.aor_records_tv:
                startActivity(new Intent(this, OfflineRecordsActivity.class));
                break;
        }
    }
}
