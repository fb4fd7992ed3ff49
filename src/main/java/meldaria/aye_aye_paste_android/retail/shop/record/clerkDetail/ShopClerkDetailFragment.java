/*
 * Hosts the clerk performance detail as two child pages, month and year, and switches between them
 * with a radio group. Once the view exists, both children are added to the child fragment manager
 * with the month page shown, and each gets its own copy of this fragment's arguments. Checking the
 * month button then fires the switch listener. The host activity's help icon reaches showExplain,
 * which forwards to the visible child that implements the refresh callback.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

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

/**
 * 描述：店务管理-员工业绩详情
 *
 */
public class ShopClerkDetailFragment extends BaseFragment {
    @BindView(R.id.rg_month_year)
    RadioGroup rgMonthYear;
    @BindView(R.id.lay_container)
    FrameLayout layContainer;

    /**
     * Both children are created along with this fragment and reused. initView puts them into
     * fragments in month-then-year order.
     */
    private ShopClerkDetailMonthFragment monthFragment = new ShopClerkDetailMonthFragment();
    private ShopClerkDetailYearFragment yearFragment = new ShopClerkDetailYearFragment();
    private List<Fragment> fragments = new ArrayList<>();


    private void initView() {
        fragments.add(monthFragment);
        fragments.add(yearFragment);
        FragmentUtils.add(getChildFragmentManager(), fragments, R.id.lay_container, 0);
        for (Fragment f : fragments) {
            Bundle bundle = new Bundle();
            // Each child gets a separate Bundle copy, so changes one child makes to its arguments
            // do not reach the other child or this fragment.
            bundle.putAll(getArguments());
            f.setArguments(bundle);
        }
    }

    @Override
    public void initListeners() {
        rgMonthYear.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentUtils.showHide(
                        checkedId == R.id.rb_month ? monthFragment : yearFragment,
                        fragments
                );
            }
        });
        // The listener is attached before this call, so checking the month button runs showHide,
        // which shows the month page and hides the year page.
        rgMonthYear.check(R.id.rb_month);
    }

    public void showExplain() {
        for (Fragment fragment : fragments) {
            // reload is called only on a child that is on screen, not hidden and implements the
            // callback. In the month page, reload opens its explain web page.
            if (fragment.isVisible() && fragment instanceof ShopPerformanceRecordRefreshCallback) {
                if (!fragment.isHidden()) {
                    ((ShopPerformanceRecordRefreshCallback) fragment).reload();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_performance_record, container, false);
        rView = view;
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull @org.jetbrains.annotations.NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListeners();
    }
}
