/*
 * Wires the views of a home-screen layout into fields of XunaiHomeFragment and clears them again,
 * following the ButterKnife Unbinder pattern. The constructor looks up each view by id under the
 * given source view and stores it in the matching fragment field. unbind drops the back-reference
 * and nulls every one of those fields. The constructor runs on the UI thread after the layout is
 * inflated, and unbind can succeed only once per instance.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class XunaiHomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; it is set to null in unbind, and that null is how
   * a second unbind call is detected.
   */
  private XunaiHomeFragment target;

  @UiThread
  public XunaiHomeFragment_ViewBinding(XunaiHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is missing
    // under source or the view found is not of the given class. A layout change that drops or
    // retypes one of these views therefore fails at bind time, not later.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.ash_shop_name_tv = Utils.findRequiredViewAsType(source, R.id.ash_shop_name_tv, "field 'ash_shop_name_tv'", TextView.class);
    target.iv_change_keeper = Utils.findRequiredViewAsType(source, R.id.iv_change_keeper, "field 'iv_change_keeper'", ImageView.class);
    target.layKd = Utils.findRequiredViewAsType(source, R.id.lay_kd, "field 'layKd'", ViewGroup.class);
    target.layFx = Utils.findRequiredViewAsType(source, R.id.lay_fx, "field 'layFx'", ViewGroup.class);
    target.layQmhx = Utils.findRequiredViewAsType(source, R.id.lay_qmhx, "field 'layQmhx'", ViewGroup.class);
    target.layBh = Utils.findRequiredViewAsType(source, R.id.lay_bh, "field 'layBh'", ViewGroup.class);
    target.layMycbtj = Utils.findRequiredViewAsType(source, R.id.lay_mycbtj, "field 'layMycbtj'", ViewGroup.class);
    target.laySh = Utils.findRequiredViewAsType(source, R.id.lay_sh, "field 'laySh'", ViewGroup.class);
    // The field and the id are spelled differently here (layKhpj is filled from lay_hkpj), so a
    // search for one name will not find the other.
    target.layKhpj = Utils.findRequiredViewAsType(source, R.id.lay_hkpj, "field 'layKhpj'", ViewGroup.class);
    target.layWytc = Utils.findRequiredViewAsType(source, R.id.lay_wytc, "field 'layWytc'", ViewGroup.class);
    target.laySczx = Utils.findRequiredViewAsType(source, R.id.lay_sczx, "field 'laySczx'", ViewGroup.class);
    target.laySdzy = Utils.findRequiredViewAsType(source, R.id.lay_sdzy, "field 'laySdzy'", ViewGroup.class);
    target.layPjfx = Utils.findRequiredViewAsType(source, R.id.lay_pjfx, "field 'layPjfx'", ViewGroup.class);
    target.layMessage = Utils.findRequiredViewAsType(source, R.id.lay_message, "field 'layMessage'", ViewGroup.class);
    // This lookup has no class argument, so vPot receives the view untyped and only its presence
    // is checked at bind time; layKhgl below works the same way.
    target.vPot = Utils.findRequiredView(source, R.id.v_pot, "field 'vPot'");
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.layKhgl = Utils.findRequiredView(source, R.id.lay_khgl, "field 'layKhgl'");
    target.ivQxd = Utils.findRequiredViewAsType(source, R.id.iv_qxd, "field 'ivQxd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiHomeFragment target = this.target;
    // Clearing the stored target before the fields are nulled means any second call stops at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a torn-down hierarchy; code that
    // reads them after unbind sees null.
    target.container = null;
    target.ash_shop_name_tv = null;
    target.iv_change_keeper = null;
    target.layKd = null;
    target.layFx = null;
    target.layQmhx = null;
    target.layBh = null;
    target.layMycbtj = null;
    target.laySh = null;
    target.layKhpj = null;
    target.layWytc = null;
    target.laySczx = null;
    target.laySdzy = null;
    target.layPjfx = null;
    target.layMessage = null;
    target.vPot = null;
    target.tvMessageTitle = null;
    target.tvMessageTime = null;
    target.layKhgl = null;
    target.ivQxd = null;
  }
}
