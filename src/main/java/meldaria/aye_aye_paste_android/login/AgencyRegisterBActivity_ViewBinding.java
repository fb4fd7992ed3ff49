/*
 * Connects AgencyRegisterBActivity's annotated fields to views found under a root view and routes
 * taps on the four clickable views to its onClick. The constructor looks up each id, failing if a
 * required view is missing or of the wrong type. It keeps the clickable views so unbind can later
 * detach their listeners. unbind clears every field and listener and can succeed only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AgencyRegisterBActivity_ViewBinding implements Unbinder {
  private AgencyRegisterBActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the other three view
   * fields.
   */
  private View goBackView;

  private View countryCodeRlView;

  private View nextBtnView;

  private View getCodeView;

  @UiThread
  public AgencyRegisterBActivity_ViewBinding(AgencyRegisterBActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyRegisterBActivity_ViewBinding(final AgencyRegisterBActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.aabr_go_back_tv, "field 'mAabrGoBackTv' and method 'onClick'");
    target.mAabrGoBackTv = Utils.castView(view, R.id.aabr_go_back_tv, "field 'mAabrGoBackTv'", TextView.class);
    goBackView = view;
    // Debounced taps are passed to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.mAabrHintTv = Utils.findRequiredViewAsType(source, R.id.aabr_hint_tv, "field 'mAabrHintTv'", TextView.class);
    target.mAabrCountryCodeTv = Utils.findRequiredViewAsType(source, R.id.aabr_country_code_tv, "field 'mAabrCountryCodeTv'", TextView.class);
    target.mAabrCountryCodeLine = Utils.findRequiredView(source, R.id.aabr_country_code_line, "field 'mAabrCountryCodeLine'");
    target.mAabrSelectCcIv = Utils.findRequiredViewAsType(source, R.id.aabr_select_cc_iv, "field 'mAabrSelectCcIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aabr_country_code_rl, "field 'mAabrCountryCodeRl' and method 'onClick'");
    target.mAabrCountryCodeRl = Utils.castView(view, R.id.aabr_country_code_rl, "field 'mAabrCountryCodeRl'", RelativeLayout.class);
    countryCodeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAabrMobileEt = Utils.findRequiredViewAsType(source, R.id.aabr_mobile_et, "field 'mAabrMobileEt'", EditText.class);
    target.mAabrMobileLine = Utils.findRequiredView(source, R.id.aabr_mobile_line, "field 'mAabrMobileLine'");
    target.mAabrMobileLl = Utils.findRequiredViewAsType(source, R.id.aabr_mobile_ll, "field 'mAabrMobileLl'", LinearLayout.class);
    target.mAabrVcEt = Utils.findRequiredViewAsType(source, R.id.aabr_vc_et, "field 'mAabrVcEt'", EditText.class);
    target.mAabrVcLine = Utils.findRequiredView(source, R.id.aabr_vc_line, "field 'mAabrVcLine'");
    view = Utils.findRequiredView(source, R.id.aabr_get_code_tv, "field 'mAabrGetCodeTv' and method 'onClick'");
    target.mAabrGetCodeTv = Utils.castView(view, R.id.aabr_get_code_tv, "field 'mAabrGetCodeTv'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAabrVcRl = Utils.findRequiredViewAsType(source, R.id.aabr_vc_rl, "field 'mAabrVcRl'", RelativeLayout.class);
    target.mAabrPawEt = Utils.findRequiredViewAsType(source, R.id.aabr_paw_et, "field 'mAabrPawEt'", EditText.class);
    target.mAabrPawLine = Utils.findRequiredView(source, R.id.aabr_paw_line, "field 'mAabrPawLine'");
    target.mAabrAffirmPawEt = Utils.findRequiredViewAsType(source, R.id.aabr_affirm_paw_et, "field 'mAabrAffirmPawEt'", EditText.class);
    target.mAabrAffirmPawLine = Utils.findRequiredView(source, R.id.aabr_affirm_paw_line, "field 'mAabrAffirmPawLine'");
    view = Utils.findRequiredView(source, R.id.aabr_next_btn, "field 'mAabrNextBtn' and method 'onClick'");
    target.mAabrNextBtn = Utils.castView(view, R.id.aabr_next_btn, "field 'mAabrNextBtn'", Button.class);
    nextBtnView = view;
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
    AgencyRegisterBActivity target = this.target;
    // Guards against a second call, which would otherwise find every field already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first releases this binding's reference to the activity.
    this.target = null;

    target.mAabrGoBackTv = null;
    target.mAabrHintTv = null;
    target.mAabrCountryCodeTv = null;
    target.mAabrCountryCodeLine = null;
    target.mAabrSelectCcIv = null;
    target.mAabrCountryCodeRl = null;
    target.mAabrMobileEt = null;
    target.mAabrMobileLine = null;
    target.mAabrMobileLl = null;
    target.mAabrVcEt = null;
    target.mAabrVcLine = null;
    target.mAabrGetCodeTv = null;
    target.mAabrVcRl = null;
    target.mAabrPawEt = null;
    target.mAabrPawLine = null;
    target.mAabrAffirmPawEt = null;
    target.mAabrAffirmPawLine = null;
    target.mAabrNextBtn = null;

    // Removing the listeners drops the anonymous classes that capture target, so views that
    // outlive the activity do not keep it reachable.
    goBackView.setOnClickListener(null);
    goBackView = null;
    countryCodeRlView.setOnClickListener(null);
    countryCodeRlView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
