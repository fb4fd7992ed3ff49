/*
 * ButterKnife binding for RetailConsumeRecordActivity: it finds the title bar, the pull-to-refresh
 * list view and the empty-text view by id under a source view and assigns them to the activity's
 * fields. It fails if a view is missing or has another type.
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

public class RetailConsumeRecordActivity_ViewBinding implements Unbinder {
  private RetailConsumeRecordActivity target;

  @UiThread
  public RetailConsumeRecordActivity_ViewBinding(RetailConsumeRecordActivity target) {
    // Without a source view, the lookup runs over the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailConsumeRecordActivity_ViewBinding(RetailConsumeRecordActivity target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mArcrBptrv = Utils.findRequiredViewAsType(source, R.id.arcr_bptrv, "field 'mArcrBptrv'", BasePullToRefreshView.class);
    target.mArcrEmptyTv = Utils.findRequiredViewAsType(source, R.id.arcr_empty_tv, "field 'mArcrEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailConsumeRecordActivity target = this.target;
    // A second call throws; afterwards the three view fields are null, and finishRequest in the
    // activity checks for that before using mArcrBptrv.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mArcrBptrv = null;
    target.mArcrEmptyTv = null;
  }
}
