/*
 * Binds the records screen's title bar, list view and empty text onto the fields of
 * OfflineRecordsActivity, and unbind nulls them again. No listeners are attached here, because the
 * activity sets up its own load-more handling.
 */
package meldaria.aye_aye_paste_android.personal.activity.offline;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OfflineRecordsActivity_ViewBinding implements Unbinder {
  private OfflineRecordsActivity target;

  @UiThread
  public OfflineRecordsActivity_ViewBinding(OfflineRecordsActivity target) {
    // Searches from the window's decor view, so all three ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineRecordsActivity_ViewBinding(OfflineRecordsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the field's class.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.aor_bptrv, "field 'mRefreshView'", BasePullToRefreshView.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.aor_empty_tv, "field 'mEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineRecordsActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mRefreshView = null;
    target.mEmptyTv = null;
  }
}
