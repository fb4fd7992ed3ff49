/*
 * Fills the nine-picture cell holder's image and text fields from its item view by id, and empties
 * them again on unbind. Each lookup is required, so a layout that lacks either id fails when the
 * binding is built.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MaterialNinePicAdapter$NinePicViewHolder_ViewBinding implements Unbinder {
  private MaterialNinePicAdapter.NinePicViewHolder target;

  @UiThread
  public MaterialNinePicAdapter$NinePicViewHolder_ViewBinding(MaterialNinePicAdapter.NinePicViewHolder target,
      View source) {
    this.target = target;

    target.mNinepicItemIv = Utils.findRequiredViewAsType(source, R.id.ninepic_item_iv, "field 'mNinepicItemIv'", ImageView.class);
    target.mNinepicItemTv = Utils.findRequiredViewAsType(source, R.id.ninepic_item_tv, "field 'mNinepicItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialNinePicAdapter.NinePicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is dropped before its fields are nulled, so any repeat unbind hits the
    // check above and throws.
    this.target = null;

    target.mNinepicItemIv = null;
    target.mNinepicItemTv = null;
  }
}
