/*
 * Binds the content, fit and unfit TextViews of a DietContentFragment by id under the given root,
 * and nulls them on unbind.
 */
package meldaria.aye_aye_paste_android.personal.device.fragment;

import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DietContentFragment_ViewBinding implements Unbinder {
  private DietContentFragment target;

  @UiThread
  public DietContentFragment_ViewBinding(DietContentFragment target, View source) {
    // The fragment is kept only so unbind can clear its fields later.
    this.target = target;

    target.mVidContentTv = Utils.findRequiredViewAsType(source, R.id.vid_content_tv, "field 'mVidContentTv'", TextView.class);
    target.mVidFitTv = Utils.findRequiredViewAsType(source, R.id.vid_fit_tv, "field 'mVidFitTv'", TextView.class);
    target.mVidUnfitTv = Utils.findRequiredViewAsType(source, R.id.vid_unfit_tv, "field 'mVidUnfitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietContentFragment target = this.target;
    // unbind may run once per binding; the second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidContentTv = null;
    target.mVidFitTv = null;
    target.mVidUnfitTv = null;
  }
}
