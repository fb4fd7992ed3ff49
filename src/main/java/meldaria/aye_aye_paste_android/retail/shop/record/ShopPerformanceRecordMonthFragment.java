/*
 * Hosts the month performance page: a header showing year and month, two tabs that switch between
 * the day-calendar child and the whole-month child, and arrows that step the calendar. All loading
 * goes through loadMonthData, which feeds the same record bean to both children. Loads are started
 * by the day child's month-change listener, including its initial call, and by onRefresh, which
 * parses the header text back into a year and month. reload opens the explain URL kept from the
 * last successful load.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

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
import meldaria.aye_aye_paste_android.retail.bean.ShopPerformanceRecordBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.haibin.calendarview.CalendarView;

import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShopPerformanceRecordMonthFragment extends BaseFragment implements ShopPerformanceRecordRefreshCallback {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Initial tab index; it picks both the selected tab and the child shown by FragmentUtils.add,
     * and tab clicks do not update it.
     */
    private int selectedTab = 0;
    /**
     * Order matches tab positions, index 0 for the day child and 1 for the month child, so a tab
     * position indexes this list directly.
     */
    private List<Fragment> fragments;
    private ShopPerformanceRecordMonthDayFragment dayFragment = new ShopPerformanceRecordMonthDayFragment();
    private ShopPerformanceRecordMonthThisFragment monthFragment = new ShopPerformanceRecordMonthThisFragment(0);
    private int shopId;
    private int userShopRole;
    /**
     * Null until a load succeeds with a non-null bean; reload passes it on as it is.
     */
    private String explainUrl;

    public ShopPerformanceRecordMonthFragment() {

    }

    private void initView() {
        // Tab labels read daily and monthly revenue, with a "(个人)" suffix when the user is not a
        // shopkeeper or external user.
        tabLayout.addTab(tabLayout.newTab().setText("每日营收" + (XunaiActivity.userInfo.isShopkeeperOrExternal() ? "" : "(个人)")),
                selectedTab == 0);
        tabLayout.addTab(tabLayout.newTab().setText("本月营收" + (XunaiActivity.userInfo.isShopkeeperOrExternal() ? "" : "(个人)")),
                selectedTab == 1);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Shows the child at the tab's position and hides the others.
                FragmentUtils.showHide(tab.getPosition(), fragments);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This listener must already be set when the day child's view is created, because that
        // child calls it at once for its first month.
        dayFragment.setMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                loadMonthData(year, month);
                // The month is not zero-padded here, so month 3 gives "…年3月"; onRefresh parses
                // this same form back.
                tvDate.setText(year + "年" + month + "月");
            }
        });
        // The previous arrow pages the calendar back and the next arrow pages it forward.
        rView.findViewById(R.id.iv_previous).setOnClickListener(this::collapseCalendar);
        rView.findViewById(R.id.iv_next).setOnClickListener(this::expandCalendar);
    }

    /**
     * The month is sent as year-month with a zero-padded month, so month 3 becomes "-03". On a
     * success code with a non-null bean, both children get the data and the explain URL is stored.
     * A non-success code shows the server's message. A failure gives the month child an empty
     * bean, and the day child keeps its previous marks. Both callbacks dismiss the progress
     * dialog.
     */
    private void loadMonthData(int year, int month) {
        HttpRequest2 request = ApiRequests.getScoreRecord(shopId, userShopRole, 1,
                String.format(Locale.ENGLISH, "%d-%02d", year, month));
        showProgressDialog("正在加载数据");
        HttpRequest.send(request, new AbsCallback<String>() {
            @Override
            public void onSuccess(HttpRequest2 request, String result) {
                ResultCode resultCode = ResultCode.getResultCode(result);
                if (resultCode.isSuccess()) {
                    ShopPerformanceRecordBean shopPerformanceRecordBean =
                            JsonUtils.fromJson(resultCode.getData(), ShopPerformanceRecordBean.class);
                    if (shopPerformanceRecordBean != null) {
                        explainUrl = shopPerformanceRecordBean.explainUrl;
                        dayFragment.updateRecords(shopPerformanceRecordBean);
                        monthFragment.bindData(shopPerformanceRecordBean,
                                String.format(Locale.ENGLISH,"%d-%02d", year, month));
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                monthFragment.bindData(new ShopPerformanceRecordBean(), String.format(Locale.ENGLISH, "%d-%02d", year, month));
                ToastUtils.showShort("加载失败");
                dismissProgressDialog();
            }
        });
    }

    private void collapseCalendar(View v) {
        dayFragment.setCalendarExpanded(false);
    }

    private void expandCalendar(View v) {
        dayFragment.setCalendarExpanded(true);
    }

    /**
     * Opens the explain page; before any successful load the URL passed is null.
     */
    @Override
    public void reload() {
        RetailNavigator.openWebPage(requireActivity(), explainUrl);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_performance_record_month, container, false);
        rView = view;
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read here, after onCreateView, and must be non-null; missing keys give
        // 0.
        Bundle extras = getArguments();
        shopId = extras.getInt("shopId", 0);
        userShopRole = extras.getInt("userShopRole", 0);

        fragments = new ArrayList<>();
        fragments.add(dayFragment);
        fragments.add(monthFragment);
        FragmentUtils.add(getChildFragmentManager(), fragments, R.id.lay_container, selectedTab);

        // Both children share this fragment's arguments bundle; the day child reads shop id and
        // role from it in its own onCreateView.
        for (Fragment fragment : fragments) {
            fragment.setArguments(getArguments());
        }
        initView();
    }

    @Override
    public void onRefresh() {
        try {
            // The header "Y年3月" becomes "Y-3" and splits into year and month. If the header is
            // still empty, the split gives one empty string, parseInt throws
            // NumberFormatException, and the catch logs it, so no load starts.
            String[] dateStr = tvDate.getText().toString().replace("年", "-")
                    .replace("月", "").split("-");
            loadMonthData(Integer.parseInt(dateStr[0]), Integer.parseInt(dateStr[1]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
