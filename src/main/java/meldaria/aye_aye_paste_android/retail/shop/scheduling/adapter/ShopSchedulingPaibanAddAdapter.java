/*
 * Lists clerks, each with their own calendar showing scheduled days, and keeps one selection
 * across all rows: either a checked clerk or a day picked in one clerk's calendar. Days outside
 * allowedMonth or before minDate are blocked by a shared intercept listener. Each pick goes to the
 * listener, updates selectedClerkId or pendingClerkId and rebinds every row. The rebind scrolls
 * all calendars to the shared selectedDate and clears the day selection in every row except the
 * pending one.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling.adapter;

import android.view.View;
import android.widget.CheckBox;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopWorkDayRspBean;
import meldaria.aye_aye_paste_android.retail.shop.scheduling.ShopSchedulingPaiBanMonthFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.CalendarView;

import java.util.Calendar;
import java.util.List;

public class ShopSchedulingPaibanAddAdapter extends BaseQuickAdapter<ShopWorkDayRspBean, BaseViewHolder> {
    private ClerkSelectListener clerkSelectListener;

    public interface ClerkSelectListener {
        void onClerkSelected(int clerkId, com.haibin.calendarview.Calendar day);
    }

    /**
     * Clerk whose checkbox is ticked; -1 after a day is picked, so no box stays checked.
     */
    public int selectedClerkId;
    /**
     * Clerk whose calendar holds the picked day, or -1 for none.
     */
    private int pendingClerkId = -1;

    /**
     * These fields are public so the host can set them, and they are read on every bind.
     * allowedMonth is compared with the calendar library's month, which is 1-based, as the -1 and
     * +1 conversions in convert show.
     */
    public Calendar selectedDate = Calendar.getInstance();
    public int weekStart = Calendar.SUNDAY;
    public int allowedMonth = 1;
    public Calendar minDate = Calendar.getInstance();

    public ShopSchedulingPaibanAddAdapter() {
        super(R.layout.item_paiban_clerk_week);
    }

    CalendarView.OnCalendarInterceptListener interceptListener = new CalendarView.OnCalendarInterceptListener() {

        @Override
        public boolean onCalendarIntercept(com.haibin.calendarview.Calendar item) {
            // Returning true blocks the day: only days in allowedMonth at or after minDate pass.
            return !(item.getMonth() == allowedMonth && item.getTimeInMillis() >= minDate.getTimeInMillis());
        }

        @Override
        public void onCalendarInterceptClick(com.haibin.calendarview.Calendar item, boolean isClick) {
        }
    };

    private void onClerkClicked(ShopWorkDayRspBean item, View v) {
        if (clerkSelectListener != null) {
            // The listener gets a null day for a clerk pick, and it runs before selectedClerkId
            // changes, so it still sees the old value.
            clerkSelectListener.onClerkSelected(item.clerkId, null);
        }
        selectedClerkId = item.clerkId;
        pendingClerkId = -1;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopWorkDayRspBean item) {
        CheckBox cbClerk = helper.getView(R.id.cb_clerk);
        CalendarView view = helper.getView(R.id.view_calendar);
        // Applied on each bind because recycled views may come from a row bound before weekStart
        // changed.
        view.setWeekStart(weekStart);

        List<ShopWorkDayRspBean.WorkDayRspBean> dayList = item.dayList;
        if (dayList != null && !dayList.isEmpty()) {
            for (ShopWorkDayRspBean.WorkDayRspBean workday : item.dayList) {
                ShopSchedulingPaiBanMonthFragment.addSchedules(view, workday);
            }
        }
        view.setOnCalendarInterceptListener(interceptListener);

        view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar day, boolean selectJ) {
                // Calls with selectJ false are not taps; they reach the listener only for the row
                // that holds the pending pick.
                if (!selectJ) {
                    // Only report to the listener when this clerk's calendar holds the pending selection
                    if (pendingClerkId != -1 && pendingClerkId == item.clerkId) {
                        if (clerkSelectListener != null) {
                            clerkSelectListener.onClerkSelected(item.clerkId, day);
                        }
                    }
                    return;
                }

                // Repeats the intercept check, so only an allowed day is reported and stored in
                // selectedDate; the library day's 1-based month becomes java.util.Calendar's
                // 0-based month.
                if (day.getMonth() == allowedMonth && day.getTimeInMillis() >= minDate.getTimeInMillis()) {
                    if (clerkSelectListener != null) {
                        clerkSelectListener.onClerkSelected(item.clerkId, day);
                    }
                    selectedDate.set(Calendar.YEAR, day.getYear());
                    selectedDate.set(Calendar.MONTH, day.getMonth() - 1);
                    selectedDate.set(Calendar.DAY_OF_MONTH, day.getDay());
                }
                // Runs even for a refused day: the clerk check is cleared and this row becomes the
                // pending one.
                selectedClerkId = -1;
                pendingClerkId = item.clerkId;
                notifyDataSetChanged();
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar day) {
            }
        });

        // Keeps the shared date from falling before minDate, so every calendar opens on an allowed
        // day.
        if (selectedDate.getTimeInMillis() < minDate.getTimeInMillis()) {
            selectedDate.set(Calendar.YEAR, minDate.get(Calendar.YEAR));
            selectedDate.set(Calendar.MONTH, minDate.get(Calendar.MONTH));
            selectedDate.set(Calendar.DAY_OF_MONTH, minDate.get(Calendar.DAY_OF_MONTH));
        }

        // java.util.Calendar months start at 0, while scrollToCalendar takes a 1-based month,
        // hence the +1.
        view.scrollToCalendar(
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH) + 1,
                selectedDate.get(Calendar.DAY_OF_MONTH)
        );
        // Rows other than the pending one lose any day they showed as selected, so at most one
        // calendar shows a pick.
        if (pendingClerkId != item.clerkId) {
            view.clearSingleSelect();
        }

        cbClerk.setChecked(item.clerkId == selectedClerkId);
        cbClerk.setText(item.realName);
        cbClerk.setOnClickListener(v -> onClerkClicked(item, v));
    }

    public void setClerkSelectListener(ClerkSelectListener l) {
        this.clerkSelectListener = l;
    }
}
