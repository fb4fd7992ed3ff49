/*
 * Shows one week of the shop's clerk schedule as seven dated day labels above one row per clerk.
 * The held calendar selects the week. On resume and on each arrow tap, it is turned into a
 * Sunday-to-Saturday range, refreshWeekDays redraws the header and labels, and loadSchedule
 * fetches every clerk's days for that range into the adapter. requestedStartDate ties each
 * response to the latest request, so only the newest week's answer is shown. Date strings come
 * from the month fragment's formatDate.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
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
import meldaria.aye_aye_paste_android.retail.bean.ShopWorkDayRspBean;
import meldaria.aye_aye_paste_android.retail.shop.scheduling.adapter.ShopSchedulingPaibanWeekAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;

import dev.utils.app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShopSchedulingPaiBanWeekFragment extends BaseFragment {

    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_mon)
    TextView tvMon;
    @BindView(R.id.tv_tue)
    TextView tvTue;
    @BindView(R.id.tv_wed)
    TextView tvWed;
    @BindView(R.id.tv_thu)
    TextView tvThu;
    @BindView(R.id.tv_fir)
    TextView tvFir;
    @BindView(R.id.tv_sat)
    TextView tvSat;
    @BindView(R.id.tv_sun)
    TextView tvSun;
    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    private ShopSchedulingPaibanWeekAdapter adapter = new ShopSchedulingPaibanWeekAdapter();
    /**
     * Any day inside the week being shown; the arrows move it by whole weeks, and the labels and
     * ranges read it through clones.
     */
    private Calendar calendar = Calendar.getInstance();
    private int shopId;
    private int userShopRole;
    /**
     * Start date of the week whose schedule was requested last.
     */
    private String requestedStartDate;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rView = inflater.inflate(R.layout.fragment_shop_scheduling_paiban_week, container, false);
        ButterKnife.bind(this, rView);
        return rView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Pair<String, String> weekRange = getWeekRange(calendar);
        loadSchedule(weekRange.first, weekRange.second);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArguments();
        // Arguments are read first, then the list and the labels are set up; loading waits for
        // onResume.
        initRecyclerView();
        initView();
    }

    private void initView() {
        refreshWeekDays();
        rView.findViewById(R.id.iv_previous).setOnClickListener(this::onPreviousClicked);
        rView.findViewById(R.id.iv_next).setOnClickListener(this::onNextClicked);
    }

    private void initRecyclerView() {
        rvWeek.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rvWeek.setAdapter(adapter);
        adapter.setClerkClickListener(index -> {
        });
    }

    private void onPreviousClicked(View view) {
        shiftWeek(false);

    }

    private void onNextClicked(View view) {
        shiftWeek(true);
    }

    /**
     * Adding one WEEK_OF_YEAR moves the calendar seven days, carrying into the next month or year
     * as needed. The labels are redrawn before the request, so they match the week being asked
     * for.
     */
    private void shiftWeek(boolean next) {
        calendar.add(Calendar.WEEK_OF_YEAR, next ? 1 : -1);
        refreshWeekDays();
        Pair<String, String> weekRange = getWeekRange(calendar);
        loadSchedule(weekRange.first, weekRange.second);

    }

    private void refreshWeekDays() {
        // The header shows the year, the one-based month and the week number within the month,
        // counted by the calendar's own week rules.
        tvDate.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月 第" + calendar.get(Calendar.WEEK_OF_MONTH) + "周");
        Calendar clone = (Calendar) calendar.clone();
        // Setting DAY_OF_WEEK resolves within the current week as the calendar defines it, so its
        // first-day-of-week setting decides which Sunday is picked.
        clone.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // The label order starts at Sunday to match the clone. Each label takes only the day of
        // month, so a week that crosses into a new month reads like 29, 30, 31, 1, 2, 3, 4.
        TextView[] dates = {tvSun, tvMon, tvTue, tvWed, tvThu, tvFir, tvSat};
        for (TextView date : dates) {
            date.setText(clone.get(Calendar.DAY_OF_MONTH) + "");
            clone.add(Calendar.DATE, 1);
        }
    }

    /**
     * Returns the Sunday found the same way as in refreshWeekDays and the day six later, an
     * inclusive range, as yyyy-MM-dd strings. It also sets the adapter's calendar as a side
     * effect.
     */
    private Pair<String, String> getWeekRange(Calendar calendar) {
        Calendar clone = (Calendar) calendar.clone();
        clone.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        adapter.calendar = clone;
        String startDate = ShopSchedulingPaiBanMonthFragment.formatDate(clone.getTimeInMillis());

        clone.add(Calendar.DAY_OF_MONTH, 6);
        String endDate = ShopSchedulingPaiBanMonthFragment.formatDate(clone.getTimeInMillis());
        return Pair.create(startDate, endDate);
    }

    private void initArguments() {
        // Both values default to 0 when absent; getArguments must not be null here.
        shopId = getArguments().getInt("shopId", 0);
        userShopRole = getArguments().getInt("userShopRole", 0);
    }

    private void loadSchedule(String startDate, String endDate) {
        // Recorded before sending so that a quick second tap replaces it. Each callback compares
        // its own start date with this value and drops an answer for a week no longer requested.
        // For example, tapping next twice sends two requests, and if the first one returns last it
        // is ignored.
        requestedStartDate = startDate;
        HttpRequest.send(ApiRequests.getClerkWorkList(shopId, startDate, endDate), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                if (!startDate.equals(requestedStartDate)) return;
                ResultCode resultCode = ResultCode.getResultCode(result.toString());
                // A rejected result clears the rows and shows the server's own message rather than
                // a fixed text.
                if (!resultCode.isSuccess()) {
                    adapter.setNewData(new ArrayList<>());
                    ToastUtils.showShort(resultCode.getMessage());
                    return;
                }

                TypeToken<List<ShopWorkDayRspBean>> listTypeToken = new TypeToken<List<ShopWorkDayRspBean>>() {

                };
                List<ShopWorkDayRspBean> list = JsonUtils.fromJson(resultCode.getDataList(), listTypeToken.getType());
                // A failed or empty response clears the previous week's rows.
                if (list == null) list = new ArrayList<>();
                adapter.setNewData(list);
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                if (!startDate.equals(requestedStartDate)) return;
                // A network failure also clears the rows, then shows a fixed toast.
                adapter.setNewData(new ArrayList<>());
                ToastUtils.showShort("排班加载失败");
            }
        });
    }
}
