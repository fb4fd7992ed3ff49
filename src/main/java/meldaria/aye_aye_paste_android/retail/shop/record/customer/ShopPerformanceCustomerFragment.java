/*
 * Hosts two tabs for a shop's customer records inside one container: an operation analysis child
 * and a churn child, with one shown and the other hidden. Its own arguments are copied to both
 * children, which read shopId from them. Refresh and reload calls from outside are passed down:
 * onRefresh goes only to the child currently shown, and reload goes to both while this fragment is
 * not hidden.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.customer;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.retail.shop.record.ShopPerformanceRecordRefreshCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ShopPerformanceCustomerFragment extends BaseFragment implements ShopPerformanceRecordRefreshCallback {
    @BindView(R.id.lay_container)
    FrameLayout layContainer;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Created with this fragment instance and reused across view recreation; list positions 0 and
     * 1 must match the tab order set in initView.
     */
    private ShopCustomerOperationFragment operationFragment = new ShopCustomerOperationFragment();
    private ShopCustomerChurnFragment churnFragment = new ShopCustomerChurnFragment();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Read from arguments, defaulting to 0, 0 and true when absent.
     */
    private int shopId, userShopRole;
    private boolean isShopkeeper;
    /**
     * Index of the tab added as selected; 0 matches the child that FragmentUtils.add shows first.
     */
    private int selectedTab = 0;

    private void initView() {
        // The list outlives view recreation, so this guard keeps the children from being added
        // twice, while the tabs, which belong to the new view, are still rebuilt.
        if (fragments.isEmpty()) {
            fragments.add(operationFragment);
            fragments.add(churnFragment);

            FragmentUtils.add(getChildFragmentManager(), fragments, R.id.lay_container, 0);

            for (Fragment fragment : fragments) {
                Bundle bundle = new Bundle();
                // Each child gets its own Bundle copy, so shopId and the other keys reach both
                // children's readArguments.
                bundle.putAll(getArguments());
                fragment.setArguments(bundle);
            }
        }

        tabLayout.addTab(tabLayout.newTab().setText("客户营运分析"), selectedTab == 0);
        tabLayout.addTab(tabLayout.newTab().setText("流失与待履约"), selectedTab == 1);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // showHide shows the fragment at this index and hides every other one in the list.
                FragmentUtils.showHide(tab.getPosition(), fragments);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void readArguments() {
        if (getArguments() == null) {
            return;
        }
        shopId = getArguments().getInt("shopId", 0);
        userShopRole = getArguments().getInt("userShopRole", 0);
        isShopkeeper = getArguments().getBoolean("isShopkeeper", true);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void reload() {
        // Only the operation child acts on reload, opening its explanation page; the churn child's
        // reload is empty.
        if (!isHidden()) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof ShopPerformanceRecordRefreshCallback) {
                    ((ShopPerformanceRecordRefreshCallback) fragment).reload();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_performance_customer, container, false);
        rView = view;
        ButterKnife.bind(this, view);
        readArguments();

        return view;
    }

    @Override
    public void onRefresh() {
        // Only the shown child reloads, so the hidden tab keeps its last data until it is
        // refreshed while shown.
        for (Fragment fragment : fragments) {
            if (fragment.isVisible() && fragment instanceof ShopPerformanceRecordRefreshCallback) {
                if (!fragment.isHidden()) {
                    ((ShopPerformanceRecordRefreshCallback) fragment).onRefresh();
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull @org.jetbrains.annotations.NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        initListeners();
    }
}
