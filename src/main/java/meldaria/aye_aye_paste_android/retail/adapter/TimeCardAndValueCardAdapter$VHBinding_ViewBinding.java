/*
 * Connects a TimeCardAndValueCardAdapter.VHBinding holder to the views of its item layout and
 * later releases them. The constructor looks up each required id in the source view, checks the
 * view's class, and stores the view in the matching holder field. unbind clears the same fields
 * and may run only once per binding, because a second call finds the target already null and
 * throws IllegalStateException.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TimeCardAndValueCardAdapter$VHBinding_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; it is set to null by unbind, which marks this binding as
     * cleared.
     */
    private TimeCardAndValueCardAdapter.VHBinding target;

    @UiThread
    public TimeCardAndValueCardAdapter$VHBinding_ViewBinding(TimeCardAndValueCardAdapter.VHBinding target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when the id is absent from source or the
        // view is of another class, so every listed id must exist in the layout the holder is
        // built from.
        target.vid_tips_tv = Utils.findRequiredViewAsType(source, R.id.vid_tips_tv, "field 'vid_tips_tv'", RoundTextView.class);
        target.vid_require_tv = Utils.findRequiredViewAsType(source, R.id.vid_require_tv, "field 'vid_require_tv'", TextView.class);
        target.vid_bg_iv = Utils.findRequiredViewAsType(source, R.id.vid_bg_iv, "field 'vid_bg_iv'", ImageView.class);
        target.vid_title_tv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'vid_title_tv'", TextView.class);
        target.vid_price_tv = Utils.findRequiredViewAsType(source, R.id.vid_price_tv, "field 'vid_price_tv'", RoundTextView.class);
        target.vid_cbox = Utils.findRequiredViewAsType(source, R.id.vid_cbox, "field 'vid_cbox'", ImageView.class);
        target.vid_root_linear = Utils.findRequiredViewAsType(source, R.id.vid_root_linear, "field 'vid_root_linear'", RoundLinearLayout.class);
        // The field tvQuota is bound from R.id.tv_quota, so here the field name and the id differ.
        target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
        target.vid_tip_tv = Utils.findRequiredViewAsType(source, R.id.vid_tip_tv, "field 'vid_tip_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeCardAndValueCardAdapter.VHBinding target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so that a repeated call fails at the null
        // check above.
        this.target = null;

        target.vid_tips_tv = null;
        target.vid_require_tv = null;
        target.vid_bg_iv = null;
        target.vid_title_tv = null;
        target.vid_price_tv = null;
        target.vid_cbox = null;
        target.vid_root_linear = null;
        target.tvQuota = null;
        target.vid_tip_tv = null;
    }
}
