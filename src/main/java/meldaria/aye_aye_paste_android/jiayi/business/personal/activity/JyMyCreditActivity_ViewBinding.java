/*
 * Attaches the credit screen's views to fields on JyMyCreditActivity and sends clicks on two text
 * views to the activity's onClick; unbind later reverses all of it. The one-argument constructor
 * searches the activity's window decor view. The two-argument constructor does every lookup
 * against whatever root view it is given. The binding keeps the activity and the two clickable
 * views so that unbind can null the activity's fields and detach both listeners. unbind may run
 * only once, because the first call clears target and a second call throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.progress.ArcProgress;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JyMyCreditActivity_ViewBinding implements Unbinder {
  private JyMyCreditActivity target;

  /**
   * Holds the amc_tk_tv view after its field on target is cleared, so unbind can still remove the
   * click listener from it.
   */
  private View view2131363059;

  private View view2131363054;

  @UiThread
  public JyMyCreditActivity_ViewBinding(JyMyCreditActivity target) {
    // Uses the decor view as the root, so ids are looked up across the whole window rather than
    // only inside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyMyCreditActivity_ViewBinding(final JyMyCreditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is a required one; the quoted string names the field and the click method for
    // the message reported when the id is absent or has the wrong type.
    target.mAmcDegreeRv = Utils.findRequiredViewAsType(source, R.id.amc_degree_rv, "field 'mAmcDegreeRv'", RecyclerView.class);
    target.mAmcCreditDetailBptrv = Utils.findRequiredViewAsType(source, R.id.amc_credit_detail_bptrv, "field 'mAmcCreditDetailBptrv'", BasePullToRefreshView.class);
    target.mAmcTotalCreditsTv = Utils.findRequiredViewAsType(source, R.id.amc_total_credits_tv, "field 'mAmcTotalCreditsTv'", TextView.class);
    target.mAmcTotalCreditsHintTv = Utils.findRequiredViewAsType(source, R.id.amc_total_credits_hint_tv, "field 'mAmcTotalCreditsHintTv'", TextView.class);
    target.mAmcBottomFl = Utils.findRequiredViewAsType(source, R.id.amc_bottom_fl, "field 'mAmcBottomFl'", FrameLayout.class);
    target.mAmcCreditEmptyLl = Utils.findRequiredViewAsType(source, R.id.amc_credit_empty_ll, "field 'mAmcCreditEmptyLl'", LinearLayout.class);
    // This view is fetched as a plain View first because it serves both as a field and as a click
    // source; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.amc_tk_tv, "field 'mAmcTkTv' and method 'onClick'");
    target.mAmcTkTv = Utils.castView(view, R.id.amc_tk_tv, "field 'mAmcTkTv'", TextView.class);
    view2131363059 = view;
    // The debouncing listener filters rapid repeat taps before passing the view to the activity,
    // and it captures target, so this view keeps a reference to the activity until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAmcAp = Utils.findRequiredViewAsType(source, R.id.amc_ap, "field 'mAmcAp'", ArcProgress.class);
    // Same field-plus-listener pattern as amc_tk_tv; both clickable views share the activity's
    // single onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.amc_rule_tv, "field 'mAmcRuleTv' and method 'onClick'");
    target.mAmcRuleTv = Utils.castView(view, R.id.amc_rule_tv, "field 'mAmcRuleTv'", TextView.class);
    view2131363054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JyMyCreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above instead of working
    // on a released activity.
    this.target = null;

    target.mAmcDegreeRv = null;
    target.mAmcCreditDetailBptrv = null;
    target.mAmcTotalCreditsTv = null;
    target.mAmcTotalCreditsHintTv = null;
    target.mAmcBottomFl = null;
    target.mAmcCreditEmptyLl = null;
    target.mAmcTkTv = null;
    target.mAmcAp = null;
    target.mAmcRuleTv = null;

    // Removing the listeners drops the views' references to the anonymous listeners, and through
    // them to the activity.
    view2131363059.setOnClickListener(null);
    view2131363059 = null;
    view2131363054.setOnClickListener(null);
    view2131363054 = null;
  }
}
