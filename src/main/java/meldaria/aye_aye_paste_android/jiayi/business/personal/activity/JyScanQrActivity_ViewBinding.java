/*
 * Looks up the scan screen's four views in the activity's view tree and stores them in its fields.
 * Clicks on the manual-input text and on the back layout both go to the activity's onClick through
 * debouncing listeners. The two clicked views are also kept here so that unbind() can detach their
 * listeners. unbind() may run only once; after it, the activity's view fields are null.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.ScanShapeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Binds the scan screen's views and its back and manual-input click handler to the activity;
 * unbind() releases them.
 */
public class JyScanQrActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). Null afterwards marks the bindings as cleared, so a second unbind()
   * throws.
   */
  private JyScanQrActivity target;

  private View view2131362961;

  private View viewAjsqBackRl;

  @UiThread
  public JyScanQrActivity_ViewBinding(JyScanQrActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyScanQrActivity_ViewBinding(final JyScanQrActivity target, View source) {
    this.target = target;

    View view;
    target.mAjsqSv = Utils.findRequiredViewAsType(source, R.id.ajsq_sv, "field 'mAjsqSv'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.ajsq_manual_input_tv, "field 'mAjsqManualInputTv' and method 'onClick'");
    target.mAjsqManualInputTv = Utils.castView(view, R.id.ajsq_manual_input_tv, "field 'mAjsqManualInputTv'", TextView.class);
    view2131362961 = view;
    // DebouncingOnClickListener drops a tap that follows too soon after a handled one, so rapid
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAjsqSsv = Utils.findRequiredViewAsType(source, R.id.ajsq_ssv, "field 'mAjsqSsv'", ScanShapeView.class);
    view = Utils.findRequiredView(source, R.id.ajsq_back_rl, "field 'mAjsqBackRl' and method 'onClick'");
    target.mAjsqBackRl = Utils.castView(view, R.id.ajsq_back_rl, "field 'mAjsqBackRl'", RelativeLayout.class);
    viewAjsqBackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JyScanQrActivity target = this.target;
    // Fails fast on a repeated unbind rather than working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAjsqSv = null;
    target.mAjsqManualInputTv = null;
    target.mAjsqSsv = null;
    target.mAjsqBackRl = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // activity through the anonymous listener classes.
    view2131362961.setOnClickListener(null);
    view2131362961 = null;
    viewAjsqBackRl.setOnClickListener(null);
    viewAjsqBackRl = null;
  }
}
