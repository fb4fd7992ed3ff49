/*
 * Binds SetNumberDialog's mDsnEt to the dsn_et view and clears it again on unbind. The
 * one-argument constructor searches the dialog's decor view, and findRequiredViewAsType throws if
 * the view is missing or of another type. unbind drops the target first, so a second call throws
 * IllegalStateException.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SetNumberDialog_ViewBinding implements Unbinder {
  private SetNumberDialog target;

  @UiThread
  public SetNumberDialog_ViewBinding(SetNumberDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNumberDialog_ViewBinding(SetNumberDialog target, View source) {
    this.target = target;

    target.mDsnEt = Utils.findRequiredViewAsType(source, R.id.dsn_et, "field 'mDsnEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNumberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDsnEt = null;
  }
}
