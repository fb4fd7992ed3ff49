/*
 * Connects the four TextView fields of BaseBottomConfirmDialog to its window's views and clears
 * them on unbind. Because the dialog binds inside its constructor, the decor-view lookup here runs
 * right after setContentView.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BaseBottomConfirmDialog_ViewBinding implements Unbinder {
  private BaseBottomConfirmDialog target;

  @UiThread
  public BaseBottomConfirmDialog_ViewBinding(BaseBottomConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseBottomConfirmDialog_ViewBinding(BaseBottomConfirmDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBottomConfirmDialog target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
