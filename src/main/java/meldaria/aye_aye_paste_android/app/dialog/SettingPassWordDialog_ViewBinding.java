/*
 * Fills the four @BindView fields of a SettingPassWordDialog from its window's views and nulls
 * them again on unbind.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingPassWordDialog_ViewBinding implements Unbinder {
  private SettingPassWordDialog target;

  @UiThread
  public SettingPassWordDialog_ViewBinding(SettingPassWordDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPassWordDialog_ViewBinding(SettingPassWordDialog target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to be of the stated class, and fails
    // otherwise.
    target.mSettingPasswordPb = Utils.findRequiredViewAsType(source, R.id.setting_password_pb, "field 'mSettingPasswordPb'", ProgressBar.class);
    target.mSetttingPasswordTv = Utils.findRequiredViewAsType(source, R.id.settting_password_tv, "field 'mSetttingPasswordTv'", TextView.class);
    target.mSuccessIv = Utils.findRequiredViewAsType(source, R.id.success_iv, "field 'mSuccessIv'", ImageView.class);
    target.mDefeatedIv = Utils.findRequiredViewAsType(source, R.id.defeated_iv, "field 'mDefeatedIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPassWordDialog target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingPasswordPb = null;
    target.mSetttingPasswordTv = null;
    target.mSuccessIv = null;
    target.mDefeatedIv = null;
  }
}
