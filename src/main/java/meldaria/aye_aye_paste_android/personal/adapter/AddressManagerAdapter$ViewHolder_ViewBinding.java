/*
 * Fills the seven TextView fields of the address row holder from views looked up by id in one row
 * layout, and sets them back to null on unbind. The constructor has to run before the holder's
 * fields are read, and each instance can be unbound only once.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

public class AddressManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressManagerAdapter.ViewHolder target;

  @UiThread
  public AddressManagerAdapter$ViewHolder_ViewBinding(AddressManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing from the layout or its view is not a TextView, the lookup throws an
    // exception that names the field. A layout edit that drops one of these ids therefore breaks
    // row creation.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerAdapter.ViewHolder target = this.target;
    // Because the target is cleared before the fields, a second unbind throws here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_address = null;
    target.tv_default = null;
    target.tv_delete = null;
    target.tv_edit = null;
  }
}
