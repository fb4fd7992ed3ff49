/*
 * ButterKnife binder that looks up the photo, video and cancel text views of MediaRecordActivity
 * under a root view and clears them on unbind; a second unbind throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import meldaria.aye_aye_paste_android.R;

public class MediaRecordActivity_ViewBinding implements Unbinder {
  private MediaRecordActivity target;

  @UiThread
  public MediaRecordActivity_ViewBinding(MediaRecordActivity target) {
    // The decor view root works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaRecordActivity_ViewBinding(MediaRecordActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, aborts binding with an exception naming the
    // field.
    target.amr_photo_tv = Utils.findRequiredViewAsType(source, R.id.amr_photo_tv, "field 'amr_photo_tv'", TextView.class);
    target.amr_video_tv = Utils.findRequiredViewAsType(source, R.id.amr_video_tv, "field 'amr_video_tv'", TextView.class);
    target.amr_cancel_tv = Utils.findRequiredViewAsType(source, R.id.amr_cancel_tv, "field 'amr_cancel_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amr_photo_tv = null;
    target.amr_video_tv = null;
    target.amr_cancel_tv = null;
  }
}
