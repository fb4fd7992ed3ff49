/*
 * Shows one shop's per-clerk work-hour statistics for a date range picked from a popup: this week,
 * this month, or a custom span from a calendar dialog. onCreateView inflates and binds the views,
 * then onViewCreated creates the popup, makes Sunday the first day of the week, reads the
 * arguments, attaches the adapter and the date click handler. onResume then resets to the current
 * week and loads it. Every range choice ends in loadStatistics, which fetches the report for
 * shopId and replaces the rows of the single shared adapter.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.http.AbsCallback;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.retail.bean.ShopStatisticsRspBean;
import meldaria.aye_aye_paste_android.retail.dialogs.ShopRoyaltySelectCalendarDialog;
import meldaria.aye_aye_paste_android.retail.shop.scheduling.adapter.ShopSchedulingStatisticsAdapter;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;

import dev.utils.app.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ShopSchedulingStatisticsFragment extends BaseFragment {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_statistic)
    RecyclerView rvStatistic;
    /**
     * One adapter instance lives for the fragment's lifetime; each load replaces its data rather
     * than creating a new adapter.
     */
    ShopSchedulingStatisticsAdapter statisticsAdapter = new ShopSchedulingStatisticsAdapter();

    private ListPopupWindow dateOptionsPopup;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Order matters: onDateOptionSelected treats index 0 as week, 1 as month and anything else as
     * custom, and onResume shows index 0.
     */
    private List<String> dateOptions = new ArrayList<>(Arrays.asList("本周", "本月", "自定义"));
    /**
     * Both default to 0 when the argument is missing; shopId goes into every report request.
     */
    private int shopId,userShopRole;

    /**
     * Works on a clone so the fragment's calendar never moves. With Sunday as the first day,
     * setting DAY_OF_WEEK to SUNDAY lands on this week's Sunday: from a Wednesday it steps back
     * three days, and the end is that Sunday plus 6, the Saturday. This relies on
     * setFirstDayOfWeek in onViewCreated; with a Monday-first week, Sunday would fall after the
     * current day.
     */
    private Pair<String, String> getWeekRange(Calendar cal) {
        Calendar start = (Calendar) cal.clone();
        start.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        String startStr = ShopSchedulingPaiBanMonthFragment.formatDate(start.getTimeInMillis());

        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 6);
        String endStr = ShopSchedulingPaiBanMonthFragment.formatDate(end.getTimeInMillis());

        return new Pair<>(startStr, endStr);
    }

    private void initView() {
        //选择时间
        tvDate.setOnClickListener(v -> showDateOptions(v));
    }

    private void loadArguments() {
        Bundle agm = getArguments();
        shopId = agm.getInt("shopId", 0);
        userShopRole = agm.getInt("userShopRole", 0);
    }

    /**
     * A null or empty result clears the list. A failed request returns early, and the adapter
     * keeps showing the previous range's rows.
     */
    private void loadStatistics(String startDate, String endDate) {
        HttpRequest.execute(ApiRequests.getShopReport(shopId, startDate, endDate), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject body) {
                ResultCode resultCode = ResultCode.getResultCode(body.toString());
                // A non-success code leaves the adapter untouched, the same as a failed request.
                if (resultCode.isSuccess()) {
                    TypeToken<List<ShopStatisticsRspBean>> typeToken = new TypeToken<List<ShopStatisticsRspBean>>() {
                    };
                    List<ShopStatisticsRspBean> dataList =
                            JsonUtils.fromJson(resultCode.getDataList(), typeToken.getType());
                    if (dataList == null || dataList.isEmpty()) {
                        statisticsAdapter.setNewData(new ArrayList<>());
                        return;
                    }
                    statisticsAdapter.setNewData(dataList);
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {

            }
        });
    }

    private void setupRecyclerView() {
        rvStatistic.setAdapter(statisticsAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rView = inflater.inflate(R.layout.fragment_shop_scheduling_statistics, container, false);

        // Binding here fills tvDate and rvStatistic, so onViewCreated and onResume can use them.
        ButterKnife.bind(this, rView);
        return rView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets the label and the range to this week, replacing a month or custom
        // choice made before the fragment was left.
        tvDate.setText(dateOptions.get(0));
        Pair<String, String> range = getWeekRange(calendar);
        loadStatistics(range.first, range.second);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dateOptionsPopup = new ListPopupWindow(requireContext());
        // Must happen before any range is computed; onViewCreated runs before onResume, so the
        // first week range already sees it.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        loadArguments();
        setupRecyclerView();
        initView();
    }

    private void loadStatisticsForRange(long start, long end) {
        String startStr = DateUtils.formatTime(start, "yyyy-MM-dd");
        String endStr = DateUtils.formatTime(end, "yyyy-MM-dd");
        loadStatistics(startStr, endStr);
    }

    private void onDateOptionSelected(AdapterView<?> parent, View view, int position, long id) {
        tvDate.setText(dateOptions.get(position));
        dateOptionsPopup.dismiss();
        // Positions 0 and 1 compute their range here; position 2 opens the calendar dialog.
        if (position <= 1) {
            // The local copy shadows the field, so repeated picks all start from the same day.
            Calendar calendar = (Calendar) this.calendar.clone();
            // Calendar.SUNDAY equals 1, so for the week this gives the same Sunday start as
            // getWeekRange; for the month it is day 1.
            calendar.set(position == 0 ? Calendar.DAY_OF_WEEK : Calendar.DAY_OF_MONTH, 1);
            String startStr = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
            // Offset from the start to the last day: 6 for a week, or the month's actual length
            // minus 1, so in a 30-day month day 1 plus 29 is day 30.
            int lastDayOfWeek = position == 0 ? 6 : calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1;

            calendar.add(Calendar.DAY_OF_MONTH, lastDayOfWeek);
            String endStr = ShopSchedulingPaiBanMonthFragment.formatDate(calendar.getTimeInMillis());
            loadStatistics(startStr, endStr);
        } else {
            // The dialog reports start and end as longs, which are formatted as yyyy-MM-dd. The
            // label already reads custom, and the old rows stay until the dialog calls back.
            new ShopRoyaltySelectCalendarDialog(requireContext()).setListener((s, e) -> loadStatisticsForRange(s, e))
                    .show();
        }
    }

    private void showDateOptions(View view) {
        // The popup is reconfigured on every open.
        dateOptionsPopup.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, dateOptions));
        dateOptionsPopup.setWidth((int) ResourceUtils.getDimension(R.dimen.x190));
        dateOptionsPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        dateOptionsPopup.setAnchorView(view);
        dateOptionsPopup.setModal(true);
        // The click handler dismisses the popup itself before it loads the chosen range.
        dateOptionsPopup.setOnItemClickListener(this::onDateOptionSelected);
        dateOptionsPopup.show();
    }
}
