/*
 * Connects IMOperateDialog's fourteen view fields to their views by ID and clears them again in
 * unbind. Each lookup is required, so a view missing from the layout or of another type fails
 * binding immediately. Otherwise it would leave a null field for setupClickListeners to use later.
 */
package meldaria.aye_aye_paste_android.im.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class IMOperateDialog_ViewBinding implements Unbinder {
  private IMOperateDialog target;

  @UiThread
  public IMOperateDialog_ViewBinding(IMOperateDialog target) {
    // Searches the dialog's window decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMOperateDialog_ViewBinding(IMOperateDialog target, View source) {
    this.target = target;

    // The divider rows are bound as TextView too, so the layout must declare them as TextView or a
    // subclass.
    target.do_line1 = Utils.findRequiredViewAsType(source, R.id.do_line1, "field 'do_line1'", TextView.class);
    target.do_line2 = Utils.findRequiredViewAsType(source, R.id.do_line2, "field 'do_line2'", TextView.class);
    target.do_line3 = Utils.findRequiredViewAsType(source, R.id.do_line3, "field 'do_line3'", TextView.class);
    target.do_line4 = Utils.findRequiredViewAsType(source, R.id.do_line4, "field 'do_line4'", TextView.class);
    target.do_bottom_line = Utils.findRequiredViewAsType(source, R.id.do_bottom_line, "field 'do_bottom_line'", TextView.class);
    target.do_recommend_tv = Utils.findRequiredViewAsType(source, R.id.do_recommend_tv, "field 'do_recommend_tv'", TextView.class);
    target.do_delete_tv = Utils.findRequiredViewAsType(source, R.id.do_delete_tv, "field 'do_delete_tv'", TextView.class);
    target.do_album_tv = Utils.findRequiredViewAsType(source, R.id.do_album_tv, "field 'do_album_tv'", TextView.class);
    target.do_ffriend_tv = Utils.findRequiredViewAsType(source, R.id.do_ffriend_tv, "field 'do_ffriend_tv'", TextView.class);
    target.do_rqrcode_tv = Utils.findRequiredViewAsType(source, R.id.do_rqrcode_tv, "field 'do_rqrcode_tv'", TextView.class);
    target.do_save_tv = Utils.findRequiredViewAsType(source, R.id.do_save_tv, "field 'do_save_tv'", TextView.class);
    target.do_ualbum_tv = Utils.findRequiredViewAsType(source, R.id.do_ualbum_tv, "field 'do_ualbum_tv'", TextView.class);
    target.do_ucamera_tv = Utils.findRequiredViewAsType(source, R.id.do_ucamera_tv, "field 'do_ucamera_tv'", TextView.class);
    target.do_cancel_tv = Utils.findRequiredViewAsType(source, R.id.do_cancel_tv, "field 'do_cancel_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMOperateDialog target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the dialog's view fields are null, so calls such as setupClickListeners or
    // updateNickname must not follow.
    target.do_line1 = null;
    target.do_line2 = null;
    target.do_line3 = null;
    target.do_line4 = null;
    target.do_bottom_line = null;
    target.do_recommend_tv = null;
    target.do_delete_tv = null;
    target.do_album_tv = null;
    target.do_ffriend_tv = null;
    target.do_rqrcode_tv = null;
    target.do_save_tv = null;
    target.do_ualbum_tv = null;
    target.do_ucamera_tv = null;
    target.do_cancel_tv = null;
  }
}
