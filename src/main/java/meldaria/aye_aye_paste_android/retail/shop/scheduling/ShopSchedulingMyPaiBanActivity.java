/*
 * Shows the signed-in clerk's own schedule: a month calendar with workdays marked, and a list of
 * shift types under it. onCreate binds the views, reads shopId from the intent, attaches the shift
 * adapter and wires month navigation. onResume then loads the workdays for the month in calendar,
 * plus the shift list. Every month change, whether from a swipe or an arrow button, goes through
 * onMonthChanged. It reloads the workdays for that month, using date ranges and calendar marking
 * from static helpers on ShopSchedulingPaiBanMonthFragment.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.TopViewUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.retail.bean.ShopWorkDayRspBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopWorkHoursRspBean;
import meldaria.aye_aye_paste_android.retail.shop.scheduling.adapter.ShopSchedulingPaibanBanAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.CalendarView;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

/**
 * 功能描述：排班表
 */
public class ShopSchedulingMyPaiBanActivity extends BaseActivity {

    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.view_calendar)
    CalendarView mCalendarView;
    @BindView(R.id.rv_ban)
    RecyclerView rvBan;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Is 0 when the intent has no "shopId" extra, and is sent with every workday request.
     */
    private int shopId;
    /**
     * Is 0 when the intent has no "userShopRole" extra.
     */
    private int userShopRole;

    /**
     * A single adapter instance: initBanList attaches it, and loadWorkHours replaces its data on
     * each successful load.
     */
    private final ShopSchedulingPaibanBanAdapter adapter = new ShopSchedulingPaibanBanAdapter();
    /**
     * Is set to the time this instance was created and is never moved. onResume always queries
     * that month, and onMonthChanged works on a clone of it.
     */
    private final Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_scheduling_my_paiban);
        // Must run before the init calls, which all use the bound fields.
        ButterKnife.bind(this);
        initTitle();
        readIntentExtras();
        initBanList();
        initCalendarView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getMonthRange returns a pair of start and end date strings for the month in calendar,
        // and these are passed straight to the workday request.
        Pair<String, String> range = ShopSchedulingPaiBanMonthFragment.getMonthRange(calendar);
        loadWorkDays(range.first, range.second);
        loadWorkHours();
    }

    private void readIntentExtras() {
        shopId = getIntent().getIntExtra("shopId", 0);
        userShopRole = getIntent().getIntExtra("userShopRole", 0);
    }

    private void initTitle() {
        TopViewUtils.setTitle(topTitle, "我的排班");
        TopViewUtils.hideLineSum(topTitle);
    }

    private void loadWorkHours() {
        HttpRequest.execute(ApiRequests.getWorkHoursList(), new AbsCallback<JSONObject>() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // so the parser builds ShopWorkHoursRspBean items instead of untyped maps.
                    Type itemType = new TypeToken<List<ShopWorkHoursRspBean>>() {}.getType();
                    List<ShopWorkHoursRspBean> shopWorkHoursRspBeans = JsonUtils.parseList(resultCode.getDataList(), itemType);
                    // On a null or empty list the adapter keeps its old data, and no rest entry is
                    // added.
                    if (shopWorkHoursRspBeans != null && !shopWorkHoursRspBeans.isEmpty()) {
                        // 最后一个是休息（自己添加）
                        ShopWorkHoursRspBean bean = new ShopWorkHoursRspBean();
                        // The added rest entry sets only a name and a grey colour, and its other
                        // fields keep their defaults. It is appended last so it shows after the
                        // server's shifts.
                        bean.workHoursName = "休息";
                        bean.workHoursColour = "#C7C7C7";
                        shopWorkHoursRspBeans.add(bean);
                        adapter.setNewData(shopWorkHoursRspBeans);
                    }

                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }

    private void loadWorkDays(String startDate, String endDate) {
        // The workday query is limited to this shop and the given date range.
        HttpRequest.execute(ApiRequests.getMyClerkWorkList(shopId, startDate, endDate), new AbsCallback<JSONObject>() {

            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                if (resultCode.isSuccess()) {
                    Type itemType = new TypeToken<List<ShopWorkDayRspBean.WorkDayRspBean>>() {}.getType();
                    List<ShopWorkDayRspBean.WorkDayRspBean> workDayRspBeans = JsonUtils.parseList(resultCode.getDataList(), itemType);
                    // Nothing is marked when the list is null or empty.
                    if (workDayRspBeans != null && !workDayRspBeans.isEmpty()) {
                        markWorkDays(workDayRspBeans);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }

    private void markWorkDays(List<ShopWorkDayRspBean.WorkDayRspBean> workDayRspBeans) {
        for (ShopWorkDayRspBean.WorkDayRspBean bean : workDayRspBeans) {
            // Each workday bean is passed on its own to the month fragment's static helper, which
            // marks it on this calendar.
            ShopSchedulingPaiBanMonthFragment.addSchedules(mCalendarView, bean);
        }
    }

    private void initBanList() {
        rvBan.setAdapter(adapter);
    }

    private void initCalendarView() {
        // Sets the header from the calendar's current year and month, followed by the year and
        // month characters. Later changes to the header come only from onMonthChanged.
        tvDate.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        mCalendarView.setOnMonthChangeListener((year, month) -> onMonthChanged(year, month));
        // The arrow buttons only scroll the calendar, and the reload then happens in the
        // month-change listener registered above.
        findViewById(R.id.iv_previous).setOnClickListener(view -> onPreviousClick(view));
        findViewById(R.id.iv_next).setOnClickListener(view -> onNextClick(view));
    }

    private void onMonthChanged(int year, int month) {
        tvDate.setText(year + "年" + month + "月");
        // Cloning leaves the shared calendar field unchanged, so onResume still uses the month it
        // held before.
        Calendar newCal = (Calendar) calendar.clone();
        newCal.set(Calendar.YEAR, year);
        // The listener's month is 1-based while Calendar.MONTH is 0-based; for example, month 3
        // becomes Calendar.MONTH 2.
        newCal.set(Calendar.MONTH, month - 1);
        Pair<String, String> range = ShopSchedulingPaiBanMonthFragment.getMonthRange(newCal);
        loadWorkDays(range.first, range.second);
    }

    private void onPreviousClick(View view) {
        mCalendarView.scrollToPre();
    }

    private void onNextClick(View view) {
        mCalendarView.scrollToNext();
    }

}
