/*
 * Connects a NinePicViewHolder to its layout: the constructor finds the image view and the text
 * view by id in the given root view and stores them in the holder's fields, and unbind sets those
 * fields back to null.
 */
package meldaria.aye_aye_paste_android.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NinePicAdapter$NinePicViewHolder_ViewBinding implements Unbinder {
  private NinePicAdapter.NinePicViewHolder target;

  @UiThread
  public NinePicAdapter$NinePicViewHolder_ViewBinding(NinePicAdapter.NinePicViewHolder target,
      View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes the lookup throw instead of
    // leaving the field null.
    target.mNinepicItemIv = Utils.findRequiredViewAsType(source, R.id.ninepic_item_iv, "field 'mNinepicItemIv'", ImageView.class);
    target.mNinepicItemTv = Utils.findRequiredViewAsType(source, R.id.ninepic_item_tv, "field 'mNinepicItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NinePicAdapter.NinePicViewHolder target = this.target;
    // Unbinding twice throws, because the first call drops the reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNinepicItemIv = null;
    target.mNinepicItemTv = null;
  }
}
