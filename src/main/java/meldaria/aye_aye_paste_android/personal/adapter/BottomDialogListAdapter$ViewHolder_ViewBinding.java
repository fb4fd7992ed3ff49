/*
 * Binds the single tv_content TextView of a BottomDialogListAdapter.ViewHolder from its row view.
 * unbind clears that field and the holder reference, and a second unbind throws
 * IllegalStateException.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BottomDialogListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottomDialogListAdapter.ViewHolder target;

  @UiThread
  public BottomDialogListAdapter$ViewHolder_ViewBinding(BottomDialogListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomDialogListAdapter.ViewHolder target = this.target;
    // Because target is nulled right after this check, the check catches every repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
