/*
 * Binds the projects of one reservation inside an appointment order list card. Each row shows
 * picture, name, duration, spec, head count, technician, booker with phone, price and service
 * type. Reservation-level values come through the constructor rather than from the row, so every
 * row opens the same reservation detail, routed by status and source the same way as the card.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.retail.utils.RetailUtils;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;
import dev.utils.common.DevStringUtils;

/**
 * @Description: 预约单，项目列表
 */
public class AppointmentOrderProjectListAdapter extends BaseQuickAdapter<ShopServiceSpecBean, BaseViewHolder> {
    /**
     * Used to load images and cast to Activity for navigation, so an Activity is required.
     */
    private Context context;
    /**
     * These reservation fields are fixed per adapter and are the same for all rows of one card.
     */
    private int reservationId;
    private int shopId;
    private int reservationStatus;
    private int source;

    public AppointmentOrderProjectListAdapter(Context context, int reservationId, int shopId,
                                              int reservationStatus, int source) {
        super(R.layout.item_ro_project);
        this.source = source;
        this.context = context;
        this.shopId = shopId;
        this.reservationId = reservationId;
        this.reservationStatus = reservationStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopServiceSpecBean item) {
        if (item == null) {
            return;
        }
        // Draws the project picture with a corner radius of 10 through ImageLoader2.
        ImageLoader2.getInstance().displayRound(this.context, item.itemsPic, (ImageView) helper.getView(R.id.irp_iv), 10);
        helper.setText(R.id.irp_project_name_tv, DevCommonUtils.toCheckValue(item.itemsName));
        helper.setText(R.id.irp_user_time_tv, item.duration + "分钟");// 单次消耗时间
        helper.setText(R.id.irp_project_spec_tv, DevCommonUtils.toCheckValue(item.specName));
        helper.setText(R.id.irp_appointment_number_tv, "预约人数:" + item.number + "人");
        // The technician card is always made visible, whatever clerkRealName holds.
        helper.setGone(R.id.lay_clerk_card, true);
        helper.setText(R.id.irp_technician_name_tv, item.clerkRealName);
        // When getFormatPhone gives an empty value, the placeholder text is shown in the brackets
        // instead.
        helper.setText(R.id.irp_appointment_name_tv, item.reservationName + "(" + DevStringUtils.toCheckValue("无手机号", item.getFormatPhone()) + ")");
        helper.setText(R.id.irp_price_tv, "¥" + PriceFormatUtils.retailFormatPrice(item.price.doubleValue()));
        // 服务类型
        helper.setGone(R.id.irp_project_type_tv, RetailUtils.isStatusOne(item.itemsType));
        // The type label is visible only when RetailUtils.isStatusOne returns true for itemsType,
        // and its text comes from RetailUtils.getShopTypeName.
        helper.setText(R.id.irp_project_type_tv, RetailUtils.getShopTypeName(item.itemsType));
        // 跳转预约详情
        helper.setOnClickListener(R.id.irp_rl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 0 with source 1 opens the quick order detail; every other case opens the
                // appointment order detail with reservationId and 0.
                if (reservationStatus == 0) {
                    if (source == 1) {
                        RetailNavigator.openQuickOrderDetail(((Activity) context), reservationId, shopId);
                    }else {
                        RetailNavigator.openAppointmentOrderDetail(((Activity) context), reservationId, 0);
                    }
                } else {
                    RetailNavigator.openAppointmentOrderDetail(((Activity) context), reservationId, 0);
                }
            }
        });

    }
}
