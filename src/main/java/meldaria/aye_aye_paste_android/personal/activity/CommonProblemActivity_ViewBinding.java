/*
 * Connects CommonProblemActivity's annotated fields to views found under a root view and attaches
 * a click listener to each of the five text entries, all of which call the activity's single
 * bkOnClick, which then dispatches on view id. The top view and the RecyclerView are looked up but
 * get no listener. The one-argument constructor uses the window's decor view as the root. unbind
 * clears the fields and removes the five listeners, and it may be called only once.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  private CommonProblemActivity target;

  /**
   * One View is held per clickable entry, five in all, so unbind can remove each listener.
   */
  private View viewLaService;

  private View viewRetailService;

  private View viewJyService;

  private View viewAllProblem;

  private View viewFeedback;

  /**
   * Requires the activity's content view to be set already, since lookups search its decor view.
   */
  @UiThread
  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonProblemActivity_ViewBinding(final CommonProblemActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail during binding, naming the field, when the layout lacks the id or the
    // view is of another type.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", CustomTopView.class);
    view = Utils.findRequiredView(source, R.id.acp_la_service_tv, "field 'mAcpLaServiceTv' and method 'bkOnClick'");
    target.mAcpLaServiceTv = Utils.castView(view, R.id.acp_la_service_tv, "field 'mAcpLaServiceTv'", TextView.class);
    viewLaService = view;
    // Each debouncing listener filters repeated taps that arrive in quick succession, then calls
    // bkOnClick with the tapped view so its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acp_retail_service_tv, "field 'mAcpRetailServiceTv' and method 'bkOnClick'");
    target.mAcpRetailServiceTv = Utils.castView(view, R.id.acp_retail_service_tv, "field 'mAcpRetailServiceTv'", TextView.class);
    viewRetailService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acp_jy_service_tv, "field 'mAcpJyServiceTv' and method 'bkOnClick'");
    target.mAcpJyServiceTv = Utils.castView(view, R.id.acp_jy_service_tv, "field 'mAcpJyServiceTv'", TextView.class);
    viewJyService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    // The list only needs a field; it gets its adapter later from the activity.
    target.mAcpProblemRv = Utils.findRequiredViewAsType(source, R.id.acp_problem_rv, "field 'mAcpProblemRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.acp_all_problem_tv, "field 'mAcpAllProblemTv' and method 'bkOnClick'");
    target.mAcpAllProblemTv = Utils.castView(view, R.id.acp_all_problem_tv, "field 'mAcpAllProblemTv'", TextView.class);
    viewAllProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acp_feedback_tv, "field 'mAcpFeedbackTv' and method 'bkOnClick'");
    target.mAcpFeedbackTv = Utils.castView(view, R.id.acp_feedback_tv, "field 'mAcpFeedbackTv'", TextView.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonProblemActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mAcpLaServiceTv = null;
    target.mAcpRetailServiceTv = null;
    target.mAcpJyServiceTv = null;
    target.mAcpProblemRv = null;
    target.mAcpAllProblemTv = null;
    target.mAcpFeedbackTv = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners after unbinding.
    viewLaService.setOnClickListener(null);
    viewLaService = null;
    viewRetailService.setOnClickListener(null);
    viewRetailService = null;
    viewJyService.setOnClickListener(null);
    viewJyService = null;
    viewAllProblem.setOnClickListener(null);
    viewAllProblem = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
  }
}
