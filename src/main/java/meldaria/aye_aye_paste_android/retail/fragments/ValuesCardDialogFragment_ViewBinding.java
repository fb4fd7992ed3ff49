/*
 * Connects ValuesCardDialogFragment to its layout. The constructor finds the RecyclerView, the
 * empty layout and the empty text by id and stores them in the fragment's fields. unbind sets them
 * back to null. layEmpty is looked up as a plain View, so no type check is made for it.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ValuesCardDialogFragment_ViewBinding implements Unbinder {
  private ValuesCardDialogFragment target;

  @UiThread
  public ValuesCardDialogFragment_ViewBinding(ValuesCardDialogFragment target, View source) {
    this.target = target;

    target.mVidRecyclerView = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'mVidRecyclerView'", RecyclerView.class);
    target.layEmpty = Utils.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValuesCardDialogFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidRecyclerView = null;
    target.layEmpty = null;
    target.tvEmpty = null;
  }
}
