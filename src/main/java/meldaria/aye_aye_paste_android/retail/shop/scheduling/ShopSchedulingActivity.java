/*
 * Hosts a two-tab shop scheduling screen where a schedule fragment and a statistics fragment share
 * one container and a radio group switches which one is shown. onCreate reads the shop id and role
 * from the launching intent, then passes them to both fragments as arguments and to the
 * add-schedule screen as extras. The order of the fragment list is shared state: index 0 is the
 * schedule view and index 1 the statistics view, and the tab handler relies on that.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺排班table页
 */
public class ShopSchedulingActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.lay_container)
    FrameLayout layContainer;
    @BindView(R.id.rg_paiban)
    RadioGroup rgPaiBan;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.lay_bottom)
    ViewGroup layBottom;

    /**
     * Holds the two fragments in fixed order, schedule then statistics, and onScheduleTabChecked
     * indexes into it directly.
     */
    List<Fragment> fragments = new ArrayList<>();
    private int shopId;
    private int userShopRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_scheduling);
        ButterKnife.bind(this);
        // Must run before initFragments, because the fragment arguments and the later intents copy
        // shopId and userShopRole from these fields.
        readIntentExtras();
        initTopBar();
        initFragments();
        initView();
    }

    private void readIntentExtras() {
        // If either extra is missing, its value falls back to 0.
        shopId = getIntent().getIntExtra("shopId", 0);
        userShopRole = getIntent().getIntExtra("userShopRole", 0);
    }

    private void initFragments() {
        Fragment restoredPaiBan = FragmentUtils.findFragment(getSupportFragmentManager(), ShopSchedulingPaiBanFragment.class);
        Fragment restoredStatistics = FragmentUtils.findFragment(getSupportFragmentManager(), ShopSchedulingStatisticsFragment.class);
        // After a configuration change the fragment manager already holds both fragments with
        // their saved arguments, so they are reused rather than added a second time.
        if (restoredPaiBan != null && restoredStatistics != null) {
            fragments.add(restoredPaiBan);
            fragments.add(restoredStatistics);
            return;
        }
        ShopSchedulingPaiBanFragment paiBanFragment = new ShopSchedulingPaiBanFragment();
        ShopSchedulingStatisticsFragment statisticsFragment = new ShopSchedulingStatisticsFragment();
        fragments.add(paiBanFragment);
        fragments.add(statisticsFragment);
        for (Fragment fragment : fragments) {
            Bundle bundle = new Bundle();
            bundle.putInt("shopId", shopId);
            bundle.putInt("userShopRole", userShopRole);
            fragment.setArguments(bundle);
        }
        // The last argument shows the fragment at index 0, so on first start the schedule tab is
        // visible and statistics is hidden.
        FragmentUtils.add(getSupportFragmentManager(), fragments, layContainer.getId(), 0);
    }

    private void initTopBar() {
        TopViewUtils.setTitleAndRightText(topTitle, "排班管理", "新建排班");
        TopViewUtils.setTextColor(topTitle, R.color.c_7f644c);
        // The right-hand action in the top bar opens the add screen without a month to update,
        // unlike the bottom button.
        TopViewUtils.setRightClickListener(topTitle, view -> openAddActivity(view));
    }

    private void openAddActivity(View view) {
        Intent intent = new Intent(ShopSchedulingActivity.this, ShopSchedulingAddActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("userShopRole", userShopRole);
        startActivity(intent);
    }

    private void onScheduleTabChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_paiban:
                FragmentUtils.showHide(fragments.get(0), fragments.get(1));
                break;
            case R.id.rb_tongji:
                FragmentUtils.showHide(fragments.get(1), fragments.get(0));
                break;
            default:
        }
        // The bottom bar with the change button is visible only on the schedule tab, and any other
        // checked id, including the statistics tab, hides it.
        layBottom.setVisibility(checkedId == R.id.rb_paiban ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        btnChange.setOnClickListener(view -> {
            Intent intent = new Intent(ShopSchedulingActivity.this, ShopSchedulingAddActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("userShopRole", userShopRole);
            // Tells the add screen which month to refresh, built from the current time by the
            // month fragment's date formatter.
            intent.putExtra("needUpdateMonthData", ShopSchedulingPaiBanMonthFragment.formatDate(TimeUtils.getNowMills()));
            startActivity(intent);
        });
        rgPaiBan.setOnCheckedChangeListener((group, checkedId) -> onScheduleTabChecked(group, checkedId));
    }
}
