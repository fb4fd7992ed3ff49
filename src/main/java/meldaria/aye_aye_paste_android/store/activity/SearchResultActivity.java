/*
 * Shows the orders that match a search. The search criteria come from the launching Intent, and
 * the user ID comes from the current login. Each page of results is appended to two growing lists:
 * the orders, and all of their products flattened together. Both lists are then handed to the
 * adapter. Pull-up load-more raises the page counter and asks for the next page. When the server
 * returns a non-success code or the request fails, the counter is stepped back so the same page is
 * asked for again. Pull-down refresh is turned off, so the lists only ever grow.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.UserLoginManager;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store.adapter.SearchOrderAdapter;
import meldaria.aye_aye_paste_android.store.bean.AATOrderListBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.asr_lv)
    ListView asrLv;
    @BindView(R.id.asr_sr)
    SmartRefreshLayout asrSr;
    @BindView(R.id.asr_empty_ll)
    LinearLayout asrEmptyLl;

    private SearchOrderAdapter adapter;
    /**
     * The page most recently requested, starting at 1. loadOrders rolls it back when a load does
     * not succeed.
     */
    private int page = 1;
    private List<AATOrderListBean.DataBean> orders = new ArrayList<>();
    /**
     * Holds the products of every loaded order, appended page by page in the same order as orders.
     */
    private List<AATOrderListBean.DataBean.ApiOrderProductModelBean> products = new ArrayList<>();

    private String userId;
    private String startTime;
    private String endTime;
    private String realName;
    private String addressTel;
    private String consignee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps the window content off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_search_result);
        // Binding has to run after setContentView and before initView, because initView uses the
        // bound views.
        ButterKnife.bind(this);
        initTitleBar();
        // initView has to run before initData, because the response callback uses the adapter that
        // initView creates.
        initView();
        initData();
    }

    private void initTitleBar() {
        CustomTopView customTopView= (CustomTopView) findViewById(R.id.top_title);
        TopViewUtils.setTitle(customTopView,"查询详情");
        TopViewUtils.setBackClick(customTopView);
    }

    private void initData() {
        userId= UserLoginManager.INSTANCE.loginBean.getUserID();
        startTime=getIntent().getStringExtra("StartTime");
        endTime=getIntent().getStringExtra("EndTime");
        realName=getIntent().getStringExtra("RealName");
        addressTel=getIntent().getStringExtra("AddressTel");
        consignee=getIntent().getStringExtra("Consignee");
        // The first request uses page "1", which matches the initial value of the page field.
        loadOrders("1");
    }

    /**
     * The parameter page shadows the field of the same name, so the callback reaches the field
     * through SearchResultActivity.this.
     */
    private void loadOrders(final String page) {
        HttpRequest.execute(ApiRequests.createOrderListRequest(userId, "-1", page, "5", 2,startTime,endTime,realName,addressTel,consignee),
                new AbsCallback<AATOrderListBean>() {
                    @Override
                    public void onSuccess(HttpRequest2 request, AATOrderListBean aatOrderListBean) {
                        if (aatOrderListBean.getCode() == 1) {
                            // Each order goes into orders, and its products go into products, so
                            // one page adds to both lists.
                            for (int i = 0, size = aatOrderListBean.getData().size(); i < size; i++) {
                                orders.add(aatOrderListBean.getData().get(i));
                                products.addAll(aatOrderListBean.getData().get(i).getApiOrderProductModel());
                            }
                            adapter.setData(orders, products);
                            adapter.notifyDataSetChanged();

                            // The number of items in this page and the current page counter are
                            // passed along with the list, the refresh layout and the empty view.
                            PriceFormatUtils.showEmptyView(aatOrderListBean.getData().size(),asrSr,asrEmptyLl,asrLv,Integer.valueOf(SearchResultActivity.this.page));


                        } else {
                            showToast(aatOrderListBean.getMsg());
                            PriceFormatUtils.showEmptyView(0,asrSr,asrEmptyLl,asrLv,Integer.valueOf(SearchResultActivity.this.page));
                            // The rollback makes the next load-more retry this page. For example,
                            // a load-more raises the counter from 1 to 2 and requests "2". If that
                            // fails, the counter drops back to 1, and the next load-more requests
                            // "2" again.
                            SearchResultActivity.this.page = Integer.parseInt(page) - 1;

                        }
                    }

                    @Override
                    public void onFailure(HttpRequest2 call, Exception e) {
                        // A failed request is reported with zero items, the same as a non-success
                        // code.
                        PriceFormatUtils.showEmptyView(0,asrSr,asrEmptyLl,asrLv,Integer.valueOf(SearchResultActivity.this.page));
                        SearchResultActivity.this.page = Integer.parseInt(page) - 1;

                    }
                });
    }

    private void initView() {
        adapter = new SearchOrderAdapter(this);
        asrLv.setAdapter(adapter);

        // Only load-more is enabled, so there is no way to clear and reload the lists on this
        // screen.
        asrSr.setEnableRefresh(false);
        asrSr.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                SearchResultActivity.this.page = SearchResultActivity.this.page + 1;
                loadOrders(String.valueOf(SearchResultActivity.this.page));

            }
        });
    }
}
