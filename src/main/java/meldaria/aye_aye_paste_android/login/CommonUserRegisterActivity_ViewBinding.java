/*
 * Binds the first registration screen's fields to views in its layout, and sends taps on seven of
 * those views to the activity's onClick. The constructor finds each view by id, casts it to the
 * field's type and assigns it on the activity. The clickable views are also kept in this object's
 * own fields. That lets unbind detach their listeners after it has cleared the activity's fields.
 * unbind may run only once on each instance.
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

public class CommonUserRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. It becomes null after unbind, and that is how a second
   * unbind call is detected.
   */
  private CommonUserRegisterActivity target;

  /**
   * Views that have click listeners are kept here, separately from the activity's fields, so
   * unbind can still reach them after it has nulled those fields.
   */
  private View goBackView;

  private View countryCodeView;

  private View getCodeView;

  private View nextView;

  private View userProtocolsView;

  private View privacyProtocolsView;

  private View protocolsView;

  @UiThread
  public CommonUserRegisterActivity_ViewBinding(CommonUserRegisterActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set. Otherwise the required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonUserRegisterActivity_ViewBinding(final CommonUserRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // A clickable view is found once as a plain View and then cast to the field's type. The quoted
    // text names the field and method in the error raised when the id is missing or the type does
    // not match.
    view = Utils.findRequiredView(source, R.id.acur_go_back_tv, "field 'mAcurGoBackTv' and method 'onClick'");
    target.mAcurGoBackTv = Utils.castView(view, R.id.acur_go_back_tv, "field 'mAcurGoBackTv'", TextView.class);
    goBackView = view;
    // The debouncing listener passes the tapped view on to the activity's single onClick, so the
    // activity tells the controls apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A view with no listener is looked up and cast in one call, and this object does not keep it.
    target.mAcurHintTv = Utils.findRequiredViewAsType(source, R.id.acur_hint_tv, "field 'mAcurHintTv'", TextView.class);
    target.mAcurCountryCodeTv = Utils.findRequiredViewAsType(source, R.id.acur_country_code_tv, "field 'mAcurCountryCodeTv'", TextView.class);
    // Divider lines are bound as plain View, so no cast is needed.
    target.mAcurCountryCodeLine = Utils.findRequiredView(source, R.id.acur_country_code_line, "field 'mAcurCountryCodeLine'");
    target.mAcurSelectCcIv = Utils.findRequiredViewAsType(source, R.id.acur_select_cc_iv, "field 'mAcurSelectCcIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.acur_country_code_rl, "field 'mAcurCountryCodeRl' and method 'onClick'");
    target.mAcurCountryCodeRl = Utils.castView(view, R.id.acur_country_code_rl, "field 'mAcurCountryCodeRl'", RelativeLayout.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAcurMobileEt = Utils.findRequiredViewAsType(source, R.id.acur_mobile_et, "field 'mAcurMobileEt'", EditText.class);
    target.mAcurMobileLine = Utils.findRequiredView(source, R.id.acur_mobile_line, "field 'mAcurMobileLine'");
    target.mAcurMobileLl = Utils.findRequiredViewAsType(source, R.id.acur_mobile_ll, "field 'mAcurMobileLl'", LinearLayout.class);
    target.mAcurVcEt = Utils.findRequiredViewAsType(source, R.id.acur_vc_et, "field 'mAcurVcEt'", EditText.class);
    target.mAcurVcLine = Utils.findRequiredView(source, R.id.acur_vc_line, "field 'mAcurVcLine'");
    view = Utils.findRequiredView(source, R.id.acur_get_code_tv, "field 'mAcurGetCodeTv' and method 'onClick'");
    target.mAcurGetCodeTv = Utils.castView(view, R.id.acur_get_code_tv, "field 'mAcurGetCodeTv'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAcurVcRl = Utils.findRequiredViewAsType(source, R.id.acur_vc_rl, "field 'mAcurVcRl'", RelativeLayout.class);
    target.mAcurTopRl = Utils.findRequiredViewAsType(source, R.id.acur_top_rl, "field 'mAcurTopRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.acur_next_btn, "field 'mAcurNextBtn' and method 'onClick'");
    target.mAcurNextBtn = Utils.castView(view, R.id.acur_next_btn, "field 'mAcurNextBtn'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acur_user_protocols_tv, "field 'mAcurUserProtocolsTv' and method 'onClick'");
    target.mAcurUserProtocolsTv = Utils.castView(view, R.id.acur_user_protocols_tv, "field 'mAcurUserProtocolsTv'", TextView.class);
    userProtocolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acur_user_privacy_protocols_tv, "field 'mAcurUserPrivacyProtocolsTv' and method 'onClick'");
    target.mAcurUserPrivacyProtocolsTv = Utils.castView(view, R.id.acur_user_privacy_protocols_tv, "field 'mAcurUserPrivacyProtocolsTv'", TextView.class);
    privacyProtocolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAcurProtocolsLl = Utils.findRequiredViewAsType(source, R.id.acur_protocols_ll, "field 'mAcurProtocolsLl'", LinearLayout.class);
    target.mAcurBottomRl = Utils.findRequiredViewAsType(source, R.id.acur_bottom_rl, "field 'mAcurBottomRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.acur_protocols_iv, "field 'mAcurProtocolsIv' and method 'onClick'");
    target.mAcurProtocolsIv = Utils.castView(view, R.id.acur_protocols_iv, "field 'mAcurProtocolsIv'", ImageView.class);
    protocolsView = view;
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
    CommonUserRegisterActivity target = this.target;
    // A second call throws instead of doing nothing, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first. The local copy keeps the activity reachable for the nulling that
    // follows.
    this.target = null;

    // Drops the activity's references to the bound views, so they can no longer be reached through
    // it after unbind.
    target.mAcurGoBackTv = null;
    target.mAcurHintTv = null;
    target.mAcurCountryCodeTv = null;
    target.mAcurCountryCodeLine = null;
    target.mAcurSelectCcIv = null;
    target.mAcurCountryCodeRl = null;
    target.mAcurMobileEt = null;
    target.mAcurMobileLine = null;
    target.mAcurMobileLl = null;
    target.mAcurVcEt = null;
    target.mAcurVcLine = null;
    target.mAcurGetCodeTv = null;
    target.mAcurVcRl = null;
    target.mAcurTopRl = null;
    target.mAcurNextBtn = null;
    target.mAcurUserProtocolsTv = null;
    target.mAcurUserPrivacyProtocolsTv = null;
    target.mAcurProtocolsLl = null;
    target.mAcurBottomRl = null;
    target.mAcurProtocolsIv = null;

    // Each anonymous listener holds the final target parameter. Removing the listener drops that
    // hold on the activity, and then the stored view is cleared.
    goBackView.setOnClickListener(null);
    goBackView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    userProtocolsView.setOnClickListener(null);
    userProtocolsView = null;
    privacyProtocolsView.setOnClickListener(null);
    privacyProtocolsView = null;
    protocolsView.setOnClickListener(null);
    protocolsView = null;
  }
}
