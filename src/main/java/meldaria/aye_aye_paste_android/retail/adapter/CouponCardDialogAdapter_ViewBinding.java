/*
 * Connects CouponCardDialogAdapter's view fields to a single row view, and ButterKnife.bind finds
 * it by the target class name plus "_ViewBinding". The constructor looks up each id in source and
 * assigns the result, and unbind sets them all back to null, so one instance serves a single bind.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CouponCardDialogAdapter_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null after that marks the bindings as cleared.
   */
  private CouponCardDialogAdapter target;

  @UiThread
  public CouponCardDialogAdapter_ViewBinding(CouponCardDialogAdapter target, View source) {
    this.target = target;

    // findRequiredView throws when source lacks the id, using the quoted field description in the
    // message.
    target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
    target.layContainer = Utils.findRequiredView(source, R.id.lay_container, "field 'layContainer'");
    // The AsType variant also casts the view to the given class and fails if the view is of
    // another type.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.layWarn = Utils.findRequiredView(source, R.id.lay_warn, "field 'layWarn'");
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCardDialogAdapter target = this.target;
    // A second call to unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.layRoot = null;
    target.layContainer = null;
    target.tvDiscount = null;
    target.tvRule = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvDate = null;
    target.cbSelect = null;
    target.ivType = null;
    target.layWarn = null;
    target.tvWarn = null;
  }
}
