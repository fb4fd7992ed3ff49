/*
 * Binds the twelve fields of PerformanceOrderDetailLayout to views found by id under a source view
 * and nulls them on unbind. The fields are assigned directly on the target, so they cannot be
 * private. unbind clears the target reference first, so a binding can be released only once.
 */
package meldaria.aye_aye_paste_android.retail.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PerformanceOrderDetailLayout_ViewBinding implements Unbinder {
  private PerformanceOrderDetailLayout target;

  @UiThread
  public PerformanceOrderDetailLayout_ViewBinding(PerformanceOrderDetailLayout target) {
    // The layout serves as its own source, so every id is resolved within its inflated children.
    this(target, target);
  }

  @UiThread
  public PerformanceOrderDetailLayout_ViewBinding(PerformanceOrderDetailLayout target,
      View source) {
    this.target = target;

    // The three lay lines are looked up as plain View, so any view type fits them in the XML.
    // Every other id must be the requested class, or binding fails with an IllegalStateException.
    target.layLine1 = Utils.findRequiredView(source, R.id.lay_line_1, "field 'layLine1'");
    // ivType must be an ImageView because showOrderDetail sets image resources on it.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layLine2 = Utils.findRequiredView(source, R.id.lay_line_2, "field 'layLine2'");
    target.tvVXsyj = Utils.findRequiredViewAsType(source, R.id.tv_v_xsyj, "field 'tvVXsyj'", TextView.class);
    target.tvXsyj = Utils.findRequiredViewAsType(source, R.id.tv_xsyj, "field 'tvXsyj'", TextView.class);
    target.tvVFwyj = Utils.findRequiredViewAsType(source, R.id.tv_v_fwyj, "field 'tvVFwyj'", TextView.class);
    target.tvFwyj = Utils.findRequiredViewAsType(source, R.id.tv_fwyj, "field 'tvFwyj'", TextView.class);
    target.layLine3 = Utils.findRequiredView(source, R.id.lay_line_3, "field 'layLine3'");
    target.tvXsl = Utils.findRequiredViewAsType(source, R.id.tv_xsl, "field 'tvXsl'", TextView.class);
    target.tvFwl = Utils.findRequiredViewAsType(source, R.id.tv_fwl, "field 'tvFwl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceOrderDetailLayout target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, a call to showOrderDetail would read null fields.
    target.layLine1 = null;
    target.ivType = null;
    target.tvName = null;
    target.tvContent = null;
    target.layLine2 = null;
    target.tvVXsyj = null;
    target.tvXsyj = null;
    target.tvVFwyj = null;
    target.tvFwyj = null;
    target.layLine3 = null;
    target.tvXsl = null;
    target.tvFwl = null;
  }
}
