/*
 * Binds the three views of OCCardActivity to its fields by id and nulls them again on unbind. The
 * one-argument constructor searches from the activity window's decor view, so the layout must be
 * set first.
 */
package meldaria.aye_aye_paste_android.once_card.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OCCardActivity_ViewBinding implements Unbinder {
  private OCCardActivity target;

  @UiThread
  public OCCardActivity_ViewBinding(OCCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OCCardActivity_ViewBinding(OCCardActivity target, View source) {
    this.target = target;

    // Each required lookup throws an error that names the field when the id is missing or the view
    // has another type.
    target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", CustomTopView.class);
    target.vid_list = Utils.findRequiredViewAsType(source, R.id.vid_list, "field 'vid_list'", BasePullToRefreshView.class);
    target.vid_create = Utils.findRequiredViewAsType(source, R.id.vid_create, "field 'vid_create'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OCCardActivity target = this.target;
    // A second unbind finds the target already cleared and fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_title = null;
    target.vid_list = null;
    target.vid_create = null;
  }
}
