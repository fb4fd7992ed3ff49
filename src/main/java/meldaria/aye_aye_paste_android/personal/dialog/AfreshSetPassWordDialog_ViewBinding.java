/*
 * Wires AfreshSetPassWordDialog's title and confirm views from the dialog's decor view or from a
 * given root, and sends confirm clicks through a DebouncingOnClickListener to onViewClicked.
 * unbind clears both fields and removes the click listener. A second unbind throws
 * IllegalStateException because target is already null.
 */
package meldaria.aye_aye_paste_android.personal.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AfreshSetPassWordDialog_ViewBinding implements Unbinder {
  private AfreshSetPassWordDialog target;

  /**
   * Kept only so unbind can remove the click listener attached here.
   */
  private View sureView;

  @UiThread
  public AfreshSetPassWordDialog_ViewBinding(AfreshSetPassWordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfreshSetPassWordDialog_ViewBinding(final AfreshSetPassWordDialog target, View source) {
    this.target = target;

    View view;
    target.mDcpTitleTv = Utils.findRequiredViewAsType(source, R.id.dcp_title_tv, "field 'mDcpTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'mSureTv' and method 'onViewClicked'");
    target.mSureTv = Utils.castView(view, R.id.sure_tv, "field 'mSureTv'", TextView.class);
    sureView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has finished,
    // so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfreshSetPassWordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDcpTitleTv = null;
    target.mSureTv = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
