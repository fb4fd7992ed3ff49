/*
 * Wires the two text views of a dialog list row holder to their layout views and clears them again
 * on unbind.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PersonalDetailDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalDetailDialogAdapter.ViewHolder target;

  @UiThread
  public PersonalDetailDialogAdapter$ViewHolder_ViewBinding(PersonalDetailDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the row or the view is not a TextView,
    // and the message names the field.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailDialogAdapter.ViewHolder target = this.target;
    // Because the target is cleared on the first unbind, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_line = null;
  }
}
