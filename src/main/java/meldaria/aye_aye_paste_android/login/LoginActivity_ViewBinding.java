/*
 * Binds the login screen's views into a LoginActivity and routes their clicks to it, implementing
 * Butter Knife's Unbinder. The constructor finds each view by resource id under a root view, casts
 * it where the activity field needs a specific type, and stores it in that field. For twelve
 * clickable views it also installs a debouncing listener that calls target.onClick, and it keeps
 * each of those views in this object's fields. unbind reverses this: it nulls the activity's view
 * fields and detaches every listener, and it may succeed only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value marks this binding as already
   * released.
   */
  private LoginActivity target;

  /**
   * Each of these twelve fields holds a clickable view only so unbind can remove its listener; the
   * typed references live on the activity instead.
   */
  private View viewAlPawLoginTv;

  private View viewAlCodeLoginTv;

  private View viewAlCountryCodeRl;

  private View viewAlRightTv;

  private View viewAlLoginBtn;

  private View viewAlUserProtocolsTv;

  private View viewAlUserPrivacyProtocolsTv;

  private View viewAlRegisterTv;

  private View viewAlQqLl;

  private View viewAlWxLl;

  private View viewAlWbLl;

  private View viewAlProtocolsIv;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content layout must already be inflated or the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for every clickable view, then copied into the matching field
    // below.
    View view;
    // Butter Knife's findRequiredView throws when the id is absent; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.al_paw_login_tv, "field 'mAlPawLoginTv' and method 'onClick'");
    // castView fails with a message naming the field when the found view is not a TextView.
    target.mAlPawLoginTv = Utils.castView(view, R.id.al_paw_login_tv, "field 'mAlPawLoginTv'", TextView.class);
    viewAlPawLoginTv = view;
    // Butter Knife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled, which blocks double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same onClick(View), so the activity must tell the sources
        // apart from the view it receives, for example by its id.
        target.onClick(v);
      }
    });
    // A plain View is enough here, so there is no cast, and the view gets no listener and no field
    // in this class.
    target.mAlLineView = Utils.findRequiredView(source, R.id.al_line_view, "field 'mAlLineView'");
    view = Utils.findRequiredView(source, R.id.al_code_login_tv, "field 'mAlCodeLoginTv' and method 'onClick'");
    target.mAlCodeLoginTv = Utils.castView(view, R.id.al_code_login_tv, "field 'mAlCodeLoginTv'", TextView.class);
    viewAlCodeLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one call; views bound this way take no
    // clicks, so nothing needs to be kept for unbind.
    target.mAlCountryCodeTv = Utils.findRequiredViewAsType(source, R.id.al_country_code_tv, "field 'mAlCountryCodeTv'", TextView.class);
    target.mAlCountryCodeLine = Utils.findRequiredView(source, R.id.al_country_code_line, "field 'mAlCountryCodeLine'");
    target.mAlSelectCcIv = Utils.findRequiredViewAsType(source, R.id.al_select_cc_iv, "field 'mAlSelectCcIv'", ImageView.class);
    // The clickable item here is the RelativeLayout container, not the text or image inside it, so
    // a tap anywhere on that row reaches onClick.
    view = Utils.findRequiredView(source, R.id.al_country_code_rl, "field 'mAlCountryCodeRl' and method 'onClick'");
    target.mAlCountryCodeRl = Utils.castView(view, R.id.al_country_code_rl, "field 'mAlCountryCodeRl'", RelativeLayout.class);
    viewAlCountryCodeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAlMobileEt = Utils.findRequiredViewAsType(source, R.id.al_mobile_et, "field 'mAlMobileEt'", EditText.class);
    target.mAlMobileLine = Utils.findRequiredView(source, R.id.al_mobile_line, "field 'mAlMobileLine'");
    target.mAlMobileLl = Utils.findRequiredViewAsType(source, R.id.al_mobile_ll, "field 'mAlMobileLl'", LinearLayout.class);
    target.mAlVcPawEt = Utils.findRequiredViewAsType(source, R.id.al_vc_paw_et, "field 'mAlVcPawEt'", EditText.class);
    target.mAlVcPawLine = Utils.findRequiredView(source, R.id.al_vc_paw_line, "field 'mAlVcPawLine'");
    view = Utils.findRequiredView(source, R.id.al_right_tv, "field 'mAlRightTv' and method 'onClick'");
    target.mAlRightTv = Utils.castView(view, R.id.al_right_tv, "field 'mAlRightTv'", TextView.class);
    viewAlRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAlVcPawRl = Utils.findRequiredViewAsType(source, R.id.al_vc_paw_rl, "field 'mAlVcPawRl'", RelativeLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", RelativeLayout.class);
    // Bound as a Button, so a view with this id of any other type makes the cast fail.
    view = Utils.findRequiredView(source, R.id.al_login_btn, "field 'mAlLoginBtn' and method 'onClick'");
    target.mAlLoginBtn = Utils.castView(view, R.id.al_login_btn, "field 'mAlLoginBtn'", Button.class);
    viewAlLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_user_protocols_tv, "field 'mAlUserProtocolsTv' and method 'onClick'");
    target.mAlUserProtocolsTv = Utils.castView(view, R.id.al_user_protocols_tv, "field 'mAlUserProtocolsTv'", TextView.class);
    viewAlUserProtocolsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_user_privacy_protocols_tv, "field 'mAlUserPrivacyProtocolsTv' and method 'onClick'");
    target.mAlUserPrivacyProtocolsTv = Utils.castView(view, R.id.al_user_privacy_protocols_tv, "field 'mAlUserPrivacyProtocolsTv'", TextView.class);
    viewAlUserPrivacyProtocolsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAlProtocolsLl = Utils.findRequiredViewAsType(source, R.id.al_protocols_ll, "field 'mAlProtocolsLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.al_register_tv, "field 'mAlRegisterTv' and method 'onClick'");
    target.mAlRegisterTv = Utils.castView(view, R.id.al_register_tv, "field 'mAlRegisterTv'", TextView.class);
    viewAlRegisterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The next three LinearLayout rows follow the same clickable pattern, each kept in its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.al_qq_ll, "field 'mAlQqLl' and method 'onClick'");
    target.mAlQqLl = Utils.castView(view, R.id.al_qq_ll, "field 'mAlQqLl'", LinearLayout.class);
    viewAlQqLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_wx_ll, "field 'mAlWxLl' and method 'onClick'");
    target.mAlWxLl = Utils.castView(view, R.id.al_wx_ll, "field 'mAlWxLl'", LinearLayout.class);
    viewAlWxLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_wb_ll, "field 'mAlWbLl' and method 'onClick'");
    target.mAlWbLl = Utils.castView(view, R.id.al_wb_ll, "field 'mAlWbLl'", LinearLayout.class);
    viewAlWbLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two layouts below are bound for the activity's own use only and take no clicks.
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
    target.mAlRl = Utils.findRequiredViewAsType(source, R.id.al_rl, "field 'mAlRl'", RelativeLayout.class);
    // The ImageView is the last clickable view; its order among the lookups matters only for which
    // missing id is reported first.
    view = Utils.findRequiredView(source, R.id.al_protocols_iv, "field 'mAlProtocolsIv' and method 'onClick'");
    target.mAlProtocolsIv = Utils.castView(view, R.id.al_protocols_iv, "field 'mAlProtocolsIv'", ImageView.class);
    viewAlProtocolsIv = view;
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
    // Copied to a local first, so the field can be cleared before the activity's fields are reset.
    LoginActivity target = this.target;
    // A second call, after target has been cleared, throws an IllegalStateException rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so this binding keeps no reference to the activity after
    // unbind returns.
    this.target = null;

    // Resets each of the 26 fields set in the constructor, so the activity keeps no view
    // references after unbind.
    target.mAlPawLoginTv = null;
    target.mAlLineView = null;
    target.mAlCodeLoginTv = null;
    target.mAlCountryCodeTv = null;
    target.mAlCountryCodeLine = null;
    target.mAlSelectCcIv = null;
    target.mAlCountryCodeRl = null;
    target.mAlMobileEt = null;
    target.mAlMobileLine = null;
    target.mAlMobileLl = null;
    target.mAlVcPawEt = null;
    target.mAlVcPawLine = null;
    target.mAlRightTv = null;
    target.mAlVcPawRl = null;
    target.mLayoutContent = null;
    target.mAlLoginBtn = null;
    target.mAlUserProtocolsTv = null;
    target.mAlUserPrivacyProtocolsTv = null;
    target.mAlProtocolsLl = null;
    target.mAlRegisterTv = null;
    target.mAlQqLl = null;
    target.mAlWxLl = null;
    target.mAlWbLl = null;
    target.mLayoutBottom = null;
    target.mAlRl = null;
    target.mAlProtocolsIv = null;

    // Each anonymous listener captures the activity through target, so removing it stops the views
    // from keeping the activity reachable; these fields must still be set, which holds only if
    // unbind has not run before.
    viewAlPawLoginTv.setOnClickListener(null);
    viewAlPawLoginTv = null;
    viewAlCodeLoginTv.setOnClickListener(null);
    viewAlCodeLoginTv = null;
    viewAlCountryCodeRl.setOnClickListener(null);
    viewAlCountryCodeRl = null;
    viewAlRightTv.setOnClickListener(null);
    viewAlRightTv = null;
    viewAlLoginBtn.setOnClickListener(null);
    viewAlLoginBtn = null;
    viewAlUserProtocolsTv.setOnClickListener(null);
    viewAlUserProtocolsTv = null;
    viewAlUserPrivacyProtocolsTv.setOnClickListener(null);
    viewAlUserPrivacyProtocolsTv = null;
    viewAlRegisterTv.setOnClickListener(null);
    viewAlRegisterTv = null;
    viewAlQqLl.setOnClickListener(null);
    viewAlQqLl = null;
    viewAlWxLl.setOnClickListener(null);
    viewAlWxLl = null;
    viewAlWbLl.setOnClickListener(null);
    viewAlWbLl = null;
    viewAlProtocolsIv.setOnClickListener(null);
    viewAlProtocolsIv = null;
  }
}
