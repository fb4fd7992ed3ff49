/*
 * Connects PerfectInformationActivity's fields to the views in its layout using ButterKnife, and
 * sends clicks on six of those views to the activity's single onClick method. The constructor
 * looks up each view by resource id, checks its type, and assigns it to the matching activity
 * field. It also keeps the six clickable views in its own fields. unbind must run only once, after
 * construction. It clears the activity's view fields and detaches every listener, so the views no
 * longer hold a path back to the activity.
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

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private PerfectInformationActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners. The views with no
   * listener need no such reference.
   */
  private View goBackView;

  private View countryCodeView;

  private View getCodeView;

  private View nextView;

  private View userAgreementView;

  private View protocolsView;

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content can be
    // found. The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws an exception whose message includes this
    // description, naming the field and the method. The field is never left silently null.
    view = Utils.findRequiredView(source, R.id.apia_go_back_tv, "field 'mApiaGoBackTv' and method 'onClick'");
    // castView checks that the found view really is a TextView before assigning it. If the
    // layout's widget type changes, the failure happens here instead of at first use.
    target.mApiaGoBackTv = Utils.castView(view, R.id.apia_go_back_tv, "field 'mApiaGoBackTv'", TextView.class);
    goBackView = view;
    // Each of the six listeners forwards to the same target.onClick, which tells the views apart
    // by their id. The debouncing wrapper drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.mApiaHintTv = Utils.findRequiredViewAsType(source, R.id.apia_hint_tv, "field 'mApiaHintTv'", TextView.class);
    target.mApiaCountryCodeTv = Utils.findRequiredViewAsType(source, R.id.apia_country_code_tv, "field 'mApiaCountryCodeTv'", TextView.class);
    // Bound as a plain View, so no type check is applied.
    target.mApiaCountryCodeLine = Utils.findRequiredView(source, R.id.apia_country_code_line, "field 'mApiaCountryCodeLine'");
    target.mApiaSelectCcIv = Utils.findRequiredViewAsType(source, R.id.apia_select_cc_iv, "field 'mApiaSelectCcIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apia_country_code_rl, "field 'mApiaCountryCodeRl' and method 'onClick'");
    target.mApiaCountryCodeRl = Utils.castView(view, R.id.apia_country_code_rl, "field 'mApiaCountryCodeRl'", RelativeLayout.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mApiaMobileEt = Utils.findRequiredViewAsType(source, R.id.apia_mobile_et, "field 'mApiaMobileEt'", EditText.class);
    target.mApiaMobileLine = Utils.findRequiredView(source, R.id.apia_mobile_line, "field 'mApiaMobileLine'");
    target.mApiaMobileLl = Utils.findRequiredViewAsType(source, R.id.apia_mobile_ll, "field 'mApiaMobileLl'", LinearLayout.class);
    target.mApiaVcEt = Utils.findRequiredViewAsType(source, R.id.apia_vc_et, "field 'mApiaVcEt'", EditText.class);
    target.mApiaVcLine = Utils.findRequiredView(source, R.id.apia_vc_line, "field 'mApiaVcLine'");
    view = Utils.findRequiredView(source, R.id.apia_get_code_tv, "field 'mApiaGetCodeTv' and method 'onClick'");
    target.mApiaGetCodeTv = Utils.castView(view, R.id.apia_get_code_tv, "field 'mApiaGetCodeTv'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mApiaVcRl = Utils.findRequiredViewAsType(source, R.id.apia_vc_rl, "field 'mApiaVcRl'", RelativeLayout.class);
    target.mApiaTopRl = Utils.findRequiredViewAsType(source, R.id.apia_top_rl, "field 'mApiaTopRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.apia_next_btn, "field 'mApiaNextBtn' and method 'onClick'");
    target.mApiaNextBtn = Utils.castView(view, R.id.apia_next_btn, "field 'mApiaNextBtn'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apia_user_agreement_tv, "field 'mApiaUserAgreementTv' and method 'onClick'");
    target.mApiaUserAgreementTv = Utils.castView(view, R.id.apia_user_agreement_tv, "field 'mApiaUserAgreementTv'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mApiaBottomRl = Utils.findRequiredViewAsType(source, R.id.apia_bottom_rl, "field 'mApiaBottomRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.apia_protocols_iv, "field 'mApiaProtocolsIv' and method 'onClick'");
    target.mApiaProtocolsIv = Utils.castView(view, R.id.apia_protocols_iv, "field 'mApiaProtocolsIv'", ImageView.class);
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
    PerfectInformationActivity target = this.target;
    // A second call fails here. Nulling target straight after the check is what makes this
    // detection work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the view hierarchy.
    target.mApiaGoBackTv = null;
    target.mApiaHintTv = null;
    target.mApiaCountryCodeTv = null;
    target.mApiaCountryCodeLine = null;
    target.mApiaSelectCcIv = null;
    target.mApiaCountryCodeRl = null;
    target.mApiaMobileEt = null;
    target.mApiaMobileLine = null;
    target.mApiaMobileLl = null;
    target.mApiaVcEt = null;
    target.mApiaVcLine = null;
    target.mApiaGetCodeTv = null;
    target.mApiaVcRl = null;
    target.mApiaTopRl = null;
    target.mApiaNextBtn = null;
    target.mApiaUserAgreementTv = null;
    target.mApiaBottomRl = null;
    target.mApiaProtocolsIv = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity as its captured target.
    goBackView.setOnClickListener(null);
    goBackView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    protocolsView.setOnClickListener(null);
    protocolsView = null;
  }
}
