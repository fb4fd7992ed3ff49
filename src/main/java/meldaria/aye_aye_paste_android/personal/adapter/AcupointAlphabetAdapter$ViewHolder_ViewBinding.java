/*
 * Fills the marker view and letter TextView of an AcupointAlphabetAdapter.ViewHolder from a row
 * view, and clears them again on unbind. The constructor must run before those fields are read,
 * and unbind may run only once.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.UiThread;

public class AcupointAlphabetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AcupointAlphabetAdapter.ViewHolder target;

  @UiThread
  public AcupointAlphabetAdapter$ViewHolder_ViewBinding(AcupointAlphabetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id makes the lookup throw, with the quoted field name in the message.
    target.view_flag = Utils.findRequiredView(source, R.id.view_flag, "field 'view_flag'");
    target.tv_alphabet = Utils.findRequiredViewAsType(source, R.id.tv_alphabet, "field 'tv_alphabet'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    AcupointAlphabetAdapter.ViewHolder target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_flag = null;
    target.tv_alphabet = null;
  }
}
