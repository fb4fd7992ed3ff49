/*
 * Links TestReportActivity's topView and mVidReportRv fields to required views found by id and
 * type under a root view (the window's decor view by default), and nulls them again on unbind.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestReportActivity_ViewBinding implements Unbinder {
  private TestReportActivity target;

  @UiThread
  public TestReportActivity_ViewBinding(TestReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestReportActivity_ViewBinding(TestReportActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", CustomTopView.class);
    target.mVidReportRv = Utils.findRequiredViewAsType(source, R.id.vid_report_rv, "field 'mVidReportRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestReportActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.mVidReportRv = null;
  }
}
