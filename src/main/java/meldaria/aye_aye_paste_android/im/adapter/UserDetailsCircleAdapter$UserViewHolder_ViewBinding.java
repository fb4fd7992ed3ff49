/*
 * Binds each view field of UserDetailsCircleAdapter.UserViewHolder to its view in the item layout,
 * and clears those fields again. The constructor looks up seventeen views under source by id
 * through butterknife Utils. The quoted field name passed with each lookup is the one reported if
 * a required view is missing or has the wrong type. unbind nulls the same fields and drops the
 * holder reference, so it can run once per binding: a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CircularImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class UserDetailsCircleAdapter$UserViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private UserDetailsCircleAdapter.UserViewHolder target;

  @UiThread
  public UserDetailsCircleAdapter$UserViewHolder_ViewBinding(
      UserDetailsCircleAdapter.UserViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so the item layout must contain every one of these ids with matching types.
    target.iiud_head_igview = Utils.findRequiredViewAsType(source, R.id.iiud_head_igview, "field 'iiud_head_igview'", CircularImageView.class);
    // iiud_info_line is kept as a plain View, so no type is checked for it.
    target.iiud_info_line = Utils.findRequiredView(source, R.id.iiud_info_line, "field 'iiud_info_line'");
    target.iiud_remark_tv = Utils.findRequiredViewAsType(source, R.id.iiud_remark_tv, "field 'iiud_remark_tv'", TextView.class);
    target.iiud_nickname_tv = Utils.findRequiredViewAsType(source, R.id.iiud_nickname_tv, "field 'iiud_nickname_tv'", TextView.class);
    target.iiud_gnickname_tv = Utils.findRequiredViewAsType(source, R.id.iiud_gnickname_tv, "field 'iiud_gnickname_tv'", TextView.class);
    target.iiud_info_tv = Utils.findRequiredViewAsType(source, R.id.iiud_info_tv, "field 'iiud_info_tv'", TextView.class);
    target.iiud_verification_linear = Utils.findRequiredViewAsType(source, R.id.iiud_verification_linear, "field 'iiud_verification_linear'", LinearLayout.class);
    target.iiud_verification_tv = Utils.findRequiredViewAsType(source, R.id.iiud_verification_tv, "field 'iiud_verification_tv'", TextView.class);
    target.iiud_verification_btn = Utils.findRequiredViewAsType(source, R.id.iiud_verification_btn, "field 'iiud_verification_btn'", Button.class);
    target.iiud_circle_linear = Utils.findRequiredViewAsType(source, R.id.iiud_circle_linear, "field 'iiud_circle_linear'", LinearLayout.class);
    target.iiud_circle_size_tv = Utils.findRequiredViewAsType(source, R.id.iiud_circle_size_tv, "field 'iiud_circle_size_tv'", TextView.class);
    target.iiud_notcircle_linear = Utils.findRequiredViewAsType(source, R.id.iiud_notcircle_linear, "field 'iiud_notcircle_linear'", LinearLayout.class);
    target.iiud_dynamic_title_tv = Utils.findRequiredViewAsType(source, R.id.iiud_dynamic_title_tv, "field 'iiud_dynamic_title_tv'", TextView.class);
    target.iiud_group_title_tv = Utils.findRequiredViewAsType(source, R.id.iiud_group_title_tv, "field 'iiud_group_title_tv'", TextView.class);
    target.iiud_group_linear = Utils.findRequiredViewAsType(source, R.id.iiud_group_linear, "field 'iiud_group_linear'", LinearLayout.class);
    target.iiud_group_more_linear = Utils.findRequiredViewAsType(source, R.id.iiud_group_more_linear, "field 'iiud_group_more_linear'", LinearLayout.class);
    target.iiud_group_recy = Utils.findRequiredViewAsType(source, R.id.iiud_group_recy, "field 'iiud_group_recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailsCircleAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the holder once
    // unbind returns.
    this.target = null;

    // Nulling every field lets the views be released even while the holder object itself is still
    // referenced elsewhere.
    target.iiud_head_igview = null;
    target.iiud_info_line = null;
    target.iiud_remark_tv = null;
    target.iiud_nickname_tv = null;
    target.iiud_gnickname_tv = null;
    target.iiud_info_tv = null;
    target.iiud_verification_linear = null;
    target.iiud_verification_tv = null;
    target.iiud_verification_btn = null;
    target.iiud_circle_linear = null;
    target.iiud_circle_size_tv = null;
    target.iiud_notcircle_linear = null;
    target.iiud_dynamic_title_tv = null;
    target.iiud_group_title_tv = null;
    target.iiud_group_linear = null;
    target.iiud_group_more_linear = null;
    target.iiud_group_recy = null;
  }
}
