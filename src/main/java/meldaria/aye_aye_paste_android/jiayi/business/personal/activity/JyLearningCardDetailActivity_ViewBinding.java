/*
 * Binds JyLearningCardDetailActivity's tab strip and child pager from its layout into the
 * activity's fields, and clears them on unbind. The one-argument constructor searches the window's
 * decor view.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.ChildView_Pager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JyLearningCardDetailActivity_ViewBinding implements Unbinder {
  private JyLearningCardDetailActivity target;

  @UiThread
  public JyLearningCardDetailActivity_ViewBinding(JyLearningCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyLearningCardDetailActivity_ViewBinding(JyLearningCardDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from source or the view is of another
    // class.
    target.mAjcdTl = Utils.findRequiredViewAsType(source, R.id.ajcd_tl, "field 'mAjcdTl'", TabLayout.class);
    target.mAjcdVp = Utils.findRequiredViewAsType(source, R.id.ajcd_vp, "field 'mAjcdVp'", ChildView_Pager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyLearningCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw above instead of touching the
    // activity again.
    this.target = null;

    target.mAjcdTl = null;
    target.mAjcdVp = null;
  }
}
