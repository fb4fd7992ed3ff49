/*
 * Connects GroupJoinActivity's six annotated view fields to the views in its layout. The
 * constructor looks up each id in the given root view, which defaults to the window's decor view,
 * and casts it to the field's type. unbind nulls every field and the stored target. A second call
 * throws, because the target has already been cleared.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GroupJoinActivity_ViewBinding implements Unbinder {
  private GroupJoinActivity target;

  @UiThread
  public GroupJoinActivity_ViewBinding(GroupJoinActivity target) {
    // Uses the whole window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupJoinActivity_ViewBinding(GroupJoinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has the wrong
    // type.
    target.agj_topview = Utils.findRequiredViewAsType(source, R.id.agj_topview, "field 'agj_topview'", CustomTopView.class);
    target.agj_head_igview = Utils.findRequiredViewAsType(source, R.id.agj_head_igview, "field 'agj_head_igview'", ImageView.class);
    target.agj_name_tv = Utils.findRequiredViewAsType(source, R.id.agj_name_tv, "field 'agj_name_tv'", TextView.class);
    target.agj_count_tv = Utils.findRequiredViewAsType(source, R.id.agj_count_tv, "field 'agj_count_tv'", TextView.class);
    target.agj_tips_tv = Utils.findRequiredViewAsType(source, R.id.agj_tips_tv, "field 'agj_tips_tv'", TextView.class);
    target.agj_confirm_btn = Utils.findRequiredViewAsType(source, R.id.agj_confirm_btn, "field 'agj_confirm_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupJoinActivity target = this.target;
    // The target is cleared on the first call, so this check rejects any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agj_topview = null;
    target.agj_head_igview = null;
    target.agj_name_tv = null;
    target.agj_count_tv = null;
    target.agj_tips_tv = null;
    target.agj_confirm_btn = null;
  }
}
