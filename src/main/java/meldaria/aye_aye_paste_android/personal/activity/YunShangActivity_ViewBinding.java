/*
 * Binds the title bar of YunShangActivity and routes clicks on the register view to
 * onRegisterClicked. It keeps that view so unbind can remove the listener. Unbind clears the
 * target before anything else, so calling it twice throws instead of touching null views.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YunShangActivity_ViewBinding implements Unbinder {
  private YunShangActivity target;

  private View viewAysRegisterTv;

  @UiThread
  public YunShangActivity_ViewBinding(YunShangActivity target) {
    // The decor view is the window's root, so the layout's ids can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunShangActivity_ViewBinding(final YunShangActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    view = Utils.findRequiredView(source, R.id.ays_register_tv, "method 'onRegisterClicked'");
    viewAysRegisterTv = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely, so
    // one tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YunShangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;

    // Detaching the listener stops the view from holding a reference to the activity after unbind.
    viewAysRegisterTv.setOnClickListener(null);
    viewAysRegisterTv = null;
  }
}
