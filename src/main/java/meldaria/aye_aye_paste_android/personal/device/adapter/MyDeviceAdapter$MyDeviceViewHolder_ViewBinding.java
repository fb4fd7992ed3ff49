/*
 * Finds the name text, code text and edit icon of one device row under the row's root view and
 * stores them in the fields of MyDeviceAdapter.MyDeviceViewHolder. unbind sets those fields back
 * to null. There is no one-argument constructor, so a root view must always be given.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MyDeviceAdapter$MyDeviceViewHolder_ViewBinding implements Unbinder {
  private MyDeviceAdapter.MyDeviceViewHolder target;

  @UiThread
  public MyDeviceAdapter$MyDeviceViewHolder_ViewBinding(MyDeviceAdapter.MyDeviceViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout has no view with this id, or has one of another class.
    target.vidNameTv = Utils.findRequiredViewAsType(source, R.id.vid_name_tv, "field 'vidNameTv'", TextView.class);
    target.vidCodeTv = Utils.findRequiredViewAsType(source, R.id.vid_code_tv, "field 'vidCodeTv'", TextView.class);
    target.vidEditIv = Utils.findRequiredViewAsType(source, R.id.vid_edit_iv, "field 'vidEditIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeviceAdapter.MyDeviceViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vidNameTv = null;
    target.vidCodeTv = null;
    target.vidEditIv = null;
  }
}
