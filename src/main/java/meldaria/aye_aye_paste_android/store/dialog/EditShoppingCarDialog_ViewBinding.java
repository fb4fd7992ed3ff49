/*
 * Looks up the count dialog's EditText, two ImageViews and two Buttons by resource id and stores
 * them in the dialog's fields, then nulls those fields again on unbind. The binding holds the
 * dialog until unbind drops it.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;

public class EditShoppingCarDialog_ViewBinding implements Unbinder {
  private EditShoppingCarDialog target;

  @UiThread
  public EditShoppingCarDialog_ViewBinding(EditShoppingCarDialog target) {
    // Uses the window's decor view as the root, so the dialog's content view must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditShoppingCarDialog_ViewBinding(EditShoppingCarDialog target, View source) {
    this.target = target;

    target.etZbCount = Utils.findRequiredViewAsType(source, R.id.et_zb_count, "field 'etZbCount'", EditText.class);
    target.ivZbDelete = Utils.findRequiredViewAsType(source, R.id.iv_zb_delete, "field 'ivZbDelete'", ImageView.class);
    target.ivZbAdd = Utils.findRequiredViewAsType(source, R.id.iv_zb_add, "field 'ivZbAdd'", ImageView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditShoppingCarDialog target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etZbCount = null;
    target.ivZbDelete = null;
    target.ivZbAdd = null;
    target.btnCancel = null;
    target.btnConfirm = null;
  }
}
