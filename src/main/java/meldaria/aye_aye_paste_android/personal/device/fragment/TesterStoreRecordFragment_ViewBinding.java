/*
 * Connects TesterStoreRecordFragment's five annotated view fields to the inflated layout when
 * ButterKnife.bind runs in onCreateView, and clears them again. The constructor looks up each id
 * in the source view, requires it to exist and have the field's type, and assigns it straight to
 * the fragment's field. unbind drops the target and nulls every field, and a second unbind throws
 * because the target is already gone.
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

public class TesterStoreRecordFragment_ViewBinding implements Unbinder {
  private TesterStoreRecordFragment target;

  @UiThread
  public TesterStoreRecordFragment_ViewBinding(TesterStoreRecordFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.vidRefresh = Utils.findRequiredViewAsType(source, R.id.vid_refresh, "field 'vidRefresh'", SmartRefreshLayout.class);
    target.vidRv = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'vidRv'", RecyclerView.class);
    target.vidEmpty = Utils.findRequiredViewAsType(source, R.id.vid_empty, "field 'vidEmpty'", LinearLayout.class);
    target.vidFun = Utils.findRequiredViewAsType(source, R.id.vid_fun, "field 'vidFun'", TextView.class);
    target.vid_empty_tv = Utils.findRequiredViewAsType(source, R.id.vid_empty_tv, "field 'vid_empty_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterStoreRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vidRefresh = null;
    target.vidRv = null;
    target.vidEmpty = null;
    target.vidFun = null;
    target.vid_empty_tv = null;
  }
}
