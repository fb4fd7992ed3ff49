// Stands in for CalendarView (com.haibin.calendarview): a month (or week) of days with marks, paging and selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final CalendarViewDelegate delegate = new CalendarViewDelegate();
    private final WeekBar weekBar;
    private final BaseView dayView;
    private final boolean weekMode;
    private final Calendar today = day(java.util.Calendar.getInstance());
    /** A day of the month (or week) shown. */
    private Calendar shown;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthClass = attrs == null ? null : attrs.getAttributeValue(APP_NS, "month_view");
        String weekClass = attrs == null ? null : attrs.getAttributeValue(APP_NS, "week_view");
        String barClass = attrs == null ? null : attrs.getAttributeValue(APP_NS, "week_bar_view");
        // Builds a single day view, which is the week view only when week_view is set and
        // month_view is not. The library builds both a month pager and a week pager.
        weekMode = weekClass != null && monthClass == null;
        BaseView view = weekMode ? (BaseView) create(context, weekClass) : (BaseView) create(context, monthClass);
        if (view == null) {
            view = weekMode ? new PlainWeekView(context) : new PlainMonthView(context);
        }
        dayView = view;
        dayView.mDelegate = delegate;
        dayView.mParent = this;
        WeekBar bar = (WeekBar) create(context, barClass);
        weekBar = bar != null ? bar : WeekBar.plain(context);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(dayView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        delegate.selected = copy(today);
        shown = copy(today);
        refresh();
    }

    private static Object create(Context context, String className) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            weekBar.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = weekBar.getMeasuredHeight() + width / 7 * (weekMode ? 1 : 6);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // ---- today

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    // ---- listeners

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        delegate.interceptListener = listener;
        refresh();
    }

    // ---- paging and selection

    public void scrollToPre() {
        move(-1);
    }

    public void scrollToNext() {
        move(1);
    }

    private void move(int step) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.setTimeInMillis(shown.getTimeInMillis());
        if (weekMode) {
            date.add(java.util.Calendar.WEEK_OF_YEAR, step);
        } else {
            date.set(java.util.Calendar.DAY_OF_MONTH, 1);
            date.add(java.util.Calendar.MONTH, step);
        }
        Calendar target = day(date);
        if (!weekMode && target.getYear() == today.getYear() && target.getMonth() == today.getMonth()) {
            target = copy(today);
        }
        if (!delegate.inRange(target)) {
            return;
        }
        show(target);
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = new Calendar();
        target.setYear(year);
        target.setMonth(month);
        target.setDay(day);
        if (delegate.inRange(target)) {
            show(target);
        }
    }

    private void show(Calendar target) {
        boolean monthChanged = target.getYear() != shown.getYear() || target.getMonth() != shown.getMonth();
        shown = target;
        delegate.selected = copy(target);
        refresh();
        weekBar.onDateSelected(delegate.selected, delegate.weekStart, false);
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(target.getYear(), target.getMonth());
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(getSelectedCalendar(), false);
        }
    }

    void onDayClicked(Calendar clicked) {
        if (delegate.interceptListener != null && delegate.interceptListener.onCalendarIntercept(clicked)) {
            delegate.interceptListener.onCalendarInterceptClick(clicked, true);
            return;
        }
        if (!delegate.inRange(clicked)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(clicked);
            }
            return;
        }
        if (!weekMode && !clicked.isCurrentMonth()) {
            show(copy(clicked));
        }
        delegate.selected = copy(clicked);
        dayView.invalidate();
        weekBar.onDateSelected(delegate.selected, delegate.weekStart, true);
        if (selectListener != null) {
            selectListener.onCalendarSelect(getSelectedCalendar(), true);
        }
    }

    public Calendar getSelectedCalendar() {
        if (delegate.selected == null) {
            return null;
        }
        for (Calendar item : dayView.mItems) {
            if (item.equals(delegate.selected)) {
                return item;
            }
        }
        Calendar selected = copy(delegate.selected);
        Calendar scheme = delegate.findScheme(selected);
        if (scheme != null) {
            selected.mergeScheme(scheme);
        }
        return selected;
    }

    public void clearSingleSelect() {
        delegate.selected = null;
        dayView.invalidate();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        delegate.minDate = date(minYear, minMonth, minDay);
        delegate.maxDate = date(maxYear, maxMonth, maxDay);
        if (!delegate.inRange(shown)) {
            shown = copy(delegate.maxDate);
        }
        refresh();
    }

    public void setWeekStart(int weekStart) {
        delegate.weekStart = weekStart;
        weekBar.onWeekStartChange(weekStart);
        refresh();
    }

    // ---- marks

    public void addSchemeDate(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        Calendar existing = delegate.findScheme(calendar);
        if (existing != null) {
            delegate.mSchemeDate.remove(existing);
        }
        delegate.mSchemeDate.add(calendar);
        refresh();
    }

    public void setSchemeDate(Map<String, Calendar> dates) {
        // The map's keys are ignored, and marks are matched by each value's year, month and day.
        // The library looks marks up by key, the date's toString().
        delegate.mSchemeDate.clear();
        if (dates != null) {
            delegate.mSchemeDate.addAll(dates.values());
        }
        refresh();
    }

    public void clearSchemeDate() {
        delegate.mSchemeDate.clear();
        refresh();
    }

    public void setSchemeColor(int schemeColor, int schemeLunarColor, int schemeTextColor) {
        delegate.schemeColor = schemeColor;
        // schemeLunarColor is ignored, since this stub draws no lunar text.
        if (schemeTextColor != -1 && schemeTextColor != 0) {
            dayView.mSchemeTextPaint.setColor(schemeTextColor);
        }
        dayView.invalidate();
    }

    public void update() {
        refresh();
    }

    // ---- days shown

    private void refresh() {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(shown.getYear(), shown.getMonth() - 1, weekMode ? shown.getDay() : 1);
        int offset = (date.get(java.util.Calendar.DAY_OF_WEEK) - delegate.weekStart + 7) % 7;
        date.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        dayView.mItems.clear();
        // Always shows six rows of seven days. The library can also show only the month's own
        // weeks through its month_view_show_mode attribute.
        int count = weekMode ? 7 : 42;
        for (int i = 0; i < count; i++) {
            Calendar item = day(date);
            item.setCurrentMonth(item.getYear() == shown.getYear() && item.getMonth() == shown.getMonth());
            item.setCurrentDay(item.equals(today));
            Calendar scheme = delegate.findScheme(item);
            if (scheme != null) {
                item.mergeScheme(scheme);
            }
            dayView.mItems.add(item);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        dayView.invalidate();
    }

    private static Calendar day(java.util.Calendar date) {
        return date(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH) + 1, date.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar copy(Calendar from) {
        return date(from.getYear(), from.getMonth(), from.getDay());
    }

    /** Plain day cells: a filled circle for the selection, a dot for a mark, the day number. */
    static final class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, Math.max(mItemHeight / 16f, 3), mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    static final class PlainWeekView extends WeekView {
        PlainWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight * 0.85f, Math.max(mItemHeight / 16f, 3), mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                    isSelected ? mSelectTextPaint : onCalendarIntercept(calendar) ? mOtherMonthTextPaint : mCurMonthTextPaint);
        }
    }
}
