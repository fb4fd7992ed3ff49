/*
 * Shows the project items of a star order as RecyclerView rows built from item_star_project, with
 * a picture, name, spec, quantity, optional price and an optional source icon. sourceType is fixed
 * at construction and shared by every row. Compared with the list adapter, the sum and pay views
 * here have their roles swapped, and there is no click handling.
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
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.StarOrderDetailRspBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;

import java.util.List;

public class StarOrderDetailProjectAdapter extends RecyclerView.Adapter<StarOrderDetailProjectAdapter.StarOrderDetailListViewHolder> {
    private List<StarOrderDetailRspBean.StarOrderDetailsResDTO> items;
    private Context context;
    /**
     * There is no setter, so changing the source means building a new adapter.
     */
    private int sourceType;

    public StarOrderDetailProjectAdapter(Context context, List<StarOrderDetailRspBean.StarOrderDetailsResDTO> items, int sourceType) {
        this.context = context;
        this.items = items;
        this.sourceType = sourceType;
    }

    @Override
    public void onBindViewHolder(@NonNull StarOrderDetailListViewHolder holder, int position) {
        StarOrderDetailRspBean.StarOrderDetailsResDTO data = items.get(position);
        // The image loads against BaseApplication.currentActivity rather than the stored context,
        // and shows the loading placeholder until the load finishes or the fail drawable if it
        // fails.
        ImageLoader2.getInstance().loadImage(BaseApplication.currentActivity, data.picUrl, holder.mIicProductIv, R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
        holder.mIicProductNameTv.setText(data.commodityName);
        holder.mIccProDuctSpecTv.setText(data.specName);
        // Here the sum view holds the quantity: a quantity of 2 shows as "x2".
        holder.mIicSumTv.setText("x" + data.quantity);
        // The price shows only for sourceType 0 or 3. For example, a price of 8 shows "¥8" for 0
        // but an empty string for 1.
        holder.mIicPay.setText((sourceType != 0 && sourceType != 3 ? "" : "¥" + data.price));
        // The icon is visible for any positive sourceType and gone for 0 or negative values.
        holder.ivThirdTip.setVisibility(sourceType >  0 ? View.VISIBLE : View.GONE);
        // For values above 4 the default meituan icon stays visible. For 0 it is set but hidden.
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
        // Inflating with parent and false takes the layout params from the RecyclerView without
        // attaching the view, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_star_project, parent, false);
        return new StarOrderDetailListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * Its field names and IDs match the list adapter's holder, apart from iic_pay, so both row
     * layouts must define these IDs.
     */
    protected class StarOrderDetailListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iic_product_iv)
        ImageView mIicProductIv;
        @BindView(R.id.iic_product_name_tv)
        TextView mIicProductNameTv;
        @BindView(R.id.iic_product_sepc_tv)
        TextView mIccProDuctSpecTv;
        @BindView(R.id.iic_sum_tv)
        TextView mIicSumTv;
        @BindView(R.id.iic_pay)
        TextView mIicPay;
        @BindView(R.id.iv_third_tip)
        ImageView ivThirdTip;

        public StarOrderDetailListViewHolder(View itemView) {
            super(itemView);
            //绑定控件
            ButterKnife.bind(this, itemView);
        }
    }


}
