/*
 * Finds the back text view and the custom top bar of NewApplySuccessActivity inside a root view
 * and stores them in the activity's fields; unbind later nulls both fields and drops the activity
 * reference.
 */
package meldaria.aye_aye_paste_android.personal.activity.new_dealer;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class NewApplySuccessActivity_ViewBinding implements Unbinder {
  private NewApplySuccessActivity target;

  @UiThread
  public NewApplySuccessActivity_ViewBinding(NewApplySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewApplySuccessActivity_ViewBinding(NewApplySuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.mAnasBackTv = Utils.findRequiredViewAsType(source, R.id.anas_back_tv, "field 'mAnasBackTv'", TextView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewApplySuccessActivity target = this.target;
    // target is cleared before the fields, so calling unbind twice throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnasBackTv = null;
    target.mTopTitle = null;
  }
}
