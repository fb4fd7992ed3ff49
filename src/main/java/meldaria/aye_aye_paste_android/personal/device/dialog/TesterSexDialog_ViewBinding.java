/*
 * Binds the three views of a TesterSexDialog (the cancel text, the submit text and the sex radio
 * group) into its fields, looking them up by id under a root view. unbind later clears those
 * fields again.
 */
package meldaria.aye_aye_paste_android.personal.device.dialog;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TesterSexDialog_ViewBinding implements Unbinder {
  private TesterSexDialog target;

  @UiThread
  public TesterSexDialog_ViewBinding(TesterSexDialog target) {
    // Uses the window's decor view as the root, so the dialog's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TesterSexDialog_ViewBinding(TesterSexDialog target, View source) {
    this.target = target;

    target.vid_cancel = Utils.findRequiredViewAsType(source, R.id.vid_cancel, "field 'vid_cancel'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterSexDialog target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_cancel = null;
    target.tv_submit = null;
    target.rg_sex = null;
  }
}
