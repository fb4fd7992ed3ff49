/*
 * Lists card-manager rows for one card kind chosen at construction: kind 1 formats rows as once
 * cards and any other kind as stored-value cards. Rows are read from the data held by
 * DevDataAdapterExt. Their text is written into a VHBinding holder through ViewHelper.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.TimeCardAndValueCardBean;
import meldaria.aye_aye_paste_android.store_share.utils.DevPage;
import meldaria.aye_aye_paste_android.store_share.utils.adapter.DevDataAdapterExt;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;
import meldaria.aye_aye_paste_android.store_share.utils_ss.SSUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.annotation.NonNull;

/**
 * <p>Description  : 卡管理适配器-1 次卡，其余 储值卡.</p>
 */
public class PrepaidCardAndOnceCardManagerAdapter extends DevDataAdapterExt<TimeCardAndValueCardBean, PrepaidCardAndOnceCardManagerAdapter.VHBinding> {

    /**
     * Fixed for the adapter's life; 1 selects the once-card count and price fields, and every
     * other value selects the stored-value ones.
     */
    int kind;
    private int filter;

    public PrepaidCardAndOnceCardManagerAdapter(int kind) {
        // A fresh DevPage is attached so each adapter has its own paging state.
        this.setPage(new DevPage<>());
        this.kind = kind;
    }

    @NonNull
    @Override
    public VHBinding onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VHBinding(LayoutInflater.from(mContext).inflate(R.layout.item_card_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VHBinding holder, int i) {
        TimeCardAndValueCardBean item = getDataItem(i);
        // For kind 1 with useCount 5 this reads "可用次数: 5"; for other kinds a cardAmount of 200
        // reads "储值卡额度 ¥200".
        String str_count = kind == 1 ? "可用次数: " + item.useCount : "储值卡额度 ¥" + item.cardAmount;
        // Once cards take their price from sellingPrice and stored-value cards from salesPrice;
        // both go through SSUtils.up2Price before the ￥ prefix is added.
        String str_price = kind == 1 ? "销售价￥" + SSUtils.up2Price(item.sellingPrice) : "销售价￥" + SSUtils.up2Price(item.salesPrice);
        ViewHelper.get()
                .setText(str_count, holder.tvAmount)
                .setText(item.cardName, holder.tvName)
                .setText(str_price, holder.tvPrice);
    }

    public PrepaidCardAndOnceCardManagerAdapter setFilter(int filter) {
        this.filter = filter;
        return this;
    }

    static class VHBinding extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public VHBinding(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
