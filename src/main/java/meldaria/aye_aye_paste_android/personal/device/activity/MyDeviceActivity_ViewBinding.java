/*
 * Wires MyDeviceActivity's views and its bind-device click handler from a source view, then undoes
 * that wiring on unbind. The constructor looks up four required views by id and stores them in the
 * activity's fields. It then attaches a debouncing listener that forwards taps on the bind-device
 * text to bkOnClick. unbind clears those fields and detaches the listener, and it may run only
 * once per instance.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDeviceActivity_ViewBinding implements Unbinder {
  private MyDeviceActivity target;

  private View bindDeviceView;

  @UiThread
  public MyDeviceActivity_ViewBinding(MyDeviceActivity target) {
    // This form searches the activity's whole window decor view, so every bound id must be present
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDeviceActivity_ViewBinding(final MyDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", CustomTopView.class);
    target.mVidRefresh = Utils.findRequiredViewAsType(source, R.id.vid_refresh, "field 'mVidRefresh'", SmartRefreshLayout.class);
    target.mVidRecycler = Utils.findRequiredViewAsType(source, R.id.vid_recyclerview, "field 'mVidRecycler'", RecyclerView.class);
    target.mVidEmptyRl = Utils.findRequiredViewAsType(source, R.id.vid_empty_rl, "field 'mVidEmptyRl'", RelativeLayout.class);
    // Only this view is kept in a field, because unbind needs it to remove the listener. The
    // description string appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.vid_bind_device_tv, "method 'bkOnClick'");
    bindDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeviceActivity target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.mVidRefresh = null;
    target.mVidRecycler = null;
    target.mVidEmptyRl = null;

    bindDeviceView.setOnClickListener(null);
    bindDeviceView = null;
  }
}
