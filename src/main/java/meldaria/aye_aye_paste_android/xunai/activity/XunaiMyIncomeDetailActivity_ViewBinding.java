/*
 * Wires the income detail activity's views for ButterKnife, which finds this class when the
 * activity calls ButterKnife.bind(this) after setContentView. The constructor looks up each id
 * under the source view and stores it in the matching package-private field of the activity.
 * unbind clears those fields and may run only once.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiMyIncomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private XunaiMyIncomeDetailActivity target;

  @UiThread
  public XunaiMyIncomeDetailActivity_ViewBinding(XunaiMyIncomeDetailActivity target) {
    // The window's decor view is the root, so any id in the activity's content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunaiMyIncomeDetailActivity_ViewBinding(XunaiMyIncomeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
    target.layOrder = Utils.findRequiredViewAsType(source, R.id.lay_order, "field 'layOrder'", LinearLayout.class);
    target.tvServiceOrderId = Utils.findRequiredViewAsType(source, R.id.tv_service_order_id, "field 'tvServiceOrderId'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.tv_fees, "field 'tvFees'", TextView.class);
    target.tvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvIncomeMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiMyIncomeDetailActivity target = this.target;
    // Clearing target before the fields means a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any late callback that touches them
    // must run before unbind.
    target.topTitle = null;
    target.layRoot = null;
    target.layOrder = null;
    target.tvServiceOrderId = null;
    target.tvSee = null;
    target.tvStoreName = null;
    target.tvPayType = null;
    target.tvStoreType = null;
    target.tvOrderMoney = null;
    target.tvFees = null;
    target.tvIncomeMoney = null;
    target.tvType = null;
    target.tvDate = null;
  }
}
