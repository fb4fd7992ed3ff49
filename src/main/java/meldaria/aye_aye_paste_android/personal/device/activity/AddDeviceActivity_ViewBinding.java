/*
 * Wires AddDeviceActivity's annotated fields and its click handler to views in its layout, and
 * undoes the wiring in unbind. The constructor looks up each required view by id, casts it and
 * stores it in the activity. For the two clickable rows it also keeps its own reference, so unbind
 * can detach their listeners later. Both rows go through a debouncing listener to the same
 * bkOnClick, which tells them apart by view id.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  private View viewScanRl;

  private View viewBindRl;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", CustomTopView.class);
    view = Utils.findRequiredView(source, R.id.vid_scan_rl, "field 'mViScanRl' and method 'bkOnClick'");
    target.mViScanRl = Utils.castView(view, R.id.vid_scan_rl, "field 'mViScanRl'", RoundLinearLayout.class);
    viewScanRl = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vid_bind_rl, "field 'mVidBindRl' and method 'bkOnClick'");
    target.mVidBindRl = Utils.castView(view, R.id.vid_bind_rl, "field 'mVidBindRl'", RoundLinearLayout.class);
    viewBindRl = view;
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
    AddDeviceActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.mViScanRl = null;
    target.mVidBindRl = null;

    // Listeners are detached through the saved views, since the activity's fields were just set to
    // null.
    viewScanRl.setOnClickListener(null);
    viewScanRl = null;
    viewBindRl.setOnClickListener(null);
    viewBindRl = null;
  }
}
