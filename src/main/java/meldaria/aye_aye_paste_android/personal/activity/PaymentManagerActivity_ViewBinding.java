/*
 * Wires PaymentManagerActivity to its layout. The title bar field is filled from the root view,
 * and the two settings rows get debounced click listeners that both forward to onRowClicked, which
 * switches on the view id. unbind reverses this once, clearing the field and detaching both
 * listeners.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PaymentManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to reject a second call.
   */
  private PaymentManagerActivity target;

  /**
   * Row views are kept here so unbind can remove their listeners without searching the layout
   * again.
   */
  private View viewApmModifyRl;

  private View viewApmForgetRl;

  @UiThread
  public PaymentManagerActivity_ViewBinding(PaymentManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentManagerActivity_ViewBinding(final PaymentManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // is not a CustomTopView, so a layout mismatch shows up at bind time.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    view = Utils.findRequiredView(source, R.id.apm_modify_rl, "method 'onRowClicked'");
    viewApmModifyRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apm_forget_rl, "method 'onRowClicked'");
    viewApmForgetRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentManagerActivity target = this.target;
    // A second unbind lands here and throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;

    viewApmModifyRl.setOnClickListener(null);
    viewApmModifyRl = null;
    viewApmForgetRl.setOnClickListener(null);
    viewApmForgetRl = null;
  }
}
