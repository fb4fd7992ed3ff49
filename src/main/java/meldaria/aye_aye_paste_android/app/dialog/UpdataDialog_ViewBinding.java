/*
 * Binds UpdataDialog's four view fields from the dialog's view tree. It wires the close and
 * upgrade views to onViewClicked through debouncing click listeners. unbind() clears those fields
 * and both listeners, and may be called only once; a second call throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdataDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind() and used there to detect a repeated call.
   */
  private UpdataDialog target;

  /**
   * Kept only so that unbind() can remove this view's click listener.
   */
  private View viewCloseIv;

  private View viewUpgradeTv;

  @UiThread
  public UpdataDialog_ViewBinding(UpdataDialog target) {
    // Uses the window's decor view, so it works only after setContentView has filled the window,
    // as UpdataDialog.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataDialog_ViewBinding(final UpdataDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names both the
    // field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'mCloseIv' and method 'onViewClicked'");
    target.mCloseIv = Utils.castView(view, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    viewCloseIv = view;
    // The debouncing listener ignores a second click arriving before the first is re-enabled on
    // the next main-loop pass, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNewversionTv = Utils.findRequiredViewAsType(source, R.id.newversion_tv, "field 'mNewversionTv'", TextView.class);
    target.mDiscirbeTv = Utils.findRequiredViewAsType(source, R.id.discirbe_tv, "field 'mDiscirbeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upgrade_tv, "field 'mUpgradeTv' and method 'onViewClicked'");
    target.mUpgradeTv = Utils.castView(view, R.id.upgrade_tv, "field 'mUpgradeTv'", TextView.class);
    viewUpgradeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataDialog target = this.target;
    // A second unbind() fails here instead of calling setOnClickListener on views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that the check above catches any later call.
    this.target = null;

    target.mCloseIv = null;
    target.mNewversionTv = null;
    target.mDiscirbeTv = null;
    target.mUpgradeTv = null;

    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
    viewUpgradeTv.setOnClickListener(null);
    viewUpgradeTv = null;
  }
}
