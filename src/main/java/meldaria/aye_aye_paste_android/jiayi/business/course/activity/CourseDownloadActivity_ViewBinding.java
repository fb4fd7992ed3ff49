/*
 * Binds the download screen's views from the activity's layout into its fields and routes three of
 * them to the activity's bkOnClick handler. The constructor looks up each required view by id and
 * assigns it, keeping the clickable ones so their listeners can be removed later. unbind()
 * reverses this: it clears the activity's fields first, then detaches and drops the kept views,
 * and it may run only once per binding.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseDownloadActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value here marks the binding as already
   * cleared.
   */
  private CourseDownloadActivity target;

  /**
   * Kept only so unbind() can remove the click listener; the activity's own tv_download field is
   * nulled separately.
   */
  private View tvDownloadView;

  private View tvAllSeleteView;

  private View llSelectClarityView;

  @UiThread
  public CourseDownloadActivity_ViewBinding(CourseDownloadActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDownloadActivity_ViewBinding(final CourseDownloadActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the id is missing from the layout; the quoted text
    // names the field in that error.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'bkOnClick'");
    target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", TextView.class);
    tvDownloadView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, and then forwards the view to the activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_selete, "field 'tv_all_selete' and method 'bkOnClick'");
    target.tv_all_selete = Utils.castView(view, R.id.tv_all_selete, "field 'tv_all_selete'", TextView.class);
    tvAllSeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    // This container is bound as a field only; it gets no click listener, so unbind() has no view
    // to keep for it.
    target.ll_download_bottom = Utils.findRequiredViewAsType(source, R.id.ll_download_bottom, "field 'll_download_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_clarity, "field 'll_select_clarity' and method 'bkOnClick'");
    target.ll_select_clarity = Utils.castView(view, R.id.ll_select_clarity, "field 'll_select_clarity'", LinearLayout.class);
    llSelectClarityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    target.tv_clarity = Utils.findRequiredViewAsType(source, R.id.tv_clarity, "field 'tv_clarity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDownloadActivity target = this.target;
    // A second unbind() fails fast instead of dereferencing the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
    target.tv_download = null;
    target.tv_all_selete = null;
    target.ll_download_bottom = null;
    target.ll_select_clarity = null;
    target.tv_clarity = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvAllSeleteView.setOnClickListener(null);
    tvAllSeleteView = null;
    llSelectClarityView.setOnClickListener(null);
    llSelectClarityView = null;
  }
}
