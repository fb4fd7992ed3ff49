/*
 * Wires the views of a QuickOrderDialog's layout into its fields, and clears them again, in the
 * form ButterKnife's Unbinder expects. The constructor looks up each view by id under a source
 * view and casts it to the field's type. unbind() drops the target reference and nulls each field,
 * so it can run only once per binding.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class QuickOrderDialog_ViewBinding implements Unbinder {
  private QuickOrderDialog target;

  @UiThread
  public QuickOrderDialog_ViewBinding(QuickOrderDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickOrderDialog_ViewBinding(QuickOrderDialog target, View source) {
    this.target = target;

    target.mDqoTitleTv = Utils.findRequiredViewAsType(source, R.id.dqo_title_tv, "field 'mDqoTitleTv'", TextView.class);
    target.mDqoCloseIv = Utils.findRequiredViewAsType(source, R.id.dqo_close_iv, "field 'mDqoCloseIv'", ImageView.class);
    target.mDqoProjectNameTv = Utils.findRequiredViewAsType(source, R.id.dqo_project_name_tv, "field 'mDqoProjectNameTv'", TextView.class);
    target.mDqoPriceTv = Utils.findRequiredViewAsType(source, R.id.dqo_price_tv, "field 'mDqoPriceTv'", TextView.class);
    target.mDqoRv = Utils.findRequiredViewAsType(source, R.id.dqo_rv, "field 'mDqoRv'", RecyclerView.class);
    target.mDqocAddOrderClipTv = Utils.findRequiredViewAsType(source, R.id.dqoc_add_order_clip_tv, "field 'mDqocAddOrderClipTv'", TextView.class);
    target.mDqoRl = Utils.findRequiredViewAsType(source, R.id.dqo_rl, "field 'mDqoRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickOrderDialog target = this.target;
    // A second unbind() finds target already null and throws, because the reference is cleared
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDqoTitleTv = null;
    target.mDqoCloseIv = null;
    target.mDqoProjectNameTv = null;
    target.mDqoPriceTv = null;
    target.mDqoRv = null;
    target.mDqocAddOrderClipTv = null;
    target.mDqoRl = null;
  }
}
