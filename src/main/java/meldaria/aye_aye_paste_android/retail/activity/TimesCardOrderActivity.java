/*
 * Shows a shop's times-card orders in a swipeable tab strip, one page per status filter, with a
 * title-bar button that starts a new order. onCreate reads shopId from the intent and hands it
 * both to every page's TimesCardOrderFragment and to the card-selection screen. The TITLES and
 * TYPES arrays, matched by index, give each tab its label and its filter code.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.fragments.TimesCardOrderFragment;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 次卡订单: the shop's times-card orders, one tab per order status, and the way to open a new
 * one.
 */
public class TimesCardOrderActivity extends BaseActivity {
    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.atco_tl)
    TabLayout mAtcoTl;
    @BindView(R.id.atco_vp)
    ViewPager mAtcoVp;

    /**
     * TITLES and TYPES are read at the same position: index 0 pairs 全部 with the empty code, and
     * index 4 pairs 已退款 with 3. The page count comes from TYPES, so a shorter TITLES would throw
     * in getPageTitle.
     */
    private static final String[] TITLES = {"全部", "使用中", "已用完", "已过期", "已退款"};
    private static final String[] TYPES = {"", "0", "1", "2", "3"};

    private int shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_card_order);
        ButterKnife.bind(this);
        // A missing extra leaves shopId at 0, and that 0 is passed on unchanged to the pages and
        // the selection screen.
        shopId = getIntent().getIntExtra("shopId", 0);
        TopViewUtils.setTitleAndRight(mTopTitle, "次卡订单", "开单");
        TopViewUtils.setRightTextColor(mTopTitle, R.color.c_ba9242);
        TopViewUtils.setListeners(mTopTitle, new TopViewUtils.TitleBarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        }, new TopViewUtils.TopViewClickListener() {
            @Override
            public void onRightClick(View v) {
                RetailNavigator.openSelectTimesCard(TimesCardOrderActivity.this, shopId);
            }
        });
        mAtcoVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets a fragment filtered by its own code, with the empty code for the
                // all-orders tab.
                return TimesCardOrderFragment.newInstance(TYPES[position], shopId);
            }

            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // A limit equal to the page count (5) keeps every page within reach of any other, so no
        // page's fragment view is torn down when switching tabs.
        mAtcoVp.setOffscreenPageLimit(TYPES.length);
        // The tabs take their text from the adapter's getPageTitle, which is why the adapter is
        // set just above.
        mAtcoTl.setupWithViewPager(mAtcoVp);
    }
}
