/*
 * Lists a shop's cash-flow records for one day, month or year. onCreate reads shopId, userShopRole
 * and a date string from the intent, and toTimeRange turns the date into a start and an end. It
 * then wires the list to a ShopCashFlowAdapter, subscribes to the default EventBus and fetches
 * once; each later "allocate_performance" event fetches again. Every fetch replaces the whole
 * list, and the empty-state text follows whatever the adapter then holds. The subscription taken
 * in onCreate is dropped in onDestroy.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.ShopCashFlowBean;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopCashFlowAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 收银流水
 */
public class ShopCashFlowDetailsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.vid_empty_tv)
    TextView vidEmptyTv;

    private ShopCashFlowAdapter adapter;
    private int shopId;
    private int userShopRole;
    /**
     * Always has two entries, start then end. Both are null when the intent gave no usable date.
     */
    private String[] timeRange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_ops_list);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "收银流水");
        TopViewUtils.initBack(topTitle);
        shopId = getIntent().getIntExtra("shopId", 0);
        userShopRole = getIntent().getIntExtra("userShopRole", 0);
        // A missing date extra arrives here as null and yields [null, null], which is sent as the
        // range.
        timeRange = toTimeRange(getIntent().getStringExtra("date"));
        adapter = new ShopCashFlowAdapter();
        viewRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewRecycler.setAdapter(adapter);
        // The matching unregister in onDestroy stops the default bus from holding on to this
        // activity after it finishes.
        EventBus.getDefault().register(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** A payment's performance allocated in its dialog (ShopAllocatePerformanceDialog) reloads the list, so its row shows it. */
    @Subscribe
    public void onEvent(String event) {
        // Any other string posted on the bus is ignored here.
        if (event.equals("allocate_performance")) {
            loadData();
        }
    }

    private void loadData() {
        showProgressDialog("加载中");
        // Only shopId, userShopRole and the two range ends vary. The other arguments are fixed,
        // and no later page is ever requested.
        HttpRequest.send(RetailApi.getCashPage(0, 0, 1, shopId, userShopRole, -1, timeRange[0], timeRange[1]), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    BasePageBean<ShopCashFlowBean> page = JsonUtils.fromJson(resultCode.getData(), new TypeToken<BasePageBean<ShopCashFlowBean>>() {
                    }.getType());
                    // A missing page or list becomes an empty list, so the old rows are cleared
                    // rather than kept.
                    List<ShopCashFlowBean> list = page == null ? null : page.list;
                    adapter.setNewData(list == null ? new ArrayList<>() : list);
                } else {
                    // On an error result, the rows from the previous load stay in place.
                    showToast(resultCode.getMessage());
                }
                // This runs after both branches, so the empty text matches the rows actually
                // shown.
                vidEmptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                // A failed request leaves the current rows as they are. The empty text shows only
                // if there were none.
                vidEmptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 日期转起止时间: yyyy-MM-dd 为当天, yyyy-MM 为当月, yyyy 为当年
     * @return [开始, 结束]
     */
    static String[] toTimeRange(String date) {
        // A null date, or one with fewer than four characters, yields [null, null].
        if (date == null || date.length() < 4) return new String[]{null, null};
        // Ten or more characters count as a single day. The first ten are used for both ends, so
        // any trailing time part is dropped.
        if (date.length() >= 10) return new String[]{date.substring(0, 10), date.substring(0, 10)};
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // clear() resets every field, including the time of day, so only the year, month and day
        // set below count.
        calendar.clear();
        // Assumes digits in the first four characters and, for a month, in positions 5 and 6. The
        // separator at position 4 is never checked, and non-digits throw NumberFormatException.
        int year = Integer.parseInt(date.substring(0, 4));
        // A length from 7 to 9 is read as a year and month.
        if (date.length() >= 7) {
            int month = Integer.parseInt(date.substring(5, 7));
            calendar.set(year, month - 1, 1);
            // Gives the month's last day: 30 for month 4, and 29 for month 2 of a leap year.
            int days = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            // For year Y and month 4, this yields Y-04-01 and Y-04-30, zero-padded to four and two
            // digits.
            return new String[]{String.format("%04d-%02d-01", year, month), String.format("%04d-%02d-%02d", year, month, days)};
        }
        // Four to six characters mean a whole year, from January 1 to December 31.
        return new String[]{year + "-01-01", year + "-12-31"};
    }
}
