/*
 * Looks up each of the eight views of a RedemptionListAdapter.ViewHolder row in a source view,
 * stores them in the holder's fields, and sets those fields back to null on unbind. The source
 * view must contain every listed id, and each binding can be unbound only once.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class RedemptionListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RedemptionListAdapter.ViewHolder target;

    @UiThread
    public RedemptionListAdapter$ViewHolder_ViewBinding(RedemptionListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws an exception naming the field if an id is missing from source or the view has
        // another type.
        target.irlCb = Utils.findRequiredViewAsType(source, R.id.irl_cb, "field 'irlCb'", CheckBox.class);
        target.irlIv = Utils.findRequiredViewAsType(source, R.id.irl_iv, "field 'irlIv'", ImageView.class);
        target.irlLl = Utils.findRequiredViewAsType(source, R.id.irl_ll, "field 'irlLl'", LinearLayout.class);
        target.irlProductNameTv = Utils.findRequiredViewAsType(source, R.id.irl_product_name_tv, "field 'irlProductNameTv'", TextView.class);
        target.irlSpecTv = Utils.findRequiredViewAsType(source, R.id.irl_spec_tv, "field 'irlSpecTv'", TextView.class);
        target.irlPriceTv = Utils.findRequiredViewAsType(source, R.id.irl_price_tv, "field 'irlPriceTv'", TextView.class);
        target.irlBoxNumTv = Utils.findRequiredViewAsType(source, R.id.irl_box_num_tv, "field 'irlBoxNumTv'", TextView.class);
        target.irlRl = Utils.findRequiredViewAsType(source, R.id.irl_rl, "field 'irlRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedemptionListAdapter.ViewHolder target = this.target;
        // Unbinding twice finds target null and throws, so each binding must be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes the check above fail on any later call.
        this.target = null;

        target.irlCb = null;
        target.irlIv = null;
        target.irlLl = null;
        target.irlProductNameTv = null;
        target.irlSpecTv = null;
        target.irlPriceTv = null;
        target.irlBoxNumTv = null;
        target.irlRl = null;
    }
}
