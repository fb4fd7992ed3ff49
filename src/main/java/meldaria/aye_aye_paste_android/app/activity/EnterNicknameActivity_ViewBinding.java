/*
 * Connects EnterNicknameActivity to its views found under a root view, and sends clicks on the
 * complete button and the back icon to onViewClicked. The one-argument constructor searches the
 * window's decor view. Every lookup is required, so a layout without one of these ids fails during
 * construction, and the error uses the quoted field or method description. unbind undoes the
 * wiring and may run only once.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnterNicknameActivity_ViewBinding implements Unbinder {
  private EnterNicknameActivity target;

  /**
   * Kept only so unbind can detach the click listeners again.
   */
  private View viewAenCompleteBtn;
  private View viewBackTitleIv;

  @UiThread
  public EnterNicknameActivity_ViewBinding(EnterNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterNicknameActivity_ViewBinding(final EnterNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.mAenNicknameEt = Utils.findRequiredViewAsType(source, R.id.aen_nickname_et, "field 'mAenNicknameEt'", EditText.class);
    // The complete button is both a field and a click target, so it is found once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.aen_complete_btn, "field 'mAenCompleteBtn' and method 'onViewClicked'");
    target.mAenCompleteBtn = Utils.castView(view, R.id.aen_complete_btn, "field 'mAenCompleteBtn'", Button.class);
    viewAenCompleteBtn = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_title_iv, "method 'onViewClicked'");
    viewBackTitleIv = view;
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
    EnterNicknameActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAenNicknameEt = null;
    target.mAenCompleteBtn = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    viewAenCompleteBtn.setOnClickListener(null);
    viewAenCompleteBtn = null;
    viewBackTitleIv.setOnClickListener(null);
    viewBackTitleIv = null;
  }
}
