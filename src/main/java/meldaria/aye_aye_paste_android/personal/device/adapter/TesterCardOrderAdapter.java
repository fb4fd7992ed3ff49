/*
 * Lists card purchase orders, each row showing a time, a shop name, a status label and colour, the
 * paid amount, and a nested list of the order's line items. setOrders replaces the owned list. On
 * every bind, onBindViewHolder builds a fresh TesterCardOrderProjectAdapter for the row's inner
 * RecyclerView and hands it that order's detailList.
 */
package meldaria.aye_aye_paste_android.personal.device.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.personal.bean.CardOrderListBean;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.Utils;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TesterCardOrderAdapter extends RecyclerView.Adapter<TesterCardOrderAdapter.ViewHolder> {
    private List<CardOrderListBean> orders = new ArrayList<>();
    /**
     * Holds only the adapter made by the most recent bind; each row's inner RecyclerView keeps its
     * own.
     */
    private TesterCardOrderProjectAdapter projectAdapter;

    /**
     * A null list keeps the current one but still refreshes. Otherwise the caller's list is held
     * by reference.
     */
    public TesterCardOrderAdapter setOrders(List<CardOrderListBean> list) {
        orders = list == null ? this.orders : list;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Empties the held list without notifying the RecyclerView.
     */
    public TesterCardOrderAdapter clear() {
        this.orders.clear();
        return this;
    }

    public boolean isEmpty() {
        return this.orders.isEmpty();
    }

    /**
     * Maps order status codes to labels: 1 awaiting payment, 2 completed, 3 cancelled and 4 timed
     * out. Any other value, such as 0 or 5, falls through to the invalid-status label.
     */
    private String getStatusText(int status) {
        switch (status) {
            case 1:
                return "待付款";
            case 2:
                return "已完成";
            case 3:
                return "已取消";
            case 4:
                return "已超时";
        }
        return "无效状态";
    }

    @Override
    public void onBindViewHolder(@NonNull TesterCardOrderAdapter.ViewHolder holder, int position) {
        CardOrderListBean order = orders.get(position);
        // A new inner adapter and layout manager on each bind mean a recycled row never shows the
        // previous order's items. A null detailList leaves the new adapter's empty list in place,
        // so the inner list shows nothing.
        projectAdapter = new TesterCardOrderProjectAdapter();
        holder.rvView.setLayoutManager(new LinearLayoutManager(Utils.getApp()));
        holder.rvView.setAdapter(projectAdapter);
        projectAdapter.setDetails(order.detailList);

        // Status 1 colours the status text c_fd4a27 and every other status gets c_9b9b9b, so
        // status 2 shows the completed label in c_9b9b9b. The amount follows ¥ as given, so a
        // payAmount of 88 reads "¥88".
        ViewHelper.get()
                .setVisibilitys(true, holder.layTime)
                .setVisibilitys(true, holder.ivTitleLogo)
                .setText(order.gmtCreate, holder.vidTime)
                .setText(order.shopName, holder.vidPhysiqueHave)
                .setText(getStatusText(order.orderStatus), holder.vidState)
                .setText("¥" + order.payAmount, holder.tvAllMoney)
                .setTextColors(holder.itemView.getResources().getColor(order.orderStatus == 1 ? R.color.c_fd4a27 : R.color.c_9b9b9b), holder.vidState);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_tester_card_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lay_time)
        ViewGroup layTime;
        @BindView(R.id.iv_title_logo)
        ImageView ivTitleLogo;
        @BindView(R.id.vid_time)
        TextView vidTime;
        @BindView(R.id.vid_physique_have)
        TextView vidPhysiqueHave;
        @BindView(R.id.vid_state)
        TextView vidState;
        @BindView(R.id.rv_view)
        RecyclerView rvView;
        @BindView(R.id.tv_all_money)
        TextView tvAllMoney;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
