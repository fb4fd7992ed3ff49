/*
 * Binds SelectCardSourceDialog's close button, confirm button and radio group to views found by id
 * under a root view, and unbind nulls the three fields again.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectCardSourceDialog_ViewBinding implements Unbinder {
  private SelectCardSourceDialog target;

  @UiThread
  public SelectCardSourceDialog_ViewBinding(SelectCardSourceDialog target) {
    // Uses the decor view as the root, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCardSourceDialog_ViewBinding(SelectCardSourceDialog target, View source) {
    this.target = target;

    target.vid_close = Utils.findRequiredViewAsType(source, R.id.vid_close, "field 'vid_close'", TextView.class);
    target.vid_sure = Utils.findRequiredViewAsType(source, R.id.vid_sure, "field 'vid_sure'", TextView.class);
    // A view with this id that is not a RadioGroup makes the typed lookup throw, so the dialog
    // never gets a wrong-typed group.
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCardSourceDialog target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_close = null;
    target.vid_sure = null;
    target.rgSelect = null;
  }
}
