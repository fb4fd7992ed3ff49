/*
 * Shows a month calendar of a shop's clerk work schedule, with a list of clerks beneath it. On
 * resume and on each month change, the held month becomes a first-to-last-day range. loadSchedule
 * fetches every clerk's work days for that range, fills the list, caches the result in workDayList
 * and marks the selected clerk's days on the calendar through addSchedules. Tapping a clerk clears
 * the calendar marks and redraws them from workDayList. The arrow buttons only scroll the calendar
 * view.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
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
import meldaria.aye_aye_paste_android.retail.bean.ShopWorkDayRspBean;
import meldaria.aye_aye_paste_android.retail.shop.scheduling.adapter.ShopSchedulingPaibanMonthAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.CalendarView;

import dev.utils.app.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ShopSchedulingPaiBanMonthFragment extends BaseFragment {

    @BindView(R.id.view_calendar)
    CalendarView mCalendarView;
    @BindView(R.id.rv_assistant)
    RecyclerView rvAssistant;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Month being shown; only its year and month are set by the listener, and getMonthRange works
     * on a copy, so building a range leaves this value unchanged.
     */
    private final Calendar calendar = Calendar.getInstance();
    ShopSchedulingPaibanMonthAdapter adapter = new ShopSchedulingPaibanMonthAdapter();
    /**
     * Last successful server list, kept so a clerk tap can redraw marks without another request.
     * It stays as it was when a response is rejected or comes back empty.
     */
    private List<ShopWorkDayRspBean> workDayList = new ArrayList<>();
    private int shopId;
    private int userShopRole;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rView = inflater.inflate(R.layout.fragment_shop_scheduling_paiban_month, container, false);
        ButterKnife.bind(this, rView);
        return rView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Pair<String, String> monthRange = getMonthRange(calendar);
        loadSchedule(monthRange.first, monthRange.second);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initArguments must come before any load, since loadSchedule sends shopId.
        initArguments();
        initRecyclerView();
        initListeners();
    }

    private void initRecyclerView() {
        rvAssistant.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvAssistant.setAdapter(adapter);
        adapter.setClerkClickListener(this::onClerkSelected);
    }

    @Override
    public void initListeners() {
        // The header starts from the calendar view's current year and month, and the listener
        // below rewrites it on every month change.
        tvDate.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        mCalendarView.setOnMonthChangeListener((year, month) -> {
            tvDate.setText(year + "年" + month + "月");
            calendar.set(Calendar.YEAR, year);
            // The listener's month is one-based while java.util.Calendar months are zero-based, so
            // March arrives as 3 and is stored as 2.
            calendar.set(Calendar.MONTH, month - 1);
            Pair<String, String> monthRange = getMonthRange(calendar);
            loadSchedule(monthRange.first, monthRange.second);
        });

        rView.findViewById(R.id.iv_previous).setOnClickListener(this::onPreviousClicked);
        rView.findViewById(R.id.iv_next).setOnClickListener(this::onNextClicked);
    }

    private void onPreviousClicked(View view) {
        mCalendarView.scrollToPre();
    }

    private void onNextClicked(View view) {
        mCalendarView.scrollToNext();
    }

    /**
     * Redraws the calendar marks for the tapped clerk from the cached list. An empty cache, or an
     * id not found in it, leaves the calendar untouched.
     */
    private void onClerkSelected(int clerkId) {
        if (workDayList.isEmpty()) return;

        for (ShopWorkDayRspBean shopWorkDayRspBean : workDayList) {
            if (shopWorkDayRspBean.clerkId == clerkId) {
                List<ShopWorkDayRspBean.WorkDayRspBean> dayList = shopWorkDayRspBean.dayList;
                // Clearing first keeps the previous clerk's marks from mixing with this clerk's
                // days.
                mCalendarView.clearSchemeDate();
                markWorkDays(dayList);
                break;
            }
        }
    }

    /**
     * Adds one scheme date per work day on top of whatever marks the calendar already shows.
     */
    private void markWorkDays(List<ShopWorkDayRspBean.WorkDayRspBean> dayList) {
        for (ShopWorkDayRspBean.WorkDayRspBean work : dayList) {
            addSchedules(mCalendarView, work);
        }
    }

    /**
     * Fetches the schedule for the inclusive yyyy-MM-dd range. A rejected result, or a null or
     * empty list, returns early and leaves the list, the cache and the marks from the previous
     * load in place.
     */
    private void loadSchedule(final String startTime, final String endTime) {
        HttpRequest.send(ApiRequests.getClerkWorkList(shopId, startTime, endTime), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (!resultCode.isSuccess()) return;

                TypeToken<List<ShopWorkDayRspBean>> listTypeToken = new TypeToken<List<ShopWorkDayRspBean>>() {};
                List<ShopWorkDayRspBean> list = JsonUtils.fromJson(resultCode.getDataList(), listTypeToken.getType());
                if (list == null || list.isEmpty()) return;

                // A clerk chosen earlier (id above zero) keeps the selection across month changes,
                // and if that clerk is absent from the new list no marks are added. With no
                // selection yet, the first clerk becomes selected and its days are marked.
                if (adapter.selectedClerkId > 0) {
                    for (ShopWorkDayRspBean shopWorkDayRspBean : list) {
                        if (shopWorkDayRspBean.clerkId == adapter.selectedClerkId) {
                            markWorkDays(shopWorkDayRspBean.dayList);
                            break;
                        }
                    }
                } else {
                    adapter.selectedClerkId = list.get(0).clerkId;
                    markWorkDays(list.get(0).dayList);
                }

                // The adapter and the cache get the same list, so a later tap looks up exactly the
                // clerks now shown.
                adapter.setNewData(list);
                workDayList = list;
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                // On a network failure the marks, rows and cache are all emptied, so a later clerk
                // tap returns early.
                mCalendarView.clearSchemeDate();
                adapter.setNewData(new ArrayList<>());
                workDayList = new ArrayList<>();
                ToastUtils.showShort("排班加载失败");
            }
        });
    }

    private void initArguments() {
        // Reads the shop and role from the fragment arguments, using 0 when a key is absent; the
        // fragment must be created with an arguments bundle.
        shopId = getArguments().getInt("shopId", 0);
        userShopRole = getArguments().getInt("userShopRole", 0);
    }

    /**
     * Builds one library calendar entry for a work day and adds it to the view as a scheme date. A
     * null isRest gives a single empty scheme. "1" gives one rest scheme whose JSON carries a
     * fixed colour and the rest label. Any other value gives one scheme per workHoursList entry,
     * each the JSON form of that entry, and none when the list is null.
     */
    public static void addSchedules(CalendarView calendarView, ShopWorkDayRspBean.WorkDayRspBean workDayRsp) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        if (workDayRsp.isRest == null) {
            com.haibin.calendarview.Calendar.Scheme constellation = new com.haibin.calendarview.Calendar.Scheme();
            constellation.setScheme("");
            calendar.addScheme(constellation);
        } else {
            if (workDayRsp.isRest.equals("1")) {
                ShopWorkDayRspBean.WorkDayRspBean.HoursDayRspBean hoursDayRsp = new ShopWorkDayRspBean.WorkDayRspBean.HoursDayRspBean();
                hoursDayRsp.workHoursColour = "#C7C7C7";
                hoursDayRsp.workHoursName = "休息";
                com.haibin.calendarview.Calendar.Scheme constellation = new com.haibin.calendarview.Calendar.Scheme();
                constellation.setScheme(JsonUtils.toJson(hoursDayRsp));
                calendar.addScheme(constellation);
            } else {
                List<ShopWorkDayRspBean.WorkDayRspBean.HoursDayRspBean> workHoursList = workDayRsp.workHoursList;
                if (workHoursList != null) {
                    for (ShopWorkDayRspBean.WorkDayRspBean.HoursDayRspBean hoursDayRsp : workHoursList) {
                        com.haibin.calendarview.Calendar.Scheme constellation = new com.haibin.calendarview.Calendar.Scheme();
                        constellation.setScheme(JsonUtils.toJson(hoursDayRsp));
                        calendar.addScheme(constellation);
                    }
                }
            }
        }
        // workDay is formatted as yyyy-MM-dd
        calendar.setYear(Integer.parseInt(workDayRsp.workDay.substring(0, 4)));
        calendar.setMonth(Integer.parseInt(workDayRsp.workDay.substring(5, 7)));
        calendar.setDay(Integer.parseInt(workDayRsp.workDay.substring(8, 10)));
        calendarView.addSchemeDate(calendar);
    }

    /**
     * Returns the first and last day of the given month as yyyy-MM-dd strings, working on a clone
     * so the caller's calendar is not moved. getActualMaximum yields 28, 29, 30 or 31, so February
     * of a leap year ends on day 29. The time of day is carried along but dropped by the format.
     */
    public static Pair<String, String> getMonthRange(Calendar calendar) {
        Calendar clone = (Calendar) calendar.clone();
        clone.set(Calendar.DAY_OF_MONTH, 1);
        String startDate = formatDate(clone.getTimeInMillis());

        clone.set(Calendar.DAY_OF_MONTH, clone.getActualMaximum(Calendar.DAY_OF_MONTH));
        String stopDate = formatDate(clone.getTimeInMillis());
        return Pair.create(startDate, stopDate);
    }

    /**
     * Also used by the week fragment; the fixed pattern and locale keep the output independent of
     * the device's locale.
     */
    public static String formatDate(long dateInMilliseconds) {
        return TimeUtils.millis2String(dateInMilliseconds, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
    }
}
