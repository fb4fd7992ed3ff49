/*
 * Binds the title, close icon, submit text and tag list of a QuickTipDialog to its fields by view
 * id, failing if a required view is missing, and nulls them in unbind().
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class QuickTipDialog_ViewBinding implements Unbinder {
  private QuickTipDialog target;

  @UiThread
  public QuickTipDialog_ViewBinding(QuickTipDialog target) {
    // Searches from the decor view; QuickTipDialog calls setContentView before binding, so the ids
    // are already present.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickTipDialog_ViewBinding(QuickTipDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vid_cancel = Utils.findRequiredViewAsType(source, R.id.vid_cancel, "field 'vid_cancel'", ImageView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.rvTip = Utils.findRequiredViewAsType(source, R.id.rv_tip, "field 'rvTip'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickTipDialog target = this.target;
    // Clearing target first makes any later unbind() throw rather than touch the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vid_cancel = null;
    target.tv_submit = null;
    target.rvTip = null;
  }
}
