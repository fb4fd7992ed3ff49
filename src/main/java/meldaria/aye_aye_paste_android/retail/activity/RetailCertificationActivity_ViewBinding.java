/*
 * Binds RetailCertificationActivity's title bar, two input fields, submit button, title text and
 * two arrow images. Debounced clicks on the submit button go to the activity's onClick. unbind
 * clears those fields and the button's listener, and it can run only once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class RetailCertificationActivity_ViewBinding implements Unbinder {
  private RetailCertificationActivity target;

  /**
   * Holds the submit button only so unbind can take its listener off again.
   */
  private View view2131428198;

  @UiThread
  public RetailCertificationActivity_ViewBinding(RetailCertificationActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailCertificationActivity_ViewBinding(final RetailCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.certificationRealNameEt = Utils.findRequiredViewAsType(source, R.id.certification_real_name_et, "field 'certificationRealNameEt'", EditText.class);
    target.certificationIdCardEt = Utils.findRequiredViewAsType(source, R.id.certification_id_card_et, "field 'certificationIdCardEt'", EditText.class);
    // The button is looked up untyped, then cast. The lookup throws if the id is missing, and the
    // cast throws if the view is not a Button; either error names the field.
    view = Utils.findRequiredView(source, R.id.certification_complete_btn, "field 'certificationCompleteBtn' and method 'onClick'");
    target.certificationCompleteBtn = Utils.castView(view, R.id.certification_complete_btn, "field 'certificationCompleteBtn'", Button.class);
    view2131428198 = view;
    // The listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acTitleTv = Utils.findRequiredViewAsType(source, R.id.ac_title_tv, "field 'acTitleTv'", TextView.class);
    target.acJtOneIv = Utils.findRequiredViewAsType(source, R.id.ac_jt_one_iv, "field 'acJtOneIv'", ImageView.class);
    target.acJtTwoIv = Utils.findRequiredViewAsType(source, R.id.ac_jt_two_iv, "field 'acJtTwoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailCertificationActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.certificationRealNameEt = null;
    target.certificationIdCardEt = null;
    target.certificationCompleteBtn = null;
    target.acTitleTv = null;
    target.acJtOneIv = null;
    target.acJtTwoIv = null;

    view2131428198.setOnClickListener(null);
    view2131428198 = null;
  }
}
