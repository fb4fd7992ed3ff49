/*
 * Connects a SelectStarProjectAdapter.VHBinding holder to its row layout through ButterKnife. The
 * constructor looks up each of eleven views by resource id inside the given source view and writes
 * it into the matching holder field. unbind clears those fields again. The constructor must run
 * before the holder's views are used, and unbind may run only once per binding.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectStarProjectAdapter$VHBinding_ViewBinding implements Unbinder {
  private SelectStarProjectAdapter.VHBinding target;

  @UiThread
  public SelectStarProjectAdapter$VHBinding_ViewBinding(SelectStarProjectAdapter.VHBinding target,
      View source) {
    // The target is kept so that unbind can later null out the fields of this same holder.
    this.target = target;

    // Each lookup is required and typed. If the id is missing from source, or the view has another
    // class, ButterKnife fails with an exception whose message names the field given in the string
    // argument.
    target.vid_root = Utils.findRequiredViewAsType(source, R.id.vid_root, "field 'vid_root'", LinearLayout.class);
    target.vid_bg = Utils.findRequiredViewAsType(source, R.id.vid_bg, "field 'vid_bg'", ImageView.class);
    target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", TextView.class);
    target.vid_sub_title = Utils.findRequiredViewAsType(source, R.id.vid_sub_title, "field 'vid_sub_title'", TextView.class);
    target.vid_price = Utils.findRequiredViewAsType(source, R.id.vid_price, "field 'vid_price'", TextView.class);
    target.vidDeleteTv = Utils.findRequiredViewAsType(source, R.id.vid_delete_tv, "field 'vidDeleteTv'", TextView.class);
    target.layCount = Utils.findRequiredViewAsType(source, R.id.lay_count, "field 'layCount'", ViewGroup.class);
    target.mVidNumberEt = Utils.findRequiredViewAsType(source, R.id.vid_number_et, "field 'mVidNumberEt'", EditText.class);
    target.mVidAddIv = Utils.findRequiredViewAsType(source, R.id.vid_add_iv, "field 'mVidAddIv'", ImageView.class);
    target.mVidDeleteIV = Utils.findRequiredViewAsType(source, R.id.vid_delete_iv, "field 'mVidDeleteIV'", ImageView.class);
    target.mVidQuantity = Utils.findRequiredViewAsType(source, R.id.vid_quantity, "field 'mVidQuantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before the views are nulled. A second unbind call
    // then finds null and throws instead of quietly doing nothing.
    SelectStarProjectAdapter.VHBinding target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the holder no longer points at the row's views once it is
    // unbound.
    target.vid_root = null;
    target.vid_bg = null;
    target.vid_title = null;
    target.vid_sub_title = null;
    target.vid_price = null;
    target.vidDeleteTv = null;
    target.layCount = null;
    target.mVidNumberEt = null;
    target.mVidAddIv = null;
    target.mVidDeleteIV = null;
    target.mVidQuantity = null;
  }
}
