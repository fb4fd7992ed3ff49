/*
 * Finds CurrencyPopWindow's two buttons under a supplied root view and gives each a debounced
 * listener that forwards to the popup's onClick. It keeps both views so unbind can detach them.
 */
package meldaria.aye_aye_paste_android.store.dialog;

import android.view.View;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class CurrencyPopWindow_ViewBinding implements Unbinder {
  private CurrencyPopWindow target;

  private View leftView;

  private View rightView;

  @UiThread
  public CurrencyPopWindow_ViewBinding(CurrencyPopWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cd_left_tv, "method 'onClick'");
    leftView = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly. This adds to the
    // ClickUtils check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_right_tv, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once. It removes both listeners so the views stop referring to the popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
