/*
 * Connects ShopPerformanceDataLayout's annotated fields to its inflated views and later
 * disconnects them. ButterKnife.bind finds this class by the layout's class name plus the
 * _ViewBinding suffix. Its constructor looks up each id under source, checks the type where one is
 * given, and writes the view into the matching field. unbind clears every field and the stored
 * target, so a second unbind throws.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Holds the target only between bind and unbind, and a null target marks the bindings as cleared.
 */
public class ShopPerformanceDataLayout_ViewBinding implements Unbinder {
  private ShopPerformanceDataLayout target;

  @UiThread
  public ShopPerformanceDataLayout_ViewBinding(ShopPerformanceDataLayout target) {
    // The one-argument form searches the layout itself, which works because the layout inflates
    // its content into itself.
    this(target, target);
  }

  @UiThread
  public ShopPerformanceDataLayout_ViewBinding(ShopPerformanceDataLayout target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent, so a
    // layout file missing any of these ids fails at bind time rather than on first use. The AsType
    // form also fails when the view is not the stated class, such as a plain TextView where a
    // BubbleTextView is expected.
    target.layPaidIn = Utils.findRequiredViewAsType(source, R.id.lay_paid_in, "field 'layPaidIn'", ViewGroup.class);
    target.layCashFlow = Utils.findRequiredViewAsType(source, R.id.lay_cash_flow, "field 'layCashFlow'", ViewGroup.class);
    // Rows used only for visibility or clicks are looked up as plain View, with no class check.
    target.layLine1 = Utils.findRequiredView(source, R.id.lay_line_1, "field 'layLine1'");
    target.tvXjl = Utils.findRequiredViewAsType(source, R.id.tv_xjl, "field 'tvXjl'", BubbleTextView.class);
    target.tvVXjl = Utils.findRequiredViewAsType(source, R.id.tv_v_xjl, "field 'tvVXjl'", TextView.class);
    target.tvSjlyje = Utils.findRequiredViewAsType(source, R.id.tv_sjlyje, "field 'tvSjlyje'", BubbleTextView.class);
    target.tvVSjlyje = Utils.findRequiredViewAsType(source, R.id.tv_v_sjlyje, "field 'tvVSjlyje'", TextView.class);
    target.tvDds = Utils.findRequiredViewAsType(source, R.id.tv_dds, "field 'tvDds'", BubbleTextView.class);
    target.tvVDds = Utils.findRequiredViewAsType(source, R.id.tv_v_dds, "field 'tvVDds'", TextView.class);
    target.tvCjrc = Utils.findRequiredViewAsType(source, R.id.tv_cjrc, "field 'tvCjrc'", BubbleTextView.class);
    target.tvVCjrc = Utils.findRequiredViewAsType(source, R.id.tv_v_cjrc, "field 'tvVCjrc'", TextView.class);
    target.tvFwrc = Utils.findRequiredViewAsType(source, R.id.tv_fwrc, "field 'tvFwrc'", BubbleTextView.class);
    target.tvVFwrc = Utils.findRequiredViewAsType(source, R.id.tv_v_fwrc, "field 'tvVFwrc'", TextView.class);
    target.tvPjkdj = Utils.findRequiredViewAsType(source, R.id.tv_pjkdj, "field 'tvPjkdj'", BubbleTextView.class);
    target.tvVPjkdj = Utils.findRequiredViewAsType(source, R.id.tv_v_pjkdj, "field 'tvVPjkdj'", TextView.class);
    target.tvCjl = Utils.findRequiredViewAsType(source, R.id.tv_cjl, "field 'tvCjl'", BubbleTextView.class);
    target.tvVCjl = Utils.findRequiredViewAsType(source, R.id.tv_v_cjl, "field 'tvVCjl'", TextView.class);
    target.layCjrc = Utils.findRequiredView(source, R.id.lay_cjrc, "field 'layCjrc'");
    target.layLine3 = Utils.findRequiredView(source, R.id.lay_line_3, "field 'layLine3'");
    target.layLine2 = Utils.findRequiredView(source, R.id.lay_line_2, "field 'layLine2'");
    target.layDdsDy = Utils.findRequiredView(source, R.id.lay_dds_dy, "field 'layDdsDy'");
    target.tvDdsDy = Utils.findRequiredViewAsType(source, R.id.tv_dds_dy, "field 'tvDdsDy'", BubbleTextView.class);
    target.tvVDdsDy = Utils.findRequiredViewAsType(source, R.id.tv_v_dds_dy, "field 'tvVDdsDy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPerformanceDataLayout target = this.target;
    // Clearing target makes unbind one-shot, and this check turns a repeat call into an error
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the view references, so calling the bind methods or setType on the
    // layout afterwards would hit null fields.
    target.layPaidIn = null;
    target.layCashFlow = null;
    target.layLine1 = null;
    target.tvXjl = null;
    target.tvVXjl = null;
    target.tvSjlyje = null;
    target.tvVSjlyje = null;
    target.tvDds = null;
    target.tvVDds = null;
    target.tvCjrc = null;
    target.tvVCjrc = null;
    target.tvFwrc = null;
    target.tvVFwrc = null;
    target.tvPjkdj = null;
    target.tvVPjkdj = null;
    target.tvCjl = null;
    target.tvVCjl = null;
    target.layCjrc = null;
    target.layLine3 = null;
    target.layLine2 = null;
    target.layDdsDy = null;
    target.tvDdsDy = null;
    target.tvVDdsDy = null;
  }
}
