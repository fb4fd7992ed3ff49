/*
 * Lists the inventory of the shop whose id comes with the intent. onCreate sets up the title, list
 * and adapter, and loadData requests the inventory once, hands the parsed rows to the adapter, and
 * shows the empty hint whenever the adapter ends up with no rows.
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
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.xunai.adapter.UserInventoryAdapter;
import meldaria.aye_aye_paste_android.xunai.bean.UserInventoryRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 库存管理
 */
public class XunaiInventoryManagerActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.vid_empty_tv)
    TextView vidEmptyTv;

    private UserInventoryAdapter adapter;
    private int shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_ops_list);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "库存管理");
        TopViewUtils.initBack(topTitle);
        // Without a "shopId" extra the request goes out for shop 0.
        shopId = getIntent().getIntExtra("shopId", 0);
        adapter = new UserInventoryAdapter(this);
        viewRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewRecycler.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        showProgressDialog("加载中");
        // Besides the shop id, the request always passes 0 and "desc"; this screen offers no other
        // choice of those two values.
        HttpRequest.get(RetailApi.getMyInventory(shopId, 0, "desc"), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    // The array is read from getData and parsed through a Gson TypeToken so each
                    // element becomes a UserInventoryRspBean.
                    List<UserInventoryRspBean> list = JsonUtils.fromJson(resultCode.getData(), new TypeToken<List<UserInventoryRspBean>>() {
                    }.getType());
                    // A null parse falls back to an empty list so the adapter data is never null.
                    adapter.setNewData(list == null ? new ArrayList<>() : list);
                } else {
                    showToast(resultCode.getMessage());
                }
                // The hint follows the adapter's current rows, not the parse result, so an error
                // result with no rows loaded shows it.
                vidEmptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                showToast("加载失败");
                // A network failure applies the same rule, so the hint appears when no rows were
                // loaded.
                vidEmptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
