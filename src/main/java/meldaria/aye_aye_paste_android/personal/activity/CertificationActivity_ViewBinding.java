/*
 * Connects CertificationActivity's annotated fields to views found under a root view and routes
 * clicks on the complete button to the activity's bkOnClick; unbind clears every field and the
 * listener. The one-argument constructor searches the activity window's decor view, and unbind may
 * run only once, since a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's button field has been
   * cleared.
   */
  private View completeView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", CustomTopView.class);
    target.certificationRealNameEt = Utils.findRequiredViewAsType(source, R.id.certification_real_name_et, "field 'certificationRealNameEt'", EditText.class);
    target.certificationIdCardEt = Utils.findRequiredViewAsType(source, R.id.certification_id_card_et, "field 'certificationIdCardEt'", EditText.class);
    // The button is found once as a plain View, cast for the field and reused for the listener, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.certification_complete_btn, "field 'certificationCompleteBtn' and method 'bkOnClick'");
    target.certificationCompleteBtn = Utils.castView(view, R.id.certification_complete_btn, "field 'certificationCompleteBtn'", Button.class);
    completeView = view;
    // The debouncing listener filters rapid repeated taps, which keeps double taps from starting
    // two verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    target.ac_title_tv = Utils.findRequiredViewAsType(source, R.id.ac_title_tv, "field 'ac_title_tv'", TextView.class);
    target.ac_jt_one_iv = Utils.findRequiredViewAsType(source, R.id.ac_jt_one_iv, "field 'ac_jt_one_iv'", ImageView.class);
    target.ac_jt_two_iv = Utils.findRequiredViewAsType(source, R.id.ac_jt_two_iv, "field 'ac_jt_two_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // A null target means unbind already ran; clearing the reference first makes any later call
    // fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.certificationRealNameEt = null;
    target.certificationIdCardEt = null;
    target.certificationCompleteBtn = null;
    target.ac_title_tv = null;
    target.ac_jt_one_iv = null;
    target.ac_jt_two_iv = null;

    // Removing the listener drops the view's reference to the activity so the activity is not kept
    // alive through the button.
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
