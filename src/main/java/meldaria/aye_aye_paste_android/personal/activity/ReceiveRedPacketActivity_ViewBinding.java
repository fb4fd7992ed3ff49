/*
 * Wires the five view fields of ReceiveRedPacketActivity to views looked up by id and clears them
 * again in unbind. The one-argument constructor searches the activity's whole window. The
 * two-argument form can search any root view that holds the same ids. The binding keeps a
 * reference to its target only until unbind, which may run once.
 */
package meldaria.aye_aye_paste_android.personal.activity;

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

public class ReceiveRedPacketActivity_ViewBinding implements Unbinder {
  private ReceiveRedPacketActivity target;

  @UiThread
  public ReceiveRedPacketActivity_ViewBinding(ReceiveRedPacketActivity target) {
    // The decor view is the root of the whole window, so every id inflated by the activity's
    // content layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveRedPacketActivity_ViewBinding(ReceiveRedPacketActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type, and the quoted field name goes into that error message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.arrp_total_amount_tv, "field 'mTotalAmountTv'", TextView.class);
    target.mTotalNumTv = Utils.findRequiredViewAsType(source, R.id.arrp_total_num_tv, "field 'mTotalNumTv'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.arrp_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.arrp_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveRedPacketActivity target = this.target;
    // The target is read and nulled before the fields are cleared, so a second unbind fails here
    // instead of silently clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTotalAmountTv = null;
    target.mTotalNumTv = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
