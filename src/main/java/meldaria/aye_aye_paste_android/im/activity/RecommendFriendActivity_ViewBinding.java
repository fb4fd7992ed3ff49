/*
 * Binds the five annotated views of RecommendFriendActivity by id and type, and clears them again
 * on unbind. The one-argument constructor looks the views up in the window's decor view, so it
 * only works after setContentView has run.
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

public class RecommendFriendActivity_ViewBinding implements Unbinder {
  private RecommendFriendActivity target;

  @UiThread
  public RecommendFriendActivity_ViewBinding(RecommendFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendFriendActivity_ViewBinding(RecommendFriendActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view is of another type.
    target.arf_topview = Utils.findRequiredViewAsType(source, R.id.arf_topview, "field 'arf_topview'", CustomTopView.class);
    target.arf_sgroup_rela = Utils.findRequiredViewAsType(source, R.id.arf_sgroup_rela, "field 'arf_sgroup_rela'", RelativeLayout.class);
    target.arf_listview = Utils.findRequiredViewAsType(source, R.id.arf_listview, "field 'arf_listview'", ListView.class);
    target.arf_select_linear = Utils.findRequiredViewAsType(source, R.id.arf_select_linear, "field 'arf_select_linear'", LinearLayout.class);
    target.arf_select_recyview = Utils.findRequiredViewAsType(source, R.id.arf_select_recyview, "field 'arf_select_recyview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFriendActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arf_topview = null;
    target.arf_sgroup_rela = null;
    target.arf_listview = null;
    target.arf_select_linear = null;
    target.arf_select_recyview = null;
  }
}
