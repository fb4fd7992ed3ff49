/*
 * Binds MessageeditorReplyActivity's annotated fields to views found under a source view, and
 * routes clicks on the like icon, the send button and the input box to bkOnClick. The constructor
 * does every lookup and listener setup at once. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may be called only once.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageeditorReplyActivity_ViewBinding implements Unbinder {
  private MessageeditorReplyActivity target;

  private View view2131366142;

  private View view2131368814;

  private View view2131364632;

  @UiThread
  public MessageeditorReplyActivity_ViewBinding(MessageeditorReplyActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageeditorReplyActivity_ViewBinding(final MessageeditorReplyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view is absent or of another type, so a layout without
    // these ids fails at bind time.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'bkOnClick'");
    target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
    // The view is kept so that unbind can detach its listener.
    view2131366142 = view;
    // DebouncingOnClickListener drops repeat clicks until the main thread re-enables them, in
    // addition to the 1500 ms debounce that bkOnClick applies to send and like.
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
    MessageeditorReplyActivity target = this.target;
    // A second call throws, because the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
    target.state_layout = null;
    target.iv_like = null;
    target.tv_send_leave = null;
    target.et_leave_message = null;

    // Listeners are removed so that the views no longer reference the activity.
    view2131366142.setOnClickListener(null);
    view2131366142 = null;
    view2131368814.setOnClickListener(null);
    view2131368814 = null;
    view2131364632.setOnClickListener(null);
    view2131364632 = null;
  }
}
