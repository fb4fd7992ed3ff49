/*
 * Shows the user's inventory in one tab per commodity series, with two count fields, plus a list
 * of sub-dealers' inventory below. Each onResume and each pull-to-refresh runs two independent GET
 * requests. loadInventory rebuilds the series list and the tabs, then shows the selected series;
 * loadChildrenInventory fills the adapter and shows or hides the sub-dealer section. The series
 * list is shared state read by showSeries and onClick, so both check the tab position against its
 * size. The adapter's type comes from the selected series, which ties the two requests' results
 * together on screen.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.personal.adapter.AjtInventoryManagerAdapter;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.UserInventory;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.UserInventoryListBean;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.VirtualInventoryChildrenResDTO;
import meldaria.aye_aye_paste_android.personal.widget.InventoryManagerLayout;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 艾灸贴库存管理：按系列（艾灸贴、泡浴液）切换，显示我的库存、库存与提货订单数，以及下级经销商的库存
 */
public class AjtInventoryManageActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.lay_inventory)
    InventoryManagerLayout layInventory;
    @BindView(R.id.vid_ftco_refresh)
    SmartRefreshLayout mVidFresh;
    @BindView(R.id.rv_view)
    RecyclerView mRvView;
    @BindView(R.id.vid_kucun_number)
    RoundTextView mVidKucunNumber;
    @BindView(R.id.vid_tihuo_number)
    RoundTextView mVidTihuoNumber;
    @BindView(R.id.lay_agent)
    View layAgent;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Matches the tabs one to one: tab i shows series.get(i). Only loadInventory rebuilds it.
     */
    private final List<UserInventoryListBean> series = new ArrayList<>();
    private final AjtInventoryManagerAdapter adapter = new AjtInventoryManagerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this screen's content out of screenshots and the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_ajt_inventory_manage);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "库存管理");
        TopViewUtils.initBack(topTitle);
        mRvView.setLayoutManager(new LinearLayoutManager(this));
        mRvView.setAdapter(adapter);
        // Only pull-to-refresh is used; this list has no paging.
        mVidFresh.setEnableLoadmore(false);
        mVidFresh.setOnRefreshListener(refreshLayout -> loadData());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Runs for user taps and for the select() call in loadInventory. showSeries
                // ignores positions outside series.
                showSeries(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume means that coming back from the order or shipment screens shows
        // fresh counts.
        loadData();
    }

    private void loadData() {
        loadInventory();
        loadChildrenInventory();
    }

    private static String seriesName(UserInventoryListBean item) {
        // Any commodityCode other than "AI_JIU_TIE", including null, gets the second series'
        // label.
        return "AI_JIU_TIE".equals(item.commodityCode) ? "艾灸贴" : "泡浴液";
    }

    private void loadInventory() {
        HttpRequest.get(ApiRequests.getUserInventory(), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                // The refresh indicator is stopped on every outcome, including an unsuccessful
                // reply and a null parse result.
                mVidFresh.finishRefresh();
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                if (!resultCode.isSuccess()) {
                    showToast(resultCode.getMessage());
                    return;
                }
                UserInventory inventory = JsonUtils.fromJson(resultCode.getData(), UserInventory.class);
                if (inventory == null) return;
                mVidKucunNumber.setText(String.valueOf(inventory.addInventoryCount));
                mVidTihuoNumber.setText(String.valueOf(inventory.pickUpGoodsInventoryCount));
                // Remembers the current tab before the tabs are removed. -1, meaning no tab is
                // selected, becomes 0.
                int selected = Math.max(0, tabLayout.getSelectedTabPosition());
                series.clear();
                if (inventory.virtualInventoryList != null) series.addAll(inventory.virtualInventoryList);
                tabLayout.removeAllTabs();
                for (UserInventoryListBean item : series) {
                    // Added without selecting, so no tab is selected until the explicit select()
                    // below.
                    tabLayout.addTab(tabLayout.newTab().setText(seriesName(item)), false);
                }
                if (!series.isEmpty()) {
                    // Clamps the old position to the new tab count: if tab 1 was selected and only
                    // one series comes back, the position becomes 0.
                    int position = Math.min(selected, series.size() - 1);
                    tabLayout.getTabAt(position).select();
                    showSeries(position);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                mVidFresh.finishRefresh();
            }
        });
    }

    private void showSeries(int position) {
        // Guards against an empty list, -1, or an index from tabs that existed before a rebuild.
        if (position < 0 || position >= series.size()) return;
        UserInventoryListBean item = series.get(position);
        layInventory.setData(item);
        tvType.setText(seriesName(item) + "库存");
        // Type is 0 for the "AI_JIU_TIE" series and 1 for any other. The adapter is redrawn so the
        // rows already shown pick up the new type.
        adapter.setType("AI_JIU_TIE".equals(item.commodityCode) ? 0 : 1);
        adapter.notifyDataSetChanged();
    }

    private void loadChildrenInventory() {
        HttpRequest.get(ApiRequests.getUserInventoryList(), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject response) {
                ResultCode resultCode = ResultCode.getResultCode(response.toString());
                // An unsuccessful reply, like a network failure, leaves the previous list and the
                // section's visibility unchanged.
                if (!resultCode.isSuccess()) return;
                List<VirtualInventoryChildrenResDTO> children = JsonUtils.fromJson(resultCode.getData(),
                        new TypeToken<List<VirtualInventoryChildrenResDTO>>() {
                        }.getType());
                adapter.setNewData(children);
                // The sub-dealer section is hidden when the parsed list is null or empty.
                layAgent.setVisibility(children == null || children.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
            }
        });
    }

    @OnClick({R.id.vid_kucun_rl, R.id.vid_tihuo_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vid_kucun_rl:
                ActivityNavigator.openClass(this, NewRepertoryOrderListActivity.class);
                break;
            case R.id.vid_tihuo_rl:
                int position = tabLayout.getSelectedTabPosition();
                // Needs a selected tab whose series has a commodityId; otherwise the tap does
                // nothing.
                if (position < 0 || position >= series.size() || series.get(position).commodityId == null) return;
                ActivityNavigator.openIntent(this, new Intent(this, NewShipDetailListActivity.class)
                        .putExtra("commodityId", series.get(position).commodityId.intValue()));
                break;
        }
    }
}
