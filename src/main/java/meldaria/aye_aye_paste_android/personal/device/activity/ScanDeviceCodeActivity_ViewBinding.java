/*
 * Links ScanDeviceCodeActivity's three @BindView fields to views found by id and type under a root
 * view, and clears them on unbind. The one-argument constructor searches the activity window's
 * decor view; findRequiredViewAsType names the field in its error when a view is missing or of the
 * wrong type.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.ScanShapeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScanDeviceCodeActivity_ViewBinding implements Unbinder {
  private ScanDeviceCodeActivity target;

  @UiThread
  public ScanDeviceCodeActivity_ViewBinding(ScanDeviceCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanDeviceCodeActivity_ViewBinding(ScanDeviceCodeActivity target, View source) {
    this.target = target;

    target.mAjsqSv = Utils.findRequiredViewAsType(source, R.id.ajsq_sv, "field 'mAjsqSv'", SurfaceView.class);
    target.mAjsqSsv = Utils.findRequiredViewAsType(source, R.id.ajsq_ssv, "field 'mAjsqSsv'", ScanShapeView.class);
    target.mAjsqBackRl = Utils.findRequiredViewAsType(source, R.id.ajsq_back_rl, "field 'mAjsqBackRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanDeviceCodeActivity target = this.target;
    // A second unbind throws, since the first nulls target before clearing the activity's view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAjsqSv = null;
    target.mAjsqSsv = null;
    target.mAjsqBackRl = null;
  }
}
