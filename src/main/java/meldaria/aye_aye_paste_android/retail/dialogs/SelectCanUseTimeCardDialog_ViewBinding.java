/*
 * Binds SelectCanUseTimeCardDialog's list, empty-state and two button fields to views found by id
 * under a root view, and unbind nulls all five again.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectCanUseTimeCardDialog_ViewBinding implements Unbinder {
  private SelectCanUseTimeCardDialog target;

  @UiThread
  public SelectCanUseTimeCardDialog_ViewBinding(SelectCanUseTimeCardDialog target) {
    // Looks up under the window's decor view, which holds the content installed by setContentView,
    // so that call must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCanUseTimeCardDialog_ViewBinding(SelectCanUseTimeCardDialog target, View source) {
    this.target = target;

    target.mVidRecyclerView = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'mVidRecyclerView'", RecyclerView.class);
    // layEmpty goes through the untyped lookup, so any view class is accepted for it, while the
    // other four fields must match their declared types or the lookup throws.
    target.layEmpty = Utils.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.vid_sure = Utils.findRequiredViewAsType(source, R.id.vid_sure, "field 'vid_sure'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCanUseTimeCardDialog target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidRecyclerView = null;
    target.layEmpty = null;
    target.tvEmpty = null;
    target.vid_sure = null;
    target.tvClose = null;
  }
}
