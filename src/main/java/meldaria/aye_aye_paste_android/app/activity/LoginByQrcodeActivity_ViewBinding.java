/*
 * Binds LoginByQrcodeActivity's five views by id and routes clicks on the close, confirm and
 * cancel views to its onViewClicked. It keeps those three views so that unbind can remove their
 * listeners as well as null the activity's fields.
 */
package meldaria.aye_aye_paste_android.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class LoginByQrcodeActivity_ViewBinding implements Unbinder {
  private LoginByQrcodeActivity target;

  /**
   * Kept only so unbind can detach the click listener set on each view.
   */
  private View closeTvView;

  private View confirmView;

  private View cancleView;

  @UiThread
  public LoginByQrcodeActivity_ViewBinding(LoginByQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByQrcodeActivity_ViewBinding(final LoginByQrcodeActivity target, View source) {
    this.target = target;

    View view;
    // Looked up untyped first, so the same view can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'mCloseTv' and method 'onViewClicked'");
    target.mCloseTv = Utils.castView(view, R.id.close_tv, "field 'mCloseTv'", TextView.class);
    closeTvView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has run once
    // after a click, which limits double taps on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views get only a typed field and no listener.
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "field 'mCancle' and method 'onViewClicked'");
    target.mCancle = Utils.castView(view, R.id.cancle, "field 'mCancle'", TextView.class);
    cancleView = view;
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
    LoginByQrcodeActivity target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseTv = null;
    target.mRl = null;
    target.mImageView = null;
    target.mConfirm = null;
    target.mCancle = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // them.
    closeTvView.setOnClickListener(null);
    closeTvView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
  }
}
