/*
 * Assigns GiftCardDialog's five bound views from the inflated layout and later clears them. The
 * dialog's ButterKnife.bind call in onCreateView creates it, and the unbind in onDestroyView
 * releases it.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * @ClassName GiftCardDialog_ViewBinding
 */
public class GiftCardDialog_ViewBinding implements Unbinder {
  private GiftCardDialog target;

  @UiThread
  public GiftCardDialog_ViewBinding(GiftCardDialog target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a mismatched type; the quoted text only names the
    // field in that error.
    target.mVidTitleTv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'mVidTitleTv'", TextView.class);
    target.mVidTablayout = Utils.findRequiredViewAsType(source, R.id.vid_tablayout, "field 'mVidTablayout'", SlidingTabLayout.class);
    target.mVidVp = Utils.findRequiredViewAsType(source, R.id.vid_vp, "field 'mVidVp'", ViewPager.class);
    target.mVidSureRl = Utils.findRequiredViewAsType(source, R.id.vid_sure_rl, "field 'mVidSureRl'", RelativeLayout.class);
    target.mVidSureTv = Utils.findRequiredViewAsType(source, R.id.vid_sure_tv, "field 'mVidSureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardDialog target = this.target;
    // A second unbind throws; target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidTitleTv = null;
    target.mVidTablayout = null;
    // Setting mVidVp to null is what the loadGiftCards reply checks before building tabs.
    target.mVidVp = null;
    target.mVidSureRl = null;
    target.mVidSureTv = null;
  }
}
