/*
 * Binds the activity's annotated view fields to views found by id, and clears them again on
 * unbind.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MyMaterialDetailActivity_ViewBinding implements Unbinder {
  private MyMaterialDetailActivity target;

  @UiThread
  public MyMaterialDetailActivity_ViewBinding(MyMaterialDetailActivity target) {
    // Without a separate root view, the window's decor view is searched, which covers the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMaterialDetailActivity_ViewBinding(MyMaterialDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids, or with a view of the wrong
    // type, fails here instead of leaving a null field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAmdRv = Utils.findRequiredViewAsType(source, R.id.amd_rv, "field 'mAmdRv'", RecyclerView.class);
    target.mAmdSrl = Utils.findRequiredViewAsType(source, R.id.amd_srl, "field 'mAmdSrl'", SmartRefreshLayout.class);
    target.mAmdEmptyTv = Utils.findRequiredViewAsType(source, R.id.amd_empty_tv, "field 'mAmdEmptyTv'", TextView.class);
    target.vBackground = Utils.findRequiredView(source, R.id.v_background, "field 'vBackground'");
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMaterialDetailActivity target = this.target;
    // A second unbind finds target already null and throws; the first one detaches the activity
    // and nulls every bound field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAmdRv = null;
    target.mAmdSrl = null;
    target.mAmdEmptyTv = null;
    target.vBackground = null;
    target.tvAdd = null;
  }
}
