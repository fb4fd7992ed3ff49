/*
 * Binds the activity's pull_to_refresh field to the view with the same id, and clears it again on
 * unbind.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ChoicenessWorkActivity_ViewBinding implements Unbinder {
  private ChoicenessWorkActivity target;

  @UiThread
  public ChoicenessWorkActivity_ViewBinding(ChoicenessWorkActivity target) {
    // Without an explicit root, the lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicenessWorkActivity_ViewBinding(ChoicenessWorkActivity target, View source) {
    this.target = target;

    // A required lookup: if the layout lacks this id or the view has another type, binding fails
    // at once instead of leaving the field null.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicenessWorkActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
  }
}
