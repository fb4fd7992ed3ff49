/*
 * Searches a shop's order details by keyword and lists the matches in one of two modes set by the
 * "type" intent extra: 0 for cash-flow orders, any other value for fulfilled orders. onCreate
 * reads type, shopId and userShopRole, registers on the EventBus, and then initTitle and initView
 * pick the title and build only the adapter for that mode. Tapping the search text and an
 * "allocate_performance" event both call searchRecords with the current input. Its callback fills
 * that same adapter and toggles the empty-state text.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CleanEditText;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopCashFlowBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopPaidInBean;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopCashFlowAdapter;
import meldaria.aye_aye_paste_android.retail.shop.adapter.ShopPaidInAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;

import dev.utils.app.ViewUtils;
import dev.utils.app.toast.ToastUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * detail: 店铺-现金流订单明细 - 搜索
 */
public class ShopDetailSearchActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.view_recycler)
    RecyclerView mViewRecycler;
    @BindView(R.id.edt_search)
    CleanEditText edtSearch;
    @BindView(R.id.vid_empty_tv)
    TextView mVidEmptyTv;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    //列表适配器
    private ShopCashFlowAdapter cashFlowAdapter;
    //查询类型 0现金流订单 1实际履约订单
    private int type = 0;

    /**
     * Shop id and role come from the intent extras, default 0, and are passed unchanged to every
     * search request.
     */
    private int shopId;
    private int userShopRole;

    //实际履约明细
    private ShopPaidInAdapter paidInAdapter;

    /**
     * 搜索结果
     */
    private void searchRecords(String content) {
        // Sends the current type, shopId, userShopRole and the raw search text. No page number is
        // passed here. On failure the list is cleared and a message is shown.
        HttpRequest.execute(RetailApi.searchDetailOrders(type, shopId, userShopRole, content), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()) {
                    // type is only assigned in onCreate, before any search can start, so this
                    // branch always matches the adapter that initView created; the other adapter
                    // is never built.
                    if (type == 0) {
                        //现金流明细
                        TypeToken<BasePageBean<ShopCashFlowBean>> ty = new TypeToken<BasePageBean<ShopCashFlowBean>>() {
                        };
                        BasePageBean<ShopCashFlowBean> result = JsonUtils.fromJson(resultCode.getData(), ty.getType());
                        // An empty or missing list clears the adapter, so a search with no hits
                        // drops the previous results instead of leaving them on screen.
                        if (result.list == null || result.list.isEmpty()) {
                            cashFlowAdapter.setNewData(Collections.emptyList());
                        } else {
                            // No page is requested, so the reply's pageNum decides: page 1
                            // replaces the rows and any later page is appended to them.
                            if (result.pageNum == 1) {
                                cashFlowAdapter.setNewData(result.list);
                            } else {
                                cashFlowAdapter.addData(result.list);
                            }
                        }
                        // The empty-state text is shown only when the adapter holds no rows after
                        // this update.
                        ViewUtils.setVisibility(cashFlowAdapter.getItemCount()==0, mVidEmptyTv);
                    } else {
                        //实际履约
                        TypeToken<BasePageBean<ShopPaidInBean>> token = new TypeToken<BasePageBean<ShopPaidInBean>>() {
                        };
                        BasePageBean<ShopPaidInBean> result = JsonUtils.fromJson(resultCode.getData(), token.getType());
                        if (result.list == null || result.list.isEmpty()) {
                            paidInAdapter.setNewData(Collections.emptyList());
                        } else {
                            if (result.pageNum == 1) {
                                paidInAdapter.setNewData(result.list);
                            } else {
                                paidInAdapter.addData(result.list);
                            }
                        }
                        ViewUtils.setVisibility(paidInAdapter.getItemCount()==0, mVidEmptyTv);
                    }
                } else {
                    // A non-success code leaves the current rows and the empty-state text as they
                    // were and only shows the server message.
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (type == 0) {
                    cashFlowAdapter.setNewData(Collections.emptyList());
                } else {
                    paidInAdapter.setNewData(Collections.emptyList());
                }
                ToastUtils.showShort("网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Receives every String posted on the default bus while registered; any value other than the
     * one checked below is ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        // The search is rerun with whatever text is in the box now, so the results reflect a
        // change made on another screen.
        if (event.equals("allocate_performance")) {
            searchRecords(edtSearch.getText().toString());
        }
    }

    /**
     * title信息
     */
    private void initTitle() {
        // Depends on type having already been read from the intent, which is why onCreate sets it
        // before calling this.
        TopViewUtils.setTitle(mTopTitle, type == 0 ? "现金流订单明细" : "实际履约订单明细");
        TopViewUtils.setBack(mTopTitle);
    }

    private void initView() {
        if (type == 0) {
            cashFlowAdapter = new ShopCashFlowAdapter();
            mViewRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            mViewRecycler.setAdapter(cashFlowAdapter);
        } else {
            paidInAdapter = new ShopPaidInAdapter();
            mViewRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            mViewRecycler.setAdapter(paidInAdapter);
        }

        // The same text serves both modes; it stays hidden until a successful reply leaves the
        // list empty.
        mVidEmptyTv.setText("搜索不到你要的呢~");

        // A search runs only on this tap, and the raw text is sent even when it is empty.
        tvSearch.setOnClickListener(view -> {
            String searchKey = edtSearch.getText().toString();
            searchRecords(searchKey);
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail_search);
        ButterKnife.bind(this);

        // type defaults to 0 (cash flow) when the extra is absent; it must be read before
        // initTitle and initView, which both branch on it.
        type = getIntent().getIntExtra("type", 0);

        shopId = getIntent().getIntExtra("shopId", 0);
        userShopRole = getIntent().getIntExtra("userShopRole", 0);

        // Paired with unregister in onDestroy so the bus stops delivering events to this activity
        // and stops holding it.
        EventBus.getDefault().register(this);

        initTitle();
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
