/*
 * Binds RetailChoiceDialog's vid_drc_cancel_tv and vid_drc_linear fields to views found by id
 * under a root view, and unbind later nulls them so the dialog stops holding those views.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RetailChoiceDialog_ViewBinding implements Unbinder {
  private RetailChoiceDialog target;

  @UiThread
  public RetailChoiceDialog_ViewBinding(RetailChoiceDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog must already have its content
    // view set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailChoiceDialog_ViewBinding(RetailChoiceDialog target, View source) {
    this.target = target;

    target.vid_drc_cancel_tv = Utils.findRequiredViewAsType(source, R.id.vid_drc_cancel_tv, "field 'vid_drc_cancel_tv'", TextView.class);
    target.vid_drc_linear = Utils.findRequiredViewAsType(source, R.id.vid_drc_linear, "field 'vid_drc_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailChoiceDialog target = this.target;
    // The target field doubles as the bound flag: a second unbind finds it null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_drc_cancel_tv = null;
    target.vid_drc_linear = null;
  }
}
