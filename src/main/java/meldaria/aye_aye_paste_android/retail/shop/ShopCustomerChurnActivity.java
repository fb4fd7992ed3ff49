/*
 * Lists customers of a shop who have stopped consuming, grouped by how long ago they last did.
 * onCreate places a ShopCustomerChurnDetailLayout as the list's header, fills its cards for the
 * shop and registers a selection callback. Each pick stores its band in customerDayType and
 * reloads the list with that band. loadData replaces the whole list with the fetched page and
 * shows the empty-state text when the adapter holds no rows.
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
import meldaria.aye_aye_paste_android.retail.bean.ShopCustomerChurnInfoVO;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopCustomerChurnAdapter;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopCustomerChurnDetailLayout;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 流失顾客
 */
public class ShopCustomerChurnActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.vid_empty_tv)
    TextView vidEmptyTv;

    private ShopCustomerChurnAdapter adapter;
    private int shopId;
    /** The band picked on the churn cards above the list: 1 to 4 for 30, 60, 90 and over 90 days unconsumed. */
    private int customerDayType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_ops_list);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "流失顾客");
        TopViewUtils.initBack(topTitle);
        // A missing extra leaves shopId at 0, which both the header cards and the list request
        // then use.
        shopId = getIntent().getIntExtra("shopId", 0);
        adapter = new ShopCustomerChurnAdapter();
        viewRecycler.setLayoutManager(new LinearLayoutManager(this));
        viewRecycler.setAdapter(adapter);
        ShopCustomerChurnDetailLayout layDetail = new ShopCustomerChurnDetailLayout(this);
        // The header is added before any data arrives, so it is in place when the first load fills
        // the rows.
        adapter.addHeaderView(layDetail);
        // Loads the header's own figures for this shop, apart from the list request.
        layDetail.loadData(shopId);
        // Setting the callback picks the 30-day card, which loads its list.
        layDetail.setSelectionCallback(new DevCallback<Integer>() {
            @Override
            public void callback(Integer type) {
                // The band is stored before loadData runs, because loadData reads it from this
                // field.
                customerDayType = type;
                loadData();
            }
        });
    }

    private void loadData() {
        showProgressDialog("加载中");
        // The request is built from the current band. If a second pick is made before the first
        // response returns, two requests are in flight, and whichever response arrives last fills
        // the list.
        HttpRequest.send(RetailApi.getCustomerDayList(shopId, customerDayType, 1), new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject json) {
                dismissProgressDialog();
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    BasePageBean<ShopCustomerChurnInfoVO> page = JsonUtils.fromJson(resultCode.getData(), new TypeToken<BasePageBean<ShopCustomerChurnInfoVO>>() {
                    }.getType());
                    // A missing page or list becomes an empty list, so the rows of the previous
                    // band are cleared.
                    List<ShopCustomerChurnInfoVO> list = page == null ? null : page.list;
                    adapter.setNewData(list == null ? new ArrayList<>() : list);
                } else {
                    // On an error result, the rows from the previous band stay shown and only a
                    // toast reports the message.
                    showToast(resultCode.getMessage());
                }
                // This counts only the adapter's data, not the header, so the empty text can show
                // below the header cards.
                vidEmptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                dismissProgressDialog();
                // A failed request leaves the rows as they were. The empty text shows only if
                // there were none.
                vidEmptyTv.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
