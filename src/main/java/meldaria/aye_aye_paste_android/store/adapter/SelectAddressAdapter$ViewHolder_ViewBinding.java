/*
 * Connects the five TextView fields of SelectAddressAdapter.ViewHolder to views in a row, and
 * disconnects them again. The constructor runs when ButterKnife.bind is called for that holder and
 * looks each field up by id in the source view. unbind clears them afterwards.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAddressAdapter.ViewHolder target;

  @UiThread
  public SelectAddressAdapter$ViewHolder_ViewBinding(SelectAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. A layout
    // that drops one of these ids therefore fails at bind time instead of leaving a null field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_default_tip = Utils.findRequiredViewAsType(source, R.id.tv_default_tip, "field 'tv_default_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_type = null;
    target.tv_address = null;
    target.tv_default_tip = null;
  }
}
