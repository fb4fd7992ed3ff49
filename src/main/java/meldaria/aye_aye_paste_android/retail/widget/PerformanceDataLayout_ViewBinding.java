/*
 * Connects a PerformanceDataLayout to the views of its inflated content and later releases them.
 * The constructor looks up fourteen views by id under a source view and stores each one in a field
 * of the target. unbind nulls those same fields and drops the target, after which this binding
 * cannot be used again. The fields are assigned directly across classes, so they cannot be private
 * in PerformanceDataLayout.
 */
package meldaria.aye_aye_paste_android.retail.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.shop.record.widget.BubbleTextView;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PerformanceDataLayout_ViewBinding implements Unbinder {
  /**
   * Holds the layout until unbind runs; null means the bindings are already cleared.
   */
  private PerformanceDataLayout target;

  @UiThread
  public PerformanceDataLayout_ViewBinding(PerformanceDataLayout target) {
    // Passing the layout as its own source means every id is searched inside the layout's own view
    // tree.
    this(target, target);
  }

  @UiThread
  public PerformanceDataLayout_ViewBinding(PerformanceDataLayout target, View source) {
    this.target = target;

    // A lookup fails with an IllegalStateException quoting the field text if the id is absent or
    // the view is not of the requested class. So the XML must use RoundLinearLayout here,
    // LinearLayout for layLine2, and BubbleTextView for each tv field without the V.
    target.layLine1 = Utils.findRequiredViewAsType(source, R.id.lay_line_1, "field 'layLine1'", RoundLinearLayout.class);
    target.layXsyj = Utils.findRequiredView(source, R.id.lay_xsyj, "field 'layXsyj'");
    target.tvVXsyj = Utils.findRequiredViewAsType(source, R.id.tv_v_xsyj, "field 'tvVXsyj'", TextView.class);
    target.tvXsyj = Utils.findRequiredViewAsType(source, R.id.tv_xsyj, "field 'tvXsyj'", BubbleTextView.class);
    target.layXsl = Utils.findRequiredView(source, R.id.lay_xsl, "field 'layXsl'");
    target.tvVXsl = Utils.findRequiredViewAsType(source, R.id.tv_v_xsl, "field 'tvVXsl'", TextView.class);
    target.tvXsl = Utils.findRequiredViewAsType(source, R.id.tv_xsl, "field 'tvXsl'", BubbleTextView.class);
    target.layLine2 = Utils.findRequiredViewAsType(source, R.id.lay_line_2, "field 'layLine2'", LinearLayout.class);
    target.layFwyj = Utils.findRequiredView(source, R.id.lay_fwyj, "field 'layFwyj'");
    target.tvVFwyj = Utils.findRequiredViewAsType(source, R.id.tv_v_fwyj, "field 'tvVFwyj'", TextView.class);
    target.tvFwyj = Utils.findRequiredViewAsType(source, R.id.tv_fwyj, "field 'tvFwyj'", BubbleTextView.class);
    target.layFwl = Utils.findRequiredView(source, R.id.lay_fwl, "field 'layFwl'");
    target.tvVFwl = Utils.findRequiredViewAsType(source, R.id.tv_v_fwl, "field 'tvVFwl'", TextView.class);
    target.tvFwl = Utils.findRequiredViewAsType(source, R.id.tv_fwl, "field 'tvFwl'", BubbleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceDataLayout target = this.target;
    // The target is cleared before the fields, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the layout's fields are null, so any layout code that touches them must not run
    // after unbind.
    target.layLine1 = null;
    target.layXsyj = null;
    target.tvVXsyj = null;
    target.tvXsyj = null;
    target.layXsl = null;
    target.tvVXsl = null;
    target.tvXsl = null;
    target.layLine2 = null;
    target.layFwyj = null;
    target.tvVFwyj = null;
    target.tvFwyj = null;
    target.layFwl = null;
    target.tvVFwl = null;
    target.tvFwl = null;
  }
}
