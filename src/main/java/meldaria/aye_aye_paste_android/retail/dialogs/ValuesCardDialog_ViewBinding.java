/*
 * Fills ValuesCardDialog's five view fields from the view it inflates, for ButterKnife.bind(this,
 * view) in onCreateView. The fragment keeps the returned Unbinder and calls unbind from
 * onDestroyView, which nulls the same five fields.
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

public class ValuesCardDialog_ViewBinding implements Unbinder {
  private ValuesCardDialog target;

  /**
   * Only the two-argument form exists, because the fragment supplies its own inflated root rather
   * than a window.
   */
  @UiThread
  public ValuesCardDialog_ViewBinding(ValuesCardDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type.
    target.mVidTitleTv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'mVidTitleTv'", TextView.class);
    target.mVidTablayout = Utils.findRequiredViewAsType(source, R.id.vid_tablayout, "field 'mVidTablayout'", SlidingTabLayout.class);
    target.mVidVp = Utils.findRequiredViewAsType(source, R.id.vid_vp, "field 'mVidVp'", ViewPager.class);
    target.mVidSureRl = Utils.findRequiredViewAsType(source, R.id.vid_sure_rl, "field 'mVidSureRl'", RelativeLayout.class);
    target.mVidSureTv = Utils.findRequiredViewAsType(source, R.id.vid_sure_tv, "field 'mVidSureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValuesCardDialog target = this.target;
    // A second unbind throws, and the fragment avoids it by dropping its Unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVidTitleTv = null;
    target.mVidTablayout = null;
    target.mVidVp = null;
    target.mVidSureRl = null;
    target.mVidSureTv = null;
  }
}
