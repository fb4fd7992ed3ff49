/*
 * Fills the five view fields of a SelectTimesCardAdapter.SelectTimesCardViewHolder from its item
 * view through ButterKnife. unbind clears them, and it may run once per binding.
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

public class SelectTimesCardAdapter$SelectTimesCardViewHolder_ViewBinding implements Unbinder {
  private SelectTimesCardAdapter.SelectTimesCardViewHolder target;

  @UiThread
  public SelectTimesCardAdapter$SelectTimesCardViewHolder_ViewBinding(
      SelectTimesCardAdapter.SelectTimesCardViewHolder target, View source) {
    this.target = target;

    // Each call requires the view to exist under that id with the given class. Otherwise
    // construction fails with an exception that names the field.
    target.mVidNameTv = Utils.findRequiredViewAsType(source, R.id.vid_name_tv, "field 'mVidNameTv'", TextView.class);
    target.mVidCoverIv = Utils.findRequiredViewAsType(source, R.id.vid_cover_iv, "field 'mVidCoverIv'", ImageView.class);
    target.mVidDaysTv = Utils.findRequiredViewAsType(source, R.id.vid_days_tv, "field 'mVidDaysTv'", TextView.class);
    // This field is looked up by vid_select_iv as an ImageView. The class given here must match
    // the layout's view, or construction fails.
    target.mVidSelectTv = Utils.findRequiredViewAsType(source, R.id.vid_select_iv, "field 'mVidSelectTv'", ImageView.class);
    target.mVidPriceTv = Utils.findRequiredViewAsType(source, R.id.vid_price_tv, "field 'mVidPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimesCardAdapter.SelectTimesCardViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidNameTv = null;
    target.mVidCoverIv = null;
    target.mVidDaysTv = null;
    target.mVidSelectTv = null;
    target.mVidPriceTv = null;
  }
}
