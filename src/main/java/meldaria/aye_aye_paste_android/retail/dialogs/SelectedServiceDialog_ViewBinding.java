/*
 * Connects the view fields of SelectedServiceDialog to the views in its layout and releases them
 * on unbind. ButterKnife.bind on the dialog finds this class by name and calls the two-argument
 * constructor with the window's decor view. Each field is filled by looking up its id in that view
 * and casting it to the field's type. The unbind method is allowed to run once; it nulls every
 * field it filled.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SelectedServiceDialog_ViewBinding implements Unbinder {
  private SelectedServiceDialog target;

  /**
   * Uses the dialog's decor view as the search root, so it only works after the dialog's content
   * view has been set.
   */
  @UiThread
  public SelectedServiceDialog_ViewBinding(SelectedServiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedServiceDialog_ViewBinding(SelectedServiceDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from the layout or has
    // the wrong view type. The quoted field text is only used in that error message.
    target.mDssTitleTv = Utils.findRequiredViewAsType(source, R.id.dss_title_tv, "field 'mDssTitleTv'", TextView.class);
    target.mDssClearTv = Utils.findRequiredViewAsType(source, R.id.dss_clear_tv, "field 'mDssClearTv'", TextView.class);
    target.mDssRv = Utils.findRequiredViewAsType(source, R.id.dss_rv, "field 'mDssRv'", RecyclerView.class);
    target.mDssRl = Utils.findRequiredViewAsType(source, R.id.dss_rl, "field 'mDssRl'", RelativeLayout.class);
    target.mDssBottomIv = Utils.findRequiredViewAsType(source, R.id.dss_bottom_iv, "field 'mDssBottomIv'", ImageView.class);
    target.mDssQuantityTv = Utils.findRequiredViewAsType(source, R.id.dss_quantity_tv, "field 'mDssQuantityTv'", TextView.class);
    target.mDssLineTv = Utils.findRequiredViewAsType(source, R.id.dss_line_tv, "field 'mDssLineTv'", TextView.class);
    target.mDssCompeteCrateOrderTv = Utils.findRequiredViewAsType(source, R.id.dss_compete_crate_order_tv, "field 'mDssCompeteCrateOrderTv'", TextView.class);
    target.mDssBottomRl = Utils.findRequiredViewAsType(source, R.id.dss_bottom_rl, "field 'mDssBottomRl'", RelativeLayout.class);
    target.mDssTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.dss_total_price_tv, "field 'mDssTotalPriceTv'", TextView.class);
    target.mDssParentRl = Utils.findRequiredViewAsType(source, R.id.dss_parent_rl, "field 'mDssParentRl'", RelativeLayout.class);
    target.mDssQuantityRl = Utils.findRequiredViewAsType(source, R.id.dss_quantity_rl, "field 'mDssQuantityRl'", FrameLayout.class);
  }

  /**
   * Clears the stored target before nulling the fields, so a second call hits the null check and
   * throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectedServiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDssTitleTv = null;
    target.mDssClearTv = null;
    target.mDssRv = null;
    target.mDssRl = null;
    target.mDssBottomIv = null;
    target.mDssQuantityTv = null;
    target.mDssLineTv = null;
    target.mDssCompeteCrateOrderTv = null;
    target.mDssBottomRl = null;
    target.mDssTotalPriceTv = null;
    target.mDssParentRl = null;
    target.mDssQuantityRl = null;
  }
}
