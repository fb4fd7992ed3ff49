/*
 * Binds the statistics fragment's date label and list to their views by id, and clears them again
 * on unbind. ButterKnife's required lookup fails if the layout lacks either id. unbind drops the
 * target reference first, so a second call throws instead of clearing twice.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopSchedulingStatisticsFragment_ViewBinding implements Unbinder {
  private ShopSchedulingStatisticsFragment target;

  @UiThread
  public ShopSchedulingStatisticsFragment_ViewBinding(ShopSchedulingStatisticsFragment target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvStatistic = Utils.findRequiredViewAsType(source, R.id.rv_statistic, "field 'rvStatistic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSchedulingStatisticsFragment target = this.target;
    // A null target means unbind already ran; throwing stops a second call from going unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rvStatistic = null;
  }
}
