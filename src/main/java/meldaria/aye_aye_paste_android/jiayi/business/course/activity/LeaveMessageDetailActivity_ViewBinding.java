/*
 * Connects LeaveMessageDetailActivity to its layout. The constructor looks up the refresh view,
 * state layout, message input, like icon and send button under a root view and stores them in the
 * activity's fields. It wires both the icon and the button to the activity's bkOnClick. unbind
 * undoes all of this, clearing the fields and the two click listeners, and may be called only
 * once.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeaveMessageDetailActivity_ViewBinding implements Unbinder {
  private LeaveMessageDetailActivity target;

  private View viewIvLike;

  private View viewTvSendLeave;

  @UiThread
  public LeaveMessageDetailActivity_ViewBinding(LeaveMessageDetailActivity target) {
    // With only the activity given, its window's decor view serves as the root, so every id is
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMessageDetailActivity_ViewBinding(final LeaveMessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
    target.et_leave_message = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'et_leave_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'bkOnClick'");
    target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
    // The clickable views are also kept here, because unbind must reach them to remove their
    // listeners after the activity fields are nulled.
    viewIvLike = view;
    // A debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a quick double tap does not call bkOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_leave, "field 'tv_send_leave' and method 'bkOnClick'");
    target.tv_send_leave = Utils.castView(view, R.id.tv_send_leave, "field 'tv_send_leave'", TextView.class);
    viewTvSendLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveMessageDetailActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
    target.state_layout = null;
    target.et_leave_message = null;
    target.iv_like = null;
    target.tv_send_leave = null;

    viewIvLike.setOnClickListener(null);
    viewIvLike = null;
    viewTvSendLeave.setOnClickListener(null);
    viewTvSendLeave = null;
  }
}
