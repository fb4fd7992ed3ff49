/*
 * Hosts a month view and a year view of clerk performance as child fragments in one container and
 * switches between them with a month/year radio group. onCreateView binds the views and reads the
 * shop id, role and shopkeeper flag from the arguments. onViewCreated then adds the children,
 * gives each a copy of those arguments and attaches the radio listener, whose first check shows
 * the month view. Refresh and reload requests from outside are passed on only to the child
 * currently on screen.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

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

import org.jetbrains.annotations.NotNull;

public class ShopPerformanceClerkFragment extends BaseFragment implements ShopPerformanceRecordRefreshCallback {

    /**
     * Container for both children; its id is the target passed to FragmentUtils.add.
     */
    @BindView(R.id.lay_container) FrameLayout                            layContainer;
    @BindView(R.id.rg_month_year) RadioGroup                             rgMonthYear;
    private                       ShopPerformanceClerkMonthFragment      monthFragment = new ShopPerformanceClerkMonthFragment();
    private                       ShopPerformanceClerkYearFragment       yearFragment  = new ShopPerformanceClerkYearFragment();
    /**
     * Holds the month child at index 0 and the year child at index 1; an empty list marks that the
     * children have not been added yet.
     */
    private                       List<Fragment>                         fragments     = new ArrayList<>();
    private                       int                                    shopId;
    private int userShopRole;
    private boolean                       isShopkeeper;

    private void initView() {
        // The children stay in the child fragment manager when only this view is recreated.
        if (!fragments.isEmpty()) {
            return;
        }
        // The order sets the indexes used by FragmentUtils.add below, so index 0 means the month
        // child is shown first and the year child starts hidden.
        fragments.add(monthFragment);
        fragments.add(yearFragment);
        FragmentUtils.add(getChildFragmentManager(), fragments, R.id.lay_container, 0);

        // Each child gets its own Bundle filled from this fragment's arguments, so a child
        // changing its arguments does not change this fragment's or its sibling's.
        for (Fragment fragment : fragments) {
            Bundle bundle = new Bundle();
            bundle.putAll(getArguments());
            fragment.setArguments(bundle);
        }
    }

    /**
     * Leaves the fields at their previous values when there are no arguments; missing keys give
     * shopId 0, userShopRole 0 and isShopkeeper true.
     */
    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        shopId = arguments.getInt("shopId", 0);
        userShopRole = arguments.getInt("userShopRole", 0);
        isShopkeeper = arguments.getBoolean("isShopkeeper", true);
    }

    private void bindListeners() {
        rgMonthYear.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The rb_month id shows the month child and hides the rest; any other checked id
                // shows the year child.
                FragmentUtils.showHide(checkedId == R.id.rb_month ? monthFragment : yearFragment, fragments);
            }
        });
        // Must follow setOnCheckedChangeListener: checking the month button fires that listener,
        // which is what makes the month child visible on a fresh view.
        rgMonthYear.check(R.id.rb_month);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_shop_performance_record, container, false);
        rView = inflate;
        ButterKnife.bind(this, inflate);
        loadArguments();
        return inflate;
    }

    @Override public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindListeners();
    }

    /**
     * Only a child that is attached, visible, not hidden and implements the callback is refreshed,
     * so at most the selected child reloads its data.
     */
    @Override public void onRefresh() {
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                if (fragment instanceof ShopPerformanceRecordRefreshCallback) {
                    if (!fragment.isHidden()) {
                        ((ShopPerformanceRecordRefreshCallback) fragment).onRefresh();
                    }
                }
            }
        }
    }

    /**
     * Same filter as onRefresh, so only the child on screen gets reload.
     */
    @Override public void reload() {
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                if (fragment instanceof ShopPerformanceRecordRefreshCallback) {
                    if (!fragment.isHidden()) {
                        ((ShopPerformanceRecordRefreshCallback) fragment).reload();
                    }
                }
            }
        }
    }

}
