/*
 * Shows a read-only list of cost statistics for the shop whose id arrives in the intent. onCreate
 * reads the shop id and wires the adapter, then loadData fetches the list once and feeds it to the
 * adapter; the empty hint is then set from whatever rows the adapter holds.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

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
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.xunai.adapter.XunaiCostStatisticsAdapter;
import meldaria.aye_aye_paste_android.xunai.bean.CostStatisticsResDTO;


import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 成本统计
 */
public class XunaiCostStatisticsListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.vid_empty_tv)
    TextView vidEmptyTv;

    private XunaiCostStatisticsAdapter adapter;
    private int shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_ops_list);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "成本统计");
        TopViewUtils.initBack(topTitle);
        // Defaults to 0 when the caller passes no "shopId" extra, and that value goes into the
        // request unchanged.
        shopId = getIntent().getIntExtra("shopId", 0);
        adapter = new XunaiCostStatisticsAdapter();
        viewRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewRecycler.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        showProgressDialog("加载中");
        HttpRequest.get(ApiRequests.getCostStatisticsList(shopId), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    // The rows come from getDataList and are parsed as a JSON array through a Gson
                    // TypeToken, which keeps the element type CostStatisticsResDTO.
                    List<CostStatisticsResDTO> list = JsonUtils.fromJson(resultCode.getDataList(), new TypeToken<List<CostStatisticsResDTO>>() {
                    }.getType());
                    // A null parse result is swapped for an empty list so the adapter never holds
                    // null and the isEmpty checks below stay valid.
                    adapter.setNewData(list == null ? new ArrayList<>() : list);
                } else {
                    showToast(resultCode.getMessage());
                }
                // Checked against the adapter's rows rather than the parsed list, so an error
                // result keeps whatever rows were there; e.g. a first load with an error code
                // leaves 0 rows and a visible hint.
                vidEmptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("加载失败");
                vidEmptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
