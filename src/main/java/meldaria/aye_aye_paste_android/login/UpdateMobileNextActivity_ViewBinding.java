/*
 * Connects the activity's annotated fields to their views in the layout and sends clicks on three
 * views to its onClick. The constructor finds each required view, casts it to the field's type and
 * keeps the clickable ones. unbind later clears the fields and listeners, and it may run only
 * once.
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

public class UpdateMobileNextActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UpdateMobileNextActivity target;

  private View nextView;

  private View goBackView;

  private View getCodeView;

  @UiThread
  public UpdateMobileNextActivity_ViewBinding(UpdateMobileNextActivity target) {
    // Uses the window's decor view as the root, so views are looked up in the whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMobileNextActivity_ViewBinding(final UpdateMobileNextActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing; the text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.aum_go_back_tv, "field 'mAumGoBackTv' and method 'onClick'");
    target.mAumGoBackTv = Utils.castView(view, R.id.aum_go_back_tv, "field 'mAumGoBackTv'", ImageView.class);
    goBackView = view;
    // Each of the three clickable views gets a debouncing listener that calls the same onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are only looked up and assigned to their fields.
    target.mAumTitleTv = Utils.findRequiredViewAsType(source, R.id.aum_title_tv, "field 'mAumTitleTv'", TextView.class);
    target.mAumMobileEt = Utils.findRequiredViewAsType(source, R.id.aum_mobile_et, "field 'mAumMobileEt'", EditText.class);
    target.mAumMobileLine = Utils.findRequiredView(source, R.id.aum_mobile_line, "field 'mAumMobileLine'");
    target.mAumMobileLl = Utils.findRequiredViewAsType(source, R.id.aum_mobile_ll, "field 'mAumMobileLl'", LinearLayout.class);
    target.mAumVcEt = Utils.findRequiredViewAsType(source, R.id.aum_vc_et, "field 'mAumVcEt'", EditText.class);
    target.mAumVcLine = Utils.findRequiredView(source, R.id.aum_vc_line, "field 'mAumVcLine'");
    view = Utils.findRequiredView(source, R.id.aum_get_code_tv, "field 'mAumGetCodeTv' and method 'onClick'");
    target.mAumGetCodeTv = Utils.castView(view, R.id.aum_get_code_tv, "field 'mAumGetCodeTv'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAumVcRl = Utils.findRequiredViewAsType(source, R.id.aum_vc_rl, "field 'mAumVcRl'", RelativeLayout.class);
    target.mAumTopRl = Utils.findRequiredViewAsType(source, R.id.aum_top_rl, "field 'mAumTopRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.aum_next_btn, "field 'mAumNextBtn' and method 'onClick'");
    target.mAumNextBtn = Utils.castView(view, R.id.aum_next_btn, "field 'mAumNextBtn'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAumBottomRl = Utils.findRequiredViewAsType(source, R.id.aum_bottom_rl, "field 'mAumBottomRl'", RelativeLayout.class);
  }

  /**
   * Clears the bindings. Callers that override this must call through to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateMobileNextActivity target = this.target;
    // A second call fails here instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAumGoBackTv = null;
    target.mAumTitleTv = null;
    target.mAumMobileEt = null;
    target.mAumMobileLine = null;
    target.mAumMobileLl = null;
    target.mAumVcEt = null;
    target.mAumVcLine = null;
    target.mAumGetCodeTv = null;
    target.mAumVcRl = null;
    target.mAumTopRl = null;
    target.mAumNextBtn = null;
    target.mAumBottomRl = null;

    // Removing the listeners drops their references to the target along with the view fields.
    goBackView.setOnClickListener(null);
    goBackView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
