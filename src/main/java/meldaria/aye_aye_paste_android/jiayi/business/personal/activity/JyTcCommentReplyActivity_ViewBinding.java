/*
 * Looks up the activity's five annotated views in the layout, casts each one, and assigns it to
 * the activity's field. Clicks on the like icon, send button and input box all go to bkOnClick
 * through DebouncingOnClickListener. unbind nulls those fields and detaches the listeners, using
 * the three stored view references.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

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

public class JyTcCommentReplyActivity_ViewBinding implements Unbinder {
  private JyTcCommentReplyActivity target;

  /**
   * Each stored view is kept only so unbind can remove its click listener.
   */
  private View view2131364632;

  private View view2131368814;

  private View view2131366142;

  @UiThread
  public JyTcCommentReplyActivity_ViewBinding(JyTcCommentReplyActivity target) {
    // With no view given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyTcCommentReplyActivity_ViewBinding(final JyTcCommentReplyActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw when the id is not found in the source view, so a
    // layout missing any of these ids fails at bind time.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
    // The view is found once, then used both to fill the field and to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'bkOnClick'");
    target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
    view2131366142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_leave, "field 'tv_send_leave' and method 'bkOnClick'");
    target.tv_send_leave = Utils.castView(view, R.id.tv_send_leave, "field 'tv_send_leave'", TextView.class);
    view2131368814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_leave_message, "field 'et_leave_message' and method 'bkOnClick'");
    target.et_leave_message = Utils.castView(view, R.id.et_leave_message, "field 'et_leave_message'", EditText.class);
    view2131364632 = view;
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
    JyTcCommentReplyActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
    target.state_layout = null;
    target.iv_like = null;
    target.tv_send_leave = null;
    target.et_leave_message = null;

    // Listeners are detached before the references are dropped, so later taps no longer reach the
    // activity.
    view2131366142.setOnClickListener(null);
    view2131366142 = null;
    view2131368814.setOnClickListener(null);
    view2131368814 = null;
    view2131364632.setOnClickListener(null);
    view2131364632 = null;
  }
}
