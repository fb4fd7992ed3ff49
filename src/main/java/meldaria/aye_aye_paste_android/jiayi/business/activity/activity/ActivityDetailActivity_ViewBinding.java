/*
 * Connects ActivityDetailActivity's annotated view fields and its bkOnClick handler to views in
 * the activity's layout. The constructor looks up each required view under the given root, cast to
 * the field's type, and wraps clicks on the comment icon and the send button in
 * DebouncingOnClickListener instances that forward to bkOnClick. unbind nulls the target's fields
 * and detaches those two listeners, and it may succeed only once.
 */
package meldaria.aye_aye_paste_android.jiayi.business.activity.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.jiayi.common.widget.BasePullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  private ActivityDetailActivity target;

  /**
   * Holds the two clickable views so unbind can remove their listeners.
   */
  private View view2131366103;

  private View view2131368814;

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type fails here with an error message that names the field.
    target.pull_to_refresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pull_to_refresh'", BasePullToRefreshView.class);
    target.ll_bottom_comment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'll_bottom_comment'", LinearLayout.class);
    target.et_leave_message = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'et_leave_message'", EditText.class);
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.iv_play_pause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.sb_play_progress = Utils.findRequiredViewAsType(source, R.id.sb_play_progress, "field 'sb_play_progress'", SeekBar.class);
    target.tv_chapter_size = Utils.findRequiredViewAsType(source, R.id.tv_chapter_size, "field 'tv_chapter_size'", TextView.class);
    target.tv_chapter_size_total = Utils.findRequiredViewAsType(source, R.id.tv_chapter_size_total, "field 'tv_chapter_size_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'bkOnClick'");
    view2131366103 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession. The activity
    // also applies its own 1500 ms guard on send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bkOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_leave, "method 'bkOnClick'");
    view2131368814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bkOnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pull_to_refresh = null;
    target.ll_bottom_comment = null;
    target.et_leave_message = null;
    target.view_bottom = null;
    target.iv_play_pause = null;
    target.tv_course_name = null;
    target.sb_play_progress = null;
    target.tv_chapter_size = null;
    target.tv_chapter_size_total = null;

    // Listeners are cleared so the views no longer hold references to the activity.
    view2131366103.setOnClickListener(null);
    view2131366103 = null;
    view2131368814.setOnClickListener(null);
    view2131368814 = null;
  }
}
