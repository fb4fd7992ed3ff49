/*
 * Connects LockPassWordDialog to its layout: it fills the title and button fields and routes
 * clicks on the button to onViewClicked. The click goes through a DebouncingOnClickListener, which
 * drops repeated taps that arrive in quick succession. unbind clears both fields, removes the
 * listener, and throws if called twice.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LockPassWordDialog_ViewBinding implements Unbinder {
  private LockPassWordDialog target;

  /**
   * Kept separately so that unbind can detach the click listener after the target's fields are
   * cleared.
   */
  private View sureView;

  @UiThread
  public LockPassWordDialog_ViewBinding(LockPassWordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockPassWordDialog_ViewBinding(final LockPassWordDialog target, View source) {
    this.target = target;

    target.mDcpTitleTv = Utils.findRequiredViewAsType(source, R.id.dcp_title_tv, "field 'mDcpTitleTv'", TextView.class);
    View view;
    // Found as a plain View first because the same view serves both as the field and as the click
    // source; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'mSureTv' and method 'onViewClicked'");
    target.mSureTv = Utils.castView(view, R.id.sure_tv, "field 'mSureTv'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LockPassWordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDcpTitleTv = null;
    target.mSureTv = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
