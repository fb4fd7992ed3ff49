/*
 * Fills the eighteen view fields of ShopOldCustomerDetailLayout by looking up each id under a
 * source view, and nulls them all on unbind. The single-argument constructor uses the layout as
 * its own source. Lookups run in the order written and stop at the first missing or wrongly typed
 * view. The exception that is thrown carries the field description string.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopOldCustomerDetailLayout_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the layout; null means the bindings were already cleared.
   */
  private ShopOldCustomerDetailLayout target;

  @UiThread
  public ShopOldCustomerDetailLayout_ViewBinding(ShopOldCustomerDetailLayout target) {
    this(target, target);
  }

  @UiThread
  public ShopOldCustomerDetailLayout_ViewBinding(ShopOldCustomerDetailLayout target, View source) {
    this.target = target;

    target.tvXxZxks = Utils.findRequiredViewAsType(source, R.id.tv_xx_zxks, "field 'tvXxZxks'", TextView.class);
    // The three tip ids must be BubbleTextView instances in the layout; a plain TextView there
    // fails the typed lookup.
    target.tvTip_1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tvTip_1'", BubbleTextView.class);
    target.tvXxZecxfs = Utils.findRequiredViewAsType(source, R.id.tv_xx_zecxfs, "field 'tvXxZecxfs'", TextView.class);
    target.tvTip_2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tvTip_2'", BubbleTextView.class);
    target.tvXxXksdl = Utils.findRequiredViewAsType(source, R.id.tv_xx_xksdl, "field 'tvXxXksdl'", TextView.class);
    target.tvTip_3 = Utils.findRequiredViewAsType(source, R.id.tv_tip_3, "field 'tvTip_3'", BubbleTextView.class);
    // Each repurchase bucket needs three ids: number text, percent text and progress bar. The
    // layout's setData writes all three together, so dropping one breaks binding for the whole
    // view.
    target.tv_1Number = Utils.findRequiredViewAsType(source, R.id.tv_1_number, "field 'tv_1Number'", TextView.class);
    target.tv_1Person = Utils.findRequiredViewAsType(source, R.id.tv_1_person, "field 'tv_1Person'", TextView.class);
    target.pb_1Progress = Utils.findRequiredViewAsType(source, R.id.pb_1_progress, "field 'pb_1Progress'", ProgressBar.class);
    target.tv_23Number = Utils.findRequiredViewAsType(source, R.id.tv_23_number, "field 'tv_23Number'", TextView.class);
    target.tv_23Person = Utils.findRequiredViewAsType(source, R.id.tv_23_person, "field 'tv_23Person'", TextView.class);
    target.pb_23Progress = Utils.findRequiredViewAsType(source, R.id.pb_23_progress, "field 'pb_23Progress'", ProgressBar.class);
    target.tv_45Number = Utils.findRequiredViewAsType(source, R.id.tv_45_number, "field 'tv_45Number'", TextView.class);
    target.tv_45Person = Utils.findRequiredViewAsType(source, R.id.tv_45_person, "field 'tv_45Person'", TextView.class);
    target.pb_45Progress = Utils.findRequiredViewAsType(source, R.id.pb_45_progress, "field 'pb_45Progress'", ProgressBar.class);
    target.tv_5pNumber = Utils.findRequiredViewAsType(source, R.id.tv_5p_number, "field 'tv_5pNumber'", TextView.class);
    target.tv_5pPerson = Utils.findRequiredViewAsType(source, R.id.tv_5p_person, "field 'tv_5pPerson'", TextView.class);
    target.pb_5pProgress = Utils.findRequiredViewAsType(source, R.id.pb_5p_progress, "field 'pb_5pProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOldCustomerDetailLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above rejects any later call even if clearing were
    // interrupted.
    this.target = null;

    target.tvXxZxks = null;
    target.tvTip_1 = null;
    target.tvXxZecxfs = null;
    target.tvTip_2 = null;
    target.tvXxXksdl = null;
    target.tvTip_3 = null;
    target.tv_1Number = null;
    target.tv_1Person = null;
    target.pb_1Progress = null;
    target.tv_23Number = null;
    target.tv_23Person = null;
    target.pb_23Progress = null;
    target.tv_45Number = null;
    target.tv_45Person = null;
    target.pb_45Progress = null;
    target.tv_5pNumber = null;
    target.tv_5pPerson = null;
    target.pb_5pProgress = null;
  }
}
