/*
 * Binds YunShangPasswordActivity's title and two password inputs from a root view, and forwards
 * clicks on the submit view to onSubmitClicked. Only the submit view is kept, because it is the
 * one with a listener to detach. unbind clears all three fields and that listener, and throws if
 * called twice.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YunShangPasswordActivity_ViewBinding implements Unbinder {
  private YunShangPasswordActivity target;

  private View viewAyspSubmitTv;

  @UiThread
  public YunShangPasswordActivity_ViewBinding(YunShangPasswordActivity target) {
    // The root is the window's decor view, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunShangPasswordActivity_ViewBinding(final YunShangPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.aysp_password_et, "field 'mPasswordEt'", EditText.class);
    target.mConfirmEt = Utils.findRequiredViewAsType(source, R.id.aysp_confirm_et, "field 'mConfirmEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aysp_submit_tv, "method 'onSubmitClicked'");
    viewAyspSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YunShangPasswordActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a second unbind
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mPasswordEt = null;
    target.mConfirmEt = null;

    viewAyspSubmitTv.setOnClickListener(null);
    viewAyspSubmitTv = null;
  }
}
