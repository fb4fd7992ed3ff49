/*
 * Binds each reservation inside a time group. It shows a bold name with the phone, the duration
 * and spec, and the clerk name. Every text view is enabled only for status 0, and the background
 * turns grey only for status 2. Tapping lay_bg opens the appointment detail for that
 * reservationId.
 */
package meldaria.aye_aye_paste_android.retail.shop.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.retail.bean.ShopReservationData;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store_share.utils.SpanUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * detail : 门店-今日预约-预约项目adapter
 */
public class ShopNewAppointmentProjectAdapter
        extends BaseQuickAdapter<ShopReservationData.ShopReservationDate.TodayReservation, BaseViewHolder> {

    public ShopNewAppointmentProjectAdapter() {
        super(R.layout.item_shop_server_project);
    }

    @Override
    protected void convert(
            BaseViewHolder helper,
            ShopReservationData.ShopReservationDate.TodayReservation item
    ) {
        // The four spaces separate the bold name from the phone, which keeps the default typeface.
        SpanUtils.with((TextView) helper.itemView.findViewById(R.id.tv_name))
                .append(item.reservationName)
                .setTypeface(Typeface.DEFAULT_BOLD)
                .append("    ")
                .append(item.reservationPhone)
                .create();
        // Status 0 enables the texts and any other status disables them; what that changes on
        // screen depends on the views' state styling.
        helper.itemView.findViewById(R.id.tv_name).setEnabled(item.status == 0);
        helper.itemView.findViewById(R.id.tv_name_tip).setEnabled(item.status == 0);

        ((TextView) helper.itemView.findViewById(R.id.tv_project)).setText(item.duration + "分钟  ｜  " + item.specName);
        ((TextView) helper.itemView.findViewById(R.id.tv_project)).setEnabled(item.status == 0);
        ((TextView) helper.itemView.findViewById(R.id.tv_technician)).setText(item.clerkRealName);
        ((TextView) helper.itemView.findViewById(R.id.tv_technician)).setEnabled(item.status == 0);
        ((TextView) helper.itemView.findViewById( R.id.tv_technician_tip)).setEnabled(item.status == 0);

        // Only status 2 gets the f6f6f6 background; status 0, 1 and any other value get fbf7f1, so
        // the background and the enabled state follow different status rules.
        helper.itemView.findViewById(R.id.lay_bg)
                .setBackground(helper.itemView.getResources()
                        .getDrawable(item.status == 2 ? R.drawable.bg_round_f6f6f6_5dp : R.drawable.bg_round_fbf7f1_5dp));

        helper.itemView.findViewById(R.id.lay_bg).setOnClickListener(v -> onReservationClick(item, v));
    }

    // 预约项目点击
    private void onReservationClick(ShopReservationData.ShopReservationDate.TodayReservation reservation, View v) {
        // Casts the adapter's mContext to Activity and passes the reservationId with a fixed 0.
        RetailNavigator.openAppointmentOrderDetail(((Activity) mContext), reservation.reservationId, 0);
    }
}
