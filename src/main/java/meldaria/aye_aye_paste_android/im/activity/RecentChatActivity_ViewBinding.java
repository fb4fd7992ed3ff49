/*
 * Binds RecentChatActivity's six @BindView fields: the constructors look each view up by id, and
 * unbind clears them again. The one-argument constructor searches the window's decor view; the
 * two-argument one searches a given root.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RecentChatActivity_ViewBinding implements Unbinder {
  private RecentChatActivity target;

  @UiThread
  public RecentChatActivity_ViewBinding(RecentChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentChatActivity_ViewBinding(RecentChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, naming the field
    // in its message.
    target.arc_linear = Utils.findRequiredViewAsType(source, R.id.arc_linear, "field 'arc_linear'", LinearLayout.class);
    target.arc_topview = Utils.findRequiredViewAsType(source, R.id.arc_topview, "field 'arc_topview'", CustomTopView.class);
    target.arc_friends_rela = Utils.findRequiredViewAsType(source, R.id.arc_friends_rela, "field 'arc_friends_rela'", RelativeLayout.class);
    target.arc_listview = Utils.findRequiredViewAsType(source, R.id.arc_listview, "field 'arc_listview'", ListView.class);
    target.arc_select_linear = Utils.findRequiredViewAsType(source, R.id.arc_select_linear, "field 'arc_select_linear'", LinearLayout.class);
    target.arc_select_recyview = Utils.findRequiredViewAsType(source, R.id.arc_select_recyview, "field 'arc_select_recyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentChatActivity target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arc_linear = null;
    target.arc_topview = null;
    target.arc_friends_rela = null;
    target.arc_listview = null;
    target.arc_select_linear = null;
    target.arc_select_recyview = null;
  }
}
