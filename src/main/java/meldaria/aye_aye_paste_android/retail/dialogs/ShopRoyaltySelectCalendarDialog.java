/*
 * Bottom-sheet dialog for choosing a range of start and end days and passing both to a listener as
 * epoch milliseconds. All layout and window setup happens in the constructor, so the views are
 * bound as soon as it returns. Tapping either date field opens a year-month-day TimeSelector,
 * whose chosen text is written into that field and parsed into startMillis or endMillis. Confirm
 * checks the range against the clock captured when the dialog was created, and reset simply closes
 * the dialog.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
public class ShopRoyaltySelectCalendarDialog extends Dialog{
    /**
     * Captured once at construction and reused as "now" for both the picker bounds and the
     * one-year check, so a dialog left open keeps that earlier time.
     */
    private final Calendar calendar = Calendar.getInstance();
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    //开始时间和结束时间传递出去
    private long startMillis = 0;
    /**
     * Both values stay 0 until the matching field is picked. They are kept apart from the
     * displayed text, which holds only the yyyy-MM-dd part.
     */
    private long endMillis = 0;

    private Context context;
    private OnRangeSelectedListener listener;

    public ShopRoyaltySelectCalendarDialog(@NonNull Context context) {
        super(context, R.style.Theme_Light_FullScreenDialogAct);
        this.context = context;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_shop_royalty_select_calendar);
        ButterKnife.bind(this);
        Window win = getWindow();
        WindowManager.LayoutParams wl = win.getAttributes();
        try {
            wl.dimAmount = 0.3f;
            // Index 0 of the returned array becomes the window width, and gravity anchors the
            // window to the bottom edge.
            int[] heightPixels = ScreenUtils.getScreenWidthHeight();
            wl.width = heightPixels[0]; //窗口的宽度
            wl.x = 0;
            wl.gravity = Gravity.BOTTOM;
            win.setAttributes(wl);
        } catch (Exception ex) {
        }
        setCanceledOnTouchOutside(true);

    }


    private interface OnDateTextSelectedListener {
        void onDateTextSelected(String dateText);
    }


    /**
     * A null pattern falls back to minute precision, the format in which the picker bounds are
     * written.
     */
    private static SimpleDateFormat createDateFormat(String pattern) {
        return new SimpleDateFormat(pattern != null ? pattern : "yyyy-MM-dd HH:mm");
    }


    /**
     * Chooses the target field by the id of the view that opened the picker, and any view other
     * than tv_start_time counts as the end field. The first 10 characters are the yyyy-MM-dd part.
     * Parsing the full text with a yyyy-MM-dd format reads only that date, giving midnight in the
     * default time zone.
     */
    private void updateDateText(View view, String dateText) {
        if (view.getId() == R.id.tv_start_time) {
            tvStartTime.setText(dateText.substring(0, 10));
            startMillis = TimeUtils.string2Millis(dateText,new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
        } else {
            tvEndTime.setText(dateText.substring(0, 10));
            endMillis = TimeUtils.string2Millis(dateText,new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
        }
    }



    /**
     * Passes the fixed earliest date, a point one year after the captured time, and the captured
     * time itself, all formatted as yyyy-MM-dd HH:mm. c is a clone, so the shared calendar is not
     * moved.
     */
    private void showDatePicker(OnDateTextSelectedListener listener) {
        Calendar c=(Calendar) calendar.clone();
        c.add(Calendar.YEAR,1);
        TimeSelector timeSelector = new TimeSelector(context, listener::onDateTextSelected, "2000-01-01 00:00",
                TimeUtils.millis2String(c.getTimeInMillis(),createDateFormat( null)),
                TimeUtils.millis2String(calendar.getTimeInMillis(),createDateFormat( null)));
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    /**
     * Returns this so the call can be chained after the constructor. Without a listener, confirm
     * still validates but never dismisses.
     */
    public ShopRoyaltySelectCalendarDialog setListener(OnRangeSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_reset, R.id.tv_enter})
    public void onClick(View view) {
        // 防抖点击
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                // The lambda captures the tapped view, so the picker result goes back to the field
                // that opened it.
                showDatePicker(dateText -> updateDateText(view, dateText));
                break;
            case R.id.tv_reset:
                dismiss();
                break;
            case R.id.tv_enter:
                // Confirm is refused while either field's text is empty.
                if(StringUtils.isEmpty(tvStartTime.getText().toString())||StringUtils.isEmpty(tvEndTime.getText().toString())) {
                    dev.utils.app.toast.ToastUtils.showShort("请选择时间段");
                } else {
                    // The earliest allowed start is the captured time minus one year, and it is
                    // compared with the start day's midnight. For example, if the dialog was
                    // created at 14:00 and the user picks the same calendar day one year back,
                    // that day's 00:00 is earlier than the limit's 14:00, so the start is
                    // rejected.
                    Calendar c=(Calendar) calendar.clone();
                    c.add(Calendar.YEAR,-1);
                    if(startMillis<c.getTimeInMillis()) {
                        dev.utils.app.toast.ToastUtils.showShort("仅支持查询最近一年数据");
                    }else if(endMillis<startMillis) {
                        dev.utils.app.toast.ToastUtils.showShort("结束时间不能早于开始时间");
                    }else {
                        // The listener receives start and end as local midnights of the chosen
                        // days.
                        if (listener != null) {
                            listener.onRangeSelected(startMillis, endMillis);
                            dismiss();
                        }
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
