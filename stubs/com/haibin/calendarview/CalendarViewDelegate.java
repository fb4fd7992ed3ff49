// Stands in for CalendarView (com.haibin.calendarview): the state shared by the calendar and its day views.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

final class CalendarViewDelegate {
    /**
     * A list matched by date. The library keeps a map keyed by the date string.
     */
    final List<Calendar> mSchemeDate = new ArrayList<>();
    int weekStart = java.util.Calendar.SUNDAY;
    Calendar selected;
    Calendar minDate;
    Calendar maxDate;
    int schemeColor;
    int schemeTextColor;
    CalendarView.OnCalendarInterceptListener interceptListener;

    Calendar findScheme(Calendar day) {
        for (Calendar scheme : mSchemeDate) {
            if (scheme.equals(day)) {
                return scheme;
            }
        }
        return null;
    }

    boolean inRange(Calendar day) {
        return (minDate == null || day.compareTo(minDate) >= 0) && (maxDate == null || day.compareTo(maxDate) <= 0);
    }
}
