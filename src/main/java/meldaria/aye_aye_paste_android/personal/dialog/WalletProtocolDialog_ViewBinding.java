/*
 * Binds five views of WalletProtocolDialog's layout to the dialog's fields and clears them again.
 * Each lookup throws if its id is missing or the view has a different type, naming the field in
 * the message. The target is held until unbind(), which nulls every bound field.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WalletProtocolDialog_ViewBinding implements Unbinder {
  private WalletProtocolDialog target;

  @UiThread
  public WalletProtocolDialog_ViewBinding(WalletProtocolDialog target) {
    // The one-argument form searches the dialog window's decor view, so the dialog's content must
    // already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletProtocolDialog_ViewBinding(WalletProtocolDialog target, View source) {
    this.target = target;

    target.walletProtocolCb = Utils.findRequiredViewAsType(source, R.id.wallet_protocol_cb, "field 'walletProtocolCb'", CheckBox.class);
    target.walletProtocolEnterTv = Utils.findRequiredViewAsType(source, R.id.wallet_protocol_enter_tv, "field 'walletProtocolEnterTv'", TextView.class);
    target.walletProtocolDisagreeTv = Utils.findRequiredViewAsType(source, R.id.wallet_protocol_disagree_tv, "field 'walletProtocolDisagreeTv'", TextView.class);
    target.walletProtocolAgreeTv = Utils.findRequiredViewAsType(source, R.id.wallet_protocol_agree_tv, "field 'walletProtocolAgreeTv'", TextView.class);
    target.wallet_protocol_line_three_tv = Utils.findRequiredViewAsType(source, R.id.wallet_protocol_line_three_tv, "field 'wallet_protocol_line_three_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletProtocolDialog target = this.target;
    // A second unbind fails with an exception instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletProtocolCb = null;
    target.walletProtocolEnterTv = null;
    target.walletProtocolDisagreeTv = null;
    target.walletProtocolAgreeTv = null;
    target.wallet_protocol_line_three_tv = null;
  }
}
