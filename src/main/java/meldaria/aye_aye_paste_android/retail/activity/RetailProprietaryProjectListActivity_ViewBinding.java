/*
 * Connects the project list activity to its layout: the constructor finds six required views,
 * stores them in the activity's fields and routes clicks on the add-project text to the activity's
 * onClick. unbind reverses all of this, and a second unbind throws.
 */
package meldaria.aye_aye_paste_android.retail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RetailProprietaryProjectListActivity_ViewBinding implements Unbinder {
  private RetailProprietaryProjectListActivity target;

  /**
   * Held only so that unbind can detach the click listener after the activity's field has been
   * nulled.
   */
  private View viewAscAddProjectTv;

  @UiThread
  public RetailProprietaryProjectListActivity_ViewBinding(RetailProprietaryProjectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailProprietaryProjectListActivity_ViewBinding(RetailProprietaryProjectListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mArpplLine = Utils.findRequiredView(source, R.id.arppl_line, "field 'mArpplLine'");
    target.mArpplTl = Utils.findRequiredViewAsType(source, R.id.arppl_tl, "field 'mArpplTl'", SlidingTabLayout.class);
    target.mAscFl = Utils.findRequiredViewAsType(source, R.id.asc_fl, "field 'mAscFl'", FrameLayout.class);
    target.mAscVp = Utils.findRequiredViewAsType(source, R.id.asc_vp, "field 'mAscVp'", ViewPager.class);
    // Found as a plain View because it serves both the field and the click handler; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.asc_add_project_tv, "field 'mAscAddProjectTv' and method 'onClick'");
    target.mAscAddProjectTv = Utils.castView(view, R.id.asc_add_project_tv, "field 'mAscAddProjectTv'", TextView.class);
    viewAscAddProjectTv = view;
    // ButterKnife's debouncing listener ignores further clicks until the first has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailProprietaryProjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mArpplLine = null;
    target.mArpplTl = null;
    target.mAscFl = null;
    target.mAscVp = null;
    target.mAscAddProjectTv = null;

    // Removing the listener drops the view's reference to the activity that the anonymous listener
    // holds.
    viewAscAddProjectTv.setOnClickListener(null);
    viewAscAddProjectTv = null;
  }
}
