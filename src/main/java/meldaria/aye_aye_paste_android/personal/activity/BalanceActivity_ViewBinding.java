/*
 * Binds the balance screen's title bar and two amount texts into the activity, and sends taps on
 * both rows to the shared onRowClicked. The two row views are not fields; they are held only so
 * unbind can remove their listeners. unbind clears the fields and listeners, and throws if called
 * after it has already run.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View viewAbListRl;

  private View viewAbTixianRl;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.ab_balance_tv, "field 'mBalanceTv'", TextView.class);
    target.mCanTixianTv = Utils.findRequiredViewAsType(source, R.id.ab_can_tixian_tv, "field 'mCanTixianTv'", TextView.class);
    // The same local variable is reused for each clickable view, so each one is stored in its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ab_list_rl, "method 'onRowClicked'");
    viewAbListRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ab_tixian_rl, "method 'onRowClicked'");
    viewAbTixianRl = view;
    // The second row calls the same handler, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRowClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mBalanceTv = null;
    target.mCanTixianTv = null;

    viewAbListRl.setOnClickListener(null);
    viewAbListRl = null;
    viewAbTixianRl.setOnClickListener(null);
    viewAbTixianRl = null;
  }
}
