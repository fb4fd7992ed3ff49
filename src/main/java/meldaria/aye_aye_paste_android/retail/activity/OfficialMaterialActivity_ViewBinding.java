/*
 * Fills OfficialMaterialActivity's three view fields by resource id from the given root view, and
 * unbind() sets them back to null once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OfficialMaterialActivity_ViewBinding implements Unbinder {
  private OfficialMaterialActivity target;

  @UiThread
  public OfficialMaterialActivity_ViewBinding(OfficialMaterialActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialMaterialActivity_ViewBinding(OfficialMaterialActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAomBptrv = Utils.findRequiredViewAsType(source, R.id.aom_bptrv, "field 'mAomBptrv'", BasePullToRefreshView.class);
    target.mAomEmptyTv = Utils.findRequiredViewAsType(source, R.id.aom_empty_tv, "field 'mAomEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialMaterialActivity target = this.target;
    // A second unbind() throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAomBptrv = null;
    target.mAomEmptyTv = null;
  }
}
