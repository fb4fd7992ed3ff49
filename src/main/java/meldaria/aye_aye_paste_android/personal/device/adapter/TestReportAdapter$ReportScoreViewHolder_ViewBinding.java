/*
 * Binds the score row's title text, container, progress bar and score text to its holder, and
 * clears them on unbind. The progress bar is the app's own LoadProgressBar, so the view at that id
 * must be that class or a subclass, or the lookup throws an IllegalStateException.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.widget.LoadProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TestReportAdapter$ReportScoreViewHolder_ViewBinding implements Unbinder {
  private TestReportAdapter.ReportScoreViewHolder target;

  /**
   * Runs on the UI thread; source is the row inflated for view type 4.
   */
  @UiThread
  public TestReportAdapter$ReportScoreViewHolder_ViewBinding(TestReportAdapter.ReportScoreViewHolder target,
      View source) {
    this.target = target;

    target.mVidNameTv = Utils.findRequiredViewAsType(source, R.id.vid_name_tv, "field 'mVidNameTv'", TextView.class);
    target.mVidScoreRl = Utils.findRequiredViewAsType(source, R.id.vid_score_rl, "field 'mVidScoreRl'", RelativeLayout.class);
    // The bar and the score text bound here are the only two fields that bindScore later fills.
    target.mVidScorePb = Utils.findRequiredViewAsType(source, R.id.vid_score_pb, "field 'mVidScorePb'", LoadProgressBar.class);
    target.mVidScoreTv = Utils.findRequiredViewAsType(source, R.id.vid_score_tv, "field 'mVidScoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestReportAdapter.ReportScoreViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call sets target to null before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidNameTv = null;
    target.mVidScoreRl = null;
    target.mVidScorePb = null;
    target.mVidScoreTv = null;
  }
}
