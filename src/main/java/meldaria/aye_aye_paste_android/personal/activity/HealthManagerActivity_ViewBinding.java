/*
 * Finds HealthManagerActivity's title bar, WebView and hint text by ID and assigns them to the
 * activity's fields; unbind sets those three fields back to null. Lookups are required, so a
 * missing ID fails at bind time. unbind can run only once because it clears its target first.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class HealthManagerActivity_ViewBinding implements Unbinder {
  private HealthManagerActivity target;

  @UiThread
  public HealthManagerActivity_ViewBinding(HealthManagerActivity target) {
    // The decor view is the root for the lookups, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthManagerActivity_ViewBinding(HealthManagerActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ahm_web, "field 'mWebView'", WebView.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.ahm_hint_tv, "field 'mHintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mWebView = null;
    target.mHintTv = null;
  }
}
