/*
 * A filter dialog anchored to the bottom of the screen for choosing a date range. The range is
 * either a preset of 3, 6 or 12 months ending at the moment the dialog was built, or start and end
 * dates picked in a year-month-day picker. startMillis and endMillis hold the range; the preset
 * listener, the picker result and the reset action all write them, and refreshTimeLabels copies
 * them onto the two date buttons. Enter passes the range to the TimeRangeListener, if one is set,
 * and then dismisses; cancel, back and outside touches dismiss without notifying it.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;

import dev.utils.app.ClickUtils;
import dev.utils.app.ScreenUtils;

import android.support.annotation.NonNull;

import org.feezu.liuli.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class OfflineStoreSiftDialog extends Dialog {

    @BindView(R.id.dap_cancel_tv)
    TextView dapCancel_tv;
    @BindView(R.id.dap_title_tv)
    TextView dapTitleTv;
    @BindView(R.id.rg_time)
    RadioGroup rgTime;
    @BindView(R.id.rb_3_month)
    RadioButton rb3Month;
    @BindView(R.id.rb_6_month)
    RadioButton rb6Month;
    @BindView(R.id.rb_12_month)
    RadioButton rb12Month;
    @BindView(R.id.rb_start_time)
    RadioButton rbStartTime;
    @BindView(R.id.rb_end_time)
    RadioButton rbEndTime;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_enter)
    TextView tvEnter;



    /**
     * Range bounds in epoch milliseconds; resetRange sets both in the constructor before the
     * dialog can be shown.
     */
    private long startMillis = 0,endMillis = 0;

    /**
     * Never moved after creation (only clones are changed), so every "now" below is the instant
     * the dialog was built, not the current time: presets, reset and the picker's date strings.
     */
    private final Calendar calendar = Calendar.getInstance();

    private Context context;

    public OfflineStoreSiftDialog(@NonNull Context context, String title) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.context = context;
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.dialog_offline_store_sift);
        // Binding must follow setContentView; it also attaches the @OnClick handlers through the
        // generated binding class.
        ButterKnife.bind(this);


        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        try {
            params.dimAmount = 0.3f;
            params.width = ScreenUtils.getScreenWidthHeight()[0];
            params.x = 0;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        } catch (Exception e) {
        }

        // Unlike enter, closing by back key or outside touch does not call the listener.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        if (title != null)
            dapTitleTv.setText(title);

        //时间选择监听
        rgTime.setOnCheckedChangeListener((group, checkedId) -> onTimeOptionChecked(group,checkedId));

        // Runs last because it needs the bound radio buttons.
        resetRange();

    }

    private static SimpleDateFormat createDateFormat(String p) {
        // A null pattern falls back to minute precision, the format used both to parse picked
        // dates and to build the picker's date strings.
        return new SimpleDateFormat((null != p) ? p : "yyyy-MM-dd HH:mm");
    }


    private interface DatePickCallback {
        void onDateSelected(String dateStr);
    }

    public interface TimeRangeListener {
        void onTimeRangeSelected(long startMillis, long endMillis);
    }

    private TimeRangeListener listener;
    public void setListener(TimeRangeListener listener) {
        this.listener = listener;
    }

    private void onTimeOptionChecked(RadioGroup group, int checkedId) {
        // Any preset change first unchecks the manual start and end buttons. A checkedId that
        // matches no case, such as the one clearCheck produces, leaves the range as it is but
        // still refreshes the labels.
        setTimeOptionsChecked(false);
        switch (checkedId){
            case R.id.rb_3_month:
                endMillis = calendar.getTimeInMillis();
                // Months are counted as 30 days: 3 × 30 × 86,400,000 ms = 7,776,000,000 ms (90
                // days). The 1000L keeps the product in long arithmetic, because the value already
                // exceeds the int range.
                startMillis = endMillis - 1000L * 60 * 60 * 24 * 30 * 3;
                break;
            case R.id.rb_6_month:
                endMillis = calendar.getTimeInMillis();
                startMillis = endMillis - 1000L * 60 * 60 * 24 * 30 * 6;
                break;
            case R.id.rb_12_month:
                endMillis = calendar.getTimeInMillis();
                startMillis = endMillis - 1000L * 60 * 60 * 24 * 30 * 12;
                break;
        }
        refreshTimeLabels();
    }

    private void onTimePicked(View v, String dateStr) {
        // A picked start is used as is. For the end, one day is added and one millisecond removed,
        // so a picked midnight becomes 23:59:59.999 of that day and the whole day is included. A
        // clone is changed so the shared calendar keeps its value.
        if (v.getId() == R.id.rb_start_time) {
            startMillis = TimeUtils.string2Millis(dateStr, createDateFormat(null));
        } else {
            Calendar tempEndCalender = (Calendar) calendar.clone();
            tempEndCalender.setTimeInMillis(TimeUtils.string2Millis(dateStr, createDateFormat(null)));
            tempEndCalender.add(Calendar.DAY_OF_MONTH, 1);
            endMillis = tempEndCalender.getTimeInMillis() - 1;
        }
        refreshTimeLabels();
    }

    private void resetRange() {
        Calendar endCalendar = (Calendar) calendar.clone();
        endMillis = endCalendar.getTimeInMillis();
        endCalendar.add(Calendar.YEAR, -1);
        startMillis = endCalendar.getTimeInMillis();
        // Checking rb12Month fires the rgTime listener when it changes the checked button, and
        // that listener replaces this one-year start with end minus 360 days.
        rb12Month.setChecked(true);
        // Runs after the preset is checked, so the manual date buttons end up unchecked.
        setTimeOptionsChecked(false);
        refreshTimeLabels();
    }


    /**
     * true marks the range as picked by hand: clearCheck drops any preset (firing the listener
     * with no matching id) and then both date buttons are checked. false only unchecks the two
     * date buttons.
     */
    private void setTimeOptionsChecked(boolean checked) {
        if (checked) {
            // clear rg and set ends
            rgTime.clearCheck();
            rbStartTime.setChecked(true);
            rbEndTime.setChecked(true);
        } else {
            rbStartTime.setChecked(false);
            rbEndTime.setChecked(false);
        }
    }

    /**
     * The method reference adapts DatePickCallback to the picker's callback. The earliest date
     * string is fixed, and both later arguments are the dialog's creation time in minute format.
     */
    private void showTimePicker(DatePickCallback callback) {
        TimeSelector selector = new TimeSelector(context, callback::onDateSelected, "1900-01-01 00:00",
                TimeUtils.millis2String(calendar.getTimeInMillis(), createDateFormat(null)),
                TimeUtils.millis2String(calendar.getTimeInMillis(), createDateFormat(null)));
        selector.setMode(TimeSelector.MODE.YMD);
        selector.show();
    }

    private void refreshTimeLabels() {
        // Labels show day precision only, even though the bounds carry times.
        rbStartTime.setText(TimeUtils.millis2String(startMillis, createDateFormat("yyyy-MM-dd")));
        rbEndTime.setText(TimeUtils.millis2String(endMillis, createDateFormat("yyyy-MM-dd")));
    }

    @OnClick({R.id.dap_cancel_tv, R.id.rb_start_time, R.id.rb_end_time, R.id.tv_reset, R.id.tv_enter})
    public void onClick(View v) {
        // Quick repeat clicks on the same view id are ignored, on top of the debouncing that the
        // binding class adds.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.dap_cancel_tv:
                dismiss();
                break;
            case R.id.rb_start_time:
            case R.id.rb_end_time:
                // Both date buttons take this path; onTimePicked tells them apart by the clicked
                // view's id.
                setTimeOptionsChecked(true);
                showTimePicker(dateStr->onTimePicked(v, dateStr));
                break;
            case R.id.tv_reset:
                resetRange();
                break;
            case R.id.tv_enter:
                // The current range is reported even if the user changed nothing; with no
                // listener, enter only dismisses.
                if (listener != null) {
                    listener.onTimeRangeSelected(startMillis, endMillis);
                }
                dismiss();
                break;
        }
    }
}
