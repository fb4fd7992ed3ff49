/*
 * Binds twelve views from TodaystudyActivity's layout into the activity's fields and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor does all the lookups against whatever root it is given. unbind drops its target
 * reference before nulling the fields, so it works once and throws on any later call.
 */
package meldaria.aye_aye_paste_android.jiayi.business.study.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class TodaystudyActivity_ViewBinding implements Unbinder {
  private TodaystudyActivity target;

  @UiThread
  public TodaystudyActivity_ViewBinding(TodaystudyActivity target) {
    // Uses the activity's decor view as the search root, so every id is looked up across the whole
    // window content rather than inside one sub-view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodaystudyActivity_ViewBinding(TodaystudyActivity target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's Utils.findRequiredViewAsType throws if the id is
    // missing under source or the view is not of the given class, and the quoted field name goes
    // into that error message.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.studySections = Utils.findRequiredViewAsType(source, R.id.studySections, "field 'studySections'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    target.pull_to_refresh_study = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_study, "field 'pull_to_refresh_study'", RecyclerView.class);
    target.pull_to_refresh_complete = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_complete, "field 'pull_to_refresh_complete'", RecyclerView.class);
    target.studyCardView = Utils.findRequiredViewAsType(source, R.id.studyCardView, "field 'studyCardView'", CardView.class);
    target.completeCardView = Utils.findRequiredViewAsType(source, R.id.completeCardView, "field 'completeCardView'", CardView.class);
    target.nullTextView = Utils.findRequiredViewAsType(source, R.id.nullTextView, "field 'nullTextView'", TextView.class);
    target.nullTextViewtwo = Utils.findRequiredViewAsType(source, R.id.nullTextViewtwo, "field 'nullTextViewtwo'", TextView.class);
    // Here the field names and layout ids differ: studyLinearLayout is bound to studyTotal and
    // completeLinearLayout to completeTotal.
    target.studyLinearLayout = Utils.findRequiredViewAsType(source, R.id.studyTotal, "field 'studyLinearLayout'", LinearLayout.class);
    target.completeLinearLayout = Utils.findRequiredViewAsType(source, R.id.completeTotal, "field 'completeLinearLayout'", LinearLayout.class);
    target.blockTextView = Utils.findRequiredViewAsType(source, R.id.blockTextView, "field 'blockTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaystudyActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the activity is null, so code touching these views after
    // unbind gets null.
    target.timeTextView = null;
    target.studySections = null;
    target.complete = null;
    target.pull_to_refresh_study = null;
    target.pull_to_refresh_complete = null;
    target.studyCardView = null;
    target.completeCardView = null;
    target.nullTextView = null;
    target.nullTextViewtwo = null;
    target.studyLinearLayout = null;
    target.completeLinearLayout = null;
    target.blockTextView = null;
  }
}
