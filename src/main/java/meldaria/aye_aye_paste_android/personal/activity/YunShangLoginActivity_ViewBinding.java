/*
 * Binds YunShangLoginActivity's title, phone label, code input and send-code view from a root
 * view, and routes clicks on the send-code and next views to onSendCodeClicked and onNextClicked.
 * The two clickable views are kept so unbind can detach their listeners. unbind then nulls every
 * bound field, and a second call throws.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class YunShangLoginActivity_ViewBinding implements Unbinder {
  private YunShangLoginActivity target;

  private View viewAyslSendCodeTv;

  private View viewAyslNextTv;

  @UiThread
  public YunShangLoginActivity_ViewBinding(YunShangLoginActivity target) {
    // Takes the window's decor view as the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YunShangLoginActivity_ViewBinding(final YunShangLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.aysl_phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.aysl_code_et, "field 'mCodeEt'", EditText.class);
    // One lookup serves both the mSendCodeTv field and the click handler. The description names
    // both uses, so an error for a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.aysl_send_code_tv, "field 'mSendCodeTv' and method 'onSendCodeClicked'");
    target.mSendCodeTv = Utils.castView(view, R.id.aysl_send_code_tv, "field 'mSendCodeTv'", TextView.class);
    viewAyslSendCodeTv = view;
    // The debouncing listener ignores a click that follows another one immediately, so a double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aysl_next_tv, "method 'onNextClicked'");
    viewAyslNextTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YunShangLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mPhoneTv = null;
    target.mCodeEt = null;
    target.mSendCodeTv = null;

    viewAyslSendCodeTv.setOnClickListener(null);
    viewAyslSendCodeTv = null;
    viewAyslNextTv.setOnClickListener(null);
    viewAyslNextTv = null;
  }
}
