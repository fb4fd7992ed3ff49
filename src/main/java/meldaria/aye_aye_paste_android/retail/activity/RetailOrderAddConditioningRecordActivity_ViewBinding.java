/*
 * Wires the add-conditioning-record screen's title bar, three text inputs and submit view to the
 * activity's fields, and sends submit taps to the activity's onClick. The constructor looks up
 * each view by id under the given root and throws if one is missing or has the wrong type. unbind
 * undoes this once: it clears the fields and detaches the listener, and a second call throws.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

public class RetailOrderAddConditioningRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RetailOrderAddConditioningRecordActivity target;

  /**
   * Kept only so unbind can remove the submit view's click listener; the other views need no such
   * reference.
   */
  private View view2131429899;

  @UiThread
  public RetailOrderAddConditioningRecordActivity_ViewBinding(RetailOrderAddConditioningRecordActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailOrderAddConditioningRecordActivity_ViewBinding(final RetailOrderAddConditioningRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mSuggestionEt = Utils.findRequiredViewAsType(source, R.id.aroacr_suggestion_et, "field 'mSuggestionEt'", EditText.class);
    target.mFeedbackEt = Utils.findRequiredViewAsType(source, R.id.aroacr_feedback_et, "field 'mFeedbackEt'", EditText.class);
    target.mKeyPointEt = Utils.findRequiredViewAsType(source, R.id.aroacr_key_point_et, "field 'mKeyPointEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aroacr_submit_tv, "field 'mSubmitTv' and method 'onClick'");
    target.mSubmitTv = Utils.castView(view, R.id.aroacr_submit_tv, "field 'mSubmitTv'", TextView.class);
    view2131429899 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap reaches onClick once.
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
    RetailOrderAddConditioningRecordActivity target = this.target;
    // A repeated unbind fails here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mSuggestionEt = null;
    target.mFeedbackEt = null;
    target.mKeyPointEt = null;
    target.mSubmitTv = null;

    // The listener holds the activity through target, so removing it stops the view from keeping
    // the activity reachable.
    view2131429899.setOnClickListener(null);
    view2131429899 = null;
  }
}
