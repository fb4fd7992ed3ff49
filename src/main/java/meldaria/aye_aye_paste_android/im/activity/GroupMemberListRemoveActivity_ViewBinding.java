/*
 * Connects the activity's two view fields to their layout ids: the one-argument constructor looks
 * them up in the window's decor view, and unbind clears them once.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GroupMemberListRemoveActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a second unbind finds it null and throws IllegalStateException.
   */
  private GroupMemberListRemoveActivity target;

  @UiThread
  public GroupMemberListRemoveActivity_ViewBinding(GroupMemberListRemoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberListRemoveActivity_ViewBinding(GroupMemberListRemoveActivity target,
      View source) {
    this.target = target;

    // Throws if the id is absent or of another type, naming the field in the message.
    target.agmlr_topview = Utils.findRequiredViewAsType(source, R.id.agmlr_topview, "field 'agmlr_topview'", CustomTopView.class);
    target.agmlr_listview = Utils.findRequiredViewAsType(source, R.id.agmlr_listview, "field 'agmlr_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberListRemoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agmlr_topview = null;
    target.agmlr_listview = null;
  }
}
