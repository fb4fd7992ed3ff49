/*
 * Connects OfflineRevenueTipDialog's tv_enter view to the dialog's onClick and removes that link
 * in unbind. ButterKnife.bind creates this object, and unbind may run only once.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline.dialog;

import android.view.View;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OfflineRevenueTipDialog_ViewBinding implements Unbinder {
  private OfflineRevenueTipDialog target;

  private View viewTvEnter;

  @UiThread
  public OfflineRevenueTipDialog_ViewBinding(OfflineRevenueTipDialog target) {
    // Uses the dialog's decor view as the root in which tv_enter is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineRevenueTipDialog_ViewBinding(final OfflineRevenueTipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_enter is not found, naming the target method in the message.
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onClick'");
    viewTvEnter = view;
    // The debouncing listener ignores further taps until the next frame, so a quick double tap
    // calls onClick once.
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
    // A second call throws rather than quietly doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvEnter.setOnClickListener(null);
    viewTvEnter = null;
  }
}
