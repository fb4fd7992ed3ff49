/*
 * Wires FindPassWordActivity's fields to views found by id in a source view, failing if a required
 * view is missing or has the wrong type. Each of the four views bound to onClick gets a
 * DebouncingOnClickListener that forwards to target.onClick. Those views are kept in fields so
 * unbind can detach their listeners later. unbind clears every bound field on the target and may
 * be called only once.
 */
package meldaria.aye_aye_paste_android.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindPassWordActivity_ViewBinding implements Unbinder {
  private FindPassWordActivity target;

  private View goBackView;
  private View countryCodeView;
  private View getCodeView;
  private View nextView;

  @UiThread
  public FindPassWordActivity_ViewBinding(FindPassWordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassWordActivity_ViewBinding(final FindPassWordActivity target, View source) {
    // target is kept so unbind can clear its fields, and a null target marks the binding as
    // already cleared.
    this.target = target;

    View view;
    // Each clickable view is found, cast to its field type, stored for unbind and given a
    // listener. That listener forwards to the activity's single onClick, which dispatches on view
    // id.
    view = Utils.findRequiredView(source, R.id.afpw_go_back_tv, "field 'mAfpwGoBackTv' and method 'onClick'");
    target.mAfpwGoBackTv = Utils.castView(view, R.id.afpw_go_back_tv, "field 'mAfpwGoBackTv'", TextView.class);
    goBackView = view;
    // DebouncingOnClickListener suppresses a click that follows another too closely, and
    // FindPassWordActivity adds its own per-id fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are not clickable use findRequiredViewAsType, which finds and casts in one call.
    target.mAfpwHintTv = Utils.findRequiredViewAsType(source, R.id.afpw_hint_tv, "field 'mAfpwHintTv'", TextView.class);
    target.mAfpwCountryCodeTv = Utils.findRequiredViewAsType(source, R.id.afpw_country_code_tv, "field 'mAfpwCountryCodeTv'", TextView.class);
    target.mAfpwCountryCodeLine = Utils.findRequiredView(source, R.id.afpw_country_code_line, "field 'mAfpwCountryCodeLine'");
    target.mAfpwSelectCcIv = Utils.findRequiredViewAsType(source, R.id.afpw_select_cc_iv, "field 'mAfpwSelectCcIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.afpw_country_code_rl, "field 'mAfpwCountryCodeRl' and method 'onClick'");
    target.mAfpwCountryCodeRl = Utils.castView(view, R.id.afpw_country_code_rl, "field 'mAfpwCountryCodeRl'", RelativeLayout.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAfpwMobileEt = Utils.findRequiredViewAsType(source, R.id.afpw_mobile_et, "field 'mAfpwMobileEt'", EditText.class);
    target.mAfpwMobileLine = Utils.findRequiredView(source, R.id.afpw_mobile_line, "field 'mAfpwMobileLine'");
    target.mAfpwMobileLl = Utils.findRequiredViewAsType(source, R.id.afpw_mobile_ll, "field 'mAfpwMobileLl'", LinearLayout.class);
    target.mAfpwVcEt = Utils.findRequiredViewAsType(source, R.id.afpw_vc_et, "field 'mAfpwVcEt'", EditText.class);
    target.mAfpwVcLine = Utils.findRequiredView(source, R.id.afpw_vc_line, "field 'mAfpwVcLine'");
    view = Utils.findRequiredView(source, R.id.afpw_get_code_tv, "field 'mAfpwGetCodeTv' and method 'onClick'");
    target.mAfpwGetCodeTv = Utils.castView(view, R.id.afpw_get_code_tv, "field 'mAfpwGetCodeTv'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAfpwVcRl = Utils.findRequiredViewAsType(source, R.id.afpw_vc_rl, "field 'mAfpwVcRl'", RelativeLayout.class);
    target.mAfpwTopRl = Utils.findRequiredViewAsType(source, R.id.afpw_top_rl, "field 'mAfpwTopRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.afpw_next_btn, "field 'mAfpwNextBtn' and method 'onClick'");
    target.mAfpwNextBtn = Utils.castView(view, R.id.afpw_next_btn, "field 'mAfpwNextBtn'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAfpwBottomRl = Utils.findRequiredViewAsType(source, R.id.afpw_bottom_rl, "field 'mAfpwBottomRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPassWordActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mAfpwGoBackTv = null;
    target.mAfpwHintTv = null;
    target.mAfpwCountryCodeTv = null;
    target.mAfpwCountryCodeLine = null;
    target.mAfpwSelectCcIv = null;
    target.mAfpwCountryCodeRl = null;
    target.mAfpwMobileEt = null;
    target.mAfpwMobileLine = null;
    target.mAfpwMobileLl = null;
    target.mAfpwVcEt = null;
    target.mAfpwVcLine = null;
    target.mAfpwGetCodeTv = null;
    target.mAfpwVcRl = null;
    target.mAfpwTopRl = null;
    target.mAfpwNextBtn = null;
    target.mAfpwBottomRl = null;

    // Listeners are removed before the references are dropped, so the views no longer forward
    // clicks to the activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
