/*
 * Looks up the eight views of one recommend-list row under the given root view and stores them in
 * the holder's fields, then clears them again on unbind. The constructor must run before unbind,
 * and unbind works only once per binding.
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

public class StoreRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StoreRecommendAdapter.ViewHolder target;

    @UiThread
    public StoreRecommendAdapter$ViewHolder_ViewBinding(StoreRecommendAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks that id or the view has another type, so a
        // successful constructor leaves no field of the holder null.
        target.isrIv = Utils.findRequiredViewAsType(source, R.id.isr_iv, "field 'isrIv'", ImageView.class);
        target.isrDescTv = Utils.findRequiredViewAsType(source, R.id.isr_desc_tv, "field 'isrDescTv'", TextView.class);
        target.isrTagATv = Utils.findRequiredViewAsType(source, R.id.isr_tag_a_tv, "field 'isrTagATv'", TextView.class);
        target.isrTagBTv = Utils.findRequiredViewAsType(source, R.id.isr_tag_b_tv, "field 'isrTagBTv'", TextView.class);
        target.isrTagCTv = Utils.findRequiredViewAsType(source, R.id.isr_tag_c_tv, "field 'isrTagCTv'", TextView.class);
        target.isrTitleTv = Utils.findRequiredViewAsType(source, R.id.isr_title_tv, "field 'isrTitleTv'", TextView.class);
        target.isrPriceTv = Utils.findRequiredViewAsType(source, R.id.isr_price_tv, "field 'isrPriceTv'", TextView.class);
        target.isrSoldOutIv = Utils.findRequiredViewAsType(source, R.id.isr_sold_out_iv, "field 'isrSoldOutIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreRecommendAdapter.ViewHolder target = this.target;
        // Setting target to null right after this check makes any later unbind call throw instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the holder with no references to the row's views.
        target.isrIv = null;
        target.isrDescTv = null;
        target.isrTagATv = null;
        target.isrTagBTv = null;
        target.isrTagCTv = null;
        target.isrTitleTv = null;
        target.isrPriceTv = null;
        target.isrSoldOutIv = null;
    }
}
