/*
 * Connects NewFriendActivity's five view fields to views looked up by id in a given root, the
 * window's decor view by default, and sets them to null again on unbind. findRequiredViewAsType
 * fails when a view is missing or of another type, and its message names the quoted field. unbind
 * may run only once.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewFriendActivity_ViewBinding implements Unbinder {
  private NewFriendActivity target;

  @UiThread
  public NewFriendActivity_ViewBinding(NewFriendActivity target) {
    // The one-argument form searches the whole window, so setContentView must have run first, as
    // it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendActivity_ViewBinding(NewFriendActivity target, View source) {
    this.target = target;

    target.anf_linear = Utils.findRequiredViewAsType(source, R.id.anf_linear, "field 'anf_linear'", LinearLayout.class);
    target.anf_topview = Utils.findRequiredViewAsType(source, R.id.anf_topview, "field 'anf_topview'", CustomTopView.class);
    target.anf_reflayout = Utils.findRequiredViewAsType(source, R.id.anf_reflayout, "field 'anf_reflayout'", SmartRefreshLayout.class);
    target.anf_listview = Utils.findRequiredViewAsType(source, R.id.anf_listview, "field 'anf_listview'", ListView.class);
    target.anf_empty_frame = Utils.findRequiredViewAsType(source, R.id.anf_empty_frame, "field 'anf_empty_frame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so any later unbind call throws at the
    // check above.
    this.target = null;

    target.anf_linear = null;
    target.anf_topview = null;
    target.anf_reflayout = null;
    target.anf_listview = null;
    target.anf_empty_frame = null;
  }
}
