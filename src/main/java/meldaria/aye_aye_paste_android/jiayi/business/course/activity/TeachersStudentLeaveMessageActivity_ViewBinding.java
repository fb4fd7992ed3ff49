/*
 * ButterKnife binding for TeachersStudentLeaveMessageActivity. The constructor looks up each
 * annotated view under source and assigns it to the activity's field. It wires the send view's
 * clicks through a DebouncingOnClickListener to bkOnClick. unbind must be called at most once: it
 * nulls the activity fields and detaches the click listener. Calling it a second time throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BaseStateLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TeachersStudentLeaveMessageActivity_ViewBinding implements Unbinder {
  private TeachersStudentLeaveMessageActivity target;

  /**
   * Keeps the send view so unbind can remove its click listener after target's field is cleared.
   */
  private View view2131368814;

  @UiThread
  public TeachersStudentLeaveMessageActivity_ViewBinding(TeachersStudentLeaveMessageActivity target) {
    // Convenience form that searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachersStudentLeaveMessageActivity_ViewBinding(final TeachersStudentLeaveMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from source or the view has another type.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", BaseStateLayout.class);
    target.et_leave_message = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'et_leave_message'", EditText.class);
    // The send view is both a field and a click target. It is found once, then cast, so both uses
    // share one lookup.
    view = Utils.findRequiredView(source, R.id.tv_send_leave, "field 'tv_send_leave' and method 'bkOnClick'");
    target.tv_send_leave = Utils.castView(view, R.id.tv_send_leave, "field 'tv_send_leave'", TextView.class);
    view2131368814 = view;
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
    TeachersStudentLeaveMessageActivity target = this.target;
    // A second unbind fails fast here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
    target.state_layout = null;
    target.et_leave_message = null;
    target.tv_send_leave = null;

    // Detaching the listener drops its reference to the activity, which the anonymous
    // DebouncingOnClickListener holds through target.
    view2131368814.setOnClickListener(null);
    view2131368814 = null;
  }
}
