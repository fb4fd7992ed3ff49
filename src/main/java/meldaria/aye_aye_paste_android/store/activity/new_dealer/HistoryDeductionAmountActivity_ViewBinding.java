/*
 * Connects the activity's fields to views found by id in its layout, and sends clicks on the back
 * icon and the overdue-amount text to its onClick, which picks the action by view id. The binding
 * must be made after setContentView so the ids can be found. unbind undoes every field and
 * listener, and a second unbind call throws.
 */
package meldaria.aye_aye_paste_android.store.activity.new_dealer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryDeductionAmountActivity_ViewBinding implements Unbinder {
  private HistoryDeductionAmountActivity target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View viewAndaBackIv;

  private View viewAndaOverdueAmountTv;

  @UiThread
  public HistoryDeductionAmountActivity_ViewBinding(HistoryDeductionAmountActivity target) {
    // Uses the window's decor view as the search root, so the activity's whole content tree is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryDeductionAmountActivity_ViewBinding(final HistoryDeductionAmountActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.anda_back_iv, "field 'mAndaBackIv' and method 'onClick'");
    target.mAndaBackIv = Utils.castView(view, R.id.anda_back_iv, "field 'mAndaBackIv'", ImageView.class);
    viewAndaBackIv = view;
    // DebouncingOnClickListener drops rapid repeated clicks before passing the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAndaTitleTv = Utils.findRequiredViewAsType(source, R.id.anda_title_tv, "field 'mAndaTitleTv'", TextView.class);
    target.mAndaTitleRl = Utils.findRequiredViewAsType(source, R.id.anda_title_rl, "field 'mAndaTitleRl'", RelativeLayout.class);
    target.mAndaSumAmountTv = Utils.findRequiredViewAsType(source, R.id.anda_sum_amount_tv, "field 'mAndaSumAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anda_overdue_amount_tv, "field 'mAndaOverdueAmountTv' and method 'onClick'");
    target.mAndaOverdueAmountTv = Utils.castView(view, R.id.anda_overdue_amount_tv, "field 'mAndaOverdueAmountTv'", TextView.class);
    viewAndaOverdueAmountTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAndaTopRl = Utils.findRequiredViewAsType(source, R.id.anda_top_rl, "field 'mAndaTopRl'", RelativeLayout.class);
    target.mAndaBptrv = Utils.findRequiredViewAsType(source, R.id.anda_bptrv, "field 'mAndaBptrv'", BasePullToRefreshView.class);
    target.mAndaEmptyTv = Utils.findRequiredViewAsType(source, R.id.anda_empty_tv, "field 'mAndaEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDeductionAmountActivity target = this.target;
    // target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAndaBackIv = null;
    target.mAndaTitleTv = null;
    target.mAndaTitleRl = null;
    target.mAndaSumAmountTv = null;
    target.mAndaOverdueAmountTv = null;
    target.mAndaTopRl = null;
    target.mAndaBptrv = null;
    target.mAndaEmptyTv = null;

    // Removing the listeners drops the click callbacks that still point at the activity.
    viewAndaBackIv.setOnClickListener(null);
    viewAndaBackIv = null;
    viewAndaOverdueAmountTv.setOnClickListener(null);
    viewAndaOverdueAmountTv = null;
  }
}
