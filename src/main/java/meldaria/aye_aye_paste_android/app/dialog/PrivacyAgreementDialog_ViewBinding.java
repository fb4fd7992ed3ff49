/*
 * Fills PrivacyAgreementDialog's web view and two button fields from the dialog's views and clears
 * them in unbind. Lookups are required, so a missing id or a view of another type throws naming
 * the field. The one-argument constructor searches the window's decor view, which is why the
 * dialog sets its content view before binding.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrivacyAgreementDialog_ViewBinding implements Unbinder {
  private PrivacyAgreementDialog target;

  @UiThread
  public PrivacyAgreementDialog_ViewBinding(PrivacyAgreementDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyAgreementDialog_ViewBinding(PrivacyAgreementDialog target, View source) {
    this.target = target;

    target.mVidWebview = Utils.findRequiredViewAsType(source, R.id.vid_webview, "field 'mVidWebview'", WebView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    target.mSureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'mSureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyAgreementDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidWebview = null;
    target.mCancelTv = null;
    target.mSureTv = null;
  }
}
