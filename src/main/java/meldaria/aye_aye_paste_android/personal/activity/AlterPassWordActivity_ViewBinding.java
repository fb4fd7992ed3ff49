/*
 * Connects AlterPassWordActivity's annotated fields to views in its layout and routes taps on the
 * forgot-password link to the activity's onClick. The constructor looks up every view by id and
 * fails if one is missing or has the wrong type. unbind clears those references again and may run
 * only once.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AlterPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AlterPassWordActivity target;

  /**
   * Kept so that unbind can detach the click listener after the activity fields are nulled.
   */
  private View forgetPawView;

  @UiThread
  public AlterPassWordActivity_ViewBinding(AlterPassWordActivity target) {
    // Without an explicit root view, lookups search under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPassWordActivity_ViewBinding(final AlterPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.aapwTv = Utils.findRequiredViewAsType(source, R.id.aapw_tv, "field 'aapwTv'", TextView.class);
    target.aapwOldPaw = Utils.findRequiredViewAsType(source, R.id.aapw_old_paw, "field 'aapwOldPaw'", EditText.class);
    target.aapwLineTv = Utils.findRequiredViewAsType(source, R.id.aapw_line_tv, "field 'aapwLineTv'", TextView.class);
    target.aapwNewPaw = Utils.findRequiredViewAsType(source, R.id.aapw_new_paw, "field 'aapwNewPaw'", EditText.class);
    target.aapwLineBTv = Utils.findRequiredViewAsType(source, R.id.aapw_line_b_tv, "field 'aapwLineBTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aapw_forget_paw, "field 'aapwForgetPaw' and method 'onClick'");
    target.aapwForgetPaw = Utils.castView(view, R.id.aapw_forget_paw, "field 'aapwForgetPaw'", TextView.class);
    forgetPawView = view;
    // The debouncing listener forwards the click to AlterPassWordActivity.onClick, which then
    // matches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterPassWordActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.aapwTv = null;
    target.aapwOldPaw = null;
    target.aapwLineTv = null;
    target.aapwNewPaw = null;
    target.aapwLineBTv = null;
    target.aapwForgetPaw = null;

    forgetPawView.setOnClickListener(null);
    forgetPawView = null;
  }
}
