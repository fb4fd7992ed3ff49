/*
 * Binds the certification activity's title bar, its bank, branch and mobile labels and inputs, and
 * its acoBtn button to views found under a source view. Clicks on that button reach the activity's
 * onClick through a debouncing listener. The one-argument constructor uses the window's decor view
 * as the source. unbind may run only once: it nulls all eight bound fields and detaches the button
 * listener, and a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.store.activity.currency;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CertificationTwoActivity_ViewBinding implements Unbinder {
  private CertificationTwoActivity target;

  /**
   * Holds the button view on its own so that unbind can still clear its listener after the
   * activity's acoBtn field has been nulled.
   */
  private View acoBtnView;

  @UiThread
  public CertificationTwoActivity_ViewBinding(CertificationTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationTwoActivity_ViewBinding(final CertificationTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing under source or the view has another
    // type; the quoted text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.actBankNoTypeTip = Utils.findRequiredViewAsType(source, R.id.act_bank_no_type_tip, "field 'actBankNoTypeTip'", TextView.class);
    target.actBankNoTypeTv = Utils.findRequiredViewAsType(source, R.id.act_bank_no_type_tv, "field 'actBankNoTypeTv'", TextView.class);
    target.actBranchTv = Utils.findRequiredViewAsType(source, R.id.act_branch_tv, "field 'actBranchTv'", TextView.class);
    target.actBranchEt = Utils.findRequiredViewAsType(source, R.id.act_branch_et, "field 'actBranchEt'", EditText.class);
    target.actMobileTv = Utils.findRequiredViewAsType(source, R.id.act_mobile_tv, "field 'actMobileTv'", TextView.class);
    target.actMobileEt = Utils.findRequiredViewAsType(source, R.id.act_mobile_et, "field 'actMobileEt'", EditText.class);
    // The button is looked up once as a plain View, so the same instance fills acoBtn and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.aco_btn, "field 'acoBtn' and method 'onClick'");
    target.acoBtn = Utils.castView(view, R.id.aco_btn, "field 'acoBtn'", Button.class);
    acoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationTwoActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.actBankNoTypeTip = null;
    target.actBankNoTypeTv = null;
    target.actBranchTv = null;
    target.actBranchEt = null;
    target.actMobileTv = null;
    target.actMobileEt = null;
    target.acoBtn = null;

    acoBtnView.setOnClickListener(null);
    acoBtnView = null;
  }
}
