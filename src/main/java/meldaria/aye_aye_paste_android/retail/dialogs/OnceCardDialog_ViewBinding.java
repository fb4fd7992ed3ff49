/*
 * Fills OnceCardDialog's five view fields from the inflated layout root passed as source, and sets
 * them to null on unbind. Only the two-argument constructor exists, which matches the
 * ButterKnife.bind(this, view) call in onCreateView. The Unbinder that call returns is the one
 * onDestroyView calls.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class OnceCardDialog_ViewBinding implements Unbinder {
  private OnceCardDialog target;

  @UiThread
  public OnceCardDialog_ViewBinding(OnceCardDialog target, View source) {
    this.target = target;

    target.mVidTitleTv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'mVidTitleTv'", TextView.class);
    target.mVidTablayout = Utils.findRequiredViewAsType(source, R.id.vid_tablayout, "field 'mVidTablayout'", SlidingTabLayout.class);
    target.mVidVp = Utils.findRequiredViewAsType(source, R.id.vid_vp, "field 'mVidVp'", ViewPager.class);
    target.mVidSureRl = Utils.findRequiredViewAsType(source, R.id.vid_sure_rl, "field 'mVidSureRl'", RelativeLayout.class);
    target.mVidSureTv = Utils.findRequiredViewAsType(source, R.id.vid_sure_tv, "field 'mVidSureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnceCardDialog target = this.target;
    // A second unbind throws; OnceCardDialog avoids this by setting its unbinder to null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the dialog's mVidVp check makes it drop late network responses.
    target.mVidTitleTv = null;
    target.mVidTablayout = null;
    target.mVidVp = null;
    target.mVidSureRl = null;
    target.mVidSureTv = null;
  }
}
