/*
 * Shows the user's orders as tabbed pages: a ViewPager backed by JyOrderListVpAdapter, linked to a
 * SlidingTabLayout. The page has no presenter and no data loading of its own, so it sets the
 * success state at once and leaves the empty and error retry hooks doing nothing. The navigation
 * icon closes the activity.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyOrderListVpAdapter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 我的订单
 */


public class JyMyOrderActivity extends JiaYiBaseActivity {
    @BindView(R.id.ajmo_tl)
    SlidingTabLayout mAjmoTl;
    @BindView(R.id.ajmo_vp)
    ViewPager mAjmoVp;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_my_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        mNavigationView.setOnNegativeIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishActivity(JyMyOrderActivity.this);
            }
        });
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("我的订单");
        // Switches straight to the success state because nothing is loaded at this level.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        initTab();
    }

    private void initTab() {
        JyOrderListVpAdapter adapter = new JyOrderListVpAdapter(getSupportFragmentManager());
        mAjmoVp.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        mAjmoVp.setOffscreenPageLimit(4);
        // The tab layout is linked after the adapter is set, so its tabs match the adapter's
        // pages.
        mAjmoTl.setViewPager(mAjmoVp);
    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    protected BasePresenter presenter() {
        // Returns null because this page uses no presenter.
        return null;
    }
}
