/*
 * Fills QrCodeActivity's six view fields from the given root view and clears them again in unbind,
 * which may run only once. No listeners are attached, so unbind only has fields to null.
 */
package meldaria.aye_aye_paste_android.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.CustomTopView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    // The lookups are required: an absent id or a view of the wrong type throws with the field
    // named in the message.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", CustomTopView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.aqc_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.aqc_name_tv, "field 'mNameTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.aqc_count_tv, "field 'mCountTv'", TextView.class);
    target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.aqc_qr_code_iv, "field 'mQrCodeIv'", ImageView.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.aqc_hint_tv, "field 'mHintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mCountTv = null;
    target.mQrCodeIv = null;
    target.mHintTv = null;
  }
}
