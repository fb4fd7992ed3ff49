/*
 * Connects VideoIntroductionFragment to its inflated layout. The constructor looks up each bound
 * view by id, casts it to the field's type and assigns it, and puts a debouncing click listener on
 * the six clickable views that forwards to bkOnClick. Views that carry listeners are kept in
 * fields so unbind can detach them. unbind clears every bound field and listener and drops the
 * target, so a second call throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class VideoIntroductionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private VideoIntroductionFragment target;

  /**
   * Views with click listeners, held only so unbind can remove those listeners. Four of them have
   * no matching field in the fragment and are referenced only here.
   */
  private View viewTvExpand;

  private View viewLlSendFriends;

  private View viewLlCourseShare;

  private View viewLlLeaveMessage;

  private View viewTvMoreChoicenessWork;

  private View viewLlCourseCache;

  /**
   * Runs on the UI thread with source as the fragment's root view. A missing view or one of the
   * wrong type makes the lookup throw, with the quoted field or method name in the message.
   */
  @UiThread
  public VideoIntroductionFragment_ViewBinding(final VideoIntroductionFragment target,
      View source) {
    this.target = target;

    // Temporary reused for each view that needs a click listener.
    View view;
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_chapter_name = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tv_chapter_name'", TextView.class);
    target.iv_lecturer_name = Utils.findRequiredViewAsType(source, R.id.iv_lecturer_name, "field 'iv_lecturer_name'", ImageView.class);
    target.tv_lecturer_name = Utils.findRequiredViewAsType(source, R.id.tv_lecturer_name, "field 'tv_lecturer_name'", TextView.class);
    target.tv_lecturer_introduce = Utils.findRequiredViewAsType(source, R.id.tv_lecturer_introduce, "field 'tv_lecturer_introduce'", TextView.class);
    // tv_expand needs both a field and a listener, so it is looked up once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tv_expand' and method 'bkOnClick'");
    target.tv_expand = Utils.castView(view, R.id.tv_expand, "field 'tv_expand'", TextView.class);
    viewTvExpand = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so rapid taps
    // do not run bkOnClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    target.wb_course_introduce = Utils.findRequiredViewAsType(source, R.id.wb_course_introduce, "field 'wb_course_introduce'", WebView.class);
    target.iv_work_header = Utils.findRequiredViewAsType(source, R.id.iv_work_header, "field 'iv_work_header'", CircleImageView.class);
    target.tv_work_class = Utils.findRequiredViewAsType(source, R.id.tv_work_class, "field 'tv_work_class'", TextView.class);
    target.tv_work_name = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tv_work_name'", TextView.class);
    target.tv_work_time = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tv_work_time'", TextView.class);
    target.tv_work_answer = Utils.findRequiredViewAsType(source, R.id.tv_work_answer, "field 'tv_work_answer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_friends, "field 'll_send_friends' and method 'bkOnClick'");
    target.ll_send_friends = Utils.castView(view, R.id.ll_send_friends, "field 'll_send_friends'", LinearLayout.class);
    viewLlSendFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    target.ll_choiceness_work = Utils.findRequiredViewAsType(source, R.id.ll_choiceness_work, "field 'll_choiceness_work'", LinearLayout.class);
    // This view has no field in the fragment, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_more_choiceness_work, "method 'bkOnClick'");
    viewTvMoreChoicenessWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_message, "method 'bkOnClick'");
    viewLlLeaveMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_cache, "method 'bkOnClick'");
    viewLlCourseCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_share, "method 'bkOnClick'");
    viewLlCourseShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bkOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoIntroductionFragment target = this.target;
    // Throws on a second unbind instead of clearing bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so they no longer refer to the old view hierarchy.
    target.scroll_view = null;
    target.tv_course_name = null;
    target.tv_chapter_name = null;
    target.iv_lecturer_name = null;
    target.tv_lecturer_name = null;
    target.tv_lecturer_introduce = null;
    target.tv_expand = null;
    target.wb_course_introduce = null;
    target.iv_work_header = null;
    target.tv_work_class = null;
    target.tv_work_name = null;
    target.tv_work_time = null;
    target.tv_work_answer = null;
    target.ll_send_friends = null;
    target.ll_choiceness_work = null;

    // Detaches each click listener, whose anonymous class refers to the target, and then drops the
    // stored view.
    viewTvExpand.setOnClickListener(null);
    viewTvExpand = null;
    viewLlSendFriends.setOnClickListener(null);
    viewLlSendFriends = null;
    viewTvMoreChoicenessWork.setOnClickListener(null);
    viewTvMoreChoicenessWork = null;
    viewLlLeaveMessage.setOnClickListener(null);
    viewLlLeaveMessage = null;
    viewLlCourseCache.setOnClickListener(null);
    viewLlCourseCache = null;
    viewLlCourseShare.setOnClickListener(null);
    viewLlCourseShare = null;
  }
}
