/*
 * Links PerformanceAllocateDataLayout's ten view fields to its inflated layout and sets them back
 * to null on unbind. Plain View fields use findRequiredView, while TextView and BubbleTextView
 * fields are also checked against their type.
 */
package meldaria.aye_aye_paste_android.retail.widget;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.BubbleTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PerformanceAllocateDataLayout_ViewBinding implements Unbinder {
    private PerformanceAllocateDataLayout target;

    @UiThread
    public PerformanceAllocateDataLayout_ViewBinding(PerformanceAllocateDataLayout target) {
        // The layout inflates into itself, so the target is also the root that is searched for
        // ids.
        this(target, target);
    }

    @UiThread
    public PerformanceAllocateDataLayout_ViewBinding(PerformanceAllocateDataLayout target, View source) {
        this.target = target;

        // A missing id makes the lookup throw, so every id listed here must exist in the layout.
        target.layLine2 = Utils.findRequiredView(source, R.id.lay_line_2, "field 'layLine2'");
        target.layPaidIn = Utils.findRequiredView(source, R.id.lay_paid_in, "field 'layPaidIn'");
        target.tvVDfpyj = Utils.findRequiredViewAsType(source, R.id.tv_v_dfpyj, "field 'tvVDfpyj'", TextView.class);
        // For typed lookups, a view of another class also throws, so these ids must point to
        // BubbleTextView instances.
        target.tvDfpyj = Utils.findRequiredViewAsType(source, R.id.tv_dfpyj, "field 'tvDfpyj'", BubbleTextView.class);
        target.layKfpyj = Utils.findRequiredView(source, R.id.lay_kfpyj, "field 'layKfpyj'");
        target.tvVKfpyj = Utils.findRequiredViewAsType(source, R.id.tv_v_kfpyj, "field 'tvVKfpyj'", TextView.class);
        target.tvKfpyj = Utils.findRequiredViewAsType(source, R.id.tv_kfpyj, "field 'tvKfpyj'", BubbleTextView.class);
        target.layCsfwpyj = Utils.findRequiredView(source, R.id.lay_csfwpyj, "field 'layCsfwpyj'");
        target.tvVCswfpyj = Utils.findRequiredViewAsType(source, R.id.tv_v_cswfpyj, "field 'tvVCswfpyj'", TextView.class);
        target.tvCswfpyj = Utils.findRequiredViewAsType(source, R.id.tv_cswfpyj, "field 'tvCswfpyj'", BubbleTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerformanceAllocateDataLayout target = this.target;
        // target is cleared first, so a repeat unbind throws instead of nulling the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layLine2 = null;
        target.layPaidIn = null;
        target.tvVDfpyj = null;
        target.tvDfpyj = null;
        target.layKfpyj = null;
        target.tvVKfpyj = null;
        target.tvKfpyj = null;
        target.layCsfwpyj = null;
        target.tvVCswfpyj = null;
        target.tvCswfpyj = null;
    }
}
