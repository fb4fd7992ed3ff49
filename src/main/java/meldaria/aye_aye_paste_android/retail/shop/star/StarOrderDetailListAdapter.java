/*
 * Shows the line items of a star order as RecyclerView rows, each with a picture, name, spec,
 * quantity, optional price and an optional source icon. Rows are built from item_inop_commodity,
 * and the holder binds its views through ButterKnife. sourceType is shared by every row and
 * decides both whether the price shows and which icon appears. sourceType and the click listener
 * are set after construction, so they affect only rows bound after they change.
 */
package meldaria.aye_aye_paste_android.retail.shop.star;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.StarOrderDetailRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;

import java.util.List;

public class StarOrderDetailListAdapter extends RecyclerView.Adapter<StarOrderDetailListAdapter.StarOrderDetailListViewHolder> {
    private List<StarOrderDetailRspBean.StarOrderDetailsResDTO> items;
    private Context context;
    private View.OnClickListener onItemClickListener;
    /**
     * Starts at 0, which shows prices and hides the icon, until setSourceType is called.
     */
    private int sourceType;
    public StarOrderDetailListAdapter(Context context, List<StarOrderDetailRspBean.StarOrderDetailsResDTO> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull StarOrderDetailListViewHolder holder, int position) {
        // The position comes from RecyclerView, so the list must not change without a matching
        // notify call, or get may go out of range.
        StarOrderDetailRspBean.StarOrderDetailsResDTO data = items.get(position);
        ImageLoader2.getInstance().loadImage(context, data.picUrl, holder.mIicProductIv, 10);
        holder.mIicProductNameTv.setText(data.commodityName);
        holder.mIccProDuctSpecTv.setText(data.specName);
        holder.mIicPrice.setVisibility(View.VISIBLE);
        // This view shows the quantity, not the price: a quantity of 3 shows as "x3".
        holder.mIicPrice.setText("x" + data.quantity);
        // The price shows only when sourceType is 0 or 3. For example, a price of 12.5 shows
        // "￥12.5" for sourceType 3 but an empty string for sourceType 2.
        holder.mIicSumTv.setText((sourceType != 0 && sourceType != 3 ? "" : "￥" + data.price));
        // One listener is shared by every row. A recycled holder keeps a listener set earlier, and
        // rows bound before the listener was set have none until they are bound again.
        if (onItemClickListener != null) holder.inpolProductRl.setOnClickListener(onItemClickListener);
        // A source icon appears for any positive sourceType and is removed from the layout for 0
        // or negative values.
        holder.ivThirdTip.setVisibility(sourceType > 0 ? View.VISIBLE : View.GONE);
        // The meituan icon is the default, so values above 4 show it. For 0 it is set too, but the
        // view is hidden.
        int tipId = R.mipmap.ic_log_source_mt;
        switch (sourceType) {
            case 0:
                break;
            case 1:
                tipId = R.mipmap.ic_log_source_mt;
                break;
            case 2:
                tipId = R.mipmap.ic_log_source_dy;
                break;
            case 3:
                tipId = R.mipmap.ic_log_source_tck;
                break;
            case 4:
                tipId = R.mipmap.ic_log_source_tck;
                break;
        }
        holder.ivThirdTip.setImageResource(tipId);
    }

    @NonNull
    @Override
    public StarOrderDetailListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inop_commodity, parent, false);
        return new StarOrderDetailListViewHolder(view);
    }

    /**
     * Rows already on screen pick up the listener only when they are bound again.
     */
    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Nothing is redrawn here, so the caller has to notify the adapter for visible rows to change.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives.
        return items == null ? 0 : items.size();
    }

    protected class StarOrderDetailListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iic_product_iv)
        ImageView mIicProductIv;
        @BindView(R.id.iic_product_name_tv)
        TextView mIicProductNameTv;
        @BindView(R.id.iic_product_sepc_tv)
        TextView mIccProDuctSpecTv;
        @BindView(R.id.iic_sum_tv)
        TextView mIicSumTv;
        @BindView(R.id.iic_price)
        TextView mIicPrice;
        @BindView(R.id.inpol_product_rl)
        View inpolProductRl;
        @BindView(R.id.iv_third_tip)
        ImageView ivThirdTip;

        /**
         * ButterKnife.bind fills the annotated fields from the row view, and a missing ID throws
         * here at holder creation.
         */
        public StarOrderDetailListViewHolder(View itemView) {
            super(itemView);
            //绑定控件
            ButterKnife.bind(this, itemView);
        }
    }


}
