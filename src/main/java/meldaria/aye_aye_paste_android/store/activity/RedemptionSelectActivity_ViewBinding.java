/*
 * ButterKnife binding for RedemptionSelectActivity that finds each annotated view in the source
 * view, which defaults to the window decor view, and stores it in the activity's fields. The
 * complete button is looked up as a plain View so it can be cast into arsComplete and also given a
 * click listener that calls the activity's onClick. unbind nulls every field and removes that
 * listener, and it may be called only once.
 */
package meldaria.aye_aye_paste_android.store.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RedemptionSelectActivity_ViewBinding implements Unbinder {
  private RedemptionSelectActivity target;

  /**
   * Kept so unbind can detach the click listener from the complete button after the field is
   * cleared.
   */
  private View viewArsComplete;

  @UiThread
  public RedemptionSelectActivity_ViewBinding(RedemptionSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedemptionSelectActivity_ViewBinding(final RedemptionSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", CustomTopView.class);
    target.arsRedemptionLv = Utils.findRequiredViewAsType(source, R.id.ars_redemption_lv, "field 'arsRedemptionLv'", ListView.class);
    target.arsSrl = Utils.findRequiredViewAsType(source, R.id.ars_srl, "field 'arsSrl'", SmartRefreshLayout.class);
    target.arsTv = Utils.findRequiredViewAsType(source, R.id.ars_tv, "field 'arsTv'", TextView.class);
    target.arsAlreadyRtCount = Utils.findRequiredViewAsType(source, R.id.ars_already_rt_count, "field 'arsAlreadyRtCount'", TextView.class);
    target.arsSumRtCount = Utils.findRequiredViewAsType(source, R.id.ars_sum_rt_count, "field 'arsSumRtCount'", TextView.class);
    // The error message names both the field and the onClick method, since this one view serves
    // both bindings.
    view = Utils.findRequiredView(source, R.id.ars_complete, "field 'arsComplete' and method 'onClick'");
    target.arsComplete = Utils.castView(view, R.id.ars_complete, "field 'arsComplete'", TextView.class);
    viewArsComplete = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding one
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.arsRedemptionBottomRl = Utils.findRequiredViewAsType(source, R.id.ars_redemption_bottom_rl, "field 'arsRedemptionBottomRl'", RelativeLayout.class);
    target.arcLinear = Utils.findRequiredViewAsType(source, R.id.arc_linear, "field 'arcLinear'", FrameLayout.class);
    target.llEmptyData = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'llEmptyData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedemptionSelectActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.arsRedemptionLv = null;
    target.arsSrl = null;
    target.arsTv = null;
    target.arsAlreadyRtCount = null;
    target.arsSumRtCount = null;
    target.arsComplete = null;
    target.arsRedemptionBottomRl = null;
    target.arcLinear = null;
    target.llEmptyData = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewArsComplete.setOnClickListener(null);
    viewArsComplete = null;
  }
}
