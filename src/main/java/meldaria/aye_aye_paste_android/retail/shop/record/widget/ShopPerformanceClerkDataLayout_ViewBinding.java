/*
 * Binds nine views of ShopPerformanceClerkDataLayout and nulls them on unbind: three value texts,
 * three BubbleTextView labels and three tappable section views. The layout's constructor uses
 * these fields right after binding, for labels and click listeners. So every lookup must succeed
 * first, and a missing id throws there.
 */
package meldaria.aye_aye_paste_android.retail.shop.record.widget;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopPerformanceClerkDataLayout_ViewBinding implements Unbinder {
  private ShopPerformanceClerkDataLayout target;

  @UiThread
  public ShopPerformanceClerkDataLayout_ViewBinding(ShopPerformanceClerkDataLayout target) {
    this(target, target);
  }

  @UiThread
  public ShopPerformanceClerkDataLayout_ViewBinding(ShopPerformanceClerkDataLayout target,
      View source) {
    this.target = target;

    target.tvVXsyj = Utils.findRequiredViewAsType(source, R.id.tv_v_xsyj, "field 'tvVXsyj'", TextView.class);
    target.tvXsyj = Utils.findRequiredViewAsType(source, R.id.tv_xsyj, "field 'tvXsyj'", BubbleTextView.class);
    target.tvVFwyj = Utils.findRequiredViewAsType(source, R.id.tv_v_fwyj, "field 'tvVFwyj'", TextView.class);
    target.tvFwyj = Utils.findRequiredViewAsType(source, R.id.tv_fwyj, "field 'tvFwyj'", BubbleTextView.class);
    target.tvVSgf = Utils.findRequiredViewAsType(source, R.id.tv_v_sgf, "field 'tvVSgf'", TextView.class);
    target.tvSgf = Utils.findRequiredViewAsType(source, R.id.tv_sgf, "field 'tvSgf'", BubbleTextView.class);
    // The section containers are bound as plain View, because the layout only sets click listeners
    // on them.
    target.layXsyj = Utils.findRequiredView(source, R.id.lay_xsyj, "field 'layXsyj'");
    target.layFwyj = Utils.findRequiredView(source, R.id.lay_fwyj, "field 'layFwyj'");
    target.laySgf = Utils.findRequiredView(source, R.id.lay_sgf, "field 'laySgf'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPerformanceClerkDataLayout target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVXsyj = null;
    target.tvXsyj = null;
    target.tvVFwyj = null;
    target.tvFwyj = null;
    target.tvVSgf = null;
    target.tvSgf = null;
    target.layXsyj = null;
    target.layFwyj = null;
    target.laySgf = null;
  }
}
