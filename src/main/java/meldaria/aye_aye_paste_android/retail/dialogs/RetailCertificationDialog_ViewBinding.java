/*
 * Looks up the six views of a RetailCertificationDialog's layout by id, casts each to its field's
 * type and stores it. In unbind() it releases the target and nulls each field.
 * RetailCertificationDialog binds from onCreate after setContentView, so the decor view used by
 * the one-argument constructor already holds these ids.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.widget.NiceImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RetailCertificationDialog_ViewBinding implements Unbinder {
  private RetailCertificationDialog target;

  @UiThread
  public RetailCertificationDialog_ViewBinding(RetailCertificationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailCertificationDialog_ViewBinding(RetailCertificationDialog target, View source) {
    this.target = target;

    // NiceImageView is the app's own widget class; a missing id, or a view of another class, makes
    // the lookup throw.
    target.mDrcTopIv = Utils.findRequiredViewAsType(source, R.id.drc_top_iv, "field 'mDrcTopIv'", NiceImageView.class);
    target.mDrcTitleIv = Utils.findRequiredViewAsType(source, R.id.drc_title_iv, "field 'mDrcTitleIv'", TextView.class);
    target.mDrcHintIv = Utils.findRequiredViewAsType(source, R.id.drc_hint_iv, "field 'mDrcHintIv'", TextView.class);
    target.mDrcConfirmTv = Utils.findRequiredViewAsType(source, R.id.drc_confirm_tv, "field 'mDrcConfirmTv'", TextView.class);
    target.mDrcRl = Utils.findRequiredViewAsType(source, R.id.drc_rl, "field 'mDrcRl'", RelativeLayout.class);
    target.mDrcCancelIv = Utils.findRequiredViewAsType(source, R.id.drc_cancel_iv, "field 'mDrcCancelIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailCertificationDialog target = this.target;
    // Works as a one-shot guard: target is nulled before the fields, so unbind() may be called
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrcTopIv = null;
    target.mDrcTitleIv = null;
    target.mDrcHintIv = null;
    target.mDrcConfirmTv = null;
    target.mDrcRl = null;
    target.mDrcCancelIv = null;
  }
}
