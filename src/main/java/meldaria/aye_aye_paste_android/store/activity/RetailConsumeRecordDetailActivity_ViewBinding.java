/*
 * Connects RetailConsumeRecordDetailActivity's annotated fields to views of its layout and sends
 * clicks on the time and all-records texts to the activity's onClick. The constructors look each
 * view up under a source view and store it in the target; unbind clears those fields and detaches
 * the two click listeners, and may run only once.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RetailConsumeRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null to reject a second call.
   */
  private RetailConsumeRecordDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view2131363718;

  private View view2131363715;

  @UiThread
  public RetailConsumeRecordDetailActivity_ViewBinding(RetailConsumeRecordDetailActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailConsumeRecordDetailActivity_ViewBinding(final RetailConsumeRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    // findRequiredView throws when the id is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.arrd_time_tv, "field 'mArrdTimeTv' and method 'onClick'");
    target.mArrdTimeTv = Utils.castView(view, R.id.arrd_time_tv, "field 'mArrdTimeTv'", TextView.class);
    view2131363718 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mArrdBptrv = Utils.findRequiredViewAsType(source, R.id.arrd_bptrv, "field 'mArrdBptrv'", BasePullToRefreshView.class);
    target.mArrdEmptyTv = Utils.findRequiredViewAsType(source, R.id.arrd_empty_tv, "field 'mArrdEmptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arrd_all_detail_tv, "field 'mArrdAllDetailTv' and method 'onClick'");
    target.mArrdAllDetailTv = Utils.castView(view, R.id.arrd_all_detail_tv, "field 'mArrdAllDetailTv'", TextView.class);
    view2131363715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mArrdTopLl = Utils.findRequiredViewAsType(source, R.id.arrd_top_ll, "field 'mArrdTopLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailConsumeRecordDetailActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mArrdTimeTv = null;
    target.mArrdBptrv = null;
    target.mArrdEmptyTv = null;
    target.mArrdAllDetailTv = null;
    target.mArrdTopLl = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view2131363718.setOnClickListener(null);
    view2131363718 = null;
    view2131363715.setOnClickListener(null);
    view2131363715 = null;
  }
}
