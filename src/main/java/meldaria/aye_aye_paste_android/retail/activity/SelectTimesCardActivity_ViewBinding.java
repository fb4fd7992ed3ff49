/*
 * Connects the times-card picker's title bar, refresh layout, list, empty text and confirm view to
 * the activity, and sends confirm taps to its onClick. Lookups throw if an id is missing or of the
 * wrong type. unbind clears the fields and the confirm listener once, and a repeat call throws.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class SelectTimesCardActivity_ViewBinding implements Unbinder {
  private SelectTimesCardActivity target;

  /**
   * Confirm view, held so unbind can detach its listener.
   */
  private View view2131430076;

  @UiThread
  public SelectTimesCardActivity_ViewBinding(SelectTimesCardActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimesCardActivity_ViewBinding(final SelectTimesCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAstcRefresh = Utils.findRequiredViewAsType(source, R.id.astc_refresh, "field 'mAstcRefresh'", SmartRefreshLayout.class);
    target.mAstcRv = Utils.findRequiredViewAsType(source, R.id.astc_rv, "field 'mAstcRv'", RecyclerView.class);
    target.mAstcEmptyTv = Utils.findRequiredViewAsType(source, R.id.astc_empty_tv, "field 'mAstcEmptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.astc_sure_tv, "field 'mAstcSureTv' and method 'onClick'");
    target.mAstcSureTv = Utils.castView(view, R.id.astc_sure_tv, "field 'mAstcSureTv'", TextView.class);
    view2131430076 = view;
    // Debouncing drops repeat taps until the listener re-enables itself, so a quick double tap
    // opens the next screen once.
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
    SelectTimesCardActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAstcRefresh = null;
    target.mAstcRv = null;
    target.mAstcEmptyTv = null;
    target.mAstcSureTv = null;

    view2131430076.setOnClickListener(null);
    view2131430076 = null;
  }
}
