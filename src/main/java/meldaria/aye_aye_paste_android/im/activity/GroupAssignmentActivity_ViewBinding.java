/*
 * ButterKnife binder that looks up the top bar and member list of GroupAssignmentActivity by id
 * and stores them in its fields, then clears them on unbind; a second unbind throws.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class GroupAssignmentActivity_ViewBinding implements Unbinder {
  private GroupAssignmentActivity target;

  @UiThread
  public GroupAssignmentActivity_ViewBinding(GroupAssignmentActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAssignmentActivity_ViewBinding(GroupAssignmentActivity target, View source) {
    this.target = target;

    target.aga_topview = Utils.findRequiredViewAsType(source, R.id.aga_topview, "field 'aga_topview'", CustomTopView.class);
    target.aga_listview = Utils.findRequiredViewAsType(source, R.id.aga_listview, "field 'aga_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAssignmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.aga_topview = null;
    target.aga_listview = null;
  }
}
