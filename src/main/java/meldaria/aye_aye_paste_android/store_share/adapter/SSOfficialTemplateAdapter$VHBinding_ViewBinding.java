/*
 * Resolves the eight views of an official-template row into SSOfficialTemplateAdapter.VHBinding,
 * and releases them. The holder's ButterKnife.bind call reaches this constructor, which must find
 * each id under the row view with the stated type. unbind drops every view reference and the
 * target, and is allowed only once.
 */
package meldaria.aye_aye_paste_android.store_share.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundLinearLayout;
import meldaria.aye_aye_paste_android.store_share.widget.round.RoundTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * 官方默认模板 Binding
 */
public class SSOfficialTemplateAdapter$VHBinding_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and the check in unbind depends on that.
     */
    private SSOfficialTemplateAdapter.VHBinding target;

    @UiThread
    public SSOfficialTemplateAdapter$VHBinding_ViewBinding(SSOfficialTemplateAdapter.VHBinding target, View source) {
        this.target = target;

        // The tip label and the root are the project's round widgets. The lookup fails if the
        // layout declares a different class for either id.
        target.vid_tips_tv = Utils.findRequiredViewAsType(source, R.id.vid_tips_tv, "field 'vid_tips_tv'", RoundTextView.class);
        target.vid_require_tv = Utils.findRequiredViewAsType(source, R.id.vid_require_tv, "field 'vid_require_tv'", TextView.class);
        target.vid_bg_iv = Utils.findRequiredViewAsType(source, R.id.vid_bg_iv, "field 'vid_bg_iv'", ImageView.class);
        target.vid_title_tv = Utils.findRequiredViewAsType(source, R.id.vid_title_tv, "field 'vid_title_tv'", TextView.class);
        target.vid_price_linear = Utils.findRequiredViewAsType(source, R.id.vid_price_linear, "field 'vid_price_linear'", LinearLayout.class);
        target.vid_price_tv = Utils.findRequiredViewAsType(source, R.id.vid_price_tv, "field 'vid_price_tv'", TextView.class);
        target.vid_cbox = Utils.findRequiredViewAsType(source, R.id.vid_cbox, "field 'vid_cbox'", ImageView.class);
        // The root is looked up last here, but the order does not matter: each lookup is
        // independent and any missing id fails the whole constructor.
        target.vid_root_linear = Utils.findRequiredViewAsType(source, R.id.vid_root_linear, "field 'vid_root_linear'", RoundLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SSOfficialTemplateAdapter.VHBinding target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the holder no longer references these views. Any later read of
        // a field gets null.
        target.vid_tips_tv = null;
        target.vid_require_tv = null;
        target.vid_bg_iv = null;
        target.vid_title_tv = null;
        target.vid_price_linear = null;
        target.vid_price_tv = null;
        target.vid_cbox = null;
        target.vid_root_linear = null;
    }
}
