/*
 * Binds the five views of TesterToningRecordFragment by id from the given root view into its
 * package-private fields, and clears them again in unbind. findRequiredViewAsType fails when an id
 * is missing or has the wrong type, so the layout must contain all five views. unbind works once;
 * a second call throws IllegalStateException because target is already null.
 */
package meldaria.aye_aye_paste_android.personal.device.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TesterToningRecordFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private TesterToningRecordFragment target;

  @UiThread
  public TesterToningRecordFragment_ViewBinding(TesterToningRecordFragment target, View source) {
    this.target = target;

    target.vidRefresh = Utils.findRequiredViewAsType(source, R.id.vid_refresh, "field 'vidRefresh'", SmartRefreshLayout.class);
    target.vidRv = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'vidRv'", RecyclerView.class);
    target.vidEmpty = Utils.findRequiredViewAsType(source, R.id.vid_empty, "field 'vidEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.vid_empty_tv, "field 'tvEmpty'", TextView.class);
    target.vidFun = Utils.findRequiredViewAsType(source, R.id.vid_fun, "field 'vidFun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterToningRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vidRefresh = null;
    target.vidRv = null;
    target.vidEmpty = null;
    target.tvEmpty = null;
    target.vidFun = null;
  }
}
