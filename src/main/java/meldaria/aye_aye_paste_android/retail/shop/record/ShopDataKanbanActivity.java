/*
 * Hosts three data pages behind a row of text tabs built in code: ShopPerformanceClerkFragment,
 * ShopPerformanceCustomerFragment and ShopProfitabilityAnalysisFragment. onCreate creates one tab
 * per title and selects the first. selectTab keeps at most one fragment per tab, adds it on first
 * use under the tag "kanban_tab_" plus its index, and afterwards only hides or shows it. Every
 * page receives the same shop ID, role and shopkeeper flag, copied from the launching intent.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.shop.record.clerk.ShopPerformanceClerkFragment;
import meldaria.aye_aye_paste_android.retail.shop.record.customer.ShopPerformanceCustomerFragment;
import meldaria.aye_aye_paste_android.retail.shop.record.money.ShopProfitabilityAnalysisFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 数据看板 ( 店员业绩、顾客、盈利分析 )
 */
public class ShopDataKanbanActivity extends BaseActivity {

    private static final String[] TITLES = {"店员业绩", "顾客分析", "盈利分析"};

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.lay_kanban_tabs)
    LinearLayout layTabs;

    /**
     * Indexed like TITLES; an entry stays null until its tab is first shown or its fragment is
     * found by tag.
     */
    private final Fragment[] fragments = new Fragment[TITLES.length];
    /**
     * -1 means nothing is shown yet, so the first selectTab hides nothing and never returns early.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_data_kanban);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(topTitle, "数据看板");
        TopViewUtils.initBack(topTitle);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.xunai_tab_text));
            tab.setOnClickListener(v -> selectTab(index));
            // Width 0 with weight 1 splits the row evenly between the tabs.
            layTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(0);
    }

    /** 各页面共用参数: shopId、userShopRole、isShopkeeper */
    private Bundle arguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", getIntent().getIntExtra("shopId", 0));
        bundle.putInt("userShopRole", getIntent().getIntExtra("userShopRole", 0));
        // isShopkeeper defaults to true when the extra is absent, while the two IDs default to 0.
        bundle.putBoolean("isShopkeeper", getIntent().getBooleanExtra("isShopkeeper", true));
        return bundle;
    }

    private void selectTab(int index) {
        // Tapping the current tab does nothing, so no redundant transaction is built.
        if (index == currentTab) return;
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) transaction.hide(fragments[currentTab]);
        for (int i = 0; i < fragments.length; i++) {
            // After the activity is recreated the array starts empty, but the fragment manager may
            // still hold earlier pages. Looking them up by tag reuses them instead of adding
            // duplicates, and hiding them leaves only the chosen page visible.
            if (fragments[i] == null) fragments[i] = getSupportFragmentManager().findFragmentByTag("kanban_tab_" + i);
            if (i != index && fragments[i] != null) transaction.hide(fragments[i]);
        }
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new ShopPerformanceClerkFragment()
                    : index == 1 ? new ShopPerformanceCustomerFragment() : new ShopProfitabilityAnalysisFragment();
            fragments[index].setArguments(arguments());
            // The tag must match the lookup above, or restored pages would be added a second time.
            transaction.add(R.id.lay_container, fragments[index], "kanban_tab_" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // Lets the commit go through after state has been saved without throwing; in that case
        // this change may not survive a restore.
        transaction.commitAllowingStateLoss();
        currentTab = index;
        for (int i = 0; i < layTabs.getChildCount(); i++) {
            // Only the chosen tab is marked selected, and the colour state list set on each tab
            // can react to that state.
            layTabs.getChildAt(i).setSelected(i == index);
        }
    }
}
