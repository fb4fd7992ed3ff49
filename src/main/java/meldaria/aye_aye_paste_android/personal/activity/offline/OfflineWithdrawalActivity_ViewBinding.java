/*
 * Looks up each of the withdrawal form's eleven views by id and assigns it to the matching field
 * of OfflineWithdrawalActivity; unbind clears them all. No listeners are attached here, because
 * the activity sets its own click and text listeners in initView.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OfflineWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private OfflineWithdrawalActivity target;

  @UiThread
  public OfflineWithdrawalActivity_ViewBinding(OfflineWithdrawalActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineWithdrawalActivity_ViewBinding(OfflineWithdrawalActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws with the field name in the message, so layout
    // mismatches show up at bind time rather than as later null dereferences.
    target.vidTitle = Utils.findRequiredViewAsType(source, R.id.vid_title, "field 'vidTitle'", CustomTopView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankBranches = Utils.findRequiredViewAsType(source, R.id.tv_bank_branches, "field 'tvBankBranches'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvNowMoney = Utils.findRequiredViewAsType(source, R.id.tv_now_money, "field 'tvNowMoney'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    target.tvCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_captcha, "field 'tvCaptcha'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineWithdrawalActivity target = this.target;
    // Calling unbind twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree.
    target.vidTitle = null;
    target.tvBank = null;
    target.tvBankBranches = null;
    target.tvAccount = null;
    target.tvMoneyTip = null;
    target.etMoney = null;
    target.tvNowMoney = null;
    target.tvPhone = null;
    target.etCaptcha = null;
    target.tvCaptcha = null;
    target.tvSubmit = null;
  }
}
