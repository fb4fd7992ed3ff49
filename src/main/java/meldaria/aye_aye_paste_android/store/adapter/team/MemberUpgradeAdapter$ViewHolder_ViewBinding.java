/*
 * Binds the seven views of one member-upgrade row into MemberUpgradeAdapter.ViewHolder and
 * releases them again. The constructor finds each id in the row view, checks its type and stores
 * it. unbind nulls the same fields and clears its holder reference, so a second call fails.
 */
package meldaria.aye_aye_paste_android.store.adapter.team;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MemberUpgradeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberUpgradeAdapter.ViewHolder target;

  @UiThread
  public MemberUpgradeAdapter$ViewHolder_ViewBinding(MemberUpgradeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the quoted field.
    target.imu_name_tv = Utils.findRequiredViewAsType(source, R.id.imu_name_tv, "field 'imu_name_tv'", TextView.class);
    target.imu_time_tv = Utils.findRequiredViewAsType(source, R.id.imu_time_tv, "field 'imu_time_tv'", TextView.class);
    target.imu_apply_level_tv = Utils.findRequiredViewAsType(source, R.id.imu_apply_level_tv, "field 'imu_apply_level_tv'", TextView.class);
    target.imu_number_tv = Utils.findRequiredViewAsType(source, R.id.imu_number_tv, "field 'imu_number_tv'", TextView.class);
    target.imu_phone_tv = Utils.findRequiredViewAsType(source, R.id.imu_phone_tv, "field 'imu_phone_tv'", TextView.class);
    target.imu_disagree_btn = Utils.findRequiredViewAsType(source, R.id.imu_disagree_btn, "field 'imu_disagree_btn'", Button.class);
    target.imu_agree_btn = Utils.findRequiredViewAsType(source, R.id.imu_agree_btn, "field 'imu_agree_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberUpgradeAdapter.ViewHolder target = this.target;
    // target is cleared right after this check, so unbind can succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imu_name_tv = null;
    target.imu_time_tv = null;
    target.imu_apply_level_tv = null;
    target.imu_number_tv = null;
    target.imu_phone_tv = null;
    target.imu_disagree_btn = null;
    target.imu_agree_btn = null;
  }
}
