/*
 * Wires PassWordDialog's annotated fields and its cancel click handler to views from the dialog's
 * layout, and undoes that in unbind. Each lookup is required: a missing id or a wrong view type
 * throws with the field name in the message. The one-argument constructor searches the dialog
 * window's decor view, so it only works after the content view is set.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.PasswordInputView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PassWordDialog_ViewBinding implements Unbinder {
  private PassWordDialog target;

  private View cancelInputView;

  @UiThread
  public PassWordDialog_ViewBinding(PassWordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordDialog_ViewBinding(final PassWordDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_input_iv, "field 'mCancelInputIv' and method 'onViewClicked'");
    target.mCancelInputIv = Utils.castView(view, R.id.cancel_input_iv, "field 'mCancelInputIv'", ImageView.class);
    cancelInputView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
    // double tap does not run onViewClicked, with its onCancel and dismiss, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", PasswordInputView.class);
    target.mTixainCount = Utils.findRequiredViewAsType(source, R.id.tixain_count, "field 'mTixainCount'", TextView.class);
    target.dp_type_tv = Utils.findRequiredViewAsType(source, R.id.dp_type_tv, "field 'dp_type_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWordDialog target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelInputIv = null;
    target.mPasswordEt = null;
    target.mTixainCount = null;
    target.dp_type_tv = null;

    // Detaching the listener stops the view from calling back into a dialog whose fields are now
    // null.
    cancelInputView.setOnClickListener(null);
    cancelInputView = null;
  }
}
