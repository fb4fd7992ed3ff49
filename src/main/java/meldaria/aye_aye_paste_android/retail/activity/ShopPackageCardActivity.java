/*
 * Shows a shop's package-card orders as a paged list filtered by tab. Shop id and role come from
 * the launching intent, and initData sends them with the current page number and tab filter. Its
 * callback replaces the rows on page 1 and appends them on later pages. Tab selection and onResume
 * both restart from page 1, while the load-more gesture reuses the advanced pageNum. onCreate only
 * builds the views, adapter and tabs, so the first fetch comes from onResume.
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
import meldaria.aye_aye_paste_android.retail.adapter.ShopPackageCardAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ShopPackageCardRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * 套餐卡(新用时间卡)订单
 */

public class ShopPackageCardActivity extends BaseActivity {
    private ShopPackageCardAdapter adapter;
    private int shopId;
    private int userShopRole;
    /**
     * Filter sent with each request. It is null for position 0 and for any position outside 1 to
     * 3; otherwise it is the string setTabStatus assigns for that position.
     */
    private String tabStatus = null;
    /**
     * Next page to request. It starts at 1, returns to 1 on a tab change or in onResume, and
     * advances only after a non-empty page that reports a next page.
     */
    private int pageNum = 1;

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aaol_tl)
    TabLayout mAaolTl;
    @BindView(R.id.aaol_bptrv)
    BasePullToRefreshView mAaolBptrv;
    @BindView(R.id.ared_empty_tv)
    TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_new_time_card);
        ButterKnife.bind(this);
        EventBusUtils2.register(this);
        initView();
        initTopTitle();
    }

    /**
     * Sets up the adapter and list only on the first call, so a repeated call keeps the same
     * adapter and its rows.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new ShopPackageCardAdapter();
            mAaolBptrv.setAdapter(adapter);
            mAaolBptrv.setLayoutManager(new LinearLayoutManager(this));
            mAaolBptrv.setRecyclerViewBackground(getResources().getColor(R.color.white));
        }
    }

    /**
     * Maps the tab position to the filter, then rewinds to page 1 and clears the rows so the new
     * tab's first page replaces the old tab's data instead of being appended to it.
     */
    private void setTabStatus(int position) {
        switch (position) {
            case 1:
                tabStatus = "";
                break;
            case 2:
                tabStatus = "";
                break;
            case 3:
                tabStatus = "";
                break;
            default:
                tabStatus = null;
                break;
        }
        pageNum = 1;
        adapter.setNewData(new ArrayList<>());
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "");
        TopViewUtils.setTitleColor(mTopTitle, R.color.c_ba9242);
        TopViewUtils.setTitleBold(mTopTitle);
        tvEmpty.setText("暂无套餐卡订单");
    }

    /**
     * Example: page 1 returns 10 rows with hasNextPage, so the adapter is set to those 10 rows and
     * pageNum becomes 2. The next load-more then fetches page 2 and appends it.
     */
    private void initData() {
        HttpRequest.send(ApiRequests.queryShopOrders(pageNum, tabStatus, shopId, userShopRole), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject jsonObject) {
                ResultCode resultCode = ResultCode.getResultCode(jsonObject);
                if (resultCode.isSuccess()) {
                    Type type = new TypeToken<BasePageBean<ShopPackageCardRspBean>>() {
                    }.getType();
                    BasePageBean<ShopPackageCardRspBean> basePageBean = JsonUtils.fromJson(resultCode.getData(), type);
                    // A missing or empty list leaves the rows and pageNum unchanged; only the
                    // empty text and loading indicators are updated below.
                    if (basePageBean.list != null && !basePageBean.list.isEmpty()) {
                        if (pageNum == 1) {
                            adapter.setNewData(basePageBean.list);
                        } else {
                            adapter.addData(basePageBean.list);
                        }
                        mAaolBptrv.setLoadMoreByTotal(basePageBean.total);
                        if (basePageBean.hasNextPage)
                            pageNum++;
                    }
                    // The empty text follows the reported total, not the rows on screen, so it is
                    // shown only when the total is 0 or less.
                    tvEmpty.setVisibility(basePageBean.total > 0 ? View.GONE : View.VISIBLE);
                    // Ends both the refresh and load-more animations; this line runs only on a
                    // success code.
                    mAaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }

    /**
     * The first tab is selected before the listener is attached, so that selection sends no
     * request. Later selections reset the filter and page, then fetch again.
     */
    private void initTab() {
        mAaolTl.addTab(mAaolTl.newTab().setText(""), true);
        mAaolTl.addTab(mAaolTl.newTab().setText(""), false);
        mAaolTl.addTab(mAaolTl.newTab().setText(""), false);
        mAaolTl.addTab(mAaolTl.newTab().setText(""), false);
        mAaolTl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabStatus(tab.getPosition());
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
        // Both extras default to 0 when absent.
        shopId = getIntent().getIntExtra("shopId", 0);
        userShopRole = getIntent().getIntExtra("userShopRole", 0);
        // Pull-to-refresh is off, so load-more is the only gesture, and it requests whatever
        // pageNum the last page left.
        mAaolBptrv.setEnableRefresh(false);
        mAaolBptrv.setOnLoadMoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                initData();
            }
        });
        mAaolBptrv.setFrameLayoutBackground(Color.WHITE);
        // The adapter must exist before initTab, because a tab selection calls setTabStatus, which
        // clears the adapter.
        initAdapter();
        initTab();
    }

    /**
     * Each return to the foreground reloads page 1 with the current filter and replaces the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        initData();
    }
}
