/*
 * Binds a JyCourseDownloadTaskActivity to its layout: the constructor looks up five required views
 * by id under a root view and stores them in the activity's fields. It gives three of those views
 * debounced click listeners, and each listener forwards to target.bkOnClick. Those three views are
 * also kept here so that unbind can detach their listeners. unbind clears the activity's fields
 * and can succeed only once.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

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

public class JyCourseDownloadTaskActivity_ViewBinding implements Unbinder {
  private JyCourseDownloadTaskActivity target;

  private View viewTvDownloadCourse;

  private View viewTvAllSelete;

  private View viewTvDelete;

  @UiThread
  public JyCourseDownloadTaskActivity_ViewBinding(JyCourseDownloadTaskActivity target) {
    // The window's decor view is the lookup root, so this constructor only works after the
    // activity's content view has been set; before that the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JyCourseDownloadTaskActivity_ViewBinding(final JyCourseDownloadTaskActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_download_course, "field 'tv_download_course' and method 'bkOnClick'");
    target.tv_download_course = Utils.castView(view, R.id.tv_download_course, "field 'tv_download_course'", TextView.class);
    // The activity field is nulled first in unbind, so this separate reference is what lets unbind
    // still reach the view to remove its listener.
    viewTvDownloadCourse = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so
    // bkOnClick is not re-entered by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    // Views without click handlers are found and cast in one call and need no separate reference
    // here.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_selete, "field 'tv_all_selete' and method 'bkOnClick'");
    target.tv_all_selete = Utils.castView(view, R.id.tv_all_selete, "field 'tv_all_selete'", TextView.class);
    viewTvAllSelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'bkOnClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bkOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JyCourseDownloadTaskActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_download_course = null;
    target.pull_to_refresh = null;
    target.ll_bottom = null;
    target.tv_all_selete = null;
    target.tv_delete = null;

    // Removing the listeners drops the anonymous listeners' references to the activity once the
    // binding is released.
    viewTvDownloadCourse.setOnClickListener(null);
    viewTvDownloadCourse = null;
    viewTvAllSelete.setOnClickListener(null);
    viewTvAllSelete = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
