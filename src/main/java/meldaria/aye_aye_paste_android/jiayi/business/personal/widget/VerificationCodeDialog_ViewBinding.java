/*
 * Fills a VerificationCodeDialog's ten view fields from the views with matching ids, and sets them
 * all to null on unbind. By default the lookup searches the dialog window's decor view, so it has
 * to run after setContentView has placed the layout there. The binding keeps a reference to the
 * dialog until unbind clears it.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class VerificationCodeDialog_ViewBinding implements Unbinder {
  private VerificationCodeDialog target;

  @UiThread
  public VerificationCodeDialog_ViewBinding(VerificationCodeDialog target) {
    // Uses the dialog window's decor view as the root, which covers the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeDialog_ViewBinding(VerificationCodeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, such as a
    // non-EditText under vcd_code_et. The message names the field, which points to the missing or
    // mismatched view.
    target.mVcdTitleTv = Utils.findRequiredViewAsType(source, R.id.vcd_title_tv, "field 'mVcdTitleTv'", TextView.class);
    target.mVcdMobileTv = Utils.findRequiredViewAsType(source, R.id.vcd_mobile_tv, "field 'mVcdMobileTv'", TextView.class);
    target.mVcdSendTv = Utils.findRequiredViewAsType(source, R.id.vcd_send_tv, "field 'mVcdSendTv'", TextView.class);
    target.mVcdMobileRl = Utils.findRequiredViewAsType(source, R.id.vcd_mobile_rl, "field 'mVcdMobileRl'", RelativeLayout.class);
    target.mVcdTipTv = Utils.findRequiredViewAsType(source, R.id.vcd_tip_tv, "field 'mVcdTipTv'", TextView.class);
    target.mVcdCodeEt = Utils.findRequiredViewAsType(source, R.id.vcd_code_et, "field 'mVcdCodeEt'", EditText.class);
    target.mVcdCodeLl = Utils.findRequiredViewAsType(source, R.id.vcd_code_ll, "field 'mVcdCodeLl'", LinearLayout.class);
    target.mVcdCancelTv = Utils.findRequiredViewAsType(source, R.id.vcd_cancel_tv, "field 'mVcdCancelTv'", TextView.class);
    target.mVcdConfirmTv = Utils.findRequiredViewAsType(source, R.id.vcd_confirm_tv, "field 'mVcdConfirmTv'", TextView.class);
    target.mVcdBottomLl = Utils.findRequiredViewAsType(source, R.id.vcd_bottom_ll, "field 'mVcdBottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeDialog target = this.target;
    // Unbinding twice throws rather than doing nothing, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here, so the dialog no longer holds references to its
    // views.
    target.mVcdTitleTv = null;
    target.mVcdMobileTv = null;
    target.mVcdSendTv = null;
    target.mVcdMobileRl = null;
    target.mVcdTipTv = null;
    target.mVcdCodeEt = null;
    target.mVcdCodeLl = null;
    target.mVcdCancelTv = null;
    target.mVcdConfirmTv = null;
    target.mVcdBottomLl = null;
  }
}
