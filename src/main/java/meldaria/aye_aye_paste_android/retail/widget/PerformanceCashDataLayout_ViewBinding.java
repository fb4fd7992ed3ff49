/*
 * Links PerformanceCashDataLayout's fourteen view fields to its inflated layout and sets them back
 * to null in unbind. The layout's constructor depends on these being filled, because it hides
 * layCashFlow right after binding.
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

public class PerformanceCashDataLayout_ViewBinding implements Unbinder {
    private PerformanceCashDataLayout target;

    @UiThread
    public PerformanceCashDataLayout_ViewBinding(PerformanceCashDataLayout target) {
        // With one argument, the target itself is the root that is searched, which matches a
        // layout that inflates into itself.
        this(target, target);
    }

    @UiThread
    public PerformanceCashDataLayout_ViewBinding(PerformanceCashDataLayout target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is missing or the view is of another class, so the
        // layout XML and the field types must agree.
        target.tvXjl = Utils.findRequiredViewAsType(source, R.id.tv_xjl, "field 'tvXjl'", BubbleTextView.class);
        target.tvVXjl = Utils.findRequiredViewAsType(source, R.id.tv_v_xjl, "field 'tvVXjl'", TextView.class);
        target.tvYjjs = Utils.findRequiredViewAsType(source, R.id.tv_yjjs, "field 'tvYjjs'", BubbleTextView.class);
        target.tvVYjjs = Utils.findRequiredViewAsType(source, R.id.tv_v_yjjs, "field 'tvVYjjs'", TextView.class);
        target.tvDds = Utils.findRequiredViewAsType(source, R.id.tv_dds, "field 'tvDds'", BubbleTextView.class);
        target.tvVDds = Utils.findRequiredViewAsType(source, R.id.tv_v_dds, "field 'tvVDds'", TextView.class);
        target.tvCjrc = Utils.findRequiredViewAsType(source, R.id.tv_cjrc, "field 'tvCjrc'", BubbleTextView.class);
        target.tvVCjrc = Utils.findRequiredViewAsType(source, R.id.tv_v_cjrc, "field 'tvVCjrc'", TextView.class);
        // Container views are looked up without a type, because the layout only changes their
        // visibility.
        target.layCashFlow = Utils.findRequiredView(source, R.id.lay_cash_flow, "field 'layCashFlow'");
        target.layCjrc = Utils.findRequiredView(source, R.id.lay_cjrc, "field 'layCjrc'");
        target.layLine2 = Utils.findRequiredView(source, R.id.lay_line_2, "field 'layLine2'");
        target.layDdsDy = Utils.findRequiredView(source, R.id.lay_dds_dy, "field 'layDdsDy'");
        target.tvDdsDy = Utils.findRequiredViewAsType(source, R.id.tv_dds_dy, "field 'tvDdsDy'", BubbleTextView.class);
        target.tvVDdsDy = Utils.findRequiredViewAsType(source, R.id.tv_v_dds_dy, "field 'tvVDdsDy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerformanceCashDataLayout target = this.target;
        // Clearing target first makes a second unbind fail at once with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is nulled here, so a new field must be added to both lists.
        target.tvXjl = null;
        target.tvVXjl = null;
        target.tvYjjs = null;
        target.tvVYjjs = null;
        target.tvDds = null;
        target.tvVDds = null;
        target.tvCjrc = null;
        target.tvVCjrc = null;
        target.layCashFlow = null;
        target.layCjrc = null;
        target.layLine2 = null;
        target.layDdsDy = null;
        target.tvDdsDy = null;
        target.tvVDdsDy = null;
    }
}
