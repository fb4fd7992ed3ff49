/*
 * Week header for the haibin CalendarView that inflates its day labels from a layout and keeps one
 * of them marked as selected. The calendar calls onDateSelected to move that mark, and
 * onWeekStartChange to relabel the days for the chosen first day of the week.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

/**
 * 周历的英文布局
 */

public class EnglishWeekBar extends WeekBar {
    /**
     * Child index of the label that is currently marked selected. It starts at 0 and is unmarked
     * before each new selection.
     */
    private int mPreSelectedIndex;

    public EnglishWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.english_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        getChildAt(mPreSelectedIndex).setSelected(false);
        int viewIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(viewIndex).setSelected(true);
        mPreSelectedIndex = viewIndex;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setText(getWeekString(i, weekStart));
        }
    }

    private String getWeekString(int index, int weekStart) {
        String[] weeks = getContext().getResources().getStringArray(R.array.english_week_string_array);
        // With weekStart 1 the array order is kept. With 2 every label shifts by one, so index 0
        // shows weeks[1] and index 6 wraps to weeks[0]. Any other value shifts the other way, so
        // index 0 shows weeks[6] and index 3 shows weeks[2]. The array must hold at least seven
        // entries.
        if (weekStart == 1) {
            return weeks[index];
        } else if (weekStart == 2) {
            return index == 6 ? weeks[0] : weeks[index + 1];
        } else {
            return index == 0 ? weeks[6] : weeks[index - 1];
        }
    }
}
