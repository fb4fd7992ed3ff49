/*
 * Connects RetailConvertRecordActivity's title bar, record list and empty text fields to views of
 * its layout, failing if any id is missing. unbind clears them, and a second call throws.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RetailConvertRecordActivity_ViewBinding implements Unbinder {
  private RetailConvertRecordActivity target;

  @UiThread
  public RetailConvertRecordActivity_ViewBinding(RetailConvertRecordActivity target) {
    // Looks views up under the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailConvertRecordActivity_ViewBinding(RetailConvertRecordActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mArcrBptrv = Utils.findRequiredViewAsType(source, R.id.arcr_bptrv, "field 'mArcrBptrv'", BasePullToRefreshView.class);
    target.mArcrEmptyTv = Utils.findRequiredViewAsType(source, R.id.arcr_empty_tv, "field 'mArcrEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailConvertRecordActivity target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mArcrBptrv = null;
    target.mArcrEmptyTv = null;
  }
}
