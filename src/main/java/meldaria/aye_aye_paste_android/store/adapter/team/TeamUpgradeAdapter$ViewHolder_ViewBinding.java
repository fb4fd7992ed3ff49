/*
 * Connects the fields of a TeamUpgradeAdapter.ViewHolder to the child views of one row, and later
 * clears them. The constructor fills all eight fields from the source view. unbind sets them back
 * to null and can succeed only once per binding.
 */
package meldaria.aye_aye_paste_android.store.adapter.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TeamUpgradeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamUpgradeAdapter.ViewHolder target;

  @UiThread
  public TeamUpgradeAdapter$ViewHolder_ViewBinding(TeamUpgradeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the
    // requested class, so a layout missing any of these ids fails here rather than at first use.
    target.itu_name_tv = Utils.findRequiredViewAsType(source, R.id.itu_name_tv, "field 'itu_name_tv'", TextView.class);
    target.itu_time_tv = Utils.findRequiredViewAsType(source, R.id.itu_time_tv, "field 'itu_time_tv'", TextView.class);
    target.itu_apply_level_tv = Utils.findRequiredViewAsType(source, R.id.itu_apply_level_tv, "field 'itu_apply_level_tv'", TextView.class);
    target.itu_number_tv = Utils.findRequiredViewAsType(source, R.id.itu_number_tv, "field 'itu_number_tv'", TextView.class);
    target.itu_phone_tv = Utils.findRequiredViewAsType(source, R.id.itu_phone_tv, "field 'itu_phone_tv'", TextView.class);
    target.itu_super_name_tv = Utils.findRequiredViewAsType(source, R.id.itu_super_name_tv, "field 'itu_super_name_tv'", TextView.class);
    target.itu_disagree_btn = Utils.findRequiredViewAsType(source, R.id.itu_disagree_btn, "field 'itu_disagree_btn'", Button.class);
    target.itu_agree_btn = Utils.findRequiredViewAsType(source, R.id.itu_agree_btn, "field 'itu_agree_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamUpgradeAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, which enforces the clear-once
    // rule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is dropped first, and the local copy carries the clearing that follows.
    this.target = null;

    target.itu_name_tv = null;
    target.itu_time_tv = null;
    target.itu_apply_level_tv = null;
    target.itu_number_tv = null;
    target.itu_phone_tv = null;
    target.itu_super_name_tv = null;
    target.itu_disagree_btn = null;
    target.itu_agree_btn = null;
  }
}
