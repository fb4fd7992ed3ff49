/*
 * Binds AntiWebActivity's four view fields by id and sends taps on the back icon and the scan text
 * to onViewClicked. unbind reverses this once: it nulls the fields and removes both click
 * listeners, and it throws if called again.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AntiWebActivity_ViewBinding implements Unbinder {
  private AntiWebActivity target;

  /**
   * backTitleIvView and scaleView keep the clickable views so that unbind can detach their
   * listeners.
   */
  private View backTitleIvView;

  private View scaleView;

  @UiThread
  public AntiWebActivity_ViewBinding(AntiWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AntiWebActivity_ViewBinding(final AntiWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_title_iv, "field 'mBackTitleIv' and method 'onViewClicked'");
    target.mBackTitleIv = Utils.castView(view, R.id.back_title_iv, "field 'mBackTitleIv'", ImageView.class);
    backTitleIvView = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.scale, "field 'mScale' and method 'onViewClicked'");
    target.mScale = Utils.castView(view, R.id.scale, "field 'mScale'", TextView.class);
    scaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The WebView and the title have no click handler, so they are only looked up and cast to
    // their types.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AntiWebActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitleIv = null;
    target.mScale = null;
    target.mWebview = null;
    target.mTitle = null;

    backTitleIvView.setOnClickListener(null);
    backTitleIvView = null;
    scaleView.setOnClickListener(null);
    scaleView = null;
  }
}
