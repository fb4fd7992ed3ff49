/*
 * Binds QuestionNotesActivity's title bar and list from a source view into its fields. No
 * listeners are attached, so unbind only nulls the two fields, and it throws if the binding was
 * already cleared.
 */
package meldaria.aye_aye_paste_android.personal.device.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuestionNotesActivity_ViewBinding implements Unbinder {
  private QuestionNotesActivity target;

  @UiThread
  public QuestionNotesActivity_ViewBinding(QuestionNotesActivity target) {
    // Searches the whole window decor view, so both ids must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionNotesActivity_ViewBinding(QuestionNotesActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", CustomTopView.class);
    target.mVidRv = Utils.findRequiredViewAsType(source, R.id.vid_rv, "field 'mVidRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.mVidRv = null;
  }
}
