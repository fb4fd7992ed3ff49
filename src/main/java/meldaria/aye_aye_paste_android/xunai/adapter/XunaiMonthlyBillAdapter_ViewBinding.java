/*
 * Fills and clears the view fields of XunaiMonthlyBillAdapter for ButterKnife. The constructor
 * looks up each id in the given source view and stores the result on the target, and unbind sets
 * every field back to null. ButterKnife.bind(this, view) in the adapter creates one of these on
 * each row bind.
 */
package meldaria.aye_aye_paste_android.xunai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiMonthlyBillAdapter_ViewBinding implements Unbinder {
  private XunaiMonthlyBillAdapter target;

  @UiThread
  public XunaiMonthlyBillAdapter_ViewBinding(XunaiMonthlyBillAdapter target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, naming the field in the message.
    // The AsType variants also cast the found view to the given class.
    target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvBysr = Utils.findRequiredViewAsType(source, R.id.tv_bysr, "field 'tvBysr'", TextView.class);
    target.tvYhkx = Utils.findRequiredViewAsType(source, R.id.tv_yhkx, "field 'tvYhkx'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.tvZdh = Utils.findRequiredViewAsType(source, R.id.tv_zdh, "field 'tvZdh'", TextView.class);
    target.tvCkyy = Utils.findRequiredViewAsType(source, R.id.tv_ckyy, "field 'tvCkyy'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.layYhkx = Utils.findRequiredView(source, R.id.lay_yhkx, "field 'layYhkx'");
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiMonthlyBillAdapter target = this.target;
    // A second unbind fails here. target is cleared before the fields are, so the same binding
    // cannot be undone twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvBysr = null;
    target.tvYhkx = null;
    target.layBottom = null;
    target.tvZdh = null;
    target.tvCkyy = null;
    target.tvSubmit = null;
    target.layYhkx = null;
  }
}
