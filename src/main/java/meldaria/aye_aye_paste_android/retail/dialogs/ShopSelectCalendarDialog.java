/*
 * Bottom-sheet dialog for picking one day plus a start and end time of day, then reporting the two
 * resulting instants in epoch milliseconds. The constructor inflates and binds the layout, styles
 * the window and empties the three text fields. The date field opens a year-month-day
 * TimeSelector, while either time field opens a ShopAppointmentTimeDialog that fills both times at
 * once. Confirm joins the date with each time as yyyy-MM-dd HH:mm text, parses both and passes
 * them to the listener. Reset clears the fields, and tapping the outer layout closes the dialog.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import dev.utils.app.ClickUtils;
import dev.utils.app.ScreenUtils;

import android.support.annotation.NonNull;

import org.feezu.liuli.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间段选择
 */
public class ShopSelectCalendarDialog extends Dialog {
    /**
     * Captured once at construction and used only as the base for the date picker's upper bound,
     * one year ahead.
     */
    private final Calendar calendar = Calendar.getInstance();
    @BindView(R.id.dap_rl)
    ViewGroup dapRl;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.lay_time)
    LinearLayout layTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    private Context context;
    private OnRangeSelectedListener listener;

    public ShopSelectCalendarDialog(@NonNull Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.context = context;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_shop_select_calendar);
        ButterKnife.bind(this);
        Window win = getWindow();
        WindowManager.LayoutParams wl = win.getAttributes();
        try {
            wl.dimAmount = 0.3f;
            int[] heightPixels = ScreenUtils.getScreenWidthHeight();
            // Index 0 of the returned array becomes the window width, with the window anchored to
            // the bottom edge.
            wl.width = heightPixels[0]; //窗口的宽度
            wl.x = 0;
            wl.gravity = Gravity.BOTTOM;
            win.setAttributes(wl);
        } catch (Exception ex) {
        }
        setCanceledOnTouchOutside(true);
        // Runs last, after binding, because it writes to the bound text views.
        clearFields();
    }


    private interface OnDateTextSelectedListener {
        void onDateTextSelected(String dateText);
    }


    private static SimpleDateFormat createDateFormat(String pattern) {
        return new SimpleDateFormat(pattern != null ? pattern : "yyyy-MM-dd HH:mm");
    }

    private void updateDate(String dateText) {
        // Keeps only the first 10 characters, the yyyy-MM-dd part of the picker's minute-precision
        // text, so confirm can append a time after a space.
        tvDate.setText(dateText.substring(0, 10));
    }

    private void clearFields() {
        tvDate.setText("");
        tvStartTime.setText("");
        tvEndTime.setText("");
    }

    /**
     * Both time fields are set from one callback, so tapping either field edits the whole range.
     * The title and the values 00:00 and 23:59 are passed to the time dialog.
     */
    private void showTimePicker() {
        ShopAppointmentTimeDialog dialog = new ShopAppointmentTimeDialog(context, "预约时间", "00:00", "23:59", new ShopAppointmentTimeDialog.OnTimeRangeListener() {
            @Override
            public void onTimeRangeSelected(String startEndTime, String endTime) {
                tvStartTime.setText(startEndTime);
                tvEndTime.setText(endTime);
            }
            });



        dialog.show();
    }

    /**
     * The initial selection is taken from System.currentTimeMillis at the moment of the tap, while
     * the upper bound still comes from the calendar captured at construction.
     */
    private void showDatePicker(OnDateTextSelectedListener listener) {
        Calendar c=(Calendar) calendar.clone();
        c.add(Calendar.YEAR,1);
        TimeSelector timeSelector = new TimeSelector(context, listener::onDateTextSelected, "2000-01-01 00:00",
                TimeUtils.millis2String(c.getTimeInMillis(),createDateFormat( null)),
                TimeUtils.millis2String(System.currentTimeMillis(),createDateFormat( null)));
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    public ShopSelectCalendarDialog setListener(OnRangeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick({R.id.dap_rl, R.id.tv_date, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_reset, R.id.tv_enter})
    public void onClick(View view) {
        // 防抖点击
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.dap_rl:
                // dap_rl works as a tap-outside area that closes the dialog.
                dismiss();
                break;
            case R.id.tv_date:
                showDatePicker(dateText -> updateDate(dateText));
                break;
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                showTimePicker();
                break;
            case R.id.tv_reset:
                // Reset empties all three fields and leaves the dialog open.
                clearFields();
                break;
            case R.id.tv_enter:
                // Confirm needs all three fields to be non-empty before it builds the range.
                if(StringUtils.isEmpty(tvDate.getText().toString())||StringUtils.isEmpty(tvStartTime.getText().toString())||StringUtils.isEmpty(tvEndTime.getText().toString())) {
                    dev.utils.app.toast.ToastUtils.showShort("请选择时间段");
                } else {
                    if (listener != null) {
                        // For example, a date D with times 09:00 and 18:00 yields "D 09:00" and "D
                        // 18:00". Each is parsed in the default time zone with the same pattern
                        // the picker uses.
                        String startSelTime = tvDate.getText().toString() + " " + tvStartTime.getText().toString();
                        String endSelTime = tvDate.getText().toString() + " " + tvEndTime.getText().toString();
                        listener.onRangeSelected(TimeUtils.string2Millis(startSelTime,new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)), TimeUtils.string2Millis(endSelTime,new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)));
                        // The dialog dismisses only when a listener is set; otherwise confirm does
                        // nothing after validation.
                        dismiss();
                    }
                }
                break;
        }
    }

    public interface OnRangeSelectedListener {
        // 开始时间结束时间的long数值
        void onRangeSelected(long startTime, long endTime);
    }
}
