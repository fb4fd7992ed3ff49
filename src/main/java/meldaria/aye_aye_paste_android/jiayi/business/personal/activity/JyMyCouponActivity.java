/*
 * Shows coupons as swipeable pages from JyCouponTabAdapter, with a SlidingTabLayout tab strip
 * linked to the ViewPager so tabs and pages follow each other. The activity has no presenter and
 * requests no data itself. The navigation icon closes it, while the tab selection and state retry
 * callbacks do nothing.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.OnTabSelectListener;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyCouponTabAdapter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

/**
 * 我的优惠券
 */
public class JyMyCouponActivity extends JiaYiBaseActivity {
    @BindView(R.id.ajmc_slid_tl)
    SlidingTabLayout mAjmcSlidTl;
    @BindView(R.id.ajmc_pager)
    ViewPager mAjmcPager;


    @Override
    protected int contentView() {
        return R.layout.activity_jy_my_coupon;
    }

    @Override
    protected BasePresenter presenter() {
        // No presenter is created for this page.
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The success state is set at once because nothing is loaded before the pager is shown.
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("优惠券");
        JyCouponTabAdapter mAdapter = new JyCouponTabAdapter(getSupportFragmentManager());
        mAjmcPager.setAdapter(mAdapter);
        mAjmcSlidTl.setViewPager(mAjmcPager);
        // Up to four pages on each side of the current one are kept alive instead of being rebuilt
        // when swiped away.
        mAjmcPager.setOffscreenPageLimit(4);
        mAjmcSlidTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onStateEmpty() {
    }

    @Override
    public void onStateError() {
    }

}
