/*
 * Binds seven views of the sell popup from a given root view and routes taps on its left and right
 * buttons to the popup's onClick. unbind clears the bound fields, detaches both listeners and can
 * run only once.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SellCurrencyPopWindow_ViewBinding implements Unbinder {
  private SellCurrencyPopWindow target;

  private View spLeftTvView;
  private View spRightTvView;

  @UiThread
  public SellCurrencyPopWindow_ViewBinding(SellCurrencyPopWindow target, View source) {
    this.target = target;

    target.scdCount = Utils.findRequiredViewAsType(source, R.id.scd_count, "field 'scdCount'", TextView.class);
    target.scdPayee = Utils.findRequiredViewAsType(source, R.id.scd_payee, "field 'scdPayee'", TextView.class);
    target.scdBankNo = Utils.findRequiredViewAsType(source, R.id.scd_bank_no, "field 'scdBankNo'", TextView.class);
    target.scdBankNoInfo = Utils.findRequiredViewAsType(source, R.id.scd_bank_no_info, "field 'scdBankNoInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sp_left_tv, "field 'spLeftTv' and method 'onClick'");
    target.spLeftTv = Utils.castView(view, R.id.sp_left_tv, "field 'spLeftTv'", TextView.class);
    // Kept separately so unbind can still detach the listener after target.spLeftTv has been
    // nulled.
    spLeftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fills the scdLl field, which the popup's own setup otherwise leaves unassigned.
    target.scdLl = Utils.findRequiredViewAsType(source, R.id.scd_ll, "field 'scdLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sp_right_tv, "field 'spRightTv' and method 'onClick'");
    target.spRightTv = Utils.castView(view, R.id.sp_right_tv, "field 'spRightTv'", TextView.class);
    spRightTvView = view;
    // This listener replaces any click listener already set on the same view, because a view holds
    // only one.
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
    SellCurrencyPopWindow target = this.target;
    // A repeated unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scdCount = null;
    target.scdPayee = null;
    target.scdBankNo = null;
    target.scdBankNoInfo = null;
    target.spLeftTv = null;
    target.scdLl = null;
    target.spRightTv = null;

    // The listeners capture the popup, so they are removed before the view references are dropped.
    spLeftTvView.setOnClickListener(null);
    spLeftTvView = null;
    spRightTvView.setOnClickListener(null);
    spRightTvView = null;
  }
}
