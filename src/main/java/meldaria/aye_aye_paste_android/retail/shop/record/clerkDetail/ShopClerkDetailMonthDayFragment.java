/*
 * Shows one clerk's month as a calendar, marks the days that have performance records and, for the
 * selected day, fills the data panel and the pie chart. The parent supplies a month-change
 * listener. This fragment calls it once for the current month when its view is created and again
 * whenever the calendar pages, and the parent answers by calling updateData with the fetched
 * month. Each record is stored on its calendar day as a JSON scheme and decoded when that day is
 * shown. Tapping a panel item opens a detail activity for that day.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerkDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.retail.bean.EmployeePerformanceDTO;
import meldaria.aye_aye_paste_android.retail.bean.EmployeePerformanceInfoDTO;
import meldaria.aye_aye_paste_android.retail.shop.ShopHandDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopPerformanceDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceClerkDataLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPieChartLayout;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import dev.utils.common.CollectionUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 描述：业绩日历与数据显示
 */
public class ShopClerkDetailMonthDayFragment extends BaseFragment {
    @BindView(R.id.view_calendar)
    CalendarView calendarView;
    @BindView(R.id.lay_per_data)
    ShopPerformanceClerkDataLayout layPreData;
    @BindView(R.id.lay_pie)
    ShopPieChartLayout layPie;

    /**
     * The parent sets this through setMonthChangeListener. It must be set before onViewCreated,
     * which calls it without a null check.
     */
    private CalendarView.OnMonthChangeListener monthChangeListener;
    private int shopId;
    private int userShopRole;
    private int userId;

    public ShopClerkDetailMonthDayFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_clerk_detail_month_day, container, false);
        rView = view;
        ButterKnife.bind(this, view);

        // Missing keys default to 0. Each updateData call later replaces userId with the value
        // from the response.
        shopId = getArguments().getInt("shopId", 0);
        userShopRole = getArguments().getInt("userShopRole", 0);
        userId = getArguments().getInt("userId", 0);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Fires the first load for the calendar's current year and month, because the paging
        // listener only reacts to later changes.
        monthChangeListener.onMonthChange(calendarView.getCurYear(), calendarView.getCurMonth());
    }

    private void initView() {
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                monthChangeListener.onMonthChange(year, month);
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Selections are ignored while userId is not positive. updateData sets userId from
                // the response.
                if (userId > 0) {
                    showDayData(calendar);
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });

        layPreData.setItemClickCallback(new DevCallback<String>() {
            @Override
            public void callback(String param1, int position) {
                super.callback(param1);
                Bundle bundle = new Bundle();
                bundle.putInt("shopId", shopId);
                bundle.putInt("userShopRole", userShopRole);
                bundle.putString("date", param1);
                bundle.putInt("userId", userId);

                // Position 0 opens the performance details screen and every other position opens
                // the hand details screen. Both get the same shop, role, user and clicked-date
                // extras.
                Class target = position == 0 ? ShopPerformanceDetailsActivity.class : ShopHandDetailsActivity.class;
                Intent intent = new Intent(requireActivity(), target);
                intent.putExtras(bundle);
                ShopClerkDetailMonthDayFragment.this.startActivity(intent);
            }
        });
    }

    /**
     * true pages the calendar to the next month and false to the previous one. The page change
     * then reaches monthChangeListener through the calendar's own month listener.
     */
    public void setExpanded(boolean isExpanded) {
        if (isExpanded) {
            calendarView.scrollToNext();
        } else {
            calendarView.scrollToPre();
        }
    }

    public void setMonthChangeListener(CalendarView.OnMonthChangeListener monthChangeListener) {
        this.monthChangeListener = monthChangeListener;
    }

    /**
     * 更新数据
     *
     * @param employeePerformanceInfoDTO 员工业绩信息
     */
    public void updateData(EmployeePerformanceInfoDTO employeePerformanceInfoDTO) {
        // userId is taken from the response before the selected day is shown, so the pie chart
        // loads for that user.
        this.userId = employeePerformanceInfoDTO.userId;
        markRecordDays(employeePerformanceInfoDTO.employeePerformanceDTO);
        showDayData(calendarView.getSelectedCalendar());
    }


    /**
     * 给有业绩记录的日期添加额外信息
     *
     * @param employeePerformanceDTO 月销售业绩
     */
    private void markRecordDays(EmployeePerformanceDTO employeePerformanceDTO) {
        // Each record becomes a scheme on its day that holds the record as JSON, and an empty
        // record list adds no marks. dateTime must hold year, month and day at characters 0–3, 5–6
        // and 8–9, so month characters "07" parse to 7.
        if (CollectionUtils.isNotEmpty(employeePerformanceDTO.recordSubList)) {
            for (EmployeePerformanceDTO.EmployeePerformanceSubDTO mSubDTO : employeePerformanceDTO.recordSubList) {
                Calendar calendar  = new Calendar();

                Calendar.Scheme calendarScheme = new Calendar.Scheme();
                calendarScheme.setScheme(JsonUtils.toJson(mSubDTO));
                calendar.addScheme(calendarScheme);
                calendar.setYear(Integer.parseInt(mSubDTO.dateTime.substring(0, 4)));
                calendar.setMonth(Integer.parseInt(mSubDTO.dateTime.substring(5, 7)));
                calendar.setDay(Integer.parseInt(mSubDTO.dateTime.substring(8, 10)));
                calendarView.addSchemeDate(calendar);
            }
        }
    }

    /**
     * 显示
     *
     * @param calendar 当天
     */
    private void showDayData(Calendar calendar) {
        List<Calendar.Scheme> list = calendar.getSchemes();
        if (list != null && !list.isEmpty()) {
            // Only the day's first scheme is used, decoded back into the record object that
            // markRecordDays stored.
            EmployeePerformanceDTO.EmployeePerformanceSubDTO dto = JsonUtils.fromJson(list.get(0).getScheme(), EmployeePerformanceDTO.EmployeePerformanceSubDTO.class);
            layPreData.setEmployeeSubPerformance(dto,dto.dateTime);
            layPie.loadClerk(dto.dateTime, userId);
        } else {
            // A day without a record still gets a yyyy-MM-dd date string built from the calendar's
            // time, and the panel receives null data.
            String date = TimeUtils.millis2String(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
            this.layPreData.setEmployeeSubPerformance(null,date);
            layPie.loadClerk(date, userId);

        }
    }
}
