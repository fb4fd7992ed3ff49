/*
 * Binds one reservation card in the appointment order list: date, store, status text and colour,
 * received amount, and buttons whose visibility depends on reservationStatus and source. Each bind
 * splits item.items into a plain project list for AppointmentOrderProjectListAdapter and a
 * star-order list for StarOrderDetailListAdapter. Taps on the card or on a star row go through
 * handleReservationClick, taps on the complete button go to the ServiceCompleteListener given to
 * setListener, and the detail button opens the retail order detail. The context must be an
 * Activity because the click handlers cast it.
 */
package meldaria.aye_aye_paste_android.retail.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.retail.bean.AppointmentOrderListBean;
import meldaria.aye_aye_paste_android.retail.bean.ShopServiceSpecBean;
import meldaria.aye_aye_paste_android.retail.shop.star.StarOrderDetailListAdapter;
import meldaria.aye_aye_paste_android.retail.utils.RetailNavigator;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.StarOrderDetailRspBean;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.common.DevCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 预约订单列表适配器
 */
public class AppointmentOrderListAdapter extends BaseQuickAdapter<AppointmentOrderListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Supplies colours and the nested layout managers, and is cast to Activity for every
     * navigation.
     */
    private Context context;
    private int mode;
    /**
     * Stays null until setListener is called; until then taps on the complete button do nothing.
     */
    private ServiceCompleteListener listener;

    public AppointmentOrderListAdapter(Context context) {
        super(R.layout.item_appointment_order);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentOrderListBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_date, "预约到店时间: " + DevCommonUtils.toCheckValue(item.reservationTime));
        helper.setText(R.id.iaod_store_name_tv, DevCommonUtils.toCheckValue(item.storeName));
        // 预约状态设置
        helper.setTextColor(R.id.iaod_order_status_tv,
                isPendingArrival(item.reservationStatus) ? this.context.getResources().getColor(R.color.c_ba9242) : this.context.getResources().getColor(R.color.c_9b9b9b));
        // Status codes outside 0 to 4 give an empty label and, like codes 2 to 4, the grey colour
        // chosen just above.
        helper.setText(R.id.iaod_order_status_tv, DevCommonUtils.toCheckValue(getStatusText(item.reservationStatus)));
        // 实收金额
        helper.setText(R.id.iaod_price_tv, AppHelper.highlightSpan(this.context, "实收：¥" + PriceFormatUtils.retailFormatPrice(item.orderPayAmount), 3, R.color.c_333333));
        // 服务完成按钮状态设置
        if (item.reservationStatus == 0) {
            // The complete-service button shows only for status 0 with a source other than 1:
            // status 0 with source 2 shows it, while status 0 with source 1, or any other status,
            // hides it.
            if (item.source == 1) {
                helper.setGone(R.id.iaod_complete_service_tv, false);
            }else {
                helper.setGone(R.id.iaod_complete_service_tv, true);
            }
        }else {
            helper.setGone(R.id.iaod_complete_service_tv, false);
        }
        // The handler reads the listener field at tap time, so a listener set after binding still
        // receives reservationId and source.
        helper.setOnClickListener(R.id.iaod_complete_service_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppointmentOrderListAdapter.this.listener != null) {
                    listener.onCompleteService(item.reservationId, item.source);
                }
            }
        });
        // 跳转详情
        helper.setGone(R.id.iaod_to_detail_tv, item.reservationStatus == 1);
        // The detail button, shown only for status 1, navigates by shopId and orderId rather than
        // by the reservation id.
        helper.setOnClickListener(R.id.iaod_to_detail_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RetailNavigator.openRetailOrderDetail(((Activity) context), item.shopId, item.orderId, null);
            }
        });
        // 购买项目
        RecyclerView recyclerViewProject = helper.getView(R.id.iaod_rv);
        // A fresh nested adapter is built on every bind and carries the reservation's id, shop,
        // status and source, so its rows route taps the same way as the card.
        AppointmentOrderProjectListAdapter adapter = new AppointmentOrderProjectListAdapter(
                this.context, item.reservationId, item.shopId, item.reservationStatus, item.source);
        recyclerViewProject.setAdapter(adapter);
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this.context));

        List<ShopServiceSpecBean> projectList = new ArrayList<>();
        List<StarOrderDetailRspBean.StarOrderDetailsResDTO> collectionProjectList = new ArrayList<>();

        // A detailType of null or 1 goes to the project list, 2 is converted with build() into a
        // star-order entry, and any other value lands in neither list.
        for (ShopServiceSpecBean projectBean : item.items) {
            if (projectBean.detailType == null) {
                projectList.add(projectBean);
                continue;
            }
            if (projectBean.detailType == 1) {
                projectList.add(projectBean);
            } else if (projectBean.detailType == 2) {
                collectionProjectList.add(projectBean.build());
            }
        }
        adapter.setNewData(projectList);
        // 星级订单项目
        RecyclerView recyclerViewStarProject = helper.getView(R.id.iaod_cp);
        StarOrderDetailListAdapter starAdapter = new StarOrderDetailListAdapter(this.context, collectionProjectList);
        recyclerViewStarProject.setAdapter(starAdapter);
        recyclerViewStarProject.setLayoutManager(new LinearLayoutManager(this.context));

        // One listener serves both the card and every star row, so each of them opens the
        // reservation detail rather than a per-item page.
        View.OnClickListener onClickListener = view -> {
            handleReservationClick(item, view);
        };
        helper.setOnClickListener(R.id.iaod_rl, onClickListener);
        // 点击星级订单项目跳转预约详情
        starAdapter.setOnItemClickListener(onClickListener);
    }

    /**
     * Replaces the listener for buttons already on screen too, since their click handlers look the
     * field up when tapped.
     */
    public void setListener(ServiceCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * 是否为待到店或已到店
     */
    private boolean isPendingArrival(int reservationStatus) {
        // 0：待到店，1：已到店，2：已超时，3：已取消，4：待支付
        return reservationStatus == 0 || reservationStatus == 1;
    }


    /**
     * 预约状态文本
     */
    private String getStatusText(int reservationStatus) {
        // 0：待到店，1：已到店，2：已超时，3：已取消，4：待支付
        if (reservationStatus == 0) {
            return "待到店";
        } else if (reservationStatus == 1) {
            return "已到店";
        } else if (reservationStatus == 2) {
            return "已超时";
        } else if (reservationStatus == 3) {
            return "已取消";
        } else if (reservationStatus == 4) {
            return "待支付";
        } else {
            return "";
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 处理预约详情跳转
     */
    private void handleReservationClick(AppointmentOrderListBean.DataBean.ListBean bean, View view) {
        // Status 0 with source 1 opens the quick order detail with reservationId and shopId; every
        // other combination opens the appointment order detail with reservationId and 0.
        if (bean.reservationStatus == 0) {
            if (bean.source == 1) {
                RetailNavigator.openQuickOrderDetail(((Activity) this.context), bean.reservationId, bean.shopId);
            }else {
                RetailNavigator.openAppointmentOrderDetail(((Activity) this.context), bean.reservationId, 0);
            }
        }else {
            RetailNavigator.openAppointmentOrderDetail(((Activity) this.context), bean.reservationId, 0);
        }
    }

    /**
     * Called from the complete-service button, which is visible only for status 0 reservations
     * whose source is not 1.
     */
    public interface ServiceCompleteListener {
        void onCompleteService(int reservationId, int source);
    }
}
