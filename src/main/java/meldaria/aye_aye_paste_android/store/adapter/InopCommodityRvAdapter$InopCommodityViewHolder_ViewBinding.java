/*
 * Binds the four views of an InopCommodityRvAdapter.InopCommodityViewHolder to their ids when
 * ButterKnife.bind runs in that holder's constructor, and clears them again in unbind. The binding
 * keeps its reference to the holder only until unbind, which may be called once.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class InopCommodityRvAdapter$InopCommodityViewHolder_ViewBinding implements Unbinder {
    private InopCommodityRvAdapter.InopCommodityViewHolder target;

    @UiThread
    public InopCommodityRvAdapter$InopCommodityViewHolder_ViewBinding(InopCommodityRvAdapter.InopCommodityViewHolder target, View source) {
        this.target = target;

        target.mIicProductIv = Utils.findRequiredViewAsType(source, R.id.iic_product_iv, "field 'mIicProductIv'", ImageView.class);
        target.mIicProductNameTv = Utils.findRequiredViewAsType(source, R.id.iic_product_name_tv, "field 'mIicProductNameTv'", TextView.class);
        // Lookup is by id, so iic_product_sepc_tv must keep matching the layout and
        // mIccProDuctSpecTv the holder field, each spelled exactly as it stands.
        target.mIccProDuctSpecTv = Utils.findRequiredViewAsType(source, R.id.iic_product_sepc_tv, "field 'mIccProDuctSpecTv'", TextView.class);
        target.mIicSumTv = Utils.findRequiredViewAsType(source, R.id.iic_sum_tv, "field 'mIicSumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InopCommodityRvAdapter.InopCommodityViewHolder target = this.target;
        // Calling unbind a second time throws here, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIicProductIv = null;
        target.mIicProductNameTv = null;
        target.mIccProDuctSpecTv = null;
        target.mIicSumTv = null;
    }
}
