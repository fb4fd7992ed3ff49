/*
 * Binds the adapter's image, "see" and date views from a given root view into its fields, and
 * clears them again on unbind. The constructor needs the source view, and unbind may run only
 * once.
 */
package meldaria.aye_aye_paste_android.personal.thermal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThermalReportImageAdapter_ViewBinding implements Unbinder {
  private ThermalReportImageAdapter target;

  @UiThread
  public ThermalReportImageAdapter_ViewBinding(ThermalReportImageAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted name
    // labels that error.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermalReportImageAdapter target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvSee = null;
    target.tvDate = null;
  }
}
