/*
 * Lists stock delivery records for one month, page by page. onCreate builds twelve month entries
 * for the current year, selects and scrolls to the current month, and loads page 1.
 * onMonthSelected switches the year and month and starts again at page 1, and load-more fetches
 * the next page. year, month and pageIndex are shared by every request. A page-1 answer replaces
 * the rows, and finishLoading rechecks the empty view after page 1 only.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.utils.http.MessageCode;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.store.adapter.DeliverDetailAdapter;
import meldaria.aye_aye_paste_android.store.adapter.DeliverDetailTimeAdapter;
import meldaria.aye_aye_paste_android.store.bean.DeliverDetailTimeBean;
import meldaria.aye_aye_paste_android.store.bean.RepertoryDeliverBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The stock delivery orders of one month (发货清单). The months of this year sit in a strip at the
 * top; later months can't be picked.
 */
public class DeliverDetailActivity extends BaseActivity implements DeliverDetailTimeAdapter.OnMonthSelectedListener {

    private BasePullToRefreshView listView;
    private TextView emptyTv;
    private DeliverDetailAdapter adapter;
    /**
     * Strings as sent to the server; month has no leading zero, e.g. "3".
     */
    private String year;
    private String month;
    /**
     * 1-based page last requested. Load-more raises it before the request, and a failed later page
     * lowers it back.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_detail);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "发货清单");
        TopViewUtils.applyStyle(topTitle);

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added: March gives 2 + 1 = 3.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        year = String.valueOf(currentYear);
        month = String.valueOf(currentMonth);
        List<DeliverDetailTimeBean> months = new ArrayList<>();
        // All twelve months of the current year are listed; the adapter also gets currentYear and
        // currentMonth.
        for (int i = 1; i <= 12; i++) {
            DeliverDetailTimeBean bean = new DeliverDetailTimeBean();
            bean.setYear(year);
            bean.setMonth(String.valueOf(i));
            months.add(bean);
        }
        DeliverDetailTimeAdapter timeAdapter = new DeliverDetailTimeAdapter(this, currentYear, currentMonth);
        timeAdapter.setListener(this);
        // Positions count from 0, so month 3 sits at position 2.
        timeAdapter.setSelectedPosition(currentMonth - 1);
        RecyclerView monthRv = findViewById(R.id.add_month_rv);
        monthRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        monthRv.setAdapter(timeAdapter);
        timeAdapter.setNewData(months);
        monthRv.scrollToPosition(currentMonth - 1);

        emptyTv = findViewById(R.id.add_empty_tv);
        listView = findViewById(R.id.add_bptrv);
        adapter = new DeliverDetailAdapter(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off. Only load-more works, and picking a month is what reloads from
        // page 1.
        listView.setEnableRefresh(false);
        // pageIndex is raised before the call, so it already names the page in flight.
        listView.setOnLoadMoreListener(refreshLayout -> loadPage(++pageIndex));
        loadPage(pageIndex);
    }

    @Override
    public boolean onMonthSelected(String year, String month) {
        this.year = year;
        this.month = month;
        // Page 1's answer clears the old month's rows, so nothing is cleared here.
        pageIndex = 1;
        loadPage(pageIndex);
        return true;
    }

    private void loadPage(final int page) {
        // Only page 1 shows the blocking dialog.
        if (page == 1) {
            showProgressDialog("加载中");
        }
        String userId = UserLoginManager.INSTANCE.loginBean.getUserID();
        HttpRequest.post(ApiRequests.getAgentStorageDeliverList(userId, year, month, String.valueOf(page)), new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                MessageCode messageCode = MessageCode.parse(result);
                // Rows are cleared only when page 1's answer arrives, even if the answer is an
                // error, so the old rows stay visible until then.
                if (page == 1) {
                    adapter.getData().clear();
                }
                if (messageCode.isSuccess()) {
                    // The whole answer is parsed, not just a data part.
                    RepertoryDeliverBean bean = new Gson().fromJson(result, RepertoryDeliverBean.class);
                    List<RepertoryDeliverBean.DataBean> data = bean.getData();
                    if (data != null) {
                        adapter.addData(data);
                    }
                    // A missing or empty page marks load-more as finished; a non-empty page leaves
                    // it open, so one more request follows the last full page.
                    listView.setLoadmoreFinished(data == null || data.isEmpty());
                } else if (page > 1 && page == pageIndex) {
                    pageIndex = page - 1;
                }
                adapter.notifyDataSetChanged();
                finishLoading(page);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // Same rollback as for an error answer. The rows stay as they were, even on page
                // 1.
                if (page > 1 && page == pageIndex) {
                    pageIndex = page - 1;
                }
                finishLoading(page);
            }
        });
    }

    private void finishLoading(int page) {
        // Dismiss runs for every page, including pages that showed no dialog.
        dismissProgressDialog();
        listView.finishLoadmore();
        // Later pages only add rows, so the empty view is rechecked only after page 1.
        if (page == 1) {
            boolean empty = adapter.getData().isEmpty();
            listView.setVisibility(empty ? View.GONE : View.VISIBLE);
            emptyTv.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
