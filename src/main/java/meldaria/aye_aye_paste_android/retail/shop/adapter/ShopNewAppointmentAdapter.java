/*
 * Binds today's reservations grouped by time slot. Each group row shows its time and hosts a
 * nested RecyclerView that gets a new ShopNewAppointmentProjectAdapter filled with the group's
 * subList.
 */
package meldaria.aye_aye_paste_android.retail.shop.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopReservationData;
import meldaria.aye_aye_paste_android.store_share.utils.helper.view.ViewHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * detail : 门店-今日预约adapter
 */
public class ShopNewAppointmentAdapter
        extends BaseQuickAdapter<ShopReservationData.ShopReservationDate, BaseViewHolder> {

    public ShopNewAppointmentAdapter() {
        super(R.layout.item_shop_server);
    }

    @Override
    protected void convert(
            BaseViewHolder helper,
            ShopReservationData.ShopReservationDate item
    ) {
        ViewHelper.get()
                // 时间
                .setText(item.reservationTime,helper.itemView.findViewById(R.id.tv_time));
        // Uses the size of the whole list, not the position, so view_line is invisible but keeps
        // its space on every row only when there is a single group.
        helper.itemView.findViewById(R.id.view_line).setVisibility(mData.size() == 1 ? View.INVISIBLE : View.VISIBLE);

        // 预约列表数据
        if (item.subList != null) {
            // Each bind creates a new LayoutManager and a new adapter for this row. When subList
            // is null, nothing here touches the nested list.
            RecyclerView recyclerView = helper.itemView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
            BaseQuickAdapter adapter = new ShopNewAppointmentProjectAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(item.subList);
        }
    }
}
