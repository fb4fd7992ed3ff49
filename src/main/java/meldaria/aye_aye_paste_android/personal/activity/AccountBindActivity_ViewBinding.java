/*
 * Wires the account-binding screen's views into an AccountBindActivity and sends every click from
 * six views to that activity's single onClick method. The constructor looks up each view under the
 * given root and stores typed references in the activity's fields. It keeps the clickable views in
 * its own fields and attaches debounced listeners to them. unbind may run only once; it clears the
 * activity's view fields and all six listeners.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountBindActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private AccountBindActivity target;

  /**
   * The clickable views are kept here rather than read back from the activity, so unbind can
   * detach listeners even from the unregister view, which has no activity field.
   */
  private View clickUpdatePawRl;

  private View clickPhoneBind;

  private View clickWxBind;

  private View clickQqBind;

  private View clickWbBind;

  private View clickUnregister;

  @UiThread
  public AccountBindActivity_ViewBinding(AccountBindActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBindActivity_ViewBinding(final AccountBindActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.acbMobile = Utils.findRequiredViewAsType(source, R.id.acb_mobile, "field 'acbMobile'", TextView.class);
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.aab_update_paw_rl, "field 'aabUpdatePawRl' and method 'onClick'");
    target.aabUpdatePawRl = Utils.castView(view, R.id.aab_update_paw_rl, "field 'aabUpdatePawRl'", RelativeLayout.class);
    clickUpdatePawRl = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession. Each handler
    // passes the clicked view on, so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aab_phone_bind_btn, "field 'aabPhoneBindBtn' and method 'onClick'");
    target.aabPhoneBindBtn = Utils.castView(view, R.id.aab_phone_bind_btn, "field 'aabPhoneBindBtn'", Button.class);
    clickPhoneBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aab_wx_bind_btn, "field 'aabWxBindBtn' and method 'onClick'");
    target.aabWxBindBtn = Utils.castView(view, R.id.aab_wx_bind_btn, "field 'aabWxBindBtn'", Button.class);
    clickWxBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aab_qq_bind_btn, "field 'aabQqBindBtn' and method 'onClick'");
    target.aabQqBindBtn = Utils.castView(view, R.id.aab_qq_bind_btn, "field 'aabQqBindBtn'", Button.class);
    clickQqBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aab_wb_bind_btn, "field 'aabWbBindBtn' and method 'onClick'");
    target.aabWbBindBtn = Utils.castView(view, R.id.aab_wb_bind_btn, "field 'aabWbBindBtn'", Button.class);
    clickWbBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only gets a click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.vid_unregister_tv, "method 'onClick'");
    clickUnregister = view;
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
    AccountBindActivity target = this.target;
    // A second unbind call fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.acbMobile = null;
    target.aabUpdatePawRl = null;
    target.aabPhoneBindBtn = null;
    target.aabWxBindBtn = null;
    target.aabQqBindBtn = null;
    target.aabWbBindBtn = null;

    // Detaching each listener drops the anonymous listener's captured reference to the activity,
    // so these views no longer keep it reachable.
    clickUpdatePawRl.setOnClickListener(null);
    clickUpdatePawRl = null;
    clickPhoneBind.setOnClickListener(null);
    clickPhoneBind = null;
    clickWxBind.setOnClickListener(null);
    clickWxBind = null;
    clickQqBind.setOnClickListener(null);
    clickQqBind = null;
    clickWbBind.setOnClickListener(null);
    clickWbBind = null;
    clickUnregister.setOnClickListener(null);
    clickUnregister = null;
  }
}
