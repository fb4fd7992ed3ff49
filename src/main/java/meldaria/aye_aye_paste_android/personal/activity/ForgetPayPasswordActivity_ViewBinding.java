/*
 * Connects ForgetPayPasswordActivity to its layout. The title bar, both panels and the three
 * password fields are found by ID and stored in the activity's fields, and the verify and submit
 * buttons get listeners that forward to onVerifyClicked and onSubmitClicked. unbind clears those
 * six fields, detaches both listeners and drops its own target, so it works once and a second call
 * throws. Because every lookup is required, a layout lacking one of these IDs fails while binding.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ForgetPayPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPayPasswordActivity target;

  /**
   * Kept only so unbind can remove the listener from this button.
   */
  private View viewAfppVerifyTv;

  private View viewAfppSubmitTv;

  @UiThread
  public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target) {
    // Searches from the window decor view, which needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPayPasswordActivity_ViewBinding(final ForgetPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mVerifyLl = Utils.findRequiredViewAsType(source, R.id.afpp_verify_ll, "field 'mVerifyLl'", LinearLayout.class);
    target.mLoginPasswordEt = Utils.findRequiredViewAsType(source, R.id.afpp_login_password_et, "field 'mLoginPasswordEt'", EditText.class);
    target.mResetLl = Utils.findRequiredViewAsType(source, R.id.afpp_reset_ll, "field 'mResetLl'", LinearLayout.class);
    target.mPayPasswordEt = Utils.findRequiredViewAsType(source, R.id.afpp_pay_password_et, "field 'mPayPasswordEt'", EditText.class);
    target.mConfirmEt = Utils.findRequiredViewAsType(source, R.id.afpp_confirm_et, "field 'mConfirmEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.afpp_verify_tv, "method 'onVerifyClicked'");
    viewAfppVerifyTv = view;
    // Debounced: a second tap arriving immediately after the first is ignored, which keeps a
    // double tap from sending two verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afpp_submit_tv, "method 'onSubmitClicked'");
    viewAfppSubmitTv = view;
    // The same debouncing applies to submit, so a quick double tap posts the new password once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mVerifyLl = null;
    target.mLoginPasswordEt = null;
    target.mResetLl = null;
    target.mPayPasswordEt = null;
    target.mConfirmEt = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the activity.
    viewAfppVerifyTv.setOnClickListener(null);
    viewAfppVerifyTv = null;
    viewAfppSubmitTv.setOnClickListener(null);
    viewAfppSubmitTv = null;
  }
}
