/*
 * Connects the week fragment to its layout. The constructor looks up the two arrows, the header
 * text, the seven day labels and the week list by id and assigns them to the fragment's fields,
 * and unbind sets them back to null. A view that is missing or of another type makes its lookup
 * fail with an exception naming the field, so the layout must contain all eleven ids.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopSchedulingPaiBanWeekFragment_ViewBinding implements Unbinder {
  private ShopSchedulingPaiBanWeekFragment target;

  @UiThread
  public ShopSchedulingPaiBanWeekFragment_ViewBinding(
      ShopSchedulingPaiBanWeekFragment target, View source) {
    this.target = target;

    // The arrow views are bound here, while the fragment attaches their click listeners by finding
    // the same ids again on its root view.
    target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
    target.tvTue = Utils.findRequiredViewAsType(source, R.id.tv_tue, "field 'tvTue'", TextView.class);
    target.tvWed = Utils.findRequiredViewAsType(source, R.id.tv_wed, "field 'tvWed'", TextView.class);
    target.tvThu = Utils.findRequiredViewAsType(source, R.id.tv_thu, "field 'tvThu'", TextView.class);
    target.tvFir = Utils.findRequiredViewAsType(source, R.id.tv_fir, "field 'tvFir'", TextView.class);
    target.tvSat = Utils.findRequiredViewAsType(source, R.id.tv_sat, "field 'tvSat'", TextView.class);
    target.tvSun = Utils.findRequiredViewAsType(source, R.id.tv_sun, "field 'tvSun'", TextView.class);
    target.rvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rvWeek'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSchedulingPaiBanWeekFragment target = this.target;
    // Calling unbind twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPrevious = null;
    target.tvDate = null;
    target.ivNext = null;
    target.tvMon = null;
    target.tvTue = null;
    target.tvWed = null;
    target.tvThu = null;
    target.tvFir = null;
    target.tvSat = null;
    target.tvSun = null;
    target.rvWeek = null;
  }
}
