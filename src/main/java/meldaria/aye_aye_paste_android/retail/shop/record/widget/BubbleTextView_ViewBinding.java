/*
 * Binds BubbleTextView's text and tip-icon fields to its own inflated children and nulls them on
 * unbind. The one-argument constructor uses the view as its own source, since its layout is
 * inflated into it.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BubbleTextView_ViewBinding implements Unbinder {
  private BubbleTextView target;

  @UiThread
  public BubbleTextView_ViewBinding(BubbleTextView target) {
    this(target, target);
  }

  @UiThread
  public BubbleTextView_ViewBinding(BubbleTextView target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.iv_tip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'iv_tip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleTextView target = this.target;
    // Unbinding twice throws; the target reference is cleared first to mark the binding as
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.iv_tip = null;
  }
}
