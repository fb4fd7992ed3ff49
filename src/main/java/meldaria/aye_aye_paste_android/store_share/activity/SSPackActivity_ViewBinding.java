/*
 * Connects SSPackActivity's four view fields to views looked up by id in a root view, and sets
 * them back to null in unbind. unbind can run only once per binding, because it drops its target.
 */
package meldaria.aye_aye_paste_android.store_share.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SSPackActivity_ViewBinding implements Unbinder {
  private SSPackActivity target;

  @UiThread
  public SSPackActivity_ViewBinding(SSPackActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SSPackActivity_ViewBinding(SSPackActivity target, View source) {
    this.target = target;

    // Looks the view up by id and casts it to the given class; the label names the field in the
    // exception thrown when the view is missing or has another type.
    target.vid_title = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vid_title'", CustomTopView.class);
    target.vid_list = Utils.findRequiredViewAsType(source, R.id.vid_list, "field 'vid_list'", BasePullToRefreshView.class);
    target.vid_activity_setting = Utils.findRequiredViewAsType(source, R.id.vid_activity_setting, "field 'vid_activity_setting'", TextView.class);
    target.vid_create_share = Utils.findRequiredViewAsType(source, R.id.vid_create_share, "field 'vid_create_share'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSPackActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity stop referencing its views.
    target.vid_title = null;
    target.vid_list = null;
    target.vid_activity_setting = null;
    target.vid_create_share = null;
  }
}
