/*
 * Looks up the five views of QuickOrderDetailActivity by id and assigns them to its fields, and
 * releases them later. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches the given root. unbind clears every field and may run only
 * once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuickOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private QuickOrderDetailActivity target;

  @UiThread
  public QuickOrderDetailActivity_ViewBinding(QuickOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickOrderDetailActivity_ViewBinding(QuickOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent under source or the view has another class,
    // so a layout change that drops one of these ids fails at bind time.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAqodQrIv = Utils.findRequiredViewAsType(source, R.id.aqod_qr_iv, "field 'mAqodQrIv'", ImageView.class);
    target.mAqocRv = Utils.findRequiredViewAsType(source, R.id.aqoc_rv, "field 'mAqocRv'", RecyclerView.class);
    target.mAaodPriceTv = Utils.findRequiredViewAsType(source, R.id.aaod_price_tv, "field 'mAaodPriceTv'", TextView.class);
    target.mAaodTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.aaod_total_price_tv, "field 'mAaodTotalPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickOrderDetailActivity target = this.target;
    // Calling unbind twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mTopTitle = null;
    target.mAqodQrIv = null;
    target.mAqocRv = null;
    target.mAaodPriceTv = null;
    target.mAaodTotalPriceTv = null;
  }
}
