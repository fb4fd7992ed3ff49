/*
 * Connects XunaiInventoryDetailActivity's view fields to the views in its layout. The constructor
 * looks up each id under a source view and assigns the result to the matching package-visible
 * field of the activity. unbind later clears those fields and the held target.
 * Utils.findRequiredViewAsType throws when an id is absent or the view is of the wrong type, so
 * every listed id has to exist in the activity's layout.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiInventoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private XunaiInventoryDetailActivity target;

  @UiThread
  public XunaiInventoryDetailActivity_ViewBinding(XunaiInventoryDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, as onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunaiInventoryDetailActivity_ViewBinding(XunaiInventoryDetailActivity target,
      View source) {
    this.target = target;

    // The quoted field description is only used to name the field in the error raised when the
    // lookup fails.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.tvServiceOrderId = Utils.findRequiredViewAsType(source, R.id.tv_service_order_id, "field 'tvServiceOrderId'", TextView.class);
    target.tvServiceProductName = Utils.findRequiredViewAsType(source, R.id.tv_service_product_name, "field 'tvServiceProductName'", TextView.class);
    target.tvProductSpecName = Utils.findRequiredViewAsType(source, R.id.tv_product_spec_name, "field 'tvProductSpecName'", TextView.class);
    target.tvTransactionQuantity = Utils.findRequiredViewAsType(source, R.id.tv_transaction_quantity, "field 'tvTransactionQuantity'", TextView.class);
    target.tvTransactionType = Utils.findRequiredViewAsType(source, R.id.tv_transaction_type, "field 'tvTransactionType'", TextView.class);
    target.tvInventoryChangeTime = Utils.findRequiredViewAsType(source, R.id.tv_inventory_change_time, "field 'tvInventoryChangeTime'", TextView.class);
    // The lay_* containers are typed as ViewGroup, which matches the field types declared in the
    // activity.
    target.layVerifierAiaiId = Utils.findRequiredViewAsType(source, R.id.lay_verifier_aiai_id, "field 'layVerifierAiaiId'", ViewGroup.class);
    target.tvVerifierAiaiId = Utils.findRequiredViewAsType(source, R.id.tv_verifier_aiai_id, "field 'tvVerifierAiaiId'", TextView.class);
    target.layVerifierName = Utils.findRequiredViewAsType(source, R.id.lay_verifier_name, "field 'layVerifierName'", ViewGroup.class);
    target.tvVerifierName = Utils.findRequiredViewAsType(source, R.id.tv_verifier_name, "field 'tvVerifierName'", TextView.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", ViewGroup.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", ViewGroup.class);
    target.layOrder = Utils.findRequiredViewAsType(source, R.id.lay_order, "field 'layOrder'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and then nulled, so a second call to unbind hits the null
    // check and throws instead of clearing again.
    XunaiInventoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, reads of these fields in the activity see null, which the null checks in
    // fillDetail rely on for the TextView fields.
    target.topTitle = null;
    target.tvServiceOrderId = null;
    target.tvServiceProductName = null;
    target.tvProductSpecName = null;
    target.tvTransactionQuantity = null;
    target.tvTransactionType = null;
    target.tvInventoryChangeTime = null;
    target.layVerifierAiaiId = null;
    target.tvVerifierAiaiId = null;
    target.layVerifierName = null;
    target.tvVerifierName = null;
    target.layBottom = null;
    target.layRoot = null;
    target.layOrder = null;
  }
}
