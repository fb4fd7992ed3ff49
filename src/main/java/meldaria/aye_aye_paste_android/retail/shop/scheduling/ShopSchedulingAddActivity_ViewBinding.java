/*
 * Binds the views of the schedule-adding screen's layout into fields of ShopSchedulingAddActivity,
 * and clears them again. A constructor looks up each id under a root view and stores the result in
 * the matching field of the target. Each lookup throws if the id is missing or the view has the
 * wrong class. unbind nulls every bound field. It can run only once, because it clears the stored
 * target first, and a second call then fails its null check.
 */
package meldaria.aye_aye_paste_android.retail.shop.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopSchedulingAddActivity_ViewBinding implements Unbinder {

  /**
   * Holds the activity whose fields get the views; it is set to null by unbind, which marks the
   * bindings as cleared.
   */
  private ShopSchedulingAddActivity target;

  @UiThread
  public ShopSchedulingAddActivity_ViewBinding(ShopSchedulingAddActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole activity layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSchedulingAddActivity_ViewBinding(ShopSchedulingAddActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    // The seven day columns are bound as pairs, a tip text and a day text for each index from 1 to
    // 7, matched by the numbered ids.
    target.tvDayTip1 = Utils.findRequiredViewAsType(source, R.id.tv_day_tip_1, "field 'tvDayTip1'", TextView.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'tvDay1'", TextView.class);
    target.tvDayTip2 = Utils.findRequiredViewAsType(source, R.id.tv_day_tip_2, "field 'tvDayTip2'", TextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'tvDay2'", TextView.class);
    target.tvDayTip3 = Utils.findRequiredViewAsType(source, R.id.tv_day_tip_3, "field 'tvDayTip3'", TextView.class);
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'tvDay3'", TextView.class);
    target.tvDayTip4 = Utils.findRequiredViewAsType(source, R.id.tv_day_tip_4, "field 'tvDayTip4'", TextView.class);
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'tvDay4'", TextView.class);
    target.tvDayTip5 = Utils.findRequiredViewAsType(source, R.id.tv_day_tip_5, "field 'tvDayTip5'", TextView.class);
    target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day_5, "field 'tvDay5'", TextView.class);
    target.tvDayTip6 = Utils.findRequiredViewAsType(source, R.id.tv_day_tip_6, "field 'tvDayTip6'", TextView.class);
    target.tvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day_6, "field 'tvDay6'", TextView.class);
    target.tvDayTip7 = Utils.findRequiredViewAsType(source, R.id.tv_day_tip_7, "field 'tvDayTip7'", TextView.class);
    target.tvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day_7, "field 'tvDay7'", TextView.class);
    target.rvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rvWeek'", RecyclerView.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", Button.class);
    target.rvBan = Utils.findRequiredViewAsType(source, R.id.rv_ban, "field 'rvBan'", RecyclerView.class);
    // Bound as a plain View with no class check, so the layout may use any view type for this id.
    target.layCalendar = Utils.findRequiredView(source, R.id.lay_calendar, "field 'layCalendar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSchedulingAddActivity target = this.target;
    // The only guard against a second unbind; it works because the next line clears target before
    // the fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree, so none are held after
    // unbind.
    target.topTitle = null;
    target.ivPrevious = null;
    target.tvDate = null;
    target.ivNext = null;
    target.tvDayTip1 = null;
    target.tvDay1 = null;
    target.tvDayTip2 = null;
    target.tvDay2 = null;
    target.tvDayTip3 = null;
    target.tvDay3 = null;
    target.tvDayTip4 = null;
    target.tvDay4 = null;
    target.tvDayTip5 = null;
    target.tvDay5 = null;
    target.tvDayTip6 = null;
    target.tvDay6 = null;
    target.tvDayTip7 = null;
    target.tvDay7 = null;
    target.rvWeek = null;
    target.btnChange = null;
    target.rvBan = null;
    target.layCalendar = null;
  }
}
