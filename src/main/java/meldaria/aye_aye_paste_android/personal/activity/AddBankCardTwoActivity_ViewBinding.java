/*
 * Wires AddBankCardTwoActivity's title bar, bank name label, phone field, agreement checkbox,
 * agreement link and complete button from a root view. The agreement link and the complete button
 * both send debounced clicks to bkOnClick, which tells them apart by view id. The checkbox gets no
 * listener here, because the activity sets its own checked-change listener. unbind nulls the
 * activity's fields and detaches both click listeners.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AddBankCardTwoActivity_ViewBinding implements Unbinder {
  private AddBankCardTwoActivity target;

  private View protocolView;

  private View completeBtnView;

  @UiThread
  public AddBankCardTwoActivity_ViewBinding(AddBankCardTwoActivity target) {
    // Uses the window's decor view as the root, which works only once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardTwoActivity_ViewBinding(final AddBankCardTwoActivity target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", CustomTopView.class);
    target.addBankCardOneBankCardTypeTv = Utils.findRequiredViewAsType(source, R.id.add_bank_card_one_bank_card_type_tv, "field 'addBankCardOneBankCardTypeTv'", TextView.class);
    target.addBankCardOneMobileEt = Utils.findRequiredViewAsType(source, R.id.add_bank_card_one_mobile_et, "field 'addBankCardOneMobileEt'", EditText.class);
    // The checkbox is bound only as a field; its changes reach the activity through the listener
    // set in initView.
    target.addBankCardOneCb = Utils.findRequiredViewAsType(source, R.id.add_bank_card_one_cb, "field 'addBankCardOneCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.add_bank_card_one_protocol_tv, "field 'addBankCardOneProtocolTv' and method 'bkOnClick'");
    target.addBankCardOneProtocolTv = Utils.castView(view, R.id.add_bank_card_one_protocol_tv, "field 'addBankCardOneProtocolTv'", TextView.class);
    protocolView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap triggers bkOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_card_one_complete_btn, "field 'addBankCardOneCompleteBtn' and method 'bkOnClick'");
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
    AddBankCardTwoActivity target = this.target;
    // A second unbind throws rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.addBankCardOneBankCardTypeTv = null;
    target.addBankCardOneMobileEt = null;
    target.addBankCardOneCb = null;
    target.addBankCardOneProtocolTv = null;
    target.addBankCardOneCompleteBtn = null;

    // The listeners reach the activity through target, so they are removed along with the fields.
    protocolView.setOnClickListener(null);
    protocolView = null;
    completeBtnView.setOnClickListener(null);
    completeBtnView = null;
  }
}
