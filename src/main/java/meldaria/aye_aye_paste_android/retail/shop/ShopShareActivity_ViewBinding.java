/*
 * Binds the share screen's title bar, shop name label and share image by resource ID, searching
 * the decor view or a given root, and nulls the three fields on unbind.
 */
package meldaria.aye_aye_paste_android.retail.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class ShopShareActivity_ViewBinding implements Unbinder {
  private ShopShareActivity target;

  @UiThread
  public ShopShareActivity_ViewBinding(ShopShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopShareActivity_ViewBinding(ShopShareActivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked; the quoted field name appears in the error when a
    // view is missing or of the wrong class.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopShareActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvShopName = null;
    target.ivShare = null;
  }
}
