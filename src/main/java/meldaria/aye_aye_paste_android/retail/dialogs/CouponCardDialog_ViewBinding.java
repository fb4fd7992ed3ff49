/*
 * Copies the views of a CouponCardDialog layout into the dialog's bound fields and later clears
 * them. ButterKnife.bind(this, view) in the dialog's onCreateView creates it with the inflated
 * root, and the dialog's onDestroyView calls unbind once.
 */
package meldaria.aye_aye_paste_android.retail.dialogs;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.circle.widget.tablayout.SlidingTabLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * @ClassName CouponCardDialog_ViewBinding
 */
public class CouponCardDialog_ViewBinding implements Unbinder {
    private CouponCardDialog target;

    @UiThread
    public CouponCardDialog_ViewBinding(CouponCardDialog target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type; the quoted field
        // name only labels that error.
        target.mVidTitleTv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'mVidTitleTv'", TextView.class);
        target.mVidTablayout = Utils.findRequiredViewAsType(source, R.id.vid_tablayout, "field 'mVidTablayout'", SlidingTabLayout.class);
        target.mVidVp = Utils.findRequiredViewAsType(source, R.id.vid_vp, "field 'mVidVp'", ViewPager.class);
        target.mVidSureRl = Utils.findRequiredViewAsType(source, R.id.vid_sure_rl, "field 'mVidSureRl'", RelativeLayout.class);
        target.mVidSureTv = Utils.findRequiredViewAsType(source, R.id.vid_sure_tv, "field 'mVidSureTv'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponCardDialog target = this.target;
        // A second unbind throws; target is cleared first so that later calls reach this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what lets the dialog's network reply find mVidVp null and skip
        // its work.
        target.mVidTitleTv = null;
        target.mVidTablayout = null;
        target.mVidVp = null;
        target.mVidSureRl = null;
        target.mVidSureTv = null;
        target.ivClose = null;
    }
}
