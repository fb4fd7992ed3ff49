/*
 * Shows one shop from the operation-center table: its name, number and open time in the header,
 * and three tabbed fragments below. The shop arrives as JSON in the shopDetail extra. When it is
 * present, its shopId drives a request for the shop's detail, which is posted as a sticky EventBus
 * event rather than handed to the fragments directly. A sticky post keeps the latest event, so
 * subscribers that register after the response still receive it.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.adapter.FragmentAdapter;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.personal.activity.offline.fragment.OfflineBusinessFragment;
import meldaria.aye_aye_paste_android.personal.activity.offline.fragment.OfflineOrderFragment;
import meldaria.aye_aye_paste_android.personal.activity.offline.fragment.OfflineStoreFragment;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.OfflineCenterBean;
import meldaria.aye_aye_paste_android.personal.activity.offline.model.ShopDetailDTO;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OfflineStoreConfirmDetailActivity extends BaseActivity {

    @BindView(R.id.lay_tab)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_num)
    TextView tvStoreNum;
    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;


    /**
     * fragments and titles are filled in step, so index i of each list belongs to the same tab.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private FragmentAdapter pagerAdapter;

    private OfflineCenterBean.MyShopDTO shop;


    /**
     * Needs shop to be set; onCreate calls it only after parsing.
     */
    private void showShopInfo() {
        tvStoreName.setText(shop.shopName);
        tvStoreNum.setText("来艾号: " +  shop.laiaiNumber);
        tvStoreTime.setText("开业时间: " + shop.gmtCreate);
    }



    private void initData() {
        // Requests by shop.shopId. A failure is ignored, so no event is posted and the tabs get no
        // detail.
        HttpRequest.enqueue(ApiRequests.getShopMenu(shop.shopId), new AbsCallback<JSONObject>() {

            @Override
            public void onFailure(HttpRequest2 request2, Exception e) {
            }
            @Override
            public void onSuccess(HttpRequest2 request2, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    ShopDetailDTO centerBean = JsonUtils.fromJson(resultCode.getData(), ShopDetailDTO.class);
                    // Delivered to current subscribers and kept for later ones.
                    EventBus.getDefault().postSticky(centerBean);
                }
            }
        });
    }


    private void initView() {
        fragments.add(new OfflineStoreFragment());
        titles.add("门店信息");
        fragments.add(new OfflineBusinessFragment());
        titles.add("经营数据");
        fragments.add(new OfflineOrderFragment());
        titles.add("订货/仓储量");
        // Created after both lists are filled; setupWithViewPager then takes the tab titles from
        // this adapter.
        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    @OnClick({R.id.awc_back_rl})
    public void onClick(View v) {
        // Only the back view is handled.
        switch (v.getId()) {
            case R.id.awc_back_rl:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_store_confirm_detail);
        ButterKnife.bind(this);
        // The tabs are set up before the shop check, so they exist even when no shop is given.
        initView();
        String shopDetail = getIntent().getStringExtra("shopDetail");
        // When the extra is the literal text null, parsing, the header texts and the request are
        // all skipped.
        if (!shopDetail.equals("null")) {
            shop = JsonUtils.fromJson(shopDetail, OfflineCenterBean.MyShopDTO.class);
            showShopInfo();
            initData();
        }
    }


}
