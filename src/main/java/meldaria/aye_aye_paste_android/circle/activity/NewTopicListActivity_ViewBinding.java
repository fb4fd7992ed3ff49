/*
 * Binds the list activity's RecyclerView and refresh layout, and wires a debounced click on the
 * cancel icon to onViewClicked, which takes no view. unbind may be called once: it nulls both
 * fields and removes the listener.
 */
package meldaria.aye_aye_paste_android.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewTopicListActivity_ViewBinding implements Unbinder {
  private NewTopicListActivity target;

  /**
   * The cancel icon has no field in the activity, so it is kept here only so unbind can remove its
   * listener.
   */
  private View view2131364153;

  @UiThread
  public NewTopicListActivity_ViewBinding(NewTopicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTopicListActivity_ViewBinding(final NewTopicListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // The lookup still fails if the layout lacks cancel_iv, even though no field receives the
    // view.
    view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onViewClicked'");
    view2131364153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTopicListActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecylerview = null;
    target.mRefresh = null;

    view2131364153.setOnClickListener(null);
    view2131364153 = null;
  }
}
