/*
 * Shows stock order records in five tabs, and each page is a RepertoryOrderListFragment created
 * with its own status code. A ViewPager holds the fragments and the SlidingTabLayout draws
 * tabTitles over it, so titles and fragments pair up by index. Selecting a tab calls onRefresh on
 * the fragment at the same index.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;
import meldaria.aye_aye_paste_android.store.adapter.RepertoryOrderListVpAdapter;
import meldaria.aye_aye_paste_android.store.fragment.RepertoryOrderListFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import meldaria.aye_aye_paste_android.circle.widget.tablayout.OnTabSelectListener;

/**
 * 功能：库存订单列表
 */

public class RepertoryOrderListActivity extends BaseActivity {


    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.arol_slid_tl)
    SlidingTabLayout mArolSlidTl;
    @BindView(R.id.arol_vp)
    ViewPager mArolVp;

    /**
     * This order must match the fragments list in initView: index 0 "全部" pairs with code -2 and
     * index 4 "已取消" with -1.
     */
    private String[] tabTitles = {"全部", "处理中", "待确认", "已完成", "已取消"};

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "订单记录");
        TopViewUtils.setupTopView(mTopTitle);
    }

    /**
     * Empty; onCreate calls it last, after the pager and tabs are set up.
     */
    private void initData() {
    }

    private void initView() {
        // 集合
        final List<RepertoryOrderListFragment> fragments = new ArrayList<>();
        // 添加页
        fragments.add(RepertoryOrderListFragment.newInstance(-2));
        fragments.add(RepertoryOrderListFragment.newInstance(0));
        fragments.add(RepertoryOrderListFragment.newInstance(1));
        fragments.add(RepertoryOrderListFragment.newInstance(2));
        fragments.add(RepertoryOrderListFragment.newInstance(-1));

        // 设置适配器
        mArolVp.setAdapter(new RepertoryOrderListVpAdapter(getSupportFragmentManager(), fragments));
        // 全部预加载
        mArolVp.setOffscreenPageLimit(fragments.size());
        //设置TabLayout关联的ViewPager
        mArolSlidTl.setViewPager(mArolVp, tabTitles);
        // The fragments list is final so this listener can reach it. Each case refreshes the
        // fragment whose index equals the selected position, and positions outside 0 to 4 do
        // nothing.
        mArolSlidTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        fragments.get(0).onRefresh();
                        break;
                    case 1:
                        fragments.get(1).onRefresh();
                        break;
                    case 2:
                        fragments.get(2).onRefresh();
                        break;
                    case 3:
                        fragments.get(3).onRefresh();
                        break;
                    case 4:
                        fragments.get(4).onRefresh();
                        break;

                }
            }

            // Reselecting the current tab triggers no refresh.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repertory_order_list);
        // Binding comes first because initTopTitle and initView use the bound fields.
        ButterKnife.bind(this);
        initTopTitle();
        initView();
        initData();
    }
}
