/*
 * Binds the four TextViews of XunaiSupervisorMyFragment by ID, throwing if any is missing or of
 * another type, and clears them in unbind, which may run only once because it nulls target before
 * clearing.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiSupervisorMyFragment_ViewBinding implements Unbinder {
  private XunaiSupervisorMyFragment target;

  @UiThread
  public XunaiSupervisorMyFragment_ViewBinding(XunaiSupervisorMyFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiSupervisorMyFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing drops every view reference the fragment holds.
    target.tvName = null;
    target.tvNumber = null;
    target.tvSwitch = null;
    target.tvCopy = null;
  }
}
