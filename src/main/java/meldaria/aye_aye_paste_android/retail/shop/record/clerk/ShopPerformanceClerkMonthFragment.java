/*
 * Holds a daily tab, which is a calendar child, and a whole-month tab as children, and shows one
 * of them at a time by tab position. The daily child reports the month on screen through its month
 * change listener. That listener fetches the month's employee performance, feeds both children and
 * writes the month into the header as year年month月. onRefresh parses that header text back into
 * numbers to fetch the same month again. The previous and next arrows only page the calendar; any
 * new load comes through the month listener.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerk;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.EmployeePerformanceDTO;
import meldaria.aye_aye_paste_android.retail.shop.record.ShopPerformanceRecordRefreshCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.haibin.calendarview.CalendarView;

import dev.utils.app.toast.ToastUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShopPerformanceClerkMonthFragment extends BaseFragment implements ShopPerformanceRecordRefreshCallback {

    @BindView(R.id.tv_date) TextView tvDate;

    @BindView(R.id.tab_layout) TabLayout tabLayout;
    /**
     * Index of the tab selected first and of the child shown first; 0 is the daily tab.
     */
    private int                       currentTab       = 0;
    private ShopPerformanceClerkMonthDayFragment   dayFragment       = new ShopPerformanceClerkMonthDayFragment();
    private ShopPerformanceClerkMonthThisFragment  thisMonthFragment = new ShopPerformanceClerkMonthThisFragment(0);
    /**
     * Built in onViewCreated; its order must match the tab order, since tab positions are used as
     * indexes into it.
     */
    private List<Fragment>                         fragments;
    private int shopId;
    private int userShopRole;

    private void initView() {
        tabLayout.addTab(tabLayout.newTab().setText("每日员工业绩"), currentTab == 0);
        tabLayout.addTab(tabLayout.newTab().setText("本月员工业绩"), currentTab == 1);
        // Registered after addTab, so the initial selection fires no callback; the first shown
        // child comes from FragmentUtils.add with currentTab instead.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentUtils.showHide(tab.getPosition(), fragments);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Must be set before the daily child's view is created, since that child calls it straight
        // from onViewCreated. The two parameters are the year and month to show; the header text
        // written here is what onRefresh parses later.
        dayFragment.setMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int oldYear, int oldMonth) {
                loadMonthData(oldYear, oldMonth);
                tvDate.setText(oldYear + "年" + oldMonth + "月");
            }
        });

        rView.findViewById(R.id.iv_previous).setOnClickListener((View.OnClickListener) v -> {
            onPreviousClick(v);
        });
        rView.findViewById(R.id.iv_next).setOnClickListener((View.OnClickListener) v -> {
            onNextClick(v);
        });

    }

    /**
     * Sends the month as a %d-%02d string, so month 3 becomes 03 and the string reads year-03. The
     * progress dialog is dismissed on every path. On failure, only the whole-month child is
     * cleared with null data. On a non-success result, only a toast is shown and neither child
     * changes. On success, the daily child is updated first and then the whole-month child.
     */
    private void loadMonthData(int oldYear, int oldMonth) {

        HttpRequest2 request2 = ApiRequests.getEmployeePerformance(shopId,
                1,
                String.format(Locale.ENGLISH, "%d-%02d", oldYear, oldMonth));
        showProgressDialog("正在加载数据");
        HttpRequest.execute(request2, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request2, Exception e1) {
                thisMonthFragment.updateData(null, String.format(Locale.ENGLISH, "%d-%02d", oldYear, oldMonth));
                ToastUtils.showShort("加载失败");
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request2, String s) {
                ResultCode resultCode = ResultCode.getResultCode(s);
                if (resultCode.isSuccess()) {
                    EmployeePerformanceDTO data = JsonUtils.fromJson(resultCode.getData(), EmployeePerformanceDTO.class);

                    dayFragment.updatePerformance(data);

                    thisMonthFragment.updateData(data, String.format(Locale.ENGLISH, "%d-%02d", oldYear, oldMonth));
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * The previous arrow pages the calendar back and the next arrow pages it forward.
     */
    private void onPreviousClick(View v) {
        dayFragment.setWeekMode(false);
    }

    private void onNextClick(View v) {
        dayFragment.setWeekMode(true);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_shop_performance_record_month, container, false);
        rView = inflate;
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read here rather than in onCreateView; both children are then given this same Bundle
        // object, not a copy.
        shopId = getArguments().getInt("shopId", 0);
        userShopRole = getArguments().getInt("userShopRole", 0);

        fragments = new ArrayList<>();
        fragments.add(dayFragment);
        fragments.add(thisMonthFragment);

        // Adds both children and shows the one at currentTab, hiding the other.
        FragmentUtils.add(getChildFragmentManager(), fragments, R.id.lay_container, currentTab);
        for (Fragment fragment : fragments) {
            fragment.setArguments(getArguments());
        }
        initView();
    }

    /**
     * Reverses the header format: year年month月 becomes year-month, which is split into the two
     * numbers. Header text not in that form throws NumberFormatException, which is caught, so no
     * load is made.
     */
    @Override public void onRefresh() {
        try {
            String[] split = tvDate.getText().toString().replace("年", "-").replace("月", "").split("-");
            loadMonthData(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override public void reload() {

    }
}
