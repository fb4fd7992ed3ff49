/*
 * Shows a shop's value-card records as a paged list under four tabs, loading each page with the
 * shop order page request. onCreate binds the views, reads the shop id and role from the intent,
 * and builds the adapter and the tabs. onResume then fetches page one with the current tab filter.
 * Choosing a tab resets the filter, the page counter and the list before fetching again, and
 * scrolling to the end fetches the next page. pageNum and tabFilter are shared by the tab
 * listener, the load-more listener and the response handler.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.event.EventBusUtils2;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.BasePageBean;
import meldaria.aye_aye_paste_android.retail.adapter.ShopValueCardAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ShopValueCardBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;

public class ShopValueCardActivity extends BaseActivity {


    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aaol_tl)
    TabLayout mAaolTl;
    @BindView(R.id.aaol_bptrv)
    BasePullToRefreshView mAaolBptrv;

    /**
     * Created once in initAdapter; resetForTab and the response handler both use it, so it must
     * exist before any tab can be selected.
     */
    private ShopValueCardAdapter adapter;
    private int shopId;
    private int userShopRole;
    /**
     * Filter sent with each page request; null for the first tab, set per tab in resetForTab and
     * kept across onResume.
     */
    private String tabFilter = null;
    /**
     * Next page to request, starting at 1; the value 1 also tells the response handler to replace
     * the list rather than append to it.
     */
    private int pageNum = 1;
    @BindView(R.id.ared_empty_tv)
    TextView tvEmpty;

    private void initAdapter() {
        if (adapter == null) {
            adapter = new ShopValueCardAdapter();
            mAaolBptrv.setAdapter(adapter);
            mAaolBptrv.setLayoutManager(new LinearLayoutManager(this));
            mAaolBptrv.setRecyclerViewBackground(getResources().getColor(R.color.white));
        }
    }

    /**
     * Positions 1 to 3 get their own filter and any other position gets null; paging then restarts
     * at page 1 and the list is emptied so the next response fills it afresh.
     */
    private void resetForTab(int position) {
        switch (position) {
            case 1:
                tabFilter = "";
                break;
            case 2:
                tabFilter = "";
                break;
            case 3:
                tabFilter = "";
                break;
            default:
                tabFilter = null;
                break;
        }
        pageNum = 1;
        // 清空列表
        adapter.setNewData(new ArrayList<>());
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "");
        TopViewUtils.setTitleColor(mTopTitle, R.color.c_ba9242);
        TopViewUtils.setTitleBold(mTopTitle);
    }

    private void initData() {
        // The response is parsed as a page of ShopValueCardBean, and a non-empty list either
        // replaces or extends the adapter data depending on pageNum.
        HttpRequest.execute(ApiRequests.getShopOrderPage(pageNum, tabFilter, shopId, userShopRole), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()){
                    TypeToken<BasePageBean<ShopValueCardBean>> tt = new TypeToken<BasePageBean<ShopValueCardBean>>() {};
                    BasePageBean<ShopValueCardBean> basePageBean = JsonUtils.fromJson(resultCode.getData(), tt.getType());
                    if (basePageBean.list != null && !basePageBean.list.isEmpty()){
                        // 第一页直接加，加载更多则追加
                        if (pageNum == 1){
                            adapter.setNewData(basePageBean.list);
                        }else {
                            adapter.addData(basePageBean.list);
                        }
                        // 判断数据和加载更多操作
                        mAaolBptrv.setLoadMoreByTotal(basePageBean.total);
                        // 是否还有下一页
                        boolean hasNextPage = basePageBean.hasNextPage;
                        // For example, page 1 with hasNextPage true moves pageNum to 2, so the
                        // next load-more asks for page 2 and appends it; when hasNextPage is
                        // false, pageNum stays as it is.
                        if (hasNextPage) {
                            pageNum = pageNum + 1;
                        }
                    }
                    // Runs even when the list is null or empty, so the empty hint follows the
                    // reported total rather than the items shown.
                    tvEmpty.setVisibility(basePageBean.total > 0 ? View.GONE : View.VISIBLE);

                    // Stops both the refresh and load-more indicators; this happens only on a
                    // success result, while an error code just shows its message.
                    mAaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();
                }else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }
        });
    }

    private void initTab() {
        mAaolTl.addTab(mAaolTl.newTab().setText(""), true);
        mAaolTl.addTab(mAaolTl.newTab().setText(""), false);
        mAaolTl.addTab(mAaolTl.newTab().setText(""), false);
        mAaolTl.addTab(mAaolTl.newTab().setText(""), false);
        // The listener is attached after the four tabs are added, so selecting the first tab in
        // addTab fires no fetch; the first load comes from onResume.
        mAaolTl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                resetForTab(tab.getPosition());
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initView() {
        shopId = getIntent().getIntExtra("shopId", 0);
        userShopRole = getIntent().getIntExtra("userShopRole", 0);
        // With pull-to-refresh off, new data arrives only through load-more, tab changes and
        // onResume.
        mAaolBptrv.setEnableRefresh(false);
        mAaolBptrv.setFrameLayoutBackground(Color.WHITE);
        mAaolBptrv.setOnLoadMoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                initData();
            }
        });
        // The adapter is built before the tabs because resetForTab clears it as soon as a tab
        // listener fires.
        initAdapter();
        initTab();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_value_card);
        ButterKnife.bind(this);
        EventBusUtils2.register(this);
        initView();
        initTopTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 with the current tab filter on every resume, including right after
        // onCreate, so the list is replaced rather than appended.
        pageNum = 1;
        initData();
    }
}
