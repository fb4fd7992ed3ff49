/*
 * Renders store order cards in a RecyclerView list. convert fills each row's status label,
 * amounts, action buttons and a nested commodity list, and sends clicks either to the
 * OrderActionListener set by the host or straight to an order detail screen picked by order type.
 * Per-order payment countdowns run beside this: each OrderCountdown registers itself in
 * countdownMap by order id, and one shared CountdownTimer ticks through a copy of that map. An
 * order whose time runs out is removed, the timer stops once the map is empty, and the listener
 * gets onOrderExpired. clearCountdowns stops the timer and forgets all registrations.
 */
package meldaria.aye_aye_paste_android.store.adapter.new_dealer;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.im.utils.dev.CountdownTimer;
import meldaria.aye_aye_paste_android.store.activity.AATOrderDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewOrderDetailActivity;
import meldaria.aye_aye_paste_android.store.adapter.StoreCommodityRvAdapter;
import meldaria.aye_aye_paste_android.store.bean.StoreOrderVO;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.TextViewUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.HtmlUtils;
import dev.utils.common.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StoreOrderListAdapter extends BaseQuickAdapter<StoreOrderVO, BaseViewHolder> {

    /**
     * Created lazily by setCountdownRunning and then reused, so one timer drives every countdown
     * in countdownMap.
     */
    private CountdownTimer timer;
    /**
     * Active countdowns keyed by buildOrderKey, so each order has at most one entry and a new
     * OrderCountdown for the same order replaces the old one.
     */
    private HashMap<String, OrderCountdown> countdownMap = new HashMap<>();
    private Context context;
    /**
     * May stay null; every call on it is guarded by a null check.
     */
    private OrderActionListener listener;

    /**
     * Callbacks for actions the adapter leaves to its host: the voucher button, the handle button
     * on status 1 orders, and an order whose countdown ran out.
     */
    public interface OrderActionListener {
        void onViewVoucher(StoreOrderVO order, ImageView iv);

        void onHandleOrder(StoreOrderVO order);

        void onOrderExpired();
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Stops the shared timer before clearing the map; setCountdownRunning creates a timer first if
     * none exists, so calling this before any countdown began does not hit a null timer.
     */
    public void clearCountdowns() {
        setCountdownRunning(false);
        countdownMap.clear();
    }

    /**
     * Ties one order to the views that show its remaining payment time; constructing one registers
     * it in countdownMap straight away.
     */
    class OrderCountdown {
        TextView titleView;
        TextView countdownView;
        StoreOrderVO order;

        public OrderCountdown(TextView title, TextView countdown, StoreOrderVO order) {
            this.titleView = title;
            this.countdownView = countdown;
            this.order = order;
            countdownMap.put(buildOrderKey(order), this);
        }

        /**
         * Milliseconds from now until the order's payExpirationTime string as parsed by DateUtils;
         * negative once the deadline has passed.
         */
        private long getRemainingMillis() {
            return DateUtils.parseDate(order.payExpirationTime).getTime()
                    - System.currentTimeMillis();
        }

        /**
         * Runs once when a countdown starts and then on each timer tick. With more than one second
         * left it shows the minute and second fields of a Date built from the remaining millis,
         * e.g. 65000 ms shows 1分5秒 under a whole-hour time-zone offset, and below one minute only
         * the seconds.
         */
        public void updateCountdown() {
            long remainingMills = getRemainingMillis();
            if (remainingMills > 1000) {
                int totalSeconds = (int) (remainingMills / 1000);
                Date date = DateUtils.parseDate(remainingMills);
                DateUtils.secToTime(totalSeconds, true);
                // When either is null nothing is drawn, but the order stays registered and keeps
                // ticking.
                if (countdownView != null && date != null) {
                    if (date.getMinutes() <= 0) {
                        countdownView.setText("剩余时间" + date.getSeconds() + "秒");
                    } else {
                        countdownView.setText("剩余时间" + date.getMinutes() + "分" + date.getSeconds() + "秒");
                    }
                }
            } else {
                // One second or less left: the order is dropped from countdownMap, the timer stops
                // if it was the last one, then the host is told the order expired.
                try {
                    refreshTimer(order);
                    if (listener != null) {
                        listener.onOrderExpired();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Removes the given order's countdown, then makes the timer's state match the map: stopped
     * when empty, started only when not already running so a live timer is not restarted. A null
     * order skips the removal but still syncs the timer.
     */
    private void refreshTimer(StoreOrderVO order) {
        if (order != null) {
            countdownMap.remove(buildOrderKey(order));
        }
        if (countdownMap.size() == 0) {
            setCountdownRunning(false);
        } else {
            if (timer == null) {
                setCountdownRunning(true);
            } else {
                if (!timer.isRunning()) {
                    setCountdownRunning(true);
                }
            }
        }
    }

    /**
     * Order id as a string, e.g. id 42 gives key "42"; a null order gives a null key.
     */
    private static String buildOrderKey(StoreOrderVO order) {
        if (order == null) return null;
        return order.orderId + "";
    }

    public StoreOrderListAdapter(Context context) {
        super(R.layout.item_store_order_list);
        this.context = context;
    }

    /**
     * Maps the status code to its label: 1 awaiting confirmation, 2 completed, 3 cancelled, and
     * any other code an empty label.
     */
    private String statusText(int status) {
        if (status == 1) {
            return "待确认";
        } else if (status == 2) {
            return "已完成";
        } else if (status == 3) {
            return "已取消";
        } else {
            return "";
        }
    }

    /**
     * Starting installs a fresh Handler and restarts the timer; stopping only cancels it, so
     * countdownMap keeps its entries.
     */
    private void setCountdownRunning(boolean running) {
        if (timer == null) {
            timer = new CountdownTimer();
        }
        if (running) {
            // Ticks every second and refreshes all registered countdowns
            timer.setHandler(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    try {
                        // Loops over a copy because updateCountdown can remove entries through
                        // refreshTimer during the loop, which would break iteration over
                        // countdownMap itself.
                        for (Map.Entry<String, OrderCountdown> entry :
                                new HashMap<>(countdownMap).entrySet()) {
                            entry.getValue().updateCountdown();
                        }
                    } catch (Exception e) {
                    }
                }
            });
            timer.setTriggerLimit(-1);
            timer.setTime(0L, 1000L);
            timer.start();
        } else {
            timer.cancel();
        }
    }

    /**
     * Registers and draws the countdown at once so the text appears before the first tick, then
     * starts the timer if it is not running. An already expired order is removed again by
     * updateCountdown, leaving the map possibly empty, which stops the timer instead.
     */
    private void startCountdown(TextView title, TextView countdown, StoreOrderVO order) {
        new OrderCountdown(title, countdown, order).updateCountdown();
        if (countdownMap.size() == 0) {
            setCountdownRunning(false);
        } else {
            if (timer == null) {
                setCountdownRunning(true);
            } else {
                if (!timer.isRunning()) {
                    setCountdownRunning(true);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreOrderVO vo) {
        if (vo == null) return;
        holder.setText(R.id.idol_status_tv, statusText(vo.orderStatus));
        holder.setText(R.id.idol_order_code_tv, "订单编号：" + vo.orderNo);
        TextViewUtils.setHtmlText((TextView) holder.getView(R.id.idol_order_freight_tv), "运费：" + HtmlUtils.addHtmlColor("¥" + vo.totalFreightAmount, "#E93E3E"));
        // Freight and product amount lines show only for amounts above zero; the amount is
        // coloured red through inline HTML.
        ViewUtils.setVisibility(vo.totalFreightAmount > 0, holder.getView(R.id.idol_order_freight_tv));
        TextViewUtils.setHtmlText((TextView) holder.getView(R.id.idol_order_commodity_tv), "商品货款：" + HtmlUtils.addHtmlColor("¥" + vo.totalProductAmount, "#E93E3E"));
        ViewUtils.setVisibility(vo.totalProductAmount > 0, holder.getView(R.id.idol_order_commodity_tv));
        // setGone(id, false) hides a view and true shows it; all three start hidden so a recycled
        // row keeps no buttons from an order of another status.
        holder.setGone(R.id.idol_left_btn, false);
        holder.setGone(R.id.idol_right_btn, false);
        holder.setGone(R.id.tv_cancel, false);
        // Status 1 shows both buttons with a filled right button, status 2 only an outlined
        // details button, status 3 no buttons but the cancel reason; other statuses keep all three
        // hidden.
        if (vo.orderStatus == 1) {
            holder.setGone(R.id.idol_left_btn, true);
            holder.setText(R.id.idol_left_btn, "查看汇款凭证");
            holder.setGone(R.id.idol_right_btn, true);
            holder.setText(R.id.idol_right_btn, "立即处理");
            holder.setBackgroundRes(R.id.idol_right_btn, R.drawable.shape_corners_30px_solid_29cda0);
            holder.setTextColor(R.id.idol_right_btn, context.getResources().getColor(R.color.white));
        } else if (vo.orderStatus == 2) {
            holder.setGone(R.id.idol_left_btn, false);
            holder.setGone(R.id.idol_right_btn, true);
            holder.setText(R.id.idol_right_btn, "查看详情");
            holder.setBackgroundRes(R.id.idol_right_btn, R.drawable.shape_corners_30px_stroke_29cda0);
            holder.setTextColor(R.id.idol_right_btn, context.getResources().getColor(R.color.c_29cda0));
        } else if (vo.orderStatus == 3) {
            holder.setGone(R.id.idol_left_btn, false);
            holder.setGone(R.id.idol_right_btn, false);
            holder.setGone(R.id.tv_cancel, true);
            holder.setText(R.id.tv_cancel, vo.cancelReason);
        }
        // The bottom bar and its button area show only when at least one button is visible, so
        // cancelled orders get no empty bar.
        if (holder.getView(R.id.idol_left_btn).getVisibility() == View.VISIBLE || holder.getView(R.id.idol_right_btn).getVisibility() == View.VISIBLE) {
            holder.setGone(R.id.idol_bottom_rl, true);
            holder.setGone(R.id.idol_btn_rl, true);
        } else {
            holder.setGone(R.id.idol_bottom_rl, false);
            holder.setGone(R.id.idol_btn_rl, false);
        }
        // Listeners are set again on every bind so the captured vo is this row's order, not one
        // the recycled view showed earlier.
        holder.setOnClickListener(R.id.idol_left_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that follow too quickly on the same view id are ignored.
                if (ClickUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                if (listener != null) {
                    // Passes the row's iv_preview ImageView along with the order.
                    listener.onViewVoucher(vo, (ImageView) holder.getView(R.id.iv_preview));
                }
            }
        });
        holder.setOnClickListener(R.id.idol_right_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                // Status 1 goes to the host to handle; status 2 opens the same detail screen a tap
                // on the row opens.
                if (vo.orderStatus == 1) {
                    if (listener != null) {
                        listener.onHandleOrder(vo);
                    }
                }
                if (vo.orderStatus == 2) {
                    if (vo.orderType == 1) {
                        ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(BaseApplication.currentActivity, AATOrderDetailActivity.class)
                                .putExtra("OrderID", vo.orderId));
                    } else {
                        ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(BaseApplication.currentActivity, NewOrderDetailActivity.class)
                                .putExtra("OrderID", vo.orderId).putExtra("source", vo.orderType == 2 ? 1 : 2));
                    }
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order type 1 opens AATOrderDetailActivity; any other type opens
                // NewOrderDetailActivity with source 1 for type 2 and 2 otherwise, e.g. type 3
                // gives source 2. Both get the order id as OrderID and start from
                // BaseApplication.currentActivity.
                if (vo.orderType == 1) {
                    ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(BaseApplication.currentActivity, AATOrderDetailActivity.class)
                            .putExtra("OrderID", vo.orderId));
                } else {
                    ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(BaseApplication.currentActivity, NewOrderDetailActivity.class)
                            .putExtra("OrderID", vo.orderId).putExtra("source", vo.orderType == 2 ? 1 : 2));
                }
            }
        });
        // A new StoreCommodityRvAdapter is built on each bind for the order's commodities;
        // freezing the layout afterwards stops the nested list from scrolling or laying out again
        // on its own.
        RecyclerView rv_list = (RecyclerView) holder.getView(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter orderListAdapter = new StoreCommodityRvAdapter(context);
        rv_list.setAdapter(orderListAdapter);
        orderListAdapter.setNewData(vo.orderDetailList);
        rv_list.setLayoutFrozen(true);
    }


}
