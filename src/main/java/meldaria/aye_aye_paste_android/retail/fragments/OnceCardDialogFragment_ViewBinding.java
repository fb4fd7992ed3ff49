/*
 * Binds the once card list, its empty panel and the panel's text from the given root into the
 * fragment, and clears them in unbind.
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

public class OnceCardDialogFragment_ViewBinding implements Unbinder {
  private OnceCardDialogFragment target;

  @UiThread
  public OnceCardDialogFragment_ViewBinding(OnceCardDialogFragment target, View source) {
    this.target = target;

    target.mVidRecyclerView = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'mVidRecyclerView'", RecyclerView.class);
    // Bound as plain View because the fragment only toggles its visibility.
    target.layEmpty = Utils.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnceCardDialogFragment target = this.target;
    // Clearing target first means a repeated unbind throws instead of running the nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidRecyclerView = null;
    target.layEmpty = null;
    target.tvEmpty = null;
  }
}
