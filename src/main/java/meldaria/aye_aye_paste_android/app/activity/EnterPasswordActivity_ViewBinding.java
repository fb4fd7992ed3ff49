/*
 * Connects EnterPasswordActivity to its views found under a root view. It assigns the back icon,
 * password field and complete button, and sends clicks on the back icon and the complete button to
 * onViewClicked. The one-argument constructor searches the window's decor view. Every lookup is
 * required, so a missing id or a view of the wrong type fails during construction. unbind clears
 * the fields and listeners and may run only once.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnterPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind sets it to null.
   */
  private EnterPasswordActivity target;

  /**
   * Held only so unbind can remove the listeners it attached.
   */
  private View viewBackTitleIv;
  private View viewAepCompleteBtn;

  @UiThread
  public EnterPasswordActivity_ViewBinding(EnterPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterPasswordActivity_ViewBinding(final EnterPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target here, so it is found once and cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back_title_iv, "field 'mBackTitleIv' and method 'onViewClicked'");
    target.mBackTitleIv = Utils.castView(view, R.id.back_title_iv, "field 'mBackTitleIv'", ImageView.class);
    viewBackTitleIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field only needs a typed lookup, because it gets no listener.
    target.mAepPasswordEt = Utils.findRequiredViewAsType(source, R.id.aep_password_et, "field 'mAepPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aep_complete_btn, "field 'mAepCompleteBtn' and method 'onViewClicked'");
    target.mAepCompleteBtn = Utils.castView(view, R.id.aep_complete_btn, "field 'mAepCompleteBtn'", Button.class);
    viewAepCompleteBtn = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on complete does not send
    // the register request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterPasswordActivity target = this.target;
    // Guards against double unbinding; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitleIv = null;
    target.mAepPasswordEt = null;
    target.mAepCompleteBtn = null;

    // Detaching the listeners removes the last references from the views to the activity held by
    // these anonymous classes.
    viewBackTitleIv.setOnClickListener(null);
    viewBackTitleIv = null;
    viewAepCompleteBtn.setOnClickListener(null);
    viewAepCompleteBtn = null;
  }
}
