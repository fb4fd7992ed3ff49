/*
 * Shows the learning-card history as five tabs over a paging view, kept in step in both
 * directions. Swiping a page moves the tab indicator, and selecting a tab sets the page. There is
 * no presenter: presenter() returns null, and the data-loading and state-retry hooks are empty.
 * The navigation bar's text button opens the unclaimed-card screen, and its icon closes this one.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.ChildView_Pager;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyLearningCardDetailAdapter;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;

import butterknife.BindView;

/**
 * jy
 * 学习卡明细
 */
public class JyLearningCardDetailActivity extends JiaYiBaseActivity {

    @BindView(R.id.ajcd_tl)
    TabLayout mAjcdTl;
    @BindView(R.id.ajcd_vp)
    ChildView_Pager mAjcdVp;

    @Override
    protected int contentView() {
        return R.layout.activity_jy_learning_card_detail;
    }

    @Override
    protected void initView() {
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("学习卡明细");
        // This text button is what initListener wires to the unclaimed-card screen.
        mNavigationView.setNegativeText("待领取", R.color.c_333333);
        operateTabLayout();
    }

    @Override
    protected void initListener() {
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JiaYiIntentUtils.enterIntoJyUnclaimedCard(JyLearningCardDetailActivity.this);
            }
        });
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    protected BasePresenter presenter() {
        return null;
    }

    private void operateTabLayout() {
        // The adapter is given only the tab count, so the order of these five tabs is what ties
        // each label to a page position.
        mAjcdTl.addTab(mAjcdTl.newTab().setText("全部"));
        mAjcdTl.addTab(mAjcdTl.newTab().setText("赠送"));
        mAjcdTl.addTab(mAjcdTl.newTab().setText("领取"));
        mAjcdTl.addTab(mAjcdTl.newTab().setText("购买"));
        mAjcdTl.addTab(mAjcdTl.newTab().setText("使用"));

        mAjcdTl.setTabGravity(TabLayout.GRAVITY_FILL);

        // Built after the tabs are added so getTabCount() returns 5.
        final JyLearningCardDetailAdapter adapter = new JyLearningCardDetailAdapter(getSupportFragmentManager(),
                mAjcdTl.getTabCount());
        mAjcdVp.setAdapter(adapter);
        //将TabLayout和ViewPager关联起来。
        mAjcdVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mAjcdTl));
        // This call sets a single listener, replacing any set before it; reselecting the current
        // tab does nothing.
        mAjcdTl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mAjcdVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
