/*
 * Wires AddBankCardOneActivity's title bar, name field, card number field and complete button from
 * a root view, and sends debounced clicks on the button to bkOnClick. Only the button gets a
 * listener, so it is the only view this class keeps for unbind to detach.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AddBankCardOneActivity_ViewBinding implements Unbinder {
  private AddBankCardOneActivity target;

  private View completeBtnView;

  @UiThread
  public AddBankCardOneActivity_ViewBinding(AddBankCardOneActivity target) {
    // The decor view is the root, so this constructor must run after setContentView;
    // AddBankCardOneActivity calls ButterKnife.bind in initView, which runs right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardOneActivity_ViewBinding(final AddBankCardOneActivity target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", CustomTopView.class);
    target.addBankCardOneNameEt = Utils.findRequiredViewAsType(source, R.id.add_bank_card_one_name_et, "field 'addBankCardOneNameEt'", EditText.class);
    target.addBankCardOneBankNoEt = Utils.findRequiredViewAsType(source, R.id.add_bank_card_one_bank_no_et, "field 'addBankCardOneBankNoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_bank_card_one_complete_btn, "field 'addBankCardOneCompleteBtn' and method 'bkOnClick'");
    // The view is found once as a plain View for the listener and then cast for the field; a view
    // of the wrong type fails with the quoted name.
    target.addBankCardOneCompleteBtn = Utils.castView(view, R.id.add_bank_card_one_complete_btn, "field 'addBankCardOneCompleteBtn'", Button.class);
    completeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardOneActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.addBankCardOneNameEt = null;
    target.addBankCardOneBankNoEt = null;
    target.addBankCardOneCompleteBtn = null;

    completeBtnView.setOnClickListener(null);
    completeBtnView = null;
  }
}
