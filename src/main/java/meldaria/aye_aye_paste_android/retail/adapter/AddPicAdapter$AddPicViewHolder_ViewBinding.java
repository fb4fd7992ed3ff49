/*
 * Looks up the picture and delete ImageViews of an AddPicViewHolder by id in its item view and
 * stores them in the holder's fields; unbind later sets both fields back to null.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AddPicAdapter$AddPicViewHolder_ViewBinding implements Unbinder {
  private AddPicAdapter.AddPicViewHolder target;

  @UiThread
  public AddPicAdapter$AddPicViewHolder_ViewBinding(AddPicAdapter.AddPicViewHolder target,
      View source) {
    this.target = target;

    target.mVidPicIv = Utils.findRequiredViewAsType(source, R.id.vid_pic_iv, "field 'mVidPicIv'", ImageView.class);
    target.mVidDeleteIv = Utils.findRequiredViewAsType(source, R.id.vid_delete_iv, "field 'mVidDeleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPicAdapter.AddPicViewHolder target = this.target;
    // The nulled target marks the binding as cleared, so a second unbind throws instead of quietly
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidPicIv = null;
    target.mVidDeleteIv = null;
  }
}
