/*
 * Assigns the activity's top bar and list view fields from views looked up by id in a source view,
 * and nulls them again on unbind.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupMemberListActivity_ViewBinding implements Unbinder {
  private GroupMemberListActivity target;

  @UiThread
  public GroupMemberListActivity_ViewBinding(GroupMemberListActivity target) {
    // With no source given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberListActivity_ViewBinding(GroupMemberListActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws, naming the field in the message.
    target.agml_topview = Utils.findRequiredViewAsType(source, R.id.agml_topview, "field 'agml_topview'", CustomTopView.class);
    target.agml_listview = Utils.findRequiredViewAsType(source, R.id.agml_listview, "field 'agml_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberListActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agml_topview = null;
    target.agml_listview = null;
  }
}
