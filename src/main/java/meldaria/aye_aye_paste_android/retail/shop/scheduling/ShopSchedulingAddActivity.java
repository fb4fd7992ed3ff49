/*
 * Lets a user build a month of clerk shift schedules, or adjust one from a given start date, one
 * seven-day week at a time, and save it to the server. onCreate reads the extras and moves
 * calendar to the first day of the shown week, where each week starts on the weekday of the
 * month's first day. onResume fetches the clerks' day rows once and the shop's shift list on every
 * resume. Picking a clerk and day in the week list stores selectedPosition and selectedDay, and
 * tapping a shift calls applyWorkHours, which edits the shared workDayList in place.
 * copyWeekToMonth repeats the current week over the rest of the month, and the save button turns
 * workDayList into a request and posts it.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import meldaria.aye_aye_paste_android.retail.bean.SaveShopClerkWorkReqBean;
import meldaria.aye_aye_paste_android.retail.bean.SaveShopClerkWorkReqBean.StoreClerkWorkMonthSaveDto;
import meldaria.aye_aye_paste_android.retail.bean.SaveShopClerkWorkReqBean.StoreClerkWorkMonthSaveDto.StoreClerkWorkDaySaveDto;
import meldaria.aye_aye_paste_android.retail.bean.ShopWorkDayRspBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopWorkDayRspBean.WorkDayRspBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopWorkDayRspBean.WorkDayRspBean.HoursDayRspBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopWorkHoursRspBean;
import meldaria.aye_aye_paste_android.retail.shop.scheduling.adapter.ShopSchedulingPaibanAddAdapter;
import meldaria.aye_aye_paste_android.retail.shop.scheduling.adapter.ShopSchedulingPaibanAddBanAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;

import dev.utils.app.toast.ToastUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.WEEK_OF_MONTH;
import static java.util.Calendar.YEAR;

/**
 * 新建排班/排班调整(两者界面逻辑相同)
 */
public class ShopSchedulingAddActivity extends BaseActivity {
    /**
     * Views are bound by ButterKnife.bind in onCreate, so they are null until that call has run.
     */
    @BindView(R.id.top_title)
    CustomTopView topTitle;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_ban)
    RecyclerView rvBan;
    /**
     * The seven day/weekday label pairs are filled left to right by refreshCalendarView, one pair
     * per day of the shown week.
     */
    @BindView(R.id.tv_day_1)
    TextView tvDay1;
    @BindView(R.id.tv_day_tip_1)
    TextView tvDayTip1;
    @BindView(R.id.tv_day_2)
    TextView tvDay2;
    @BindView(R.id.tv_day_tip_2)
    TextView tvDayTip2;
    @BindView(R.id.tv_day_3)
    TextView tvDay3;
    @BindView(R.id.tv_day_tip_3)
    TextView tvDayTip3;
    @BindView(R.id.tv_day_4)
    TextView tvDay4;
    @BindView(R.id.tv_day_tip_4)
    TextView tvDayTip4;
    @BindView(R.id.tv_day_5)
    TextView tvDay5;
    @BindView(R.id.tv_day_tip_5)
    TextView tvDayTip5;
    @BindView(R.id.tv_day_6)
    TextView tvDay6;
    @BindView(R.id.tv_day_tip_6)
    TextView tvDayTip6;
    @BindView(R.id.tv_day_7)
    TextView tvDay7;
    @BindView(R.id.tv_day_tip_7)
    TextView tvDayTip7;
    @BindView(R.id.lay_calendar)
    View layCalendar;
    /**
     * Read from the intent with a default of 0; sent with both the work-day query and the save
     * request.
     */
    private int shopId;
    private int userShopRole;//当前用户所属门店身份
    /**
     * When null the screen is in "new" mode and starts from the first day of next month. Otherwise
     * initView splits it on "-" into year, month and day, so it must have three numeric parts. It
     * also limits backward navigation and becomes the start date of the work-day query.
     */
    private String needUpdateMonthData;//传入的起始日期，yyyy-MM-dd格式
    /**
     * 周排班数据
     */
    private List<ShopWorkDayRspBean> workDayList = new ArrayList<>();
    /**
     * 门店班次
     */
    private List<ShopWorkHoursRspBean> workHoursList = new ArrayList<>();
    /**
     * After alignFirstDayOfWeek this holds the first day of the shown week; changeMonth moves it
     * in steps of seven days.
     */
    private Calendar calendar = Calendar.getInstance();//当前日历
    /**
     * Rebuilt by refreshCalendarView with only the days that fall in allowedMonth and are not
     * before minDate. For example, a last week that runs three days into the next month yields
     * four entries.
     */
    private List<String> selectedDates = new ArrayList<>();//当前已选中的日期，可能不满7天，可能没数据
    /**
     * The value stored here is passed to findWorkDayBean as a clerk id by applyWorkHours, which
     * refuses to act while it is -1.
     */
    private int selectedPosition = -1;//已点击的列表的下标
    /**
     * When null, applyWorkHours applies the chosen shift to every date in selectedDates rather
     * than to one day.
     */
    private com.haibin.calendarview.Calendar selectedDay;//日历上已点中的某天
    /**
     * Its minDate, allowedMonth, selectedDate and weekStart fields are set from this activity
     * before it draws.
     */
    private ShopSchedulingPaibanAddAdapter dayAdapter = new ShopSchedulingPaibanAddAdapter();//每排职工使用该适配器
    /**
     * Its list gets a leading rest item added by loadWorkHours, and its action callback is
     * applyWorkHours.
     */
    private ShopSchedulingPaibanAddBanAdapter workHoursAdapter = new ShopSchedulingPaibanAddBanAdapter();

    /**
     * 0 marks "no swipe start yet": the first MOVE event records the start, and UP resets it.
     */
    private float touchStartX = 0;
    private float touchDeltaX = 0;
    /**
     * Becomes true after the first non-empty work-day reply, which stops later resumes from
     * reloading over the user's edits.
     */
    private boolean workDaysLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_scheduling_add);
        ButterKnife.bind(this);
        // Must run before initTopBar and initView, because the title, the starting month and
        // minDate all depend on the extras.
        readIntentExtras();
        initTopBar();
        initView();
        // The adapters are attached last, after initView has already set the adapter fields they
        // use.
        initRecyclerViews();
    }


    /**
     * 取出传入参数
     */
    private void readIntentExtras() {
        shopId = getIntent().getIntExtra("shopId", 0);
        userShopRole = getIntent().getIntExtra("userShopRole", 0);
        needUpdateMonthData = getIntent().getStringExtra("needUpdateMonthData");
    }

    /**
     * 初始化topView
     */
    private void initTopBar() {
        // The title is chosen by whether a start date was passed: "new schedule" when it is null,
        // "adjust schedule" otherwise.
        TopViewUtils.setTitleAndRight(topTitle, needUpdateMonthData == null ? "新建排班" : "排班调整", "保存");
        TopViewUtils.setRightColor(topTitle, R.color.c_7f644c);
        TopViewUtils.setRightClickListener(topTitle, this::onSaveClick);
    }

    /**
     * Picks the starting day, fixes the allowed month, aligns the week start, and wires the arrow,
     * copy and swipe handlers.
     */
    private void initView() {
        //自动跳转到下一个月，从1号开始
        if (needUpdateMonthData == null) {
            // The month is added before the day is set to 1 so that a day of 31 cannot spill over.
            // For example, 31 January plus one month clamps to the end of February, and setting
            // day 1 then gives 1 February.
            calendar.add(Calendar.MONTH, 1);
            calendar.set(DAY_OF_MONTH, 1);
        } else {
            String[] startDateArr = needUpdateMonthData.split("-");
            calendar.set(YEAR, Integer.parseInt(startDateArr[0]));
            // A month part of 5 becomes MONTH value 4.
            calendar.set(MONTH, Integer.parseInt(startDateArr[1]) - 1);//Calendar.MONTH 从0~11,0代表1月
            calendar.set(DAY_OF_MONTH, Integer.parseInt(startDateArr[2]));
            // Cloned before alignFirstDayOfWeek moves calendar back to the week start, so minDate
            // keeps the exact passed day and earlier days of that week stay out of selectedDates.
            dayAdapter.minDate = (Calendar) calendar.clone();
        }
        // allowedMonth is fixed at the starting month (1 to 12) and does not change when the shown
        // week runs into the next month.
        dayAdapter.allowedMonth = calendar.get(Calendar.MONTH) + 1;//-这里获取到的是0~11

        //根据给出的当前月份的首日，进行设置
        alignFirstDayOfWeek();
        refreshCalendarView();

        ivPrevious.setOnClickListener(this::onPreviousClick);
        ivNext.setOnClickListener(this::onNextClick);
        btnChange.setOnClickListener(this::onChangeClick);

        //左右滑动进行切换周
        layCalendar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDeltaX = 0;
                        LogUtils.i("onTouch down");
                        // Returning true on DOWN is what makes the view receive the later MOVE and
                        // UP events; the other actions return false.
                        return true;
                    case MotionEvent.ACTION_UP:
                        LogUtils.i("onTouch up" + touchDeltaX);
                        // A positive delta means the finger moved right, which shows the previous
                        // week.
                        if (touchDeltaX > 300) {//右滑动
                            if (ivPrevious.isEnabled()) {
                                changeMonth(false);
                            }
                        } else if (touchDeltaX < -300) {//左滑
                            if (ivNext.isEnabled()) {
                                changeMonth(true);
                            }
                        }
                        touchStartX = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The start is taken from the first MOVE event rather than from DOWN, so
                        // the delta is measured from the point where movement began.
                        if (touchStartX == 0) {
                            touchStartX = event.getX();
                        } else {
                            touchDeltaX = event.getX() - touchStartX;
                        }
                        LogUtils.i("onTouch move" + touchDeltaX + ", getX()=" + event.getX());
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 上一周
     */
    private void onPreviousClick(View view) {
        changeMonth(false);
    }

    /**
     * 下一周
     */
    private void onNextClick(View view) {
        changeMonth(true);
    }

    /**
     * 切换到上一周或下一周
     *
     * @param next true表示下一周，false表示上一周
     */
    public void changeMonth(boolean next) {
        // Despite the method name, this moves the calendar one week; WEEK_OF_MONTH arithmetic
        // moves seven days and can cross into another month.
        calendar.add(Calendar.WEEK_OF_MONTH, next ? 1 : -1);
        refreshCalendarView();
        // The adapter has to be redrawn because refreshCalendarView has just replaced its
        // selectedDate.
        dayAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新日历的显示，主要是当前这周的7天
     */
    private void refreshCalendarView() {
        // The header shows the year, month and week number of the first day of the shown week.
        tvDate.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月 第" + calendar.get(WEEK_OF_MONTH) + "周");

        if (needUpdateMonthData != null) {
            // Only the first-day-of-week setting affects the result here, because setTimeInMillis
            // replaces the date. In adjust mode, Previous is disabled while the shown week has the
            // same week-of-month number as the passed start date.
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.setFirstDayOfWeek(calendar.getFirstDayOfWeek());
            minCalendar.set(DAY_OF_WEEK, minCalendar.getFirstDayOfWeek());
            minCalendar.setTimeInMillis(TimeUtils.string2Millis(needUpdateMonthData, new SimpleDateFormat("yyyy-MM-dd")));
            ivPrevious.setEnabled(minCalendar.get(WEEK_OF_MONTH) != calendar.get(WEEK_OF_MONTH));
        } else {
            // In new mode the first week of the month is the earliest week that can be shown.
            ivPrevious.setEnabled(calendar.get(WEEK_OF_MONTH) != 1);
        }
        //循环一遍，获取到当前这周对应的日期
        Calendar c = (Calendar) calendar.clone();
        dayAdapter.selectedDate = (Calendar) c.clone();
        // Next is disabled on the month's last week, as counted with calendar's own
        // first-day-of-week setting.
        ivNext.setEnabled(c.get(WEEK_OF_MONTH) != c.getActualMaximum(WEEK_OF_MONTH));
        // The copy-to-month button is enabled only on week 1, so copyWeekToMonth always copies
        // forward from the first week.
        btnChange.setEnabled(c.get(WEEK_OF_MONTH) == 1);

        TextView[] arrDayTv = {tvDay1, tvDay2, tvDay3, tvDay4, tvDay5, tvDay6, tvDay7};
        TextView[] arrTipTv = {tvDayTip1, tvDayTip2, tvDayTip3, tvDayTip4, tvDayTip5, tvDayTip6, tvDayTip7};
        // Calendar numbers Sunday as 1, so DAY_OF_WEEK minus 1 indexes this array.
        String[] arrWeekName = {"日", "一", "二", "三", "四", "五", "六"};

        selectedDates.clear();
        for (int i = 0; i < 7; i++) {
            arrDayTv[i].setText(c.get(DAY_OF_MONTH) + "");
            arrTipTv[i].setText(arrWeekName[c.get(DAY_OF_WEEK) - 1]);
            String d = ShopSchedulingPaiBanMonthFragment.formatDate(c.getTimeInMillis());
            // A day is kept only when it is inside allowedMonth and on or after minDate, which is
            // why selectedDates can hold fewer than seven dates.
            if (c.get(Calendar.MONTH) + 1 == dayAdapter.allowedMonth &&
                    c.getTimeInMillis() >= dayAdapter.minDate.getTimeInMillis()) {
                selectedDates.add(d);
            }
            c.add(DAY_OF_MONTH, 1);
        }
    }

    private void initRecyclerViews() {
        //每天(一星期)
        rvWeek.setLayoutManager(new LinearLayoutManager(this));
        rvWeek.setAdapter(dayAdapter);
        dayAdapter.setClerkSelectListener(this::onDaySelected);

        rvBan.setAdapter(workHoursAdapter);
        workHoursAdapter.setActionListener(this::applyWorkHours);
    }

    /**
     * 获得每周应从哪天开始
     */
    private void alignFirstDayOfWeek() {
        // Makes each week start on the weekday of the month's first day, then moves calendar back
        // to the start of its current week. For example, if the 1st is a Wednesday, weeks run
        // Wednesday to Tuesday and day 17 moves back to the Wednesday before it. The week start
        // therefore never leaves the month.
        Calendar c = (Calendar) calendar.clone();
        c.set(DAY_OF_MONTH, 1);
        int firstDayOfWeek = c.get(DAY_OF_WEEK);
        calendar.setFirstDayOfWeek(firstDayOfWeek);
        calendar.set(DAY_OF_WEEK, firstDayOfWeek);
        dayAdapter.weekStart = firstDayOfWeek;
    }

    /**
     * 用户选择了第几个职工，还有选中的是哪一天
     */
    private void onDaySelected(int pos, com.haibin.calendarview.Calendar day) {
        selectedPosition = pos;
        selectedDay = day;
    }

    /**
     * 点击保存按钮
     */
    private void onSaveClick(View view) {
        submitSchedule();
    }

    /**
     * “本周整月通用”按钮
     */
    private void onChangeClick(View view) {
        copyWeekToMonth();
    }

    /**
     * Makes a first pass that collects each clerk's seven rows for the shown week. It gives up
     * before changing anything if any clerk lacks a row with isRest set for one of those days, or
     * if the week has fewer than seven in-month dates.
     */
    private void copyWeekToMonth() {
        //找到每个师傅当前7天的排班
        Map<Integer, List<ShopWorkDayRspBean.WorkDayRspBean>> mapAllDays = new HashMap<>();
        for (ShopWorkDayRspBean clerk : workDayList) {
            List<ShopWorkDayRspBean.WorkDayRspBean> weekRows = new ArrayList<>();
            for (String workDay : selectedDates) {
                WorkDayRspBean day = null;
                for (WorkDayRspBean workDayRspBean : clerk.dayList) {
                    if (workDayRspBean.workDay.equals(workDay)) {
                        day = workDayRspBean;
                        break;
                    }
                }
                if (day != null && day.isRest != null) {
                    weekRows.add(day);
                }
            }
            if (weekRows.size() != 7) {
                ToastUtils.showShort("请完整填写本周的排班");
                return;
            }
            mapAllDays.put(clerk.clerkId, weekRows);
        }
        //设定好后，循环更新每周及每天
        Calendar cal = (Calendar) calendar.clone();
        // i is set to the week number of cal after each advance, and the loop stops once that
        // number reaches the month's last week. For example, in a five-week month it fills weeks
        // 2, 3, 4 and 5, and then the check 5 < 5 ends the loop.
        for (int i = 1; i < calendar.getActualMaximum(WEEK_OF_MONTH); ) {
            StringBuffer msg = new StringBuffer();
            //准备好这周7天
            List<String> weekDates = new ArrayList<>();
            cal.add(WEEK_OF_MONTH, 1);//移动到下周
            i = cal.get(WEEK_OF_MONTH);
            msg.append("这周第一天是:").append(ShopSchedulingPaiBanMonthFragment.formatDate(cal.getTimeInMillis())).append(", ");

            Calendar cTmp = (Calendar) cal.clone();
            // cTmp only advances while it is inside allowedMonth, so weekDates stops at the month
            // end. For example, a last week with three in-month days gets three dates.
            for (int t = 0; t < 7; t++) {
                if (cTmp.get(Calendar.MONTH) + 1 == dayAdapter.allowedMonth) {
                    weekDates.add(ShopSchedulingPaiBanMonthFragment.formatDate(cTmp.getTimeInMillis()));
                    cTmp.add(DAY_OF_MONTH, 1);
                }
            }
            //对每个师傅批量操作
            for (Integer clerkId : mapAllDays.keySet()) {
                msg.append("操作第" + clerkId + "位技师,");
                List<ShopWorkDayRspBean.WorkDayRspBean> weekLst = mapAllDays.get(clerkId);
                //先清空原有的7天
                clearDays(clerkId, weekDates);
                // The j-th date gets the j-th template day. Both weeks start on the same weekday,
                // so matching positions are the same weekday.
                for (int j = 0; j < weekDates.size(); j++) {
                    List<String> singleDay = new ArrayList<>();
                    singleDay.add(weekDates.get(j));
                    WorkDayRspBean week = weekLst.get(j);
                    msg.append("该技师的第 " + weekDates.get(j) + " 天数据是" + JsonUtils.toJson(week)).append("\n");
                    // A template day with no shifts copies only its rest flag; with isRest "0"
                    // this leaves a working day with an empty shift list.
                    if (week.workHoursList == null || week.workHoursList.isEmpty()) {
                        //无班次
                        updateClerkDays(clerkId, singleDay, week.isRest.equals("1"), null);
                    } else {
                        //工作日
                        for (HoursDayRspBean hours : week.workHoursList) {
                            ShopWorkHoursRspBean hourBean = null;
                            for (ShopWorkHoursRspBean workHoursBean : workHoursList) {
                                if (hours.workHoursId == workHoursBean.workHoursId) {
                                    hourBean = workHoursBean;
                                    break;
                                }
                            }
                            if (hourBean != null) {
                                updateClerkDays(clerkId, singleDay, week.isRest.equals("1"), hourBean);
                            }
                        }
                    }
                }
            }
            LogUtils.d(msg.toString());
        }
        // One redraw after all the weeks are written, instead of one per update.
        dayAdapter.notifyDataSetChanged();
        ToastUtils.showShort("整月通用成功");
    }

    /**
     * 班次列表的操作回调
     *
     * @param isClear    true=清空，否则是设置
     * @param isRest     是否休息日
     * @param selectWork 新的班次
     */
    private void applyWorkHours(boolean isClear, boolean isRest, ShopWorkHoursRspBean selectWork) {
        // selectedPosition stays -1 until the week list reports a selection.
        if (selectedPosition < 0) {
            ToastUtils.showShort("请选择员工或日期");
            return;
        }
        // A chosen day limits the change to that date; otherwise every in-month date of the shown
        // week is changed.
        String day = selectedDay == null ? null : ShopSchedulingPaiBanMonthFragment.formatDate(selectedDay.getTimeInMillis());
        List<String> tmpDates = new ArrayList<>();
        if (day == null) {
            tmpDates.addAll(selectedDates);
        } else {
            tmpDates.add(day);
        }
        if (isClear) {
            clearDays(selectedPosition, tmpDates);
        } else {
            updateClerkDays(selectedPosition, tmpDates, isRest, selectWork);
        }
        dayAdapter.notifyDataSetChanged();
    }

    /**
     * 清除具体某位技师/天数的排班
     *
     * @param clerkId 技师ID
     * @param days    日期
     */
    private void clearDays(int clerkId, List<String> days) {
        // A clerk id that is not in workDayList shows a failure toast and changes nothing.
        ShopWorkDayRspBean clerkWk = findWorkDayBean(clerkId);
        if (clerkWk == null) {
            ToastUtils.showShort("清除失败");
            return;
        }
        for (String wkDay : days) {
            if (clerkWk.dayList == null) break;
            // Matching rows are kept but their rest flag and shifts are set to null, so
            // buildSaveRequest leaves them out. Dates with no row are ignored.
            for (WorkDayRspBean clerkWkDay : clerkWk.dayList) {
                if (clerkWkDay.workDay.equals(wkDay)) {
                    clerkWkDay.isRest = null;
                    clerkWkDay.workHoursList = null;
                }
            }
        }
    }

    /**
     * 按下标把门店班次转换为某天的班次
     */
    @NonNull
    private HoursDayRspBean createHoursDayBean(int position) {
        // position indexes workHoursList, which after loadWorkHours has the rest item at index 0.
        ShopWorkHoursRspBean workHours = workHoursList.get(position);
        HoursDayRspBean hoursDay = new HoursDayRspBean();
        hoursDay.workHoursName = workHours.workHoursName;
        hoursDay.workHoursColour = workHours.workHoursColour;
        hoursDay.workHoursId = workHours.workHoursId;
        return hoursDay;
    }

    /**
     * 设置具体某位技师/天数的排班
     *
     * @param clerkId  技师ID
     * @param days     日期
     * @param isRest   是否休息日
     * @param workHour 班次
     */
    private void updateClerkDays(int clerkId, List<String> days, boolean isRest, ShopWorkHoursRspBean workHour) {
        // Same lookup as clearDays; an unknown clerk id shows a toast and leaves the data
        // unchanged.
        ShopWorkDayRspBean clerkWk = findWorkDayBean(clerkId);
        if (clerkWk == null) {
            ToastUtils.showShort("添加失败");
            return;
        }
        for (String wkDay : days) {
            if (clerkWk.dayList == null) {
                clerkWk.dayList = new ArrayList<>();
            }
            WorkDayRspBean tmpDayRspBean = new WorkDayRspBean();
            boolean hasExists = false;
            // The loop has no break, so if several rows share the date, the last one is updated.
            // If none matches, the new row is added after it is filled in.
            for (WorkDayRspBean clerkWkDay : clerkWk.dayList) {
                if (clerkWkDay.workDay.equals(wkDay)) {
                    hasExists = true;
                    tmpDayRspBean = clerkWkDay;
                }
            }
            tmpDayRspBean.workDay = wkDay;
            tmpDayRspBean.isRest = isRest ? "1" : "0";
            if (tmpDayRspBean.workHoursList == null) {
                tmpDayRspBean.workHoursList = new ArrayList<>();
            }
            // A rest day drops all of its shifts. A working day gains the given shift unless that
            // id is already listed, so repeated taps build a list of different shifts. For
            // example, tapping shifts A, B and then A leaves [A, B].
            if (isRest) {
                tmpDayRspBean.workHoursList.clear();
            } else if (workHour != null) {
                boolean isHourExists = false;
                for (HoursDayRspBean hour : tmpDayRspBean.workHoursList) {
                    if (hour.workHoursId == workHour.workHoursId) {
                        isHourExists = true;
                        break;
                    }
                }
                if (!isHourExists) {
                    HoursDayRspBean newHour = new HoursDayRspBean();
                    newHour.workHoursName = workHour.workHoursName;
                    newHour.workHoursColour = workHour.workHoursColour;
                    newHour.workHoursId = workHour.workHoursId;
                    tmpDayRspBean.workHoursList.add(newHour);
                }
            }
            if (!hasExists) {
                clerkWk.dayList.add(tmpDayRspBean);
            }
        }
    }

    @Nullable
    private ShopWorkDayRspBean findWorkDayBean(int clerkId) {
        // Linear search that returns the first clerk with the id, or null when none matches.
        ShopWorkDayRspBean clerkWk = null;
        for (int i = 0; i < workDayList.size(); i++) {
            if (workDayList.get(i).clerkId == clerkId) {
                clerkWk = workDayList.get(i);
                break;
            }
        }
        return clerkWk;
    }

    /**
     * 点击保存，提交排班
     */
    private void submitSchedule() {
        SaveShopClerkWorkReqBean saveBean = buildSaveRequest();
        // On server success the screen closes; a server error shows the server's message, and a
        // network failure shows a generic failure toast.
        HttpRequest.execute(ApiRequests.saveShopClerkWork(saveBean), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode rsp = ResultCode.getResultCode(result.toString());
                if (rsp.isSuccess()) {
                    ToastUtils.showShort("保存成功");
                    finish();
                } else {
                    ToastUtils.showShort(rsp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort("保存失败");
            }
        });
    }

    private SaveShopClerkWorkReqBean buildSaveRequest() {
        SaveShopClerkWorkReqBean reqBean = new SaveShopClerkWorkReqBean();
        reqBean.shopId = shopId;
        // Every clerk gets a month entry even if none of its days will be sent.
        for (ShopWorkDayRspBean day : workDayList) {
            StoreClerkWorkMonthSaveDto dto = new StoreClerkWorkMonthSaveDto();
            reqBean.clerkWorkDtoList.add(dto);
            dto.clerkId = day.clerkId;//技师ID，提交时需要
            if (day.dayList != null) {
                for (WorkDayRspBean weekRow : day.dayList) {
                    StoreClerkWorkDaySaveDto dayDto = new StoreClerkWorkDaySaveDto();
                    dayDto.isRest = weekRow.isRest;
                    dayDto.workDay = weekRow.workDay;
                    if (weekRow.workHoursList != null) {
                        for (HoursDayRspBean workHour : weekRow.workHoursList) {
                            dayDto.workHoursIdList.add(workHour.workHoursId);
                        }
                    }
                    // Day rows with a null rest flag (never set, or cleared by clearDays) are left
                    // out of the request, and shift ids go in list order.
                    if (dayDto.isRest != null) {//未设置或已清除的日期不提交
                        dto.daySaveDtoList.add(dayDto);
                    }
                }
            }
        }
        return reqBean;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //读取门店员工
        if (!workDaysLoaded) {
            Calendar c = (Calendar) calendar.clone();
            String startDate = needUpdateMonthData == null ? ShopSchedulingPaiBanMonthFragment.formatDate(c.getTimeInMillis()) : needUpdateMonthData;
            c.set(DAY_OF_MONTH, c.getActualMaximum(DAY_OF_MONTH));
            String endDate = ShopSchedulingPaiBanMonthFragment.formatDate(c.getTimeInMillis());
            loadWorkDays(startDate, endDate);
        }

        //查询门店班次列表
        loadWorkHours();
    }

    /**
     * 查询排班的班次
     */
    private void loadWorkHours() {
        HttpRequest.execute(ApiRequests.getWorkHoursList(), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode rsp = ResultCode.getResultCode(result.toString());
                if (rsp.isSuccess()) {
                    Type listType = new TypeToken<List<ShopWorkHoursRspBean>>() {
                    }.getType();
                    // Parses the data list of the reply with Gson type information for a list of
                    // shift beans.
                    List<ShopWorkHoursRspBean> list = (List<ShopWorkHoursRspBean>) JsonUtils.parseList(rsp.getDataList(), listType);
                    if (list != null && !list.isEmpty()) {
                        // workHoursList and the adapter share this list, so the rest item added
                        // next also sits at index 0 of workHoursList.
                        workHoursList = list;
                        // The rest item has only its name set; its other fields keep the bean's
                        // defaults.
                        ShopWorkHoursRspBean tiem = new ShopWorkHoursRspBean();
                        tiem.workHoursName = "休息";
                        list.add(0, tiem);
                        workHoursAdapter.setNewData(list);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort("加载班次失败");
            }
        });
    }

    /**
     * 查询门店某段时间的排版信息
     */
    private void loadWorkDays(String startDate, String endDate) {
        HttpRequest.execute(ApiRequests.getClerkWorkList(shopId, startDate, endDate), new AbsCallback<JSONObject>() {
            @Override
            public void onSuccess(HttpRequest2 request, JSONObject result) {
                ResultCode rsp = ResultCode.getResultCode(result.toString());
                if (rsp.isSuccess()) {
                    Type listType = new TypeToken<List<ShopWorkDayRspBean>>() {
                    }.getType();
                    List<ShopWorkDayRspBean> list = (List<ShopWorkDayRspBean>) JsonUtils.parseList(rsp.getDataList(), listType);
                    // workDaysLoaded is checked again here because more than one request can be in
                    // flight when the screen resumes more than once before a reply arrives.
                    if (list != null && !list.isEmpty() && !workDaysLoaded) {
                        // Only the first non-empty reply is loaded; later resumes keep the edits.
                        // An empty reply keeps the current data.
                        workDaysLoaded = true;
                        // The parsed list replaces workDayList and goes to the week adapter, so
                        // edits made through either of them change the same objects.
                        workDayList = list;
                        dayAdapter.setNewData(list);
                    }
                }
            }

            @Override
            public void onFailure(HttpRequest2 request, Exception e) {
                ToastUtils.showShort("加载排班失败");
            }
        });
    }
}
