/*
 * Binds BuyConfirmDialog's four view fields by id and clears them on unbind. The one-argument
 * constructor looks them up under the dialog window's decor view, so it must run after
 * setContentView. A missing id or a wrong view type throws at once. unbind may be called only
 * once: it nulls the target first, so a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BuyConfirmDialog_ViewBinding implements Unbinder {
  private BuyConfirmDialog target;

  @UiThread
  public BuyConfirmDialog_ViewBinding(BuyConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyConfirmDialog_ViewBinding(BuyConfirmDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", Button.class);
    target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", Button.class);
    target.dbcLl = Utils.findRequiredViewAsType(source, R.id.dbc_ll, "field 'dbcLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dialogCancel = null;
    target.dialogConfirm = null;
    target.dbcLl = null;
  }
}
