/*
 * Butter Knife binding that fills the activity's three view fields from its layout and clears them
 * again on unbind.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SetServiceProjectActivity_ViewBinding implements Unbinder {
  private SetServiceProjectActivity target;

  @UiThread
  public SetServiceProjectActivity_ViewBinding(SetServiceProjectActivity target) {
    // The window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetServiceProjectActivity_ViewBinding(SetServiceProjectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAsspBptrv = Utils.findRequiredViewAsType(source, R.id.assp_bptrv, "field 'mAsspBptrv'", BasePullToRefreshView.class);
    target.mAsspEmptyTv = Utils.findRequiredViewAsType(source, R.id.assp_empty_tv, "field 'mAsspEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetServiceProjectActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views after unbinding.
    target.mTopTitle = null;
    target.mAsspBptrv = null;
    target.mAsspEmptyTv = null;
  }
}
