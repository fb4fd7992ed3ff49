/*
 * Connects XunaiInventoryListActivity's five view fields to its layout. The constructor looks up
 * each id under a source view and assigns it, and it throws when an id is missing or of the wrong
 * type. unbind nulls the fields and the target.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiInventoryListActivity_ViewBinding implements Unbinder {
  private XunaiInventoryListActivity target;

  @UiThread
  public XunaiInventoryListActivity_ViewBinding(XunaiInventoryListActivity target) {
    // Searches from the window's decor view, so setContentView has to run first, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunaiInventoryListActivity_ViewBinding(XunaiInventoryListActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.filterTypeSpinner = Utils.findRequiredViewAsType(source, R.id.filter_type_spinner, "field 'filterTypeSpinner'", TextView.class);
    target.laySpinner = Utils.findRequiredViewAsType(source, R.id.lay_spinner, "field 'laySpinner'", ViewGroup.class);
    // The pull view is cast to BasePullToRefreshView, so the layout's view at aaol_bptrv must be
    // of that type.
    target.mAaolBptrv = Utils.findRequiredViewAsType(source, R.id.aaol_bptrv, "field 'mAaolBptrv'", BasePullToRefreshView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.ared_empty_tv, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiInventoryListActivity target = this.target;
    // The target is nulled right after the check, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.filterTypeSpinner = null;
    target.laySpinner = null;
    target.mAaolBptrv = null;
    target.tvEmpty = null;
  }
}
