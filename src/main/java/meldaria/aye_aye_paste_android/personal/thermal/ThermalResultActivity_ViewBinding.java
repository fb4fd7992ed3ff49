/*
 * Binds the result screen's title bar, image and finish views to its fields, and nulls them on
 * unbind. A second unbind throws.
 */
package meldaria.aye_aye_paste_android.personal.thermal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThermalResultActivity_ViewBinding implements Unbinder {
  private ThermalResultActivity target;

  @UiThread
  public ThermalResultActivity_ViewBinding(ThermalResultActivity target) {
    // With no root given, lookups search the whole window from its decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermalResultActivity_ViewBinding(ThermalResultActivity target, View source) {
    this.target = target;

    // Lookups throw if an id is absent or has the wrong type, and the quoted field name appears in
    // that message.
    target.vidTitle = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vidTitle'", CustomTopView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermalResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vidTitle = null;
    target.ivImage = null;
    target.tvFinish = null;
  }
}
