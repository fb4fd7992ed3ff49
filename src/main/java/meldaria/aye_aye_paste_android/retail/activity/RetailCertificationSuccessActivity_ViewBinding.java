/*
 * Binds the success screen's title bar, name text, id card text and back text to
 * RetailCertificationSuccessActivity. Clicks on the back text are debounced and go to the
 * activity's onClick. unbind reverses this, and only once.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class RetailCertificationSuccessActivity_ViewBinding implements Unbinder {
  private RetailCertificationSuccessActivity target;

  /**
   * Kept only so unbind can remove the back text's listener.
   */
  private View view2131429888;

  @UiThread
  public RetailCertificationSuccessActivity_ViewBinding(RetailCertificationSuccessActivity target) {
    // Looks views up in the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailCertificationSuccessActivity_ViewBinding(final RetailCertificationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mArcsRealNameTv = Utils.findRequiredViewAsType(source, R.id.arcs_real_name_tv, "field 'mArcsRealNameTv'", TextView.class);
    target.mArcsIdCardTv = Utils.findRequiredViewAsType(source, R.id.arcs_id_card_tv, "field 'mArcsIdCardTv'", TextView.class);
    // Found as a plain View first so the same reference can receive the listener after the cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.arcs_back_tv, "field 'mArcsBackTv' and method 'onClick'");
    target.mArcsBackTv = Utils.castView(view, R.id.arcs_back_tv, "field 'mArcsBackTv'", TextView.class);
    view2131429888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailCertificationSuccessActivity target = this.target;
    // Throws on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mArcsRealNameTv = null;
    target.mArcsIdCardTv = null;
    target.mArcsBackTv = null;

    // Removing the listener drops the view's hold on the activity, which the anonymous class
    // captured.
    view2131429888.setOnClickListener(null);
    view2131429888 = null;
  }
}
