/*
 * Finds the views of a ChapterWorkResultActivity inside a source view, stores each in its field,
 * and sends long presses on the root layout to the activity's bkOnLongClick. The one-argument
 * constructor searches the window's decor view. unbind nulls the fields and removes the long-press
 * listener, and a second call throws.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChapterWorkResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private ChapterWorkResultActivity target;

  /**
   * The root layout has no field of its own, so this reference is the only way unbind can reach it
   * to remove its listener.
   */
  private View view2131367480;

  @UiThread
  public ChapterWorkResultActivity_ViewBinding(ChapterWorkResultActivity target) {
    // The layout must already be set, because every required lookup throws when its view is
    // missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterWorkResultActivity_ViewBinding(final ChapterWorkResultActivity target, View source) {
    this.target = target;

    View view;
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.tv_work_remark = Utils.findRequiredViewAsType(source, R.id.tv_work_remark, "field 'tv_work_remark'", TextView.class);
    target.iv_root = Utils.findRequiredViewAsType(source, R.id.iv_root, "field 'iv_root'", ImageView.class);
    target.tv_catalogue_name = Utils.findRequiredViewAsType(source, R.id.tv_catalogue_name, "field 'tv_catalogue_name'", TextView.class);
    target.lay_qr_code = Utils.findRequiredViewAsType(source, R.id.lay_qr_code, "field 'lay_qr_code'", ViewGroup.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // The root is looked up only to attach the listener; the quoted text names the method in a
    // failure message.
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'bkOnLongClick'");
    view2131367480 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Returns the activity's result, which decides whether the long press is consumed.
        return target.bkOnLongClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterWorkResultActivity target = this.target;
    // A second unbind fails here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_nickname = null;
    target.tv_score = null;
    target.iv_qr_code = null;
    target.tv_work_remark = null;
    target.iv_root = null;
    target.tv_catalogue_name = null;
    target.lay_qr_code = null;
    target.tv_back = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    view2131367480.setOnLongClickListener(null);
    view2131367480 = null;
  }
}
