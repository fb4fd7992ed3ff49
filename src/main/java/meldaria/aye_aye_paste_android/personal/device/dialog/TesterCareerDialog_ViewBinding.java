/*
 * Binds and releases the cancel, confirm and wheel views of TesterCareerDialog for ButterKnife.
 */
package meldaria.aye_aye_paste_android.personal.device.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.im.widget.wheelpicker.WheelPicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TesterCareerDialog_ViewBinding implements Unbinder {
  private TesterCareerDialog target;

  @UiThread
  public TesterCareerDialog_ViewBinding(TesterCareerDialog target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TesterCareerDialog_ViewBinding(TesterCareerDialog target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type.
    target.vid_cancel = Utils.findRequiredViewAsType(source, R.id.vid_cancel, "field 'vid_cancel'", TextView.class);
    target.vid_sure = Utils.findRequiredViewAsType(source, R.id.vid_sure, "field 'vid_sure'", TextView.class);
    target.vid_career = Utils.findRequiredViewAsType(source, R.id.vid_career, "field 'vid_career'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterCareerDialog target = this.target;
    // Guards against a second unbind by checking the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the dialog's view fields once the binding is detached.
    target.vid_cancel = null;
    target.vid_sure = null;
    target.vid_career = null;
  }
}
