/*
 * Finds the title bar, question list, empty hint and submit button of XunaiCostStatisticsActivity
 * inside a root view, checks each one's type and assigns it to the matching activity field; unbind
 * nulls those four fields. The one-argument constructor uses the activity window's decor view as
 * that root.
 */
package meldaria.aye_aye_paste_android.xunai.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class XunaiCostStatisticsActivity_ViewBinding implements Unbinder {
  private XunaiCostStatisticsActivity target;

  @UiThread
  public XunaiCostStatisticsActivity_ViewBinding(XunaiCostStatisticsActivity target) {
    // Has to run after setContentView, or the required lookups below find no views and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XunaiCostStatisticsActivity_ViewBinding(XunaiCostStatisticsActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    target.vidEmptyTv = Utils.findRequiredViewAsType(source, R.id.vid_empty_tv, "field 'vidEmptyTv'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XunaiCostStatisticsActivity target = this.target;
    // Throws on a second unbind because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.viewRecycler = null;
    target.vidEmptyTv = null;
    target.tvSubmit = null;
  }
}
