/*
 * Wires the name, dealer-number and agree views of a shop-application row holder to their layout
 * views, and clears them again on unbind.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SharedShopApplicationAdapter$VHBinding_ViewBinding implements Unbinder {
  private SharedShopApplicationAdapter.VHBinding target;

  @UiThread
  public SharedShopApplicationAdapter$VHBinding_ViewBinding(SharedShopApplicationAdapter.VHBinding target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not a TextView,
    // and the message names the field.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_dealer_id = Utils.findRequiredViewAsType(source, R.id.tv_dealer_id, "field 'tv_dealer_id'", TextView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedShopApplicationAdapter.VHBinding target = this.target;
    // Clearing the target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_dealer_id = null;
    target.tv_agree = null;
  }
}
