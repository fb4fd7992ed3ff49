/*
 * Connects ThermalReportActivity's fields to its title bar, image list and seven report text
 * views, and later disconnects them. The one-argument constructor searches the activity's decor
 * view. The two-argument constructor resolves each id and throws when a view is missing or has
 * another type. unbind sets all ten fields to null so the activity stops holding its views, and it
 * throws if called a second time.
 */
package meldaria.aye_aye_paste_android.personal.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThermalReportActivity_ViewBinding implements Unbinder {
  private ThermalReportActivity target;

  @UiThread
  public ThermalReportActivity_ViewBinding(ThermalReportActivity target) {
    // The decor view covers the whole window, so the content view must already be set when binding
    // runs, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermalReportActivity_ViewBinding(ThermalReportActivity target, View source) {
    this.target = target;

    target.vidTitle = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vidTitle'", CustomTopView.class);
    // The image list must be a RecyclerView in the layout, because showReport attaches the adapter
    // to it.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.tvFirstCheck = Utils.findRequiredViewAsType(source, R.id.tv_first_check, "field 'tvFirstCheck'", TextView.class);
    target.tvSecondCheck = Utils.findRequiredViewAsType(source, R.id.tv_second_check, "field 'tvSecondCheck'", TextView.class);
    // These three text views later receive the distribution, regularity and characteristic texts
    // from the report data.
    target.tvDcx = Utils.findRequiredViewAsType(source, R.id.tv_dcx, "field 'tvDcx'", TextView.class);
    target.tvGlx = Utils.findRequiredViewAsType(source, R.id.tv_glx, "field 'tvGlx'", TextView.class);
    target.tvTz = Utils.findRequiredViewAsType(source, R.id.tv_tz, "field 'tvTz'", TextView.class);
    // The two temperature views later show one-decimal values followed by the degree sign.
    target.tvMaxTemp = Utils.findRequiredViewAsType(source, R.id.tv_max_temp, "field 'tvMaxTemp'", TextView.class);
    target.tvMinTemp = Utils.findRequiredViewAsType(source, R.id.tv_min_temp, "field 'tvMinTemp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermalReportActivity target = this.target;
    // After the first unbind, target is null, so a repeated call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vidTitle = null;
    target.rvImage = null;
    target.tvFirstCheck = null;
    target.tvSecondCheck = null;
    target.tvDcx = null;
    target.tvGlx = null;
    target.tvTz = null;
    target.tvMaxTemp = null;
    target.tvMinTemp = null;
  }
}
