/*
 * Binds the card-manager activity's title bar, refreshable list and empty-state text by id, and
 * nulls them again on unbind. Each lookup throws if its id is missing from the layout.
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

public class PrepaidCardAndOnceCardManagerActivity_ViewBinding implements Unbinder {
  private PrepaidCardAndOnceCardManagerActivity target;

  @UiThread
  public PrepaidCardAndOnceCardManagerActivity_ViewBinding(PrepaidCardAndOnceCardManagerActivity target) {
    // Searches from the decor view, so setContentView must run before this binding is created, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepaidCardAndOnceCardManagerActivity_ViewBinding(PrepaidCardAndOnceCardManagerActivity target,
      View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'mTopTitle'", CustomTopView.class);
    target.vid_list = Utils.findRequiredViewAsType(source, R.id.vid_list, "field 'vid_list'", BasePullToRefreshView.class);
    target.vid_empty = Utils.findRequiredViewAsType(source, R.id.vid_empty, "field 'vid_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaidCardAndOnceCardManagerActivity target = this.target;
    // A second unbind throws, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the old layout's views.
    target.mTopTitle = null;
    target.vid_list = null;
    target.vid_empty = null;
  }
}
