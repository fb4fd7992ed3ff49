/*
 * Binds a NinePicViewHolder's ImageView and TextView by id from its row view. unbind nulls both
 * fields and the holder reference, and it throws IllegalStateException if called again. Each
 * lookup throws when the layout lacks the id or the view has another type, so ninepic_item must
 * contain both views.
 */
package meldaria.aye_aye_paste_android.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BusinessCardNinePicAdapter$NinePicViewHolder_ViewBinding implements Unbinder {
  private BusinessCardNinePicAdapter.NinePicViewHolder target;

  @UiThread
  public BusinessCardNinePicAdapter$NinePicViewHolder_ViewBinding(
      BusinessCardNinePicAdapter.NinePicViewHolder target, View source) {
    this.target = target;

    target.mNinepicItemIv = Utils.findRequiredViewAsType(source, R.id.ninepic_item_iv, "field 'mNinepicItemIv'", ImageView.class);
    target.mNinepicItemTv = Utils.findRequiredViewAsType(source, R.id.ninepic_item_tv, "field 'mNinepicItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardNinePicAdapter.NinePicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNinepicItemIv = null;
    target.mNinepicItemTv = null;
  }
}
