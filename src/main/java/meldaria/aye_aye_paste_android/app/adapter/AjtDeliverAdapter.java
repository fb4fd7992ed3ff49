/*
 * Lists the commodities of an order and lets the user pick a delivery type for each one: type 2 is
 * spot, type 1 is company. The choice is written straight into each AjtOrderCommodityDetail in the
 * supplied list, so the caller reads the result from that same list. Spot is offered only when the
 * ordered quantity fits within inventory. Otherwise binding forces company delivery and the spot
 * option ignores taps.
 */
package meldaria.aye_aye_paste_android.app.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.AjtOrderCommodityDetail;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class AjtDeliverAdapter extends RecyclerView.Adapter<AjtDeliverAdapter.AjtDeliverViewHolder> {
    private Activity activity;
    /**
     * This is the caller's own list, not a copy. The deliveryType changes made here are visible to
     * whoever passed it in.
     */
    private List<AjtOrderCommodityDetail> commodityList;

    public AjtDeliverAdapter(Activity activity, List<AjtOrderCommodityDetail> commodityList) {
        this.activity = activity;
        this.commodityList = commodityList;
    }

    @NonNull
    @Override
    public AjtDeliverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ajt_deliver, parent,
                false);
        return new AjtDeliverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AjtDeliverViewHolder holder, int position) {
        // The listeners below capture this commodity and holder. They are replaced on every bind,
        // so a recycled holder always acts on its current item.
        final AjtOrderCommodityDetail commodity = commodityList.get(position);
        holder.mIadCommodityNameTv.setText(commodity.commodityName);
        holder.mIadCommodityInventoryTv.setText(String.valueOf(commodity.inventory));

        // Example: quantity 3 with inventory 5 allows both options, while quantity 6 with
        // inventory 5 takes the else branch. In this branch a deliveryType other than 1 or 2
        // leaves both options unselected.
        if (commodity.quantity <= commodity.inventory) {
            holder.mIadSpotIv.setEnabled(true);
            holder.mIadSpotTv.setEnabled(true);
            holder.mIadCompanyIv.setEnabled(true);
            holder.mIadCompanyTv.setEnabled(true);

            holder.mIadSpotIv.setSelected(commodity.deliveryType == 2);
            holder.mIadSpotTv.setSelected(commodity.deliveryType == 2);
            holder.mIadCompanyIv.setSelected(commodity.deliveryType == 1);
            holder.mIadCompanyTv.setSelected(commodity.deliveryType == 1);
        } else {
            // not enough stock: only company delivery (type 1) is possible
            holder.mIadSpotIv.setEnabled(false);
            holder.mIadSpotTv.setEnabled(false);
            holder.mIadCompanyIv.setEnabled(true);
            holder.mIadCompanyTv.setEnabled(true);

            holder.mIadSpotIv.setSelected(false);
            holder.mIadSpotTv.setSelected(false);
            holder.mIadCompanyIv.setSelected(true);
            holder.mIadCompanyTv.setSelected(true);

            // Binding itself changes the data, so an item without enough stock leaves this method
            // with deliveryType 1 even if it arrived as 2.
            commodity.deliveryType = 1;
        }

        // Repeats the stock check because the listener can fire for an item that cannot use spot
        // delivery. Taps are also ignored when spot is already chosen, which avoids redundant
        // selection updates.
        holder.mIadSpotLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commodity.quantity <= commodity.inventory && commodity.deliveryType != 2) {
                    commodity.deliveryType = 2;
                    holder.mIadSpotIv.setSelected(true);
                    holder.mIadSpotTv.setSelected(true);
                    holder.mIadCompanyIv.setSelected(false);
                    holder.mIadCompanyTv.setSelected(false);
                }
            }
        });
        // Mirrors the spot listener. It runs only when stock allows a choice, because in the other
        // case company delivery is already forced.
        holder.mIadCompanyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commodity.quantity <= commodity.inventory && commodity.deliveryType != 1) {
                    commodity.deliveryType = 1;
                    holder.mIadSpotIv.setSelected(false);
                    holder.mIadSpotTv.setSelected(false);
                    holder.mIadCompanyIv.setSelected(true);
                    holder.mIadCompanyTv.setSelected(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached and never dereferences
        // it.
        return commodityList == null ? 0 : commodityList.size();
    }

    protected class AjtDeliverViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iad_commodity_name_tv)
        TextView mIadCommodityNameTv;
        @BindView(R.id.iad_commodity_inventory_tv)
        TextView mIadCommodityInventoryTv;
        @BindView(R.id.iad_spot_ll)
        LinearLayout mIadSpotLl;
        @BindView(R.id.iad_spot_iv)
        ImageView mIadSpotIv;
        @BindView(R.id.iad_company_ll)
        LinearLayout mIadCompanyLl;
        @BindView(R.id.iad_company_iv)
        ImageView mIadCompanyIv;
        @BindView(R.id.iad_spot_tv)
        TextView mIadSpotTv;
        @BindView(R.id.iad_company_tv)
        TextView mIadCompanyTv;

        public AjtDeliverViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class. The fields are
            // null until this call returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
