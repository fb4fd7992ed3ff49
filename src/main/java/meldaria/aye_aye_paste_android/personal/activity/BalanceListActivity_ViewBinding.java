/*
 * Binds BalanceListActivity's layout views into its fields and routes taps on the back icon to its
 * onViewClicked method. The constructors look up each view by id under a root view.
 * Utils.findRequiredView and findRequiredViewAsType throw if an id is missing or the view has
 * another type, so the activity's layout must already be set. unbind undoes this once: it clears
 * the fields and the click listener, and it throws if called a second time.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BalanceListActivity_ViewBinding implements Unbinder {
  private BalanceListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view that received it.
   */
  private View viewBackTitleIv;

  @UiThread
  public BalanceListActivity_ViewBinding(BalanceListActivity target) {
    // Searches from the window's decor view, which holds all content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceListActivity_ViewBinding(final BalanceListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_title_iv, "field 'mBackTitleIv' and method 'onViewClicked'");
    target.mBackTitleIv = Utils.castView(view, R.id.back_title_iv, "field 'mBackTitleIv'", ImageView.class);
    viewBackTitleIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceListActivity target = this.target;
    // this.target is set to null just below, so a second call to unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitleIv = null;
    target.mRecylerview = null;
    target.mRefresh = null;
    target.mEmptyLl = null;

    viewBackTitleIv.setOnClickListener(null);
    viewBackTitleIv = null;
  }
}
