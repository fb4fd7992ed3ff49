/*
 * Shows a clerk's performance for one calendar year. Previous and next arrows move the year, and a
 * tab bar switches between a month-by-month child and a whole-year child. Each load sends one
 * request for the shown year, then hands the parsed result to both children and to the info
 * layout. The children share this fragment's arguments. The calendar field supplies the year used
 * by the label, the request and the children.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import meldaria.aye_aye_paste_android.retail.bean.EmployeePerformanceInfoDTO;
import meldaria.aye_aye_paste_android.retail.shop.record.ShopPerformanceRecordRefreshCallback;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopClerkInfoLayout;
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

public class ShopClerkDetailYearFragment extends BaseFragment implements
                                                              ShopPerformanceRecordRefreshCallback {

    @BindView(R.id.iv_previous)
    ImageView iv_previous;
    @BindView(R.id.tv_date)
    TextView  tv_date;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    @BindView(R.id.lay_info)
    ShopClerkInfoLayout layInfo;
    @BindView(R.id.tab_layout)
    TabLayout           tabLayout;

    private int                 shopId;
    private int                 userShopRole;
    private int                 userId;
    /**
     * Holds the shown year; the arrows move it one year at a time.
     */
    private Calendar            calendar;
    /**
     * Order matters: tab positions index this list, so position 0 must be the monthly child and 1
     * the whole-year child, matching the tab order.
     */
    private List<Fragment>      fragments;
    /**
     * Used both for the child shown at start and for the tab selected at start, so the two agree.
     */
    private int                 selectedTab = 0;
    private ShopClerkDetailYearMonthFragment monthlyFragment = new ShopClerkDetailYearMonthFragment();
    /**
     * Created with mode 1, so its widgets use type 3.
     */
    private ShopClerkDetailMonthThisFragment thisYearFragment = new ShopClerkDetailMonthThisFragment(1);
    /**
     * Set from each successful response and opened by reload, so it stays null until a load
     * succeeds.
     */
    private String              explainUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_clerk_detail_year, container, false);
        this.rView = view;
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shopId = getArguments().getInt("shopId",0);
        userShopRole = getArguments().getInt("userShopRole",0);
        userId = getArguments().getInt("userId",0);
        calendar = Calendar.getInstance();
        fragments = new ArrayList<>();
        fragments.add(monthlyFragment);
        fragments.add(thisYearFragment);
        // FragmentUtils.add attaches both children to lay_container and shows only the one at
        // selectedTab.
        FragmentUtils.add(getChildFragmentManager(),fragments, R.id.lay_container,selectedTab);
        for (Fragment fragment : fragments){
            // Both children read shopId, userShopRole and userId from these arguments in their own
            // onViewCreated.
            fragment.setArguments(getArguments());
        }
        initView();
        initData();
    }

    private void initData() {
        // Requests type 2 for the year as a plain number string. Locale.ENGLISH keeps the digits
        // ASCII whatever the device locale.
        HttpRequest2 request2 = ApiRequests.getEmployeePerformanceByUserId(shopId,userShopRole, userId,2,String.format(Locale.ENGLISH, "%d", calendar.get(Calendar.YEAR)));
        showProgressDialog("正在加载数据");
        HttpRequest.send(request2, new AbsCallback<String>() {
            @Override
            public void onFailure(HttpRequest2 request, Exception exception) {
                // The dialog is closed on failure as well as on success.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()){
                    EmployeePerformanceInfoDTO recordInfoDTO = JsonUtils.parseObject(resultCode.getData(),EmployeePerformanceInfoDTO.class);
                    // When parsing gives null, the children and the info layout keep what they
                    // showed before.
                    if (recordInfoDTO != null){
                        explainUrl = recordInfoDTO.explainUrl;
                        showPerformance(recordInfoDTO);
                        layInfo.setData(recordInfoDTO);
                    }
                }else {
                    // A failure code from the server shows the response message as a short toast.
                    ToastUtils.showShort(resultCode.getMessage());
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * 事件
     */
    private void initView() {
        tv_date.setText(String.format("%s年", calendar.get(Calendar.YEAR)));
        iv_previous.setOnClickListener(this::onPreviousYear);
        iv_next.setOnClickListener(this::onNextYear);
        // The second argument selects the tab whose position equals selectedTab, so the tab bar
        // opens on the child that FragmentUtils.add showed.
        tabLayout.addTab(tabLayout.newTab().setText("每月员工业绩"),selectedTab == 0);
        tabLayout.addTab(tabLayout.newTab().setText("本年员工业绩"),selectedTab == 1);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Shows the child at the tab's position and hides the other.
                FragmentUtils.showHide(tab.getPosition(),fragments);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void onPreviousYear(View view) {
        // Each tap moves the year by one, relabels it and reloads, so several quick taps send one
        // request each.
        calendar.add(Calendar.YEAR, -1);
        tv_date.setText(String.format("%s年", calendar.get(Calendar.YEAR)));
        initData();
    }

    private void onNextYear(View view) {
        calendar.add(Calendar.YEAR, 1);
        tv_date.setText(String.format("%s年", calendar.get(Calendar.YEAR)));
        initData();
    }

    private void showPerformance(EmployeePerformanceInfoDTO recordInfoDTO) {
        monthlyFragment.showPerformance(recordInfoDTO, String.format(Locale.ENGLISH, "%d", calendar.get(Calendar.YEAR)));
        thisYearFragment.showPerformance(recordInfoDTO,String.format(Locale.ENGLISH, "%d", calendar.get(Calendar.YEAR)));
    }

    /**
     * Refetches the year that is currently shown.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Opens the explanation page URL taken from the last successful response.
     */
    @Override
    public void reload() {
        RetailNavigator.openWebPage(requireActivity(),explainUrl);
    }
}
