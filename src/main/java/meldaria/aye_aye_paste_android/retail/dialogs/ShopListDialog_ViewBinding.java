/*
 * Fills the four view fields of a ShopListDialog from its view tree and clears them again on
 * unbind. The one-argument constructor looks the views up from the dialog window's decor view.
 * Each lookup is required, so a missing id or a wrong view type fails during binding.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ShopListDialog_ViewBinding implements Unbinder {
  private ShopListDialog target;

  @UiThread
  public ShopListDialog_ViewBinding(ShopListDialog target) {
    // The decor view contains the views only after the dialog has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListDialog_ViewBinding(ShopListDialog target, View source) {
    this.target = target;

    target.mDslRv = Utils.findRequiredViewAsType(source, R.id.dsl_rv, "field 'mDslRv'", RecyclerView.class);
    target.mDslCancelTv = Utils.findRequiredViewAsType(source, R.id.dsl_cancel_tv, "field 'mDslCancelTv'", TextView.class);
    target.mDslLineTv = Utils.findRequiredViewAsType(source, R.id.dsl_line_tv, "field 'mDslLineTv'", TextView.class);
    target.mDslRl = Utils.findRequiredViewAsType(source, R.id.dsl_rl, "field 'mDslRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListDialog target = this.target;
    // unbind works once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDslRv = null;
    target.mDslCancelTv = null;
    target.mDslLineTv = null;
    target.mDslRl = null;
  }
}
