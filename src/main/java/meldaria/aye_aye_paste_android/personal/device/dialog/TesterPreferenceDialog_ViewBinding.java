/*
 * Binds and releases the title, cancel icon, submit label and tag layout of TesterPreferenceDialog
 * for ButterKnife.
 */
package meldaria.aye_aye_paste_android.personal.device.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.widget.flowlayout.TagFlowLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TesterPreferenceDialog_ViewBinding implements Unbinder {
  private TesterPreferenceDialog target;

  @UiThread
  public TesterPreferenceDialog_ViewBinding(TesterPreferenceDialog target) {
    // Looks views up from the decor view of the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TesterPreferenceDialog_ViewBinding(TesterPreferenceDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Here vid_cancel is an ImageView; a layout whose view has another type makes this lookup
    // throw.
    target.vid_cancel = Utils.findRequiredViewAsType(source, R.id.vid_cancel, "field 'vid_cancel'", ImageView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.layFlow = Utils.findRequiredViewAsType(source, R.id.lay_flow, "field 'layFlow'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesterPreferenceDialog target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all four view references from the dialog.
    target.tvTitle = null;
    target.vid_cancel = null;
    target.tv_submit = null;
    target.layFlow = null;
  }
}
