/*
 * Connects ResetPassWordActivity's annotated fields to views found by resource id, and sends
 * clicks on the back label, the show-password label and the complete button to the activity's
 * onClick. The constructor type-checks each view before assigning it and keeps the three clickable
 * views in its own fields. unbind may run only once. It clears the activity's fields and removes
 * the three listeners.
 */
package meldaria.aye_aye_paste_android.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind call detects this and throws.
   */
  private ResetPassWordActivity target;

  /**
   * The three clickable views are kept only so unbind can later remove their listeners.
   */
  private View goBackView;

  private View showPwView;

  private View completeView;

  @UiThread
  public ResetPassWordActivity_ViewBinding(ResetPassWordActivity target) {
    // Looks views up from the decor view, so the activity must already have set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPassWordActivity_ViewBinding(final ResetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description in its message instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.arpw_go_back_tv, "field 'mArpwGoBackTv' and method 'onClick'");
    target.mArpwGoBackTv = Utils.castView(view, R.id.arpw_go_back_tv, "field 'mArpwGoBackTv'", TextView.class);
    goBackView = view;
    // Every listener forwards to target.onClick. The debouncing wrapper ignores taps that come too
    // close together, in addition to the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mArpwHintTv = Utils.findRequiredViewAsType(source, R.id.arpw_hint_tv, "field 'mArpwHintTv'", TextView.class);
    target.mArpwPwEt = Utils.findRequiredViewAsType(source, R.id.arpw_pw_et, "field 'mArpwPwEt'", EditText.class);
    // Bound as a plain View, so this lookup has no type check.
    target.mArpwPwLine = Utils.findRequiredView(source, R.id.arpw_pw_line, "field 'mArpwPwLine'");
    view = Utils.findRequiredView(source, R.id.arpw_show_pw_tv, "field 'mArpwShowPwTv' and method 'onClick'");
    target.mArpwShowPwTv = Utils.castView(view, R.id.arpw_show_pw_tv, "field 'mArpwShowPwTv'", TextView.class);
    showPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mArpwPwRl = Utils.findRequiredViewAsType(source, R.id.arpw_pw_rl, "field 'mArpwPwRl'", RelativeLayout.class);
    target.mArpwTopRl = Utils.findRequiredViewAsType(source, R.id.arpw_top_rl, "field 'mArpwTopRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.arpw_complete_btn, "field 'mArpwCompleteBtn' and method 'onClick'");
    target.mArpwCompleteBtn = Utils.castView(view, R.id.arpw_complete_btn, "field 'mArpwCompleteBtn'", Button.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mArpwBottomRl = Utils.findRequiredViewAsType(source, R.id.arpw_bottom_rl, "field 'mArpwBottomRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target straight after the check makes a repeated call fail instead of clearing
    // fields twice.
    this.target = null;

    target.mArpwGoBackTv = null;
    target.mArpwHintTv = null;
    target.mArpwPwEt = null;
    target.mArpwPwLine = null;
    target.mArpwShowPwTv = null;
    target.mArpwPwRl = null;
    target.mArpwTopRl = null;
    target.mArpwCompleteBtn = null;
    target.mArpwBottomRl = null;

    // Removing the listeners breaks each view's reference back to the activity through its
    // anonymous listener.
    goBackView.setOnClickListener(null);
    goBackView = null;
    showPwView.setOnClickListener(null);
    showPwView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
