/*
 * Hosts a month schedule and a week schedule as child fragments in one container, and switches
 * between them with a radio group. onViewCreated first reuses or creates the children, then
 * registers the radio listener, so the listener always has both fragments to switch. The month
 * view is shown first, and both children get this fragment's arguments.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;

/**
 * 功能描述：排班（月/周切换）
 */
public class ShopSchedulingPaiBanFragment extends BaseFragment {

    @BindView(R.id.lay_container)
    FrameLayout layContainer;
    @BindView(R.id.rg_month_year)
    RadioGroup rgMonthYear;

    private ShopSchedulingPaiBanMonthFragment monthFragment;
    private ShopSchedulingPaiBanWeekFragment weekFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated view in rView, the field declared by BaseFragment, and binds the
        // annotated fields against it.
        rView = inflater.inflate(R.layout.fragment_shop_scheduling_pai_ban, container, false);
        ButterKnife.bind(this, rView);
        return rView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initChildFragments();
        initView();
    }

    private void initView() {
        rgMonthYear.setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(group, checkedId));
    }

    private void initChildFragments() {
        // After the fragment is recreated, the child manager may still hold the earlier children.
        // They are picked up by type here so that no duplicate copies are added.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof ShopSchedulingPaiBanMonthFragment) {
                monthFragment = (ShopSchedulingPaiBanMonthFragment) f;
            } else if (f instanceof ShopSchedulingPaiBanWeekFragment) {
                weekFragment = (ShopSchedulingPaiBanWeekFragment) f;
            }
        }
        // Reuses the found children only when both exist and are both added; if either one is
        // missing, a fresh pair is created.
        if (monthFragment != null && weekFragment != null && monthFragment.isAdded() && weekFragment.isAdded()) {
            return;
        }
        monthFragment = new ShopSchedulingPaiBanMonthFragment();
        monthFragment.setArguments(getArguments());
        weekFragment = new ShopSchedulingPaiBanWeekFragment();
        weekFragment.setArguments(getArguments());
        // Both children are added to the same container with the hide flag set, and the showHide
        // call below then reveals only the month view.
        FragmentUtils.add(getChildFragmentManager(), monthFragment, layContainer.getId(), true);
        FragmentUtils.add(getChildFragmentManager(), weekFragment, layContainer.getId(), true);
        FragmentUtils.showHide(monthFragment, weekFragment);
    }

    private void onRadioChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_month) {
            FragmentUtils.showHide(monthFragment, weekFragment);
        } else {
            FragmentUtils.showHide(weekFragment, monthFragment);
        }
    }

}
