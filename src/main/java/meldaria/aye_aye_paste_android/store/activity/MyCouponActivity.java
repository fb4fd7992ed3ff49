/*
 * Shows the three coupon lists as swipeable pages, with a sliding tab strip under a fixed title.
 * The pager adapter holds the fragments in the order unused, used, expired, and the tab strip is
 * bound to the pager with titles in that same order.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;
import meldaria.aye_aye_paste_android.store.adapter.RepertoryOrderListVpAdapter;
import meldaria.aye_aye_paste_android.store.fragment.LoseCouponFragment;
import meldaria.aye_aye_paste_android.store.fragment.UnusedCouponFragment;
import meldaria.aye_aye_paste_android.store.fragment.UsedCouponFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's shop coupons: unused, used and expired, one tab each.
 */
public class MyCouponActivity extends BaseActivity {

    /**
     * The title at index i labels the fragment added at position i below, so reordering one list
     * needs the other reordered too.
     */
    private final String[] tabTitles = new String[]{"未使用", "已使用", "已过期"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        CustomTopView topTitle = findViewById(R.id.top_title);
        TopViewUtils.setTitle(topTitle, "我的优惠券");
        TopViewUtils.applyStyle(topTitle);

        List<BaseFragment> fragments = new ArrayList<>();
        // The order of these adds fixes the page index of each coupon list.
        fragments.add(new UnusedCouponFragment());
        fragments.add(new UsedCouponFragment());
        fragments.add(new LoseCouponFragment());
        ViewPager pager = findViewById(R.id.amc_vp);
        pager.setAdapter(new RepertoryOrderListVpAdapter(getSupportFragmentManager(), fragments));
        SlidingTabLayout tabLayout = findViewById(R.id.amc_slid_tl);
        tabLayout.setViewPager(pager, tabTitles);
    }
}
