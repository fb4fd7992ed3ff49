/*
 * Binds the gift card dialog's single list into the fragment and clears it in unbind.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GiftCardDialogFragment_ViewBinding implements Unbinder {
  private GiftCardDialogFragment target;

  @UiThread
  public GiftCardDialogFragment_ViewBinding(GiftCardDialogFragment target, View source) {
    this.target = target;

    // Throws if vid_rv is absent from the root or is not a RecyclerView.
    target.mVidRv = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'mVidRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardDialogFragment target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidRv = null;
  }
}
