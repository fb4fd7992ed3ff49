/*
 * Binds BindDeviceCodeActivity's title bar, code input and bind button, and releases them in
 * unbind. Only the button gets a debouncing click listener that calls bkOnClick, so only it is
 * kept in viewBindTv for detaching later.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindDeviceCodeActivity_ViewBinding implements Unbinder {
  private BindDeviceCodeActivity target;

  private View viewBindTv;

  @UiThread
  public BindDeviceCodeActivity_ViewBinding(BindDeviceCodeActivity target) {
    // Searches the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDeviceCodeActivity_ViewBinding(final BindDeviceCodeActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", CustomTopView.class);
    target.mVidCodeEt = Utils.findRequiredViewAsType(source, R.id.vid_code_et, "field 'mVidCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vid_bind_tv, "field 'mVidBindTv' and method 'bkOnClick'");
    target.mVidBindTv = Utils.castView(view, R.id.vid_bind_tv, "field 'mVidBindTv'", TextView.class);
    viewBindTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindDeviceCodeActivity target = this.target;
    // A repeated unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.mVidCodeEt = null;
    target.mVidBindTv = null;

    // The listener is removed through the saved view because the activity's field is already null.
    viewBindTv.setOnClickListener(null);
    viewBindTv = null;
  }
}
