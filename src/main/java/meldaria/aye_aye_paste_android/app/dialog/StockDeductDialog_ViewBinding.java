/*
 * Binds StockDeductDialog's close text and list to its fields and sends clicks on the cancel, sure
 * and idol_left_btn views to onViewClicked, whose switch on the view id decides what happens. The
 * three clickable views are also kept here so unbind can remove their listeners. unbind may run
 * only once.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StockDeductDialog_ViewBinding implements Unbinder {
  private StockDeductDialog target;

  /**
   * Same view as target.mIvClose, held separately so its listener can still be removed after the
   * target field is nulled.
   */
  private View cancelView;

  private View sureView;

  private View leftBtnView;

  @UiThread
  public StockDeductDialog_ViewBinding(StockDeductDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dad_cancel_tv, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.dad_cancel_tv, "field 'mIvClose'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mDadRv = Utils.findRequiredViewAsType(source, R.id.dad_rv, "field 'mDadRv'", RecyclerView.class);
    // dad_sure_tv and idol_left_btn have no target fields; sureView and leftBtnView are the only
    // references to them.
    view = Utils.findRequiredView(source, R.id.dad_sure_tv, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.idol_left_btn, "method 'onViewClicked'");
    leftBtnView = view;
    // Debounced like the others, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDeductDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind throws instead of repeating the
    // work.
    this.target = null;

    target.mIvClose = null;
    target.mDadRv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
