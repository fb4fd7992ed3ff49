/*
 * Binds the feedback-success title bar into the activity and sends taps on the finish button to
 * onFinishClicked. The button has no field, so its view is held here only so unbind can remove its
 * listener. unbind also clears the title field and throws on a second call.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AdviseSuccessActivity_ViewBinding implements Unbinder {
  private AdviseSuccessActivity target;

  private View viewAasFinishTv;

  @UiThread
  public AdviseSuccessActivity_ViewBinding(AdviseSuccessActivity target) {
    // Views are looked up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviseSuccessActivity_ViewBinding(final AdviseSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    view = Utils.findRequiredView(source, R.id.aas_finish_tv, "method 'onFinishClicked'");
    viewAasFinishTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviseSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;

    viewAasFinishTv.setOnClickListener(null);
    viewAasFinishTv = null;
  }
}
