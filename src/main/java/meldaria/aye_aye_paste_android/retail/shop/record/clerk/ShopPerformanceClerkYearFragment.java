/*
 * Shows one year of employee performance for a shop, with a year label, previous and next arrows,
 * and two tabs. On view creation it reads shopId and userShopRole from its arguments, adds a
 * monthly child and a whole-year child that share those arguments, and requests performance for
 * the calendar's year. Each response, or a failure, goes through bindPerformance to both children
 * together. The arrows shift the year and fetch again, the tabs switch which child is visible, and
 * onRefresh fetches the current year again.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerk;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;

import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 员工业绩界面 年 适配员工端
 */
public class ShopPerformanceClerkYearFragment extends BaseFragment implements ShopPerformanceRecordRefreshCallback {

    /**
     * The list order matters: index 0 is the monthly child and index 1 the whole-year child,
     * matching the tab positions that showHide receives.
     */
    private List<Fragment> fragments;
    /**
     * The child that starts visible and the tab that starts selected both come from this index, so
     * they start in agreement.
     */
    private int selectedTab = 0;
    private ShopPerformanceClerkYearMonthFragment monthFragment = new ShopPerformanceClerkYearMonthFragment();
    private ShopPerformanceClerkMonthThisFragment thisMonthFragment = new ShopPerformanceClerkMonthThisFragment(1);
    private int shopId;
    private int userShopRole;
    @BindView(R.id.iv_previous)
    ImageView iv_previous;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private String url;
    /**
     * Only the YEAR field is read or changed, so this holds the year on screen and the year
     * requested.
     */
    private Calendar calendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rView = inflater.inflate(R.layout.fragment_shop_performance_record_year, container, false);
        ButterKnife.bind(this, rView);
        return rView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set before the view is created; a missing key falls back to 0.
        shopId = getArguments().getInt("shopId", 0);
        userShopRole = getArguments().getInt("userShopRole", 0);
        calendar = Calendar.getInstance();
        fragments = new ArrayList<>();
        fragments.add(monthFragment);
        fragments.add(thisMonthFragment);
        FragmentUtils.add(getChildFragmentManager(), fragments, R.id.lay_container, selectedTab);
        for (Fragment fragment : fragments) {
            // Each child gets this fragment's own bundle, so both read the same shopId and
            // userShopRole.
            fragment.setArguments(getArguments());
        }
        initView();
        initData();
    }

    private void initData() {
        // Formatting with Locale.ENGLISH keeps the year as plain ASCII digits with no grouping
        // separator, whatever the device locale.
        HttpRequest2 request2 = ApiRequests.getEmployeePerformance(shopId, 2, String.format(Locale.ENGLISH,"%d",calendar.get(Calendar.YEAR)));
        showProgressDialog("正在加载数据");
        HttpRequest.execute(request2, new AbsCallback<String>() {

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // On failure both children are given null, so they stop showing the previous
                // year's figures.
                bindPerformance(null);
                ToastUtils.showShort("加载失败");
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                ResultCode resultCode = ResultCode.getResultCode(result);
                EmployeePerformanceDTO dto;
                if (resultCode.isSuccess()) {
                    dto = JsonUtils.fromJson(resultCode.getData(), EmployeePerformanceDTO.class);
                    bindPerformance(dto);
                } else {
                    // A non-success result only shows the server's message; the children keep
                    // whatever they last showed.
                    ToastUtils.showShort(resultCode.getMessage());
                }
                // The dialog is dismissed on both branches, so it closes whether or not the data
                // parsed as a success.
                dismissProgressDialog();
            }
        });
    }

    private void initView() {
        tv_date.setText(calendar.get(Calendar.YEAR) + "年");
        iv_previous.setOnClickListener(v -> {
            // Each arrow changes the year before updating the label and fetching, so the label and
            // the request name the same year.
            calendar.add(Calendar.YEAR, -1);
            tv_date.setText(calendar.get(Calendar.YEAR) + "年");
            initData();
        });
        iv_next.setOnClickListener(v -> {
            calendar.add(Calendar.YEAR, 1);
            tv_date.setText(calendar.get(Calendar.YEAR) + "年");
            initData();
        });
        // Tabs are added in the same order as the fragments list, so a tab's position is its
        // child's index.
        tabLayout.addTab(tabLayout.newTab().setText("每月员工业绩"), selectedTab == 0);
        tabLayout.addTab(tabLayout.newTab().setText("本年员工业绩"), selectedTab == 1);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // showHide shows the child at this index and hides the other.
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

    private void bindPerformance(EmployeePerformanceDTO dto) {
        // Both children get the same year string; the monthly child builds its "year-MM" lookup
        // keys from it.
        monthFragment.bindPerformance(dto, String.format(Locale.ENGLISH,"%d",calendar.get(Calendar.YEAR)));
        thisMonthFragment.updateData(dto, String.format(Locale.ENGLISH, "%d",calendar.get(Calendar.YEAR)));
    }

    @Override
    public void onRefresh() {
        // A refresh fetches the year currently on screen, not the present year.
        initData();
    }

    @Override
    public void reload() {
        // No load of this view sets url, so without an address no page is opened.
        if (!TextUtils.isEmpty(url)) RetailNavigator.openWebPage(requireActivity(), url);
    }
}
