/*
 * Wires the four views of a commodity row into its view holder's fields, looking each one up by id
 * in the inflated row and casting it. unbind clears those fields again and may run only once per
 * binding.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class AddAjtCommodityDialogAdapter$AddAjtCommodityViewHolder_ViewBinding implements Unbinder {
    private AddAjtCommodityDialogAdapter.AddAjtCommodityViewHolder target;

    /**
     * Each lookup fails with an exception naming the field if the row has no view of that id or it
     * has another type. The picture field is read from the id iaac_pic_ic.
     */
    @UiThread
    public AddAjtCommodityDialogAdapter$AddAjtCommodityViewHolder_ViewBinding(AddAjtCommodityDialogAdapter.AddAjtCommodityViewHolder target, View source) {
        this.target = target;

        target.mIaacLl = Utils.findRequiredViewAsType(source, R.id.iaac_ll, "field 'mIaacLl'", LinearLayout.class);
        target.mIaacSelectIv = Utils.findRequiredViewAsType(source, R.id.iaac_select_iv, "field 'mIaacSelectIv'", ImageView.class);
        target.mIaacPicIv = Utils.findRequiredViewAsType(source, R.id.iaac_pic_ic, "field 'mIaacPicIv'", ImageView.class);
        target.mIaacNameTv = Utils.findRequiredViewAsType(source, R.id.iaac_name_tv, "field 'mIaacNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAjtCommodityDialogAdapter.AddAjtCommodityViewHolder target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes the state check above catch any later call.
        this.target = null;

        target.mIaacLl = null;
        target.mIaacSelectIv = null;
        target.mIaacPicIv = null;
        target.mIaacNameTv = null;
    }
}
