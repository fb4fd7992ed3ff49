/*
 * Shows a clerk's performance for one month, with a daily calendar page and a whole-month page
 * under two tabs, plus a clerk info header. The day page reports the month it shows through a
 * listener set here. Each report fetches that month from the server, passes the result to the day
 * page, the month page and the header, and writes the month into tvDate. The previous and next
 * arrows page the day calendar, which in turn triggers the fetch. onRefresh parses tvDate again to
 * reload the same month, and reload opens the explain page from the last response.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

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
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.EmployeePerformanceInfoDTO;
import meldaria.aye_aye_paste_android.retail.shop.record.ShopPerformanceRecordRefreshCallback;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopClerkInfoLayout;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.haibin.calendarview.CalendarView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 显示员工每日业绩与本月业绩
 *
 */
public class ShopClerkDetailMonthFragment extends BaseFragment implements ShopPerformanceRecordRefreshCallback {
    @BindView(R.id.lay_info)
    ShopClerkInfoLayout layInfo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;


    private int shopId;
    private int userShopRole;
    private int userId;
    private String explainUrl;
    /**
     * Index into fragments of the page shown first. It also picks which tab starts selected: 0 is
     * the day page and 1 is the month page.
     */
    private int selectedTab = 0;


    private ShopClerkDetailMonthDayFragment dayFragment = new ShopClerkDetailMonthDayFragment();
    private ShopClerkDetailMonthThisFragment thisMonthFragment = new ShopClerkDetailMonthThisFragment(0);
    private List<Fragment> fragments;

    public ShopClerkDetailMonthFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_clerk_detail_month, container, false);
        rView = view;
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        shopId = getArguments().getInt("shopId", 0);
        userShopRole = getArguments().getInt("userShopRole", 0);
        userId = getArguments().getInt("userId", 0);


        fragments = new ArrayList<>();
        fragments.add(dayFragment);
        fragments.add(thisMonthFragment);
        FragmentUtils.add(getChildFragmentManager(),fragments,R.id.lay_container,selectedTab);
        for (Fragment f : fragments) {
            // Both children receive this fragment's own Bundle object rather than a copy, so they
            // share one set of arguments.
            f.setArguments(getArguments());
        }
        initView();
    }

    private void initView() {
        // 两个tab
        tabLayout.addTab(tabLayout.newTab().setText("每日业绩"), selectedTab == 0);
        tabLayout.addTab(tabLayout.newTab().setText("本月业绩"), selectedTab == 1);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {//必须选中才会调用
                // Tab positions map directly to indices in fragments, so the tab order must match
                // the list order: day page, then month page.
                FragmentUtils.showHide(tab.getPosition(),fragments);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This must be set before the day page's view is created, because that page calls the
        // listener without a check on creation to start the first load.
        dayFragment.setMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                loadPerformance(year, month);
                // tvDate holds the year-month text that onRefresh parses back, so this format and
                // that parsing must change together.
                tvDate.setText(year + "年" + month + "月");
            }
        });

        rView.findViewById(R.id.iv_previous).setOnClickListener(this::onPreviousClick);
        rView.findViewById(R.id.iv_next).setOnClickListener(this::onNextClick);
    }






    /**
     * 获取用户当月销售业绩
     *
     * @param yearValue  年
     * @param monthValue 月
     */
    private void loadPerformance(int yearValue, int monthValue) {
        // The month is zero-padded to two digits, so month 3 becomes 03 after the year and a
        // hyphen.
        String month = String.format(Locale.ENGLISH, "%d-%02d", yearValue, monthValue);
        HttpRequest2 httpRequest = ApiRequests.getEmployeePerformanceByUserId(shopId, userShopRole, userId, 1, month);
        showProgressDialog("正在加载数据");
        HttpRequest.send(httpRequest, new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String stringResponse) {
                ResultCode resultCode = ResultCode.getResultCode(stringResponse);
                if (resultCode.isSuccess()) {
                    EmployeePerformanceInfoDTO employeePerformanceInfoDTO = JsonUtils.fromJson(resultCode.getData(), EmployeePerformanceInfoDTO.class);
                    if (employeePerformanceInfoDTO != null) {
                        // explainUrl stays null until a response with data arrives, and reload
                        // passes it on as it is.
                        explainUrl = employeePerformanceInfoDTO.explainUrl;
                        dayFragment.updateData(employeePerformanceInfoDTO);
                        thisMonthFragment.showPerformance(employeePerformanceInfoDTO, String.format(Locale.ENGLISH, "%d-%02d", yearValue, monthValue));
                        layInfo.setData(employeePerformanceInfoDTO);
                    }
                } else {
                    dev.utils.app.toast.ToastUtils.showShort(resultCode.getMessage());
                }
                // The progress dialog is dismissed on every success path and also in onFailure.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                dismissProgressDialog();
            }
        });
    }

    private void onPreviousClick(View view) {
        dayFragment.setExpanded(false);
    }

    private void onNextClick(View view) {
        dayFragment.setExpanded(true);
    }

    @Override
    public void reload() {
        RetailNavigator.openWebPage(requireActivity(), explainUrl);
    }

    @Override
    public void onRefresh() {
        try {
            // Replacing 年 with a hyphen and dropping 月 leaves year and month. An empty tvDate
            // makes parseInt throw NumberFormatException, which is caught, so no load is made.
            String[] dates = tvDate.getText().toString().replace("年", "-").replace("月", "").split("-");
            loadPerformance(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
