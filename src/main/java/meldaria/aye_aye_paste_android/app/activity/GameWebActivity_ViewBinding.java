/*
 * Binds GameWebActivity's WebView by id under a root view and clears the field on unbind.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.view.View;
import android.webkit.WebView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GameWebActivity_ViewBinding implements Unbinder {
  private GameWebActivity target;

  @UiThread
  public GameWebActivity_ViewBinding(GameWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameWebActivity_ViewBinding(GameWebActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no WebView with this id.
    target.mAgwWv = Utils.findRequiredViewAsType(source, R.id.agw_wv, "field 'mAgwWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameWebActivity target = this.target;
    // Unbinding twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgwWv = null;
  }
}
