/*
 * Connects the three views of the day fragment, found by id in its root view, to its fields, and
 * sets those fields to null again on unbind. ButterKnife.bind in that fragment creates this class
 * by its name.
 */
package meldaria.aye_aye_paste_android.retail.shop.record;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPerformanceDataLayout;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.ShopPieChartLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;

public class ShopPerformanceRecordMonthDayFragment_ViewBinding implements Unbinder {
    private ShopPerformanceRecordMonthDayFragment target;

    /**
     * findRequiredViewAsType throws if a view is missing or has another type, naming the field in
     * the message.
     */
    @UiThread
    public ShopPerformanceRecordMonthDayFragment_ViewBinding(ShopPerformanceRecordMonthDayFragment target,
                                                             View source) {
        this.target = target;

        target.calendarView = Utils.findRequiredViewAsType(source, R.id.view_calendar, "field 'calendarView'", CalendarView.class);
        target.layPreData = Utils.findRequiredViewAsType(source, R.id.lay_per_data, "field 'layPreData'", ShopPerformanceDataLayout.class);
        target.layPie = Utils.findRequiredViewAsType(source, R.id.lay_pie, "field 'layPie'", ShopPieChartLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopPerformanceRecordMonthDayFragment target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes any later unbind call fail through the null check above.
        this.target = null;

        target.calendarView = null;
        target.layPreData = null;
        target.layPie = null;
    }
}
