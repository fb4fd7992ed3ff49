/*
 * Binds the five content views of the course introduction layout into the activity's fields, and
 * clears them again on unbind. No listeners are attached, so no views need to be kept.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseIntroduceActivity_ViewBinding implements Unbinder {
  private CourseIntroduceActivity target;

  @UiThread
  public CourseIntroduceActivity_ViewBinding(CourseIntroduceActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseIntroduceActivity_ViewBinding(CourseIntroduceActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.iv_lecturer_header = Utils.findRequiredViewAsType(source, R.id.iv_lecturer_header, "field 'iv_lecturer_header'", CircleImageView.class);
    target.tv_lecturer_name = Utils.findRequiredViewAsType(source, R.id.tv_lecturer_name, "field 'tv_lecturer_name'", TextView.class);
    target.tv_lecturer_introduce = Utils.findRequiredViewAsType(source, R.id.tv_lecturer_introduce, "field 'tv_lecturer_introduce'", TextView.class);
    target.wb_product_introduce = Utils.findRequiredViewAsType(source, R.id.wb_product_introduce, "field 'wb_product_introduce'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseIntroduceActivity target = this.target;
    // Guards against a second unbind() after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once it is done with them.
    target.tv_course_name = null;
    target.iv_lecturer_header = null;
    target.tv_lecturer_name = null;
    target.tv_lecturer_introduce = null;
    target.wb_product_introduce = null;
  }
}
