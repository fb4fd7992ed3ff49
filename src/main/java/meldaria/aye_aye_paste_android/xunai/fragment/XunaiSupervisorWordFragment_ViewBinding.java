/*
 * Binds the single lay_xdrw field of XunaiSupervisorWordFragment to a ViewGroup by ID and clears
 * it in a one-shot unbind.
 */
package meldaria.aye_aye_paste_android.xunai.fragment;

import android.view.View;
import android.view.ViewGroup;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class XunaiSupervisorWordFragment_ViewBinding implements Unbinder {
  private XunaiSupervisorWordFragment target;

  @UiThread
  public XunaiSupervisorWordFragment_ViewBinding(XunaiSupervisorWordFragment target, View source) {
    this.target = target;

    // Throws if no view with this ID exists or it is not a ViewGroup.
    target.lay_xdrw = Utils.findRequiredViewAsType(source, R.id.lay_xdrw, "field 'lay_xdrw'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiSupervisorWordFragment target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_xdrw = null;
  }
}
