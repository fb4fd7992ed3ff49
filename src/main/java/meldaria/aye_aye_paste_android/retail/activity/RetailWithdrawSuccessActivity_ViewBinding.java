/*
 * Connects the withdrawal-result screen's title bar and its status, hint, amount, account and time
 * text views to the activity's fields. It also sends taps on the back and view-record text views
 * to the activity's single onClick. The constructor resolves every view under the root by id and
 * type and throws at once if one is missing or mistyped. unbind reverses this once, clearing the
 * fields and detaching both listeners, and throws if called again.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class RetailWithdrawSuccessActivity_ViewBinding implements Unbinder {
  private RetailWithdrawSuccessActivity target;

  /**
   * The back view, held so unbind can detach its listener.
   */
  private View view2131430621;

  /**
   * The view-record view, held for the same reason.
   */
  private View view2131430622;

  @UiThread
  public RetailWithdrawSuccessActivity_ViewBinding(RetailWithdrawSuccessActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailWithdrawSuccessActivity_ViewBinding(final RetailWithdrawSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mAwsStatusTv = Utils.findRequiredViewAsType(source, R.id.aws_status_tv, "field 'mAwsStatusTv'", TextView.class);
    target.mAwsHintTv = Utils.findRequiredViewAsType(source, R.id.aws_hint_tv, "field 'mAwsHintTv'", TextView.class);
    target.mAwsWithdrawSumTipTv = Utils.findRequiredViewAsType(source, R.id.aws_withdraw_sum_tip_tv, "field 'mAwsWithdrawSumTipTv'", TextView.class);
    target.mAwsWithdrawSumTv = Utils.findRequiredViewAsType(source, R.id.aws_withdraw_sum_tv, "field 'mAwsWithdrawSumTv'", TextView.class);
    target.mAwsWithdrawAccountTipTv = Utils.findRequiredViewAsType(source, R.id.aws_withdraw_account_tip_tv, "field 'mAwsWithdrawAccountTipTv'", TextView.class);
    target.mAwsWithdrawAccountTv = Utils.findRequiredViewAsType(source, R.id.aws_withdraw_account_tv, "field 'mAwsWithdrawAccountTv'", TextView.class);
    target.mAwsWithdrawTimeTipTv = Utils.findRequiredViewAsType(source, R.id.aws_withdraw_time_tip_tv, "field 'mAwsWithdrawTimeTipTv'", TextView.class);
    target.mAwsWithdrawTimeTv = Utils.findRequiredViewAsType(source, R.id.aws_withdraw_time_tv, "field 'mAwsWithdrawTimeTv'", TextView.class);
    // Where a click is bound, the untyped view from findRequiredView carries the listener and
    // castView gives the typed field.
    view = Utils.findRequiredView(source, R.id.aws_back_tv, "field 'mAwsBackTv' and method 'onClick'");
    target.mAwsBackTv = Utils.castView(view, R.id.aws_back_tv, "field 'mAwsBackTv'", TextView.class);
    view2131430621 = view;
    // Both clickable views call the same onClick, so the activity has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aws_look_record_tv, "field 'mAwsLookRecordTv' and method 'onClick'");
    target.mAwsLookRecordTv = Utils.castView(view, R.id.aws_look_record_tv, "field 'mAwsLookRecordTv'", TextView.class);
    view2131430622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailWithdrawSuccessActivity target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mAwsStatusTv = null;
    target.mAwsHintTv = null;
    target.mAwsWithdrawSumTipTv = null;
    target.mAwsWithdrawSumTv = null;
    target.mAwsWithdrawAccountTipTv = null;
    target.mAwsWithdrawAccountTv = null;
    target.mAwsWithdrawTimeTipTv = null;
    target.mAwsWithdrawTimeTv = null;
    target.mAwsBackTv = null;
    target.mAwsLookRecordTv = null;

    // Removing both listeners means neither view keeps holding the anonymous listener, which
    // captures the activity.
    view2131430621.setOnClickListener(null);
    view2131430621 = null;
    view2131430622.setOnClickListener(null);
    view2131430622 = null;
  }
}
