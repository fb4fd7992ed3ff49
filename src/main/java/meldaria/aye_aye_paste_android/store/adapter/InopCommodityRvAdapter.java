/*
 * Shows the commodities of an order in a RecyclerView, one row per AjtOrderCommodityDetail with a
 * picture, name, spec name and quantity. The list given to the constructor is kept by reference
 * and never replaced, so updates must go into that same list, followed by the usual notify calls.
 * Rows are inflated in onCreateViewHolder and filled in onBindViewHolder.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.AjtOrderCommodityDetail;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;

import java.util.List;

public class InopCommodityRvAdapter extends RecyclerView.Adapter<InopCommodityRvAdapter.InopCommodityViewHolder> {
    private Context context;
    private List<AjtOrderCommodityDetail> items;


    public InopCommodityRvAdapter(Context context, List<AjtOrderCommodityDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull InopCommodityViewHolder holder, int position) {
        AjtOrderCommodityDetail detail = items.get(position);
        // Loads the picture with BaseApplication.currentActivity as the context rather than the
        // adapter's own context, showing one drawable while loading and another on failure.
        ImageLoader2.getInstance().loadImage(BaseApplication.currentActivity, detail.commodityPic, holder.mIicProductIv, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
        holder.mIicProductNameTv.setText(detail.commodityName);
        holder.mIccProDuctSpecTv.setText(detail.specName);
        // The quantity is shown after an x, so a quantity of 3 reads x3.
        holder.mIicSumTv.setText("x" + detail.quantity);
    }

    @NonNull
    @Override
    public InopCommodityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout parameters from the
        // RecyclerView while the RecyclerView does the attaching.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_inop_commodity, parent, false);
        return new InopCommodityViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called in that case.
        return items == null ? 0 : items.size();
    }

    protected class InopCommodityViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.iic_product_iv)
        ImageView mIicProductIv;
        @BindView(R.id.iic_product_name_tv)
        TextView mIicProductNameTv;
        @BindView(R.id.iic_product_sepc_tv)
        TextView mIccProDuctSpecTv;
        @BindView(R.id.iic_sum_tv)
        TextView mIicSumTv;
        public InopCommodityViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
