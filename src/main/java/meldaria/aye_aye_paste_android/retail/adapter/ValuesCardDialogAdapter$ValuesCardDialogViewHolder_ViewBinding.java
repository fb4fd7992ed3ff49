/*
 * Binds the six view fields of a ValuesCardDialogAdapter row holder to the views with matching ids
 * inside a source view, and sets them back to null on unbind. The constructor fills the fields.
 * unbind clears the stored target first, so a second unbind call throws instead of running again.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ValuesCardDialogAdapter$ValuesCardDialogViewHolder_ViewBinding implements Unbinder {
  private ValuesCardDialogAdapter.ValuesCardDialogViewHolder target;

  @UiThread
  public ValuesCardDialogAdapter$ValuesCardDialogViewHolder_ViewBinding(ValuesCardDialogAdapter.ValuesCardDialogViewHolder target,
      View source) {
    this.target = target;

    // Each Butter Knife lookup throws if the id is absent from source or the view has a different
    // type, so a layout change surfaces when the holder is built.
    target.mVidCardBgIv = Utils.findRequiredViewAsType(source, R.id.vid_card_bg_iv, "field 'mVidCardBgIv'", ImageView.class);
    target.mVidSelectIv = Utils.findRequiredViewAsType(source, R.id.vid_select_iv, "field 'mVidSelectIv'", ImageView.class);
    target.mVidSaleTv = Utils.findRequiredViewAsType(source, R.id.vid_sale_tv, "field 'mVidSaleTv'", TextView.class);
    // The container is used only for its alpha, so it is bound as a plain View with no cast.
    target.mVidContainerRl = Utils.findRequiredView(source, R.id.vid_container_rl, "field 'mVidContainerRl'");
    target.mVidNameTv = Utils.findRequiredViewAsType(source, R.id.vid_name_tv, "field 'mVidNameTv'", TextView.class);
    target.mTvNotAvailable = Utils.findRequiredViewAsType(source, R.id.tv_not_available, "field 'mTvNotAvailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValuesCardDialogAdapter.ValuesCardDialogViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidCardBgIv = null;
    target.mVidSelectIv = null;
    target.mVidSaleTv = null;
    target.mVidContainerRl = null;
    target.mVidNameTv = null;
    target.mTvNotAvailable = null;
  }
}
