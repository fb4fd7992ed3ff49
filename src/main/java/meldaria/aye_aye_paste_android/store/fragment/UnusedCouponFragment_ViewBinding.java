/*
 * Binds UnusedCouponFragment's views. The constructor looks up the list, the empty layout, the
 * refresh layout and the empty image and text by id and assigns each to the matching fragment
 * field. unbind sets all five fields back to null and can run only once, because it clears its own
 * target first and throws if called again.
 */
package meldaria.aye_aye_paste_android.store.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnusedCouponFragment_ViewBinding implements Unbinder {
  private UnusedCouponFragment target;

  @UiThread
  public UnusedCouponFragment_ViewBinding(UnusedCouponFragment target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type with that id inside source.
    target.funcLv = Utils.findRequiredViewAsType(source, R.id.func_lv, "field 'funcLv'", ListView.class);
    target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
    target.funcSrl = Utils.findRequiredViewAsType(source, R.id.func_srl, "field 'funcSrl'", SmartRefreshLayout.class);
    target.funcEmptyIv = Utils.findRequiredViewAsType(source, R.id.func_empty_iv, "field 'funcEmptyIv'", ImageView.class);
    target.funcEmptyTv = Utils.findRequiredViewAsType(source, R.id.func_empty_tv, "field 'funcEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusedCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind reaches the IllegalStateException above.
    this.target = null;

    target.funcLv = null;
    target.llEmptyData = null;
    target.funcSrl = null;
    target.funcEmptyIv = null;
    target.funcEmptyTv = null;
  }
}
