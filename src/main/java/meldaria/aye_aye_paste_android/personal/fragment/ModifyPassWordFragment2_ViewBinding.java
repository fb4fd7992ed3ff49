/*
 * Connects ModifyPassWordFragment2 to its layout: the constructor finds the title text and the
 * password field by id and stores them in the fragment. unbind nulls both fields and throws
 * IllegalStateException if it runs a second time.
 */
package meldaria.aye_aye_paste_android.personal.fragment;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.PasswordInputView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ModifyPassWordFragment2_ViewBinding implements Unbinder {
  private ModifyPassWordFragment2 target;

  @UiThread
  public ModifyPassWordFragment2_ViewBinding(ModifyPassWordFragment2 target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or gives it another view type.
    target.mSetpasswordTv = Utils.findRequiredViewAsType(source, R.id.setpassword_tv, "field 'mSetpasswordTv'", TextView.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", PasswordInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassWordFragment2 target = this.target;
    // target is nulled right after this check, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetpasswordTv = null;
    target.mPasswordEt = null;
  }
}
