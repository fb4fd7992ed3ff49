/*
 * Shows four order tabs over a ViewPager of list fragments, and refreshes a tab's list when that
 * tab is selected or when the screen comes back into view. onCreate binds the views and sets the
 * title bar, then builds the fragments and wires the tab strip to the pager. initView must run
 * after ButterKnife.bind because it uses the bound pager and tab layout. Tab selection and later
 * resumes both go through onTabChanged to refreshFragmentAt, which casts the fragment at that
 * index and calls its onRefresh.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.fragment.ExpandedGoldOrderListFragment;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;
import meldaria.aye_aye_paste_android.store.adapter.RepertoryOrderListVpAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import meldaria.aye_aye_paste_android.circle.widget.tablayout.OnTabSelectListener;

public class ExpandedGoldOrderListActivity extends BaseActivity {

    /**
     * Static entry point used by the tab listener and the resume task; it only forwards the same
     * index to refreshFragmentAt.
     */
    static void onTabChanged(ExpandedGoldOrderListActivity activity, int ravPosition) {
        activity.refreshFragmentAt(ravPosition);
    }

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.arol_slid_tl)
    SlidingTabLayout mArolSlidTl;
    @BindView(R.id.arol_vp)
    ViewPager mArolVp;
    //标题
    private String tabTitles[] = new String[]{"全部", "待付款", "待上传", "待确认"};
    /**
     * Filled in initView in tab order, so index i holds the fragment for tabTitles[i]; it stays
     * null until initView runs.
     */
    private List<BaseFragment> fragments;
    /**
     * 跳过第一次不刷新
     */
    private boolean skipFirstResume = false;


    /**
     * Only positions 0 to 3 trigger a refresh; any other index falls through the switch and does
     * nothing. Each case casts to ExpandedGoldOrderListFragment, which holds because initView adds
     * only that type.
     */
    private void refreshFragmentAt(int position) {
        switch (position) {
            case 0:
                ((ExpandedGoldOrderListFragment) fragments.get(0)).onRefresh();
                break;
            case 1:
                ((ExpandedGoldOrderListFragment) fragments.get(1)).onRefresh();
                break;
            case 2:
                ((ExpandedGoldOrderListFragment) fragments.get(2)).onRefresh();
                break;
            case 3:
                ((ExpandedGoldOrderListFragment) fragments.get(3)).onRefresh();
                break;
        }
    }

    private void initTopBar() {
        TopViewUtils.setTitle(mTopTitle, "订单管理");
        TopViewUtils.setStyle(mTopTitle);
    }

    private void initData() {
    }

    private void initView() {
        fragments = new ArrayList<>();
        fragments.clear();
        // The argument is one less than the tab position: tab 0 gets -1 and tab 3 gets 2, matching
        // the order of tabTitles.
        fragments.add(ExpandedGoldOrderListFragment.newInstance(-1));
        fragments.add(ExpandedGoldOrderListFragment.newInstance(0));
        fragments.add(ExpandedGoldOrderListFragment.newInstance(1));
        fragments.add(ExpandedGoldOrderListFragment.newInstance(2));
        //ViewPager适配器
        RepertoryOrderListVpAdapter rolvp = new RepertoryOrderListVpAdapter(getSupportFragmentManager(), fragments);
        mArolVp.setAdapter(rolvp);
        // With four fragments the limit is 4, so every page stays retained while the user switches
        // tabs, and refreshes by index reach live fragments.
        mArolVp.setOffscreenPageLimit(fragments.size());

        mArolSlidTl.setViewPager(mArolVp, tabTitles);
        // Only a new selection refreshes; tapping the tab that is already selected does nothing.
        mArolSlidTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onTabChanged(ExpandedGoldOrderListActivity.this, position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repertory_order_list);
        ButterKnife.bind(this);
        initTopBar();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, when the fragments were just created, so it only sets
        // the flag; every later resume refreshes the current tab.
        if (!skipFirstResume) {
            skipFirstResume = true;
        } else {
            // The refresh runs on a ThreadUtils IO thread after a 1000 ms delay, and it reads
            // whichever tab is current when the task runs, not when the activity resumed.
            ThreadUtils.executeByIoWithDelay(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() {
                    onTabChanged(ExpandedGoldOrderListActivity.this, mArolSlidTl.getCurrentTab());
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                    // Closes the activity's progress dialog once the delayed task has returned
                    // without throwing.
                    dismissProgressDialog();
                }
            }, 1000, TimeUnit.MILLISECONDS);
        }

    }
}
