/*
 * Shows a full-width, bottom-aligned dialog of five wheel pickers for year, month, day, hour and
 * minute, and hands the chosen values to a callback as an Info. The constructor fills the string
 * lists first (initializeList), then gives them to the pickers and selects the current month,
 * hour, minute and day (initialize). That order matters, because initialize reads listYears and
 * listMonths to build the day list. Changing the year or month wheel rebuilds listDays so its
 * length follows that month. On confirm, createInfo reads each wheel's position and looks it up in
 * the same lists the wheel displays.
 */
package meldaria.aye_aye_paste_android.store_share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;
import meldaria.aye_aye_paste_android.store_share.utils.DateUtils;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import dev.utils.app.ScreenUtils;
import dev.utils.common.DevConvertUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * detail: 设置活动时间
 */
public class SSActivityTimeDialog extends Dialog {

    /**
     * These view fields are filled by ButterKnife.bind in the constructor from the loaded layout,
     * and they are null before that and after the binding's unbind.
     */
    @BindView(R.id.vid_cancel)
    TextView vid_cancel;
    @BindView(R.id.vid_sure)
    TextView vid_sure;
    @BindView(R.id.vid_year)
    WheelPicker vid_year;
    @BindView(R.id.vid_month)
    WheelPicker vid_month;
    @BindView(R.id.vid_day)
    WheelPicker vid_day;
    @BindView(R.id.vid_hour)
    WheelPicker vid_hour;
    @BindView(R.id.vid_minute)
    WheelPicker vid_minute;

    public SSActivityTimeDialog(Context context, DevCallback<Info> callback) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it,
        // and the pickers must exist before initialize registers listeners and data on them.
        setContentView(R.layout.dialog_ss_activity_time);
        // 初始化注解
        ButterKnife.bind(this);
        // 初始化操作
        initializeList();
        // initializeList must run first, because initialize hands these lists to the pickers and
        // refreshDayList reads the year and month from them.
        initialize();

        // 设置属性
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();// 当前属性配置
        // Any exception while setting dim, width and gravity is swallowed, so the window keeps its
        // theme's attributes and the dialog is still shown.
        try {

            // 设置透明度
            params.dimAmount = 0.3f;
            // 设置宽度
            params.width = ScreenUtils.getScreenWidthHeight()[0];
            params.x = 0;
            // 设置Gravity
            params.gravity = Gravity.BOTTOM;
            // 赋值设置
            mWindow.setAttributes(params);
        } catch (Exception e) {}
        // With both set to false, neither the back key nor a tap outside closes the dialog; in
        // this class, only the two buttons call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // 初始化事件
        vid_cancel.setOnClickListener((v) -> dismiss());
        // The Info is built before dismiss, so the wheel positions are read while the views are
        // still in place; the callback, if any, then runs with the dialog already closed. Cancel
        // never calls it.
        vid_sure.setOnClickListener((v) -> {
            Info info = createInfo();
            dismiss();
            if (null != callback) callback.callback(info);
        });
    }

    /**
     * 创建 Info
     * @return
     */
    private Info createInfo() {
        Info info = new Info();
        // Index fields keep the raw wheel positions; for example, month wheel position 2 gives
        // monthIndex 2, and month becomes listMonths entry 2, which is timeAddZero(3).
        info.yearIndex = vid_year.getCurrentItemPosition();
        info.monthIndex = vid_month.getCurrentItemPosition();
        info.dayIndex = vid_day.getCurrentItemPosition();
        info.hourIndex = vid_hour.getCurrentItemPosition();
        info.minuteIndex = vid_minute.getCurrentItemPosition();

        // The string values are looked up by position in the same lists that were passed to each
        // picker's setData.
        info.year = listYears.get(vid_year.getCurrentItemPosition());
        info.month = listMonths.get(vid_month.getCurrentItemPosition());
        info.day = listDays.get(vid_day.getCurrentItemPosition());
        info.hour = listHours.get(vid_hour.getCurrentItemPosition());
        info.minute = listMinutes.get(vid_minute.getCurrentItemPosition());
        return info;
    }

    /** 集合 */
    ArrayList<String> listYears = new ArrayList<>();
    ArrayList<String> listMonths = new ArrayList<>();
    ArrayList<String> listDays = new ArrayList<>();
    ArrayList<String> listHours = new ArrayList<>();
    ArrayList<String> listMinutes = new ArrayList<>();

    /**
     * 处理回调
     */
    private void dealSelectCallBack(int type, int position) {
        // type tells which wheel fired (1 year, 2 month, 3 day, 4 hour, 5 minute, as registered in
        // initialize). Only year and month change how many days exist, so only they rebuild the
        // day list.
        if (type == 1) {
            refreshDayList();
        } else if (type == 2) {
            refreshDayList();
        }
    }

    /**
     * 刷新下日期集合
     */
    private void refreshDayList() {
        // Example: year "2024" and month "02" convert to 2024 and 2; if getMonthDayNumberAll
        // returns 29 for them, the loop adds timeAddZero(1) through timeAddZero(29).
        String year = listYears.get(vid_year.getCurrentItemPosition());
        String month = listMonths.get(vid_month.getCurrentItemPosition());
        int length = DateUtils.getMonthDayNumberAll(DevConvertUtils.toInt(year), DevConvertUtils.toInt(month));
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= length; i++) {
            list.add(DateUtils.timeAddZero(i));
        }
        // listDays is refilled in place, so the list object vid_day receives stays the same one
        // createInfo indexes into.
        listDays.clear();
        listDays.addAll(list);
        vid_day.setData(listDays);
    }

    /**
     * 初始化
     */
    @SuppressWarnings({"unchecked", "all"})
    public void initialize() {

        // 注册事件
        vid_year.setOnItemSelectedListener((picker, data, position) -> dealSelectCallBack(1, position));
        vid_month.setOnItemSelectedListener((picker, data, position) -> dealSelectCallBack(2, position));
        vid_day.setOnItemSelectedListener((picker, data, position) -> dealSelectCallBack(3, position));
        vid_hour.setOnItemSelectedListener((picker, data, position) -> dealSelectCallBack(4, position));
        vid_minute.setOnItemSelectedListener((picker, data, position) -> dealSelectCallBack(5, position));

        // 赋值
        vid_year.setData(listYears);
        vid_month.setData(listMonths);
        vid_hour.setData(listHours);
        vid_minute.setData(listMinutes);

        try {
            // Wheel positions are zero-based while DateUtils.getMonth is treated as 1-based, hence
            // the minus one. The hour and minute lists start at 00, so those values are used as
            // positions directly. Each failing selection is swallowed, leaving that wheel where
            // the picker starts.
            vid_month.setSelectedItemPosition(DateUtils.getMonth() - 1);
        } catch (Exception e) {}
        try {
            vid_hour.setSelectedItemPosition(DateUtils.get24Hour());
        } catch (Exception e) {}
        try {
            vid_minute.setSelectedItemPosition(DateUtils.getMinute());
        } catch (Exception e) {}

        // This runs after the month is selected, so the day list matches the current month. The
        // day selection follows it so that it indexes the rebuilt list.
        refreshDayList();

        try {
            vid_day.setSelectedItemPosition(DateUtils.getDay() - 1);
        } catch (Exception e) {}
    }

    /**
     * 初始化集合
     */
    public void initializeList() {

        // listDays is not cleared here, because refreshDayList alone fills it.
        listYears.clear();
        listMonths.clear();
        listHours.clear();
        listMinutes.clear();

        // 初始化集合
        for (int i = DateUtils.getYear(); i < 2099; i++) {
            listYears.add(String.valueOf(i));
        }
        for (int i = 1; i <= 12; i++) {
            listMonths.add(DateUtils.timeAddZero(i));
        }
        for (int i = 0; i <= 23; i++) {
            listHours.add(DateUtils.timeAddZero(i));
        }
        for (int i = 0; i <= 59; i++) {
            listMinutes.add(DateUtils.timeAddZero(i));
        }
    }

    /**
     * Returns this dialog, so it can be created, shown and kept in one expression.
     */
    public SSActivityTimeDialog showDialog() {
        show();
        return SSActivityTimeDialog.this;
    }

    /**
     * Info holds one chosen date-time as both wheel indexes and display strings; the formatting
     * methods read only the string fields.
     */
    public static class Info {

        int yearIndex;
        int monthIndex;
        int dayIndex;
        int hourIndex;
        int minuteIndex;

        String year;
        String month;
        String day;
        String hour;
        String minute;

        /**
         * Parses a "yyyy-MM-dd HH:mm:ss" string and sets only the five string fields; the index
         * fields keep their previous values. It returns this for chaining.
         */
        public Info convert(String dateString) {
            Date date = DateUtils.parseDate(dateString, "yyyy-MM-dd HH:mm:ss");
            this.year = DateUtils.timeAddZero(DateUtils.getYear(date));
            this.month = DateUtils.timeAddZero(DateUtils.getMonth(date));
            this.day = DateUtils.timeAddZero(DateUtils.getDay(date));
            this.hour = DateUtils.timeAddZero(DateUtils.get24Hour(date));
            this.minute = DateUtils.timeAddZero(DateUtils.getMinute(date));
            return this;
        }

        public String getSubmitString() {
            // Example: year "2024", month "03", day "05", hour "09" and minute "30" give
            // "2024-03-05 09:30:00"; the seconds are always written as 00.
            return this.year + "-" + this.month + "-" + this.day + " " + this.hour + ":" + this.minute + ":00";
        }

        public String getTimeString() {
            // Uses the same fields as getSubmitString but dot-separated and without seconds, for
            // example "2024.03.05 09:30".
            return this.year + "." + this.month + "." + this.day + " " + this.hour + ":" + this.minute;
        }

        public String getYMD() {
            // Returns null unless all three date parts are set; the time fields are not checked.
            if (null == year || null == month || null == day) return null;
            return this.year + "." + this.month + "." + this.day;
        }

        /**
         * Joins this Info's date and another's into a range, for example "2024.03.05-2024.04.01".
         * It returns null if the other Info is null or either one lacks a year, month or day.
         */
        public String plusYMD(Info info) {
            if (null == info) return null;
            String startYmd = getYMD();
            String endYmd = info.getYMD();
            if (null == startYmd || null == endYmd) return null;
            return getYMD() + "-" + info.getYMD();
        }
    }
}
