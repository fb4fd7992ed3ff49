/*
 * Shows the user's sale orders in a swipeable pager with a sliding tab strip, one page per order
 * state. onCreate binds the views, styles the title bar and then calls initView to build the
 * pages. tabTitles and orderStates are paired by index, so the tab at position i shows the
 * fragment built from orderStates[i].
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
import meldaria.aye_aye_paste_android.store.fragment.SellCurrencyListFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's sale orders, one tab for each order state.
 */
public class SellCurrencyListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.ascl_slid_tl)
    SlidingTabLayout mAsclSlidTl;
    @BindView(R.id.ascl_vp)
    ViewPager mAsclVp;

    /**
     * Tab captions, which the strip assigns to pager pages by position. This array must keep the
     * same length and order as orderStates.
     */
    private final String[] tabTitles = new String[]{"全部", "售卖中", "待付款", "待发货", "已完成", "已取消"};
    /**
     * Same order as tabTitles; -2 asks for every state.
     */
    private final int[] orderStates = new int[]{-2, 0, 1, 2, 3, -1};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_currency_list);
        ButterKnife.bind(this);
        TopViewUtils.setTitle(mTopTitle, "我的出售");
        TopViewUtils.applyStyle(mTopTitle);
        initView();
    }

    private void initView() {
        List<BaseFragment> fragments = new ArrayList<>();
        for (int orderState : orderStates) {
            // One fragment per state, added in array order so that the page positions line up with
            // tabTitles.
            fragments.add(SellCurrencyListFragment.newInstance(orderState));
        }
        mAsclVp.setAdapter(new RepertoryOrderListVpAdapter(getSupportFragmentManager(), fragments));
        // The limit equals the page count (six). Every fragment therefore stays attached once it
        // is created, and going back to a tab keeps the list it already loaded.
        mAsclVp.setOffscreenPageLimit(fragments.size());
        // The captions come from tabTitles rather than from the adapter, so they must stay in step
        // with the order of the fragments.
        mAsclSlidTl.setViewPager(mAsclVp, tabTitles);
    }
}
