/*
 * ButterKnife view binding for SetStoreTimeActivity. The constructor finds each bound id under the
 * source view and assigns the activity's fields. The two clickable text views get listeners that
 * forward to target.onClick. unbind later nulls those fields and detaches the listeners.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetStoreTimeActivity_ViewBinding implements Unbinder {
  private SetStoreTimeActivity target;

  private View viewAsstTimeTv;

  private View viewAsstTimeIntervalTv;

  @UiThread
  public SetStoreTimeActivity_ViewBinding(SetStoreTimeActivity target) {
    // Uses the window's decor view as the root, so it only finds views after setContentView;
    // onCreate binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetStoreTimeActivity_ViewBinding(final SetStoreTimeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with an exception that names the field.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAsstTimeTipTv = Utils.findRequiredViewAsType(source, R.id.asst_time_tip_tv, "field 'mAsstTimeTipTv'", TextView.class);
    // One lookup serves both the field and the click listener; the view is kept so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.asst_time_tv, "field 'mAsstTimeTv' and method 'onClick'");
    target.mAsstTimeTv = Utils.castView(view, R.id.asst_time_tv, "field 'mAsstTimeTv'", TextView.class);
    viewAsstTimeTv = view;
    // DebouncingOnClickListener drops clicks that come in too quickly, before the activity's own
    // fast-double-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.asst_time_interval_tv, "field 'mAsstTimeIntervalTv' and method 'onClick'");
    target.mAsstTimeIntervalTv = Utils.castView(view, R.id.asst_time_interval_tv, "field 'mAsstTimeIntervalTv'", TextView.class);
    viewAsstTimeIntervalTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAsstTimeIntervalRl = Utils.findRequiredViewAsType(source, R.id.asst_time_interval_rl, "field 'mAsstTimeIntervalRl'", RelativeLayout.class);
    target.mAsstDescribeTv = Utils.findRequiredViewAsType(source, R.id.asst_describe_tv, "field 'mAsstDescribeTv'", TextView.class);
    target.mAsstDateTipTv = Utils.findRequiredViewAsType(source, R.id.asst_date_tip_tv, "field 'mAsstDateTipTv'", TextView.class);
    target.mAsstTimeRv = Utils.findRequiredViewAsType(source, R.id.asst_time_rv, "field 'mAsstTimeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetStoreTimeActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAsstTimeTipTv = null;
    target.mAsstTimeTv = null;
    target.mAsstTimeIntervalTv = null;
    target.mAsstTimeIntervalRl = null;
    target.mAsstDescribeTv = null;
    target.mAsstDateTipTv = null;
    target.mAsstTimeRv = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous classes.
    viewAsstTimeTv.setOnClickListener(null);
    viewAsstTimeTv = null;
    viewAsstTimeIntervalTv.setOnClickListener(null);
    viewAsstTimeIntervalTv = null;
  }
}
