/*
 * Shows a paged list of once-cards for one shop, filtered by the selected tab. The shop id and
 * role come from the launching Intent and go with every request. Page 1 loads in onResume and on
 * each tab change, and further pages load through the load-more gesture. pageNo and tabFilter are
 * shared state, and each response either replaces the adapter's data or appends to it.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.content.Intent;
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
import meldaria.aye_aye_paste_android.retail.adapter.ShopNewTimeCardAdapter;
import meldaria.aye_aye_paste_android.retail.bean.ShopValueCardBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class ShopNewTimeCardActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.aaol_tl)
    TabLayout mAaolTl;
    @BindView(R.id.aaol_bptrv)
    BasePullToRefreshView mAaolBptrv;
    @BindView(R.id.ared_empty_tv)
    TextView tvEmpty;

    /**
     * Created once by initAdapter and reused; resetTabState and initData both change its data.
     */
    private ShopNewTimeCardAdapter adapter;

    /**
     * Null means no filter and is used for tab 0 and any unmatched position; it goes straight into
     * the request.
     */
    private String tabFilter = null;
    /**
     * One-based page for the next request; it goes back to 1 on resume and on a tab change, and it
     * moves forward only when the server reports a next page.
     */
    private int pageNo = 1;
    private int shopId;
    private int userShopRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_new_time_card);
        ButterKnife.bind(this);
        EventBusUtils2.register(this);
        initView();
        initTopTitle();
    }

    private void initView() {
        Intent intent = getIntent();
        // Both extras default to 0 when the Intent does not carry them.
        shopId = intent.getIntExtra("shopId", 0);
        userShopRole = intent.getIntExtra("userShopRole", 0);
        // Refresh is disabled, so the only gesture left is load-more; page-1 reloads come from
        // onResume and from tab changes instead.
        mAaolBptrv.setEnableRefresh(false);
        mAaolBptrv.setOnLoadMoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                initData();
            }
        });
        mAaolBptrv.setFrameLayoutBackground(-1);
        initAdapter();
        initTab();
    }

    private void initAdapter() {
        // The guard keeps the adapter and layout manager from being attached twice if this runs
        // again.
        if (null == adapter) {
            adapter = new ShopNewTimeCardAdapter();
            mAaolBptrv.setAdapter(adapter);
            mAaolBptrv.setLayoutManager(new LinearLayoutManager(this));
            mAaolBptrv.setRecyclerViewBackground(getResources().getColor(R.color.white));
        }
    }

    private void initTab() {

        // Tab 0 is added as selected before the listener is attached, so it triggers no load; the
        // first request comes from onResume.
        mAaolTl.addTab(mAaolTl.newTab().setText(""), true);
        mAaolTl.addTab(mAaolTl.newTab().setText(""), false);
        mAaolTl.addTab(mAaolTl.newTab().setText(""), false);
        mAaolTl.addTab(mAaolTl.newTab().setText(""), false);
        
        // Only onTabSelected acts, so tapping the current tab again does not reload.
        mAaolTl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                resetTabState(tab.getPosition());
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

    /**
     * Maps a tab position to a filter, resets paging and empties the list before the request goes
     * out. For example, selecting tab 2 sets the filter, puts pageNo at 1 and clears the adapter,
     * and initData then fetches page 1.
     */
    private void resetTabState(int position) {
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
        pageNo = 1;
        adapter.setNewData(new ArrayList<ShopValueCardBean>());
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle,"");
        TopViewUtils.setColorRes(mTopTitle,R.color.c_ba9242);
        TopViewUtils.setBackClick(mTopTitle);
    }

    /**
     * Requests page pageNo with the current filter, shop and role, then parses the data as a
     * BasePageBean of ShopValueCardBean.
     */
    private void initData() {
        HttpRequest.execute(ApiRequests.getOnceCardList(pageNo, tabFilter,shopId,userShopRole), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 call, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response);
                if (resultCode.isSuccess()) {

                    Type type = new TypeToken<BasePageBean<ShopValueCardBean>>() {}.getType();
                    BasePageBean<ShopValueCardBean> pageBean = JsonUtils.fromJson(resultCode.getData(), type);
                    // A null or empty page leaves the adapter and pageNo as they are, so only the
                    // empty label below reacts.
                    if (pageBean.list != null && !pageBean.list.isEmpty()) {

                        // Page 1 replaces the data and later pages append. For example, page 1
                        // with hasNextPage moves pageNo to 2 for the next load-more.
                        if (pageNo == 1) {
                            adapter.setNewData(pageBean.list);
                        } else {
                            adapter.addData(pageBean.list);
                        }

                        mAaolBptrv.setLoadMoreByTotal(pageBean.total);

                        if (pageBean.hasNextPage) {
                            pageNo++;
                        }
                    }
                    // The empty label depends on total, not on the list: it shows when total is 0
                    // or less.
                    tvEmpty.setVisibility(pageBean.total > 0 ? View.GONE : View.VISIBLE);
                    // Stops both the refresh and the load-more indicators once a successful
                    // response has been applied.
                    mAaolBptrv.getSmartRefreshLayout().finishRefresh().finishLoadmore();
                } else {
                    // A response that is not a success shows the server's message, and the list is
                    // left unchanged.
                    dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 call, Exception e) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs after onCreate on first start, so it is the initial load, and returning
        // to the screen replaces the list with page 1.
        pageNo = 1;
        initData();
    }
}
