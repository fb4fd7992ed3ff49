/*
 * Binds the income and expense screen's title bar, two filter text views, pull-to-refresh list and
 * empty text to the activity's fields, and routes taps on both filter views to its onClick. Each
 * lookup throws if its id is missing or of another type. unbind clears every field and both
 * listeners once, and a second call throws.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

public class RevenueExpensesDetailActivity_ViewBinding implements Unbinder {
  private RevenueExpensesDetailActivity target;

  /**
   * Budget filter view, kept so unbind can detach its listener.
   */
  private View view2131429976;

  /**
   * Trade filter view, kept for the same reason.
   */
  private View view2131429977;

  @UiThread
  public RevenueExpensesDetailActivity_ViewBinding(RevenueExpensesDetailActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevenueExpensesDetailActivity_ViewBinding(final RevenueExpensesDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    view = Utils.findRequiredView(source, R.id.ared_budget_tv, "field 'mAredBudgetTv' and method 'onClick'");
    target.mAredBudgetTv = Utils.castView(view, R.id.ared_budget_tv, "field 'mAredBudgetTv'", TextView.class);
    view2131429976 = view;
    // Debounced, so further clicks are dropped until the listener re-enables itself on the main
    // thread, and a quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ared_trade_tv, "field 'mAredTradeTv' and method 'onClick'");
    target.mAredTradeTv = Utils.castView(view, R.id.ared_trade_tv, "field 'mAredTradeTv'", TextView.class);
    view2131429977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAredBptrv = Utils.findRequiredViewAsType(source, R.id.ared_bptrv, "field 'mAredBptrv'", BasePullToRefreshView.class);
    target.mAredEmptyTv = Utils.findRequiredViewAsType(source, R.id.ared_empty_tv, "field 'mAredEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevenueExpensesDetailActivity target = this.target;
    // Fails on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAredBudgetTv = null;
    target.mAredTradeTv = null;
    target.mAredBptrv = null;
    target.mAredEmptyTv = null;

    // Detaching both listeners lets go of the activity they capture.
    view2131429976.setOnClickListener(null);
    view2131429976 = null;
    view2131429977.setOnClickListener(null);
    view2131429977 = null;
  }
}
