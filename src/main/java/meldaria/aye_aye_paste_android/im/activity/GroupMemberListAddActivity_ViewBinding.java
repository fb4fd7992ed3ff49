/*
 * ButterKnife binding that ButterKnife.bind(this) uses to fill the activity's four @BindView
 * fields. Each view is looked up by id under the source view, cast to its field type, and required
 * to exist; unbind nulls all four fields again.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupMemberListAddActivity_ViewBinding implements Unbinder {
  private GroupMemberListAddActivity target;

  @UiThread
  public GroupMemberListAddActivity_ViewBinding(GroupMemberListAddActivity target) {
    // The one-argument form searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberListAddActivity_ViewBinding(GroupMemberListAddActivity target, View source) {
    this.target = target;

    target.agmla_topview = Utils.findRequiredViewAsType(source, R.id.agmla_topview, "field 'agmla_topview'", CustomTopView.class);
    target.agmla_listview = Utils.findRequiredViewAsType(source, R.id.agmla_listview, "field 'agmla_listview'", ListView.class);
    target.agmla_select_linear = Utils.findRequiredViewAsType(source, R.id.agmla_select_linear, "field 'agmla_select_linear'", LinearLayout.class);
    target.agmla_select_recyview = Utils.findRequiredViewAsType(source, R.id.agmla_select_recyview, "field 'agmla_select_recyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberListAddActivity target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agmla_topview = null;
    target.agmla_listview = null;
    target.agmla_select_linear = null;
    target.agmla_select_recyview = null;
  }
}
