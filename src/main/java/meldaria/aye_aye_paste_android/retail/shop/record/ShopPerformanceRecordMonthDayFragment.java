/*
 * Shows a month calendar of daily performance records and, for the selected day, a score panel
 * plus a pie chart of payment details fetched from the server. The parent must call
 * setMonthChangeListener before this fragment's view is created, because onViewCreated forwards
 * the current month to that listener right away. The parent loads the month and passes the result
 * back through updateRecords. updateRecords marks each record's day on the calendar with a scheme
 * holding the record as JSON. Selecting a day reads that JSON back, binds it and requests that
 * day's pay details. Tapping item 0 or 1 of the data panel opens cash-flow or paid-in details for
 * the tapped date.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.ShopPerformanceRecordBean;
import meldaria.aye_aye_paste_android.retail.shop.ShopCashFlowDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.ShopPaidInDetailsActivity;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPieChartLayout;
import meldaria.aye_aye_paste_android.retail.utils.RetailApi;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;
import meldaria.aye_aye_paste_android.xunai.XunaiActivity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

public class ShopPerformanceRecordMonthDayFragment extends BaseFragment {

    @BindView(R.id.view_calendar)
    CalendarView calendarView;
    @BindView(R.id.lay_per_data)
    ShopPerformanceDataLayout layPreData;
    @BindView(R.id.lay_pie)
    ShopPieChartLayout layPie;
    /**
     * Supplied by the parent; every calendar month change, including the initial one in
     * onViewCreated, is forwarded here, so a missing listener causes a NullPointerException.
     */
    private CalendarView.OnMonthChangeListener monthChangeListener;
    /**
     * Read from the fragment arguments in onCreateView and sent with the pay-detail request and to
     * both detail screens.
     */
    private int shopId;
    private int userShopRole;

    public ShopPerformanceRecordMonthDayFragment() {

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
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Runs for every selection, whether clicked or not, so the panels always follow
                // the calendar's selected day.
                showSelectedDate(calendar);
            }
        });
        layPreData.setItemClickCallback(new DevCallback<String>() {
            @Override
            public void callback(String s, int position) {
                super.callback(s);
                // Both detail screens receive the same extras: shop id, role and the date string
                // passed by the data panel.
                Bundle bundle = new Bundle();
                bundle.putInt("shopId", shopId);
                bundle.putInt("userShopRole", userShopRole);
                bundle.putString("date", s);
                // Position 0 opens cash-flow details and position 1 opens paid-in details; any
                // other position does nothing.
                if (position == 0) {
                    Intent intent = new Intent(requireActivity(), ShopCashFlowDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(requireActivity(), ShopPaidInDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });


        // The pie chart is shown only when the static user info reports a shopkeeper or external
        // user; otherwise it stays gone.
        layPie.setVisibility(XunaiActivity.userInfo.isShopkeeperOrExternal() ? View.VISIBLE : View.GONE);
    }

    /**
     * A day marked by markRecordDays carries its record as JSON in its first scheme; that record
     * and its own dateTime drive both the score panel and the pay-detail request. An unmarked day
     * gets an empty score panel dated from the calendar's millis in yyyy-MM-dd form, and its pie
     * chart is cleared without any request.
     */
    private void showSelectedDate(Calendar calendar) {
        List<Calendar.Scheme> schemeList = calendar.getSchemes();
        if (schemeList != null && !schemeList.isEmpty()) {
            ShopPerformanceRecordBean.ScoreRecordSubDTO bean = JsonUtils.fromJson(
                    schemeList.get(0).getScheme(), ShopPerformanceRecordBean.ScoreRecordSubDTO.class);
            layPreData.bindScoreRecord(bean, bean.dateTime);
            loadRealPayInfo(bean.dateTime);
        } else {
            String date = TimeUtils.millis2String(
                    calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
            layPreData.bindScoreRecord(null, date);
            layPie.setData(null);
        }

    }

    /**
     * Requests the performance detail for one date with this shop and role. A failed request and a
     * non-success result code both leave the pie chart unchanged; only a success code replaces its
     * data.
     */
    private void loadRealPayInfo(String date) {
        HttpRequest.send(RetailApi.getPerformanceDetail(3, date, shopId, userShopRole, null),
                new HttpCallback() {
                    @Override
                    public void onFailure(HttpRequest2 request, Exception e) {

                    }

                    @Override
                    public void onSuccess(HttpRequest2 request, JSONObject result) {
                        ResultCode resultCode = ResultCode.getResultCode(result.toString());
                        if (resultCode.isSuccess()) {
                            ShopPerformanceRecordBean.RealPayInfoDTO dto =
                                    JsonUtils.fromJson(resultCode.getData(), ShopPerformanceRecordBean.RealPayInfoDTO.class);
                            layPie.setData(dto);

                        }
                    }
                });
    }

    /**
     * Each record's dateTime is read as yyyy-MM-dd: characters 0–3 give the year, 5–6 the month
     * and 8–9 the day. A shorter string throws StringIndexOutOfBoundsException, and non-digits
     * throw NumberFormatException.
     */
    private void markRecordDays(ShopPerformanceRecordBean bean) {
        for (ShopPerformanceRecordBean.ScoreRecordSubDTO scoreRecord : bean.recordSubList) {
            Calendar schemeDate = new Calendar();
            Calendar.Scheme scheme = new Calendar.Scheme();
            scheme.setScheme(JsonUtils.toJson(scoreRecord));
            schemeDate.addScheme(scheme);
            schemeDate.setYear(Integer.parseInt(scoreRecord.dateTime.substring(0, 4)));
            schemeDate.setMonth(Integer.parseInt(scoreRecord.dateTime.substring(5, 7)));
            schemeDate.setDay(Integer.parseInt(scoreRecord.dateTime.substring(8, 10)));
            calendarView.addSchemeDate(schemeDate);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_performance_record_month_day, container, false);
        // Stores the root view in the inherited rView field.
        rView = view;
        ButterKnife.bind(this, view);
        // The arguments must be non-null here; a missing key gives 0.
        Bundle extras = getArguments();
        shopId = extras.getInt("shopId", 0);
        userShopRole = extras.getInt("userShopRole", 0);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Starts the first load for the month the calendar opens on.
        monthChangeListener.onMonthChange(calendarView.getCurYear(), calendarView.getCurMonth());
    }

    /**
     * True scrolls the calendar one page forward and false one page back.
     */
    public void setCalendarExpanded(boolean expanded) {
        if (expanded) {
            calendarView.scrollToNext();
        } else {
            calendarView.scrollToPre();
        }
    }

    public void setMonthChangeListener(CalendarView.OnMonthChangeListener monthChangeListener) {
        this.monthChangeListener = monthChangeListener;
    }

    /**
     * Re-renders the current selection after marking, so the panels pick up the newly loaded
     * record for that day.
     */
    public void updateRecords(ShopPerformanceRecordBean bean) {
        markRecordDays(bean);
        showSelectedDate(calendarView.getSelectedCalendar());
    }
}
