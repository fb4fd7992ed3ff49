/*
 * Binds the seven view fields of StarOrderDetailListAdapter's row holder to views inside one row,
 * and clears them on unbind(). The constructor runs all lookups in field order and throws at the
 * first ID missing from the row or of the wrong type.
 */
package meldaria.aye_aye_paste_android.retail.shop.star;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * The holder creates this binding itself through ButterKnife.bind, and unbind() may run only once.
 */
public class StarOrderDetailListAdapter$StarOrderDetailListViewHolder_ViewBinding implements Unbinder {
  private StarOrderDetailListAdapter.StarOrderDetailListViewHolder target;

  @UiThread
  public StarOrderDetailListAdapter$StarOrderDetailListViewHolder_ViewBinding(
      StarOrderDetailListAdapter.StarOrderDetailListViewHolder target, View source) {
    this.target = target;

    // The ImageView type check means the row layout must use an ImageView or a subclass for
    // iic_product_iv.
    target.mIicProductIv = Utils.findRequiredViewAsType(source, R.id.iic_product_iv, "field 'mIicProductIv'", ImageView.class);
    target.mIicProductNameTv = Utils.findRequiredViewAsType(source, R.id.iic_product_name_tv, "field 'mIicProductNameTv'", TextView.class);
    target.mIccProDuctSpecTv = Utils.findRequiredViewAsType(source, R.id.iic_product_sepc_tv, "field 'mIccProDuctSpecTv'", TextView.class);
    target.mIicSumTv = Utils.findRequiredViewAsType(source, R.id.iic_sum_tv, "field 'mIicSumTv'", TextView.class);
    target.mIicPrice = Utils.findRequiredViewAsType(source, R.id.iic_price, "field 'mIicPrice'", TextView.class);
    // This is bound as a plain View, with no cast, because only its click listener is used.
    target.inpolProductRl = Utils.findRequiredView(source, R.id.inpol_product_rl, "field 'inpolProductRl'");
    target.ivThirdTip = Utils.findRequiredViewAsType(source, R.id.iv_third_tip, "field 'ivThirdTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarOrderDetailListAdapter.StarOrderDetailListViewHolder target = this.target;
    // A second unbind() throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIicProductIv = null;
    target.mIicProductNameTv = null;
    target.mIccProDuctSpecTv = null;
    target.mIicSumTv = null;
    target.mIicPrice = null;
    target.inpolProductRl = null;
    target.ivThirdTip = null;
  }
}
