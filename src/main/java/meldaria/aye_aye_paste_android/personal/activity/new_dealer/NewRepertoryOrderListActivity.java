/*
 * Shows a five-tab order-record screen. Each tab hosts a NewRepertoryOrderListFragment whose
 * "type" argument comes from tabIndexToOrderType, and the TabLayout is linked to the ViewPager.
 * The second tab gets a custom view with a red-dot image, which refreshRedDot shows or hides from
 * a server count each time the activity resumes. initViewPager must run before initTab, because
 * setupWithViewPager builds the tabs from the adapter's pages.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.utils.UiUtils;
import meldaria.aye_aye_paste_android.personal.bean.new_dear.NewLittleRedBean;
import meldaria.aye_aye_paste_android.personal.fragment.NewRepertoryOrderListFragment;
import meldaria.aye_aye_paste_android.store.adapter.NewRepertoryOrderListVpAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存订单
 */

public class NewRepertoryOrderListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView mTopTitle;
    @BindView(R.id.arol_tl)
    TabLayout mArolTl;
    @BindView(R.id.arol_vp)
    ViewPager mArolVp;
    /**
     * Tab labels in page order. Each index must line up with its case in tabIndexToOrderType.
     */
    private String[] tabTitles = {"全部", "处理中", "待发货", "已完成", "已取消"};
    /**
     * Red-dot image in the second tab's custom view. It stays null until initTab runs, which
     * onCreate does before onResume uses it.
     */
    private ImageView mUnDealRedIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repertory_order_list);
        ButterKnife.bind(this);
        initTopTitle();
        initView();

    }

    private void initView() {
        initViewPager();
        initTab();
    }

    private void initTopTitle() {
        TopViewUtils.setTitle(mTopTitle, "订单记录");
        TopViewUtils.bindBack(mTopTitle);

    }

    private void initViewPager() {
        List<BaseFragment> fragments = new ArrayList<>();
        // The loop count must match the length of tabTitles so every page has a title.
        for (int i = 0; i < 5; i++) {
            BaseFragment fragment = new NewRepertoryOrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", tabIndexToOrderType(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        NewRepertoryOrderListVpAdapter vpAdapter = new NewRepertoryOrderListVpAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mArolVp.setAdapter(vpAdapter);
        // A limit of 5 keeps all five pages alive, so switching tabs does not recreate the
        // fragments or reload their lists.
        mArolVp.setOffscreenPageLimit(5);
    }

    /**
     * Tab 索引转 订单类型
     * @param index Tab 索引
     * @return 对应的类型值
     */
    private int tabIndexToOrderType(int index) {
        // Worked mapping from position to type: 0→-2, 1→0, 2→1, 3→2, 4→-1. Any other index falls
        // back to -2, the same value as the first tab.
        if (index == 0) {      // 全部
            return -2;
        } else if (index == 1) {// 处理中
            return 0;
        } else if (index == 2) {// 待发货
            return 1;
        } else if (index == 3) {// 已完成
            return 2;
        } else if (index == 4) {// 已取消
            return -1;
        }
        return -2; // 默认返回全部
    }
    private void initTab() {
        mArolTl.setupWithViewPager(mArolVp);
        // Index 1 is the second tab. getTabAt only returns it after setupWithViewPager has created
        // the tabs just above.
        TabLayout.Tab tab = mArolTl.getTabAt(1);
        tab.setCustomView(R.layout.view_custom_tab_little_red);
        TextView tabTitleView = tab.getCustomView().findViewById(R.id.tv_tab_title);
        mUnDealRedIv = tab.getCustomView().findViewById(R.id.mUnDealRedIv);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mUnDealRedIv.getLayoutParams();
        // A negative left margin pulls the dot back over the space before it, so it sits against
        // the title.
        layoutParams.setMargins((int) -UiUtils.getDimension(R.dimen.x10), 0, 0, 0);
        // The custom layout replaces the default tab text, so the title has to be set again here.
        tabTitleView.setText("处理中");
        mArolTl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mArolVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mArolVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The custom title's colour is switched by hand: highlighted when page 1 is shown,
                // default colour on every other page.
                if (position == 1) {
                    tabTitleView.setTextColor(getResources().getColor(R.color.c_29cda0));
                } else {
                    tabTitleView.setTextColor(getResources().getColor(R.color.c_333333));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshRedDot();
    }

    private void refreshRedDot() {
        // The count is fetched on every onResume, so returning to this screen refreshes the dot.
        // The dot shows only when inventoryOrderNumber is above 0; for example, 0 hides it. A
        // failed request or an unsuccessful response leaves the dot as it was.
        HttpRequest.requestBean(ApiRequests.getLittleRed(), new AbsCallback<NewLittleRedBean>() {
            @Override
            public void onSuccess(HttpRequest2 request, NewLittleRedBean response) {
                if (response.isSuccess()) {
                    mUnDealRedIv.setVisibility(response.getData().getInventoryOrderNumber() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }
}
