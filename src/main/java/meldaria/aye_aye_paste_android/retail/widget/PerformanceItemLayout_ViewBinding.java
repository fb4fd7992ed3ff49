/*
 * Binds the five fields of PerformanceItemLayout to views under a source view and clears them on
 * unbind. The target field also records whether the binding is still live.
 */
package meldaria.aye_aye_paste_android.retail.widget;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PerformanceItemLayout_ViewBinding implements Unbinder {
  private PerformanceItemLayout target;

  @UiThread
  public PerformanceItemLayout_ViewBinding(PerformanceItemLayout target) {
    // Using the layout as the source means the ids are resolved inside its own inflated children.
    this(target, target);
  }

  @UiThread
  public PerformanceItemLayout_ViewBinding(PerformanceItemLayout target, View source) {
    this.target = target;

    // Each of the four value ids must be a TextView in the XML, or binding fails with an
    // IllegalStateException naming the field.
    target.tvXsyj = Utils.findRequiredViewAsType(source, R.id.tv_xsyj, "field 'tvXsyj'", TextView.class);
    target.tvXsl = Utils.findRequiredViewAsType(source, R.id.tv_xsl, "field 'tvXsl'", TextView.class);
    target.tvFwyj = Utils.findRequiredViewAsType(source, R.id.tv_fwyj, "field 'tvFwyj'", TextView.class);
    target.tvFwl = Utils.findRequiredViewAsType(source, R.id.tv_fwl, "field 'tvFwl'", TextView.class);
    target.layLine2 = Utils.findRequiredView(source, R.id.lay_line_2, "field 'layLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceItemLayout target = this.target;
    // unbind works only once; afterwards showBusinessPerformance would read null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXsyj = null;
    target.tvXsl = null;
    target.tvFwyj = null;
    target.tvFwl = null;
    target.layLine2 = null;
  }
}
