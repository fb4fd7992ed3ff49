/*
 * Connects ThermalImageAdapter's row fields to the views of one row view, and disconnects them
 * again. Each lookup throws when the id is missing or the view has another type. unbind sets the
 * fields to null and throws if it is called a second time.
 */
package meldaria.aye_aye_paste_android.personal.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThermalImageAdapter_ViewBinding implements Unbinder {
  private ThermalImageAdapter target;

  /**
   * There is only the two-argument form because an adapter has no window; source is the row view
   * handed to ButterKnife.bind in convert.
   */
  @UiThread
  public ThermalImageAdapter_ViewBinding(ThermalImageAdapter target, View source) {
    this.target = target;

    // Kept as a plain View because it only serves as the click target that toggles selection.
    target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermalImageAdapter target = this.target;
    // Guards against clearing twice: after the first unbind, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layRoot = null;
    target.cbSelect = null;
    target.ivImage = null;
    target.tvDate = null;
    target.tvSee = null;
  }
}
