/*
 * Lists clerks, each with a calendar showing their scheduled days and a checkbox. Every row's
 * calendar is scrolled to the same shared date, and at most one clerk is checked. A click informs
 * the listener first, then stores the id and rebinds every row.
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

public class ShopSchedulingPaibanWeekAdapter extends BaseQuickAdapter<ShopWorkDayRspBean, BaseViewHolder> {
    private ClerkClickListener clerkClickListener;
    public int selectedClerkId;
    /**
     * Public so the host can set the date that all rows scroll to; it is read on each bind, so a
     * change shows after the next notify.
     */
    public Calendar calendar = Calendar.getInstance();

    public ShopSchedulingPaibanWeekAdapter() {
        super(R.layout.item_paiban_clerk_week);
    }

    private void onClerkClicked(ShopWorkDayRspBean item, View v) {
        if (clerkClickListener != null) {
            // Called before selectedClerkId changes, so inside the listener the field still holds
            // the previous clerk.
            clerkClickListener.onClerkSelected(item.clerkId);
        }
        selectedClerkId = item.clerkId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopWorkDayRspBean item) {
        CheckBox cbClerk = helper.getView(R.id.cb_clerk);
        CalendarView view = helper.getView(R.id.view_calendar);
        List<ShopWorkDayRspBean.WorkDayRspBean> dayList = item.dayList;
        if (dayList != null && !dayList.isEmpty()) {
            for (ShopWorkDayRspBean.WorkDayRspBean workday : item.dayList) {
                // Each workday entry is added to this row's calendar on every bind.
                ShopSchedulingPaiBanMonthFragment.addSchedules(view, workday);
            }
        }
        // java.util.Calendar months are 0-based and scrollToCalendar takes a 1-based month, so
        // MONTH 0 becomes month 1.
        view.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        cbClerk.setText(item.realName);
        cbClerk.setChecked(item.clerkId == selectedClerkId);
        cbClerk.setOnClickListener(v -> onClerkClicked(item, v));

    }

    public interface ClerkClickListener {
        void onClerkSelected(int clerkId);
    }

    public void setClerkClickListener(ClerkClickListener l) {
        this.clerkClickListener = l;
    }
}
