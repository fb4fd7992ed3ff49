/*
 * Binds SSPackEditSureDialog's close, confirm and content views by id, requiring the close view to
 * be a RoundTextView, and clears them on unbind. The one-argument constructor searches the dialog
 * window's decor view. A missing or wrongly typed view throws with the field name in its message,
 * and a second unbind throws because target is already null.
 */
package meldaria.aye_aye_paste_android.store_share.dialog;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SSPackEditSureDialog_ViewBinding implements Unbinder {
  private SSPackEditSureDialog target;

  @UiThread
  public SSPackEditSureDialog_ViewBinding(SSPackEditSureDialog target) {
    // This only finds the views once the dialog's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SSPackEditSureDialog_ViewBinding(SSPackEditSureDialog target, View source) {
    this.target = target;

    target.vid_close = Utils.findRequiredViewAsType(source, R.id.vid_close, "field 'vid_close'", RoundTextView.class);
    target.vid_sure = Utils.findRequiredViewAsType(source, R.id.vid_sure, "field 'vid_sure'", TextView.class);
    target.vid_content = Utils.findRequiredViewAsType(source, R.id.vid_content, "field 'vid_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSPackEditSureDialog target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vid_close = null;
    target.vid_sure = null;
    target.vid_content = null;
  }
}
