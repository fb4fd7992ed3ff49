// Stands in for TimeSelector (org.feezu.liuli.timeselector): a date (and time) picker dialog bounded by a start and an end.
package org.feezu.liuli.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeSelector {
    public enum MODE {
        YMD,
        YMDHM
    }

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private MODE mode = MODE.YMDHM;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate, String initDate) {
        this.context = context;
        this.handler = handler;
        this.start = parse(startDate);
        this.end = parse(endDate);
        this.selected = parse(initDate);
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = new SimpleDateFormat(FORMAT, Locale.US).parse(time);
            calendar.setTime(date);
        } catch (ParseException | NullPointerException e) {
            // an unreadable bound leaves the current time
        }
        return calendar;
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH), null);
        datePicker.setMinDate(start.getTimeInMillis());
        datePicker.setMaxDate(end.getTimeInMillis());
        content.addView(datePicker);
        final TimePicker timePicker = mode == MODE.YMDHM ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(selected.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(selected.get(Calendar.MINUTE));
            content.addView(timePicker);
        }
        new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar chosen = Calendar.getInstance();
                    chosen.clear();
                    chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker == null ? 0 : timePicker.getHour(), timePicker == null ? 0 : timePicker.getMinute());
                    if (handler != null) {
                        handler.handle(new SimpleDateFormat(FORMAT, Locale.US).format(chosen.getTime()));
                    }
                })
                .show();
    }
}
