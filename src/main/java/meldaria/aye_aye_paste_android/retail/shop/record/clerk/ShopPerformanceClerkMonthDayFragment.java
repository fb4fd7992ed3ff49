/*
 * Shows a month calendar and, for the selected day, a performance data panel and a clerk ranking
 * panel. The parent must call setMonthChangeListener before this view is created, because
 * onViewCreated calls it at once for the calendar's current month. The parent's listener loads
 * that month and passes the result to updatePerformance. updatePerformance marks each record's day
 * on the calendar, storing the record as JSON in the day's scheme, and then refreshes the panels
 * for the selected day. showDayDetail reads that JSON back when a day is selected, so marking and
 * display share this one format.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.clerk;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.retail.bean.EmployeePerformanceDTO;
import meldaria.aye_aye_paste_android.retail.shop.ShopHandDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopPerformanceDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopClerkRankLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceClerkDataLayout;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ShopPerformanceClerkMonthDayFragment extends BaseFragment {
    @BindView(R.id.view_calendar)
    CalendarView calendarView;
    @BindView(R.id.lay_per_data)
    ShopPerformanceClerkDataLayout layPreData;
    @BindView(R.id.lay_rank)
    ShopClerkRankLayout layRank;

    /**
     * Set by the parent; called from initView's calendar listener and from onViewCreated with no
     * null check, so it must be set before the view is created.
     */
    private CalendarView.OnMonthChangeListener monthChangeListener;
    private int  shopId;
    private int userShopRole;

    private void initView() {
        // Forwards each calendar month change to the parent's listener, which loads that month's
        // data.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int oldYear, int newMonth) {
                monthChangeListener.onMonthChange(oldYear, newMonth);
            }
        });
        // Each selection reaches showDayDetail, whether from a tap or made by the calendar itself.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                showDayDetail(calendar);
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });

        // Position 0 opens ShopPerformanceDetailsActivity; any other position opens
        // ShopHandDetailsActivity. Both get the shop id, the role and the clicked date string.
        layPreData.setItemClickCallback(new DevCallback<String>() {
            @Override
            public void callback(String s, int position) {
                super.callback(s);
                Bundle bundle = new Bundle();
                bundle.putInt("shopId", shopId);
                bundle.putInt("userShopRole", userShopRole);
                bundle.putString("date", s);
                Class cls = ShopPerformanceDetailsActivity.class;
                if (position != 0) {
                    cls = ShopHandDetailsActivity.class;
                }
                Intent intent = new Intent(requireActivity(), cls);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Each sub-record becomes a calendar day with the record's JSON as its only scheme. The date
     * comes from fixed positions of dateTime in yyyy-MM-dd form: chars 0–3 are the year, 5–6 the
     * month, 8–9 the day. A dateTime shorter than 10 characters throws
     * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    private void markRecords(EmployeePerformanceDTO performanceDTO) {
        for (EmployeePerformanceDTO.EmployeePerformanceSubDTO item : performanceDTO.recordSubList) {
            Calendar calendar = new Calendar();
            Calendar.Scheme schemasBean = new Calendar.Scheme();
            schemasBean.setScheme(JsonUtils.toJson(item));
            calendar.addScheme(schemasBean);
            calendar.setYear(Integer.parseInt(item.dateTime.substring(0, 4)));
            calendar.setMonth(Integer.parseInt(item.dateTime.substring(5, 7)));
            calendar.setDay(Integer.parseInt(item.dateTime.substring(8, 10)));
            calendarView.addSchemeDate(calendar);
        }
    }
    /**
     * An unmarked day clears the data panel (null record) and queries the ranking by that day's
     * own date. A marked day parses its first scheme back into a sub-record and uses the record's
     * dateTime for both panels.
     */
    private void showDayDetail(Calendar calendarItem) {
        List<Calendar.Scheme> schemes = calendarItem.getSchemes();
        if (schemes == null || schemes.isEmpty()) {
            // Formats the day's millis as yyyy-MM-dd; Locale.ENGLISH keeps the digits ASCII,
            // matching the string form the panels are queried with.
            String date = TimeUtils.millis2String(calendarItem.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
            layPreData.setEmployeeSubPerformance(null, date);
            layRank.setQuery(shopId, date);
            return;
        }
        EmployeePerformanceDTO.EmployeePerformanceSubDTO subPerformance = JsonUtils.fromJson(schemes.get(0).getScheme(), EmployeePerformanceDTO.EmployeePerformanceSubDTO.class);
        layPreData.setEmployeeSubPerformance(subPerformance, subPerformance.dateTime);
        layRank.setQuery(shopId, subPerformance.dateTime);
    }

    public void setMonthChangeListener(CalendarView.OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_shop_performance_clerk_month_day, container, false);
        rView = inflate;
        ButterKnife.bind(this, inflate);

        // Assumes arguments were set by the parent before the view is created; a missing key gives
        // 0.
        shopId = getArguments().getInt("shopId", 0);
        userShopRole = getArguments().getInt("userShopRole", 0);
        return inflate;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();

        // Starts the first load for the month the calendar opens on, before any user interaction.
        monthChangeListener.onMonthChange(calendarView.getCurYear(), calendarView.getCurMonth());
    }

    /**
     * true pages the calendar forward one page and false pages it back one page; the parent's next
     * and previous arrows call this.
     */
    public void setWeekMode(boolean isWeekMode) {
        if (isWeekMode) {
            calendarView.scrollToNext();
        } else {
            calendarView.scrollToPre();
        }
    }

    /**
     * A null record skips marking but still refreshes the panels for the selected day, which then
     * show it as unmarked.
     */
    public void updatePerformance(EmployeePerformanceDTO employeePerformanceDTO) {

        if (employeePerformanceDTO != null) {
            markRecords(employeePerformanceDTO);
        }
        showDayDetail(calendarView.getSelectedCalendar());
    }
}
