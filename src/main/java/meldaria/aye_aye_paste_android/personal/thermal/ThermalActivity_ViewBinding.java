/*
 * Connects ThermalActivity's fields to the views in its layout, and later disconnects them. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor looks
 * up each view by id and assigns it to the matching field. That lookup fails if a view is missing
 * or has another type. unbind sets every field back to null so the activity stops holding its
 * views, and it may succeed only once.
 */
package meldaria.aye_aye_paste_android.personal.thermal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThermalActivity_ViewBinding implements Unbinder {
  private ThermalActivity target;

  @UiThread
  public ThermalActivity_ViewBinding(ThermalActivity target) {
    // The decor view is the root of the whole window, so each lookup sees all of the activity's
    // content; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThermalActivity_ViewBinding(ThermalActivity target, View source) {
    this.target = target;

    target.vidTitle = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vidTitle'", CustomTopView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", PreviewView.class);
    target.ivTakePhoto = Utils.findRequiredViewAsType(source, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);
    // layStart is assigned as a plain View with no type cast, so any view type is accepted for
    // this id.
    target.layStart = Utils.findRequiredView(source, R.id.lay_start, "field 'layStart'");
    target.tvFwqhdb = Utils.findRequiredViewAsType(source, R.id.tv_fwqhdb, "field 'tvFwqhdb'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermalActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vidTitle = null;
    target.preview = null;
    target.ivTakePhoto = null;
    target.layStart = null;
    target.tvFwqhdb = null;
    target.tvCheck = null;
  }
}
