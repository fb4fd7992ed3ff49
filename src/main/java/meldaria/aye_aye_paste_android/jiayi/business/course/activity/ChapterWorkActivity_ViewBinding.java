/*
 * Looks up the views of a ChapterWorkActivity inside a source view, stores each in the activity's
 * fields, and routes taps on the previous and next buttons to the activity's bkOnClick. The
 * one-argument constructor uses the window's decor view as the source. unbind reverses the work by
 * nulling every field and detaching both click listeners. It may run only once per binding, since
 * the target reference doubles as the "still bound" marker.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChapterWorkActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; unbind sets it back to null, which is how a repeated
   * unbind is detected.
   */
  private ChapterWorkActivity target;

  /**
   * Kept so unbind can remove the previous button's listener after the activity's own field has
   * already been nulled.
   */
  private View view2131368719;

  private View view2131368660;

  @UiThread
  public ChapterWorkActivity_ViewBinding(ChapterWorkActivity target) {
    // The decor view must already contain the activity's layout, because each required lookup
    // below throws when its view is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterWorkActivity_ViewBinding(final ChapterWorkActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or is not of the given class; the quoted text
    // names the field in that error.
    target.tv_work_index = Utils.findRequiredViewAsType(source, R.id.tv_work_index, "field 'tv_work_index'", TextView.class);
    target.tv_work_subject = Utils.findRequiredViewAsType(source, R.id.tv_work_subject, "field 'tv_work_subject'", TextView.class);
    target.ll_answer_questions = Utils.findRequiredViewAsType(source, R.id.ll_answer_questions, "field 'll_answer_questions'", LinearLayout.class);
    target.et_answer_questions = Utils.findRequiredViewAsType(source, R.id.et_answer_questions, "field 'et_answer_questions'", EditText.class);
    target.tv_answer_length = Utils.findRequiredViewAsType(source, R.id.tv_answer_length, "field 'tv_answer_length'", TextView.class);
    target.rl_answer_option = Utils.findRequiredViewAsType(source, R.id.rl_answer_option, "field 'rl_answer_option'", RecyclerView.class);
    target.ll_reference_answer = Utils.findRequiredViewAsType(source, R.id.ll_reference_answer, "field 'll_reference_answer'", LinearLayout.class);
    target.tv_option_answer = Utils.findRequiredViewAsType(source, R.id.tv_option_answer, "field 'tv_option_answer'", TextView.class);
    target.tv_reference_answer = Utils.findRequiredViewAsType(source, R.id.tv_reference_answer, "field 'tv_reference_answer'", TextView.class);
    // One lookup serves both the field and the click handler, so the same View instance gets the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tv_previous' and method 'bkOnClick'");
    target.tv_previous = Utils.castView(view, R.id.tv_previous, "field 'tv_previous'", TextView.class);
    view2131368719 = view;
    // The debouncing listener drops taps that come in rapid succession, so a quick double tap does
    // not call bkOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'bkOnClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view2131368660 = view;
    // Both buttons call the same bkOnClick, which has to tell them apart from the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_answer_questions = Utils.findRequiredViewAsType(source, R.id.tv_answer_questions, "field 'tv_answer_questions'", TextView.class);
    target.tv_homework_title = Utils.findRequiredViewAsType(source, R.id.tv_homework_title, "field 'tv_homework_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterWorkActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_work_index = null;
    target.tv_work_subject = null;
    target.ll_answer_questions = null;
    target.et_answer_questions = null;
    target.tv_answer_length = null;
    target.rl_answer_option = null;
    target.ll_reference_answer = null;
    target.tv_option_answer = null;
    target.tv_reference_answer = null;
    target.tv_previous = null;
    target.tv_next = null;
    target.ll_bottom = null;
    target.tv_answer_questions = null;
    target.tv_homework_title = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer reach it.
    view2131368719.setOnClickListener(null);
    view2131368719 = null;
    view2131368660.setOnClickListener(null);
    view2131368660 = null;
  }
}
