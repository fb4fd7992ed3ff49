/*
 * Looks up the list, the send label and the text box of a MoreMessageActivity and stores them in
 * its fields. It also routes clicks on the send label to bkOnClick. unbind clears those fields and
 * removes the click listener.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class MoreMessageActivity_ViewBinding implements Unbinder {
  private MoreMessageActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View sendLeaveView;

  @UiThread
  public MoreMessageActivity_ViewBinding(MoreMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreMessageActivity_ViewBinding(final MoreMessageActivity target, View source) {
    this.target = target;

    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    View view;
    // One lookup serves both the field and the click method, so a missing view reports both in its
    // message.
    view = Utils.findRequiredView(source, R.id.tv_send_leave, "field 'tv_send_leave' and method 'bkOnClick'");
    target.tv_send_leave = Utils.castView(view, R.id.tv_send_leave, "field 'tv_send_leave'", TextView.class);
    sendLeaveView = view;
    // The debouncing listener filters quick repeated clicks before bkOnClick runs, and bkOnClick
    // then applies its own 1500 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bkOnClick(clicked);
      }
    });
    target.et_leave_message = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'et_leave_message'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMessageActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
    target.tv_send_leave = null;
    target.et_leave_message = null;

    // Removing the listener drops the anonymous class that holds the activity.
    sendLeaveView.setOnClickListener(null);
    sendLeaveView = null;
  }
}
