/*
 * Binds the six views of GroupNoticeActivity's layout into its fields, and unbind clears them
 * again.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupNoticeActivity_ViewBinding implements Unbinder {
  private GroupNoticeActivity target;

  @UiThread
  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target) {
    // The activity's decor view is the search root, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNoticeActivity_ViewBinding(GroupNoticeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or is of another type, so the
    // layout must contain all six ids with these types.
    target.agn_linear = Utils.findRequiredViewAsType(source, R.id.agn_linear, "field 'agn_linear'", LinearLayout.class);
    target.agn_topview = Utils.findRequiredViewAsType(source, R.id.agn_topview, "field 'agn_topview'", CustomTopView.class);
    target.agn_nickname_tv = Utils.findRequiredViewAsType(source, R.id.agn_nickname_tv, "field 'agn_nickname_tv'", TextView.class);
    target.agn_time_tv = Utils.findRequiredViewAsType(source, R.id.agn_time_tv, "field 'agn_time_tv'", TextView.class);
    target.agn_head_igview = Utils.findRequiredViewAsType(source, R.id.agn_head_igview, "field 'agn_head_igview'", ImageView.class);
    target.agn_notice_edit = Utils.findRequiredViewAsType(source, R.id.agn_notice_edit, "field 'agn_notice_edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNoticeActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the activity no longer holds the views after unbinding.
    target.agn_linear = null;
    target.agn_topview = null;
    target.agn_nickname_tv = null;
    target.agn_time_tv = null;
    target.agn_head_igview = null;
    target.agn_notice_edit = null;
  }
}
