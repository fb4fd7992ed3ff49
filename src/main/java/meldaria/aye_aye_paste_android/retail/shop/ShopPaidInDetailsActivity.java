/*
 * Shows one shop's paid-in detail list. onCreate reads the shop ID, the role and a date string
 * from the launching intent, turns the date into a time range, and attaches a ShopPaidInAdapter to
 * a linear list. loadData then sends one request with the shop, role and range; a successful page
 * replaces the adapter data. After either callback, the empty label is visible exactly when the
 * adapter holds no rows. loadData runs once, from onCreate.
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
import meldaria.aye_aye_paste_android.retail.bean.ShopPaidInBean;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopPaidInAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 实收明细
 */
public class ShopPaidInDetailsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.vid_empty_tv)
    TextView vidEmptyTv;

    private ShopPaidInAdapter adapter;
    private int shopId;
    private int userShopRole;
    /**
     * Holds the range sent with the request; loadData reads indexes 0 and 1, so it needs at least
     * two elements.
     */
    private String[] timeRange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_ops_list);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "实收明细");
        TopViewUtils.initBack(topTitle);
        // Missing extras fall back to 0 for both the shop ID and the role, and the request is
        // still sent with those values.
        shopId = getIntent().getIntExtra("shopId", 0);
        userShopRole = getIntent().getIntExtra("userShopRole", 0);
        timeRange = ShopCashFlowDetailsActivity.toTimeRange(getIntent().getStringExtra("date"));
        adapter = new ShopPaidInAdapter();
        viewRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewRecycler.setAdapter(adapter);
        // Runs only after the adapter is attached, because both callbacks read adapter.getData()
        // to decide the empty label.
        loadData();
    }

    private void loadData() {
        showProgressDialog("加载中");
        HttpRequest.send(RetailApi.getIncomeDetailPage(0, 0, 1, shopId, userShopRole, timeRange[0], timeRange[1]), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    BasePageBean<ShopPaidInBean> page = JsonUtils.fromJson(resultCode.getData(), new TypeToken<BasePageBean<ShopPaidInBean>>() {
                    }.getType());
                    // A null page or null list becomes an empty list, so the adapter never
                    // receives null and isEmpty below is always callable.
                    List<ShopPaidInBean> list = page == null ? null : page.list;
                    adapter.setNewData(list == null ? new ArrayList<>() : list);
                } else {
                    // A failed result code leaves the adapter data untouched and only toasts the
                    // server message.
                    showToast(resultCode.getMessage());
                }
                // Covers both an empty successful page and a failed result code: zero rows gives
                // VISIBLE, three rows gives GONE.
                vidEmptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                // A network failure shows no toast; the only visible sign is the empty label while
                // the list has nothing.
                vidEmptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
