/*
 * Binds the feedback screen's title bar, two text fields and submit button into the activity, and
 * sends submit taps to onSubmitClicked. The submit view is both a field and a click source, so it
 * is found once and then cast. unbind nulls every field and removes the submit listener, and it
 * throws if run twice.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AdviseActivity_ViewBinding implements Unbinder {
  private AdviseActivity target;

  private View viewAaSubmitTv;

  @UiThread
  public AdviseActivity_ViewBinding(AdviseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviseActivity_ViewBinding(final AdviseActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.aa_title_et, "field 'mTitleEt'", EditText.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.aa_content_et, "field 'mContentEt'", EditText.class);
    // Fetched as a View first so the same instance can be cast into mSubmitTv and also given the
    // listener; a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.aa_submit_tv, "field 'mSubmitTv' and method 'onSubmitClicked'");
    target.mSubmitTv = Utils.castView(view, R.id.aa_submit_tv, "field 'mSubmitTv'", TextView.class);
    viewAaSubmitTv = view;
    // Debouncing stops a fast double tap from calling onSubmitClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTitleEt = null;
    target.mContentEt = null;
    target.mSubmitTv = null;

    viewAaSubmitTv.setOnClickListener(null);
    viewAaSubmitTv = null;
  }
}
