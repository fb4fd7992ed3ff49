/*
 * Binds payment orders and runs a live pay-deadline countdown for unpaid rows. Each bound unpaid
 * order with more than a second left registers an OrderCountdown in countdownMap, keyed by order
 * id. One shared CountdownTimer posts ticks to a Handler, and each tick refreshes every registered
 * countdown. When a deadline passes, that countdown removes itself and sends "refresh" through the
 * callback. Pay and cancel taps send "pay&" or "cancel&" plus the order number, and other taps
 * open detail screens.
 */
package meldaria.aye_aye_paste_android.app.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseActivity;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.bean.ExpandOrderVO;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.im.utils.dev.CountdownTimer;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.TextViewUtils;
import dev.utils.app.HtmlUtils;
import dev.utils.common.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 订单列表
 */
public class ExpandedGoldOrderAdapter extends BaseQuickAdapter<ExpandOrderVO, BaseViewHolder> {

    private CountdownTimer timer;
    /**
     * Keyed by the order id as a string, so each order has at most one countdown. Each value also
     * holds the TextView it writes into.
     */
    private HashMap<String, OrderCountdown> countdownMap;
    private BaseActivity activity;
    private DevCallback<String> callback;

    public ExpandedGoldOrderAdapter(BaseActivity activity, DevCallback<String> callback) {
        super(R.layout.item_expanded_order_list);
        countdownMap = new HashMap<>();
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Removes the order's countdown, then brings the timer in line with the map: cancel it when
     * the map is empty, otherwise start it if it was never created or has stopped. A null order
     * only runs the timer check.
     */
    private void removeCountdown(ExpandOrderVO order) {
        if (order != null) {
            countdownMap.remove(buildOrderKey(order));
        }
        if (countdownMap.size() == 0) {
            setTimerRunning(false);
        } else if (timer == null) {
            setTimerRunning(true);
        } else if (!timer.isRunning()) { // 任务没有运行
            setTimerRunning(true);
        }
    }

    /**
     * One live countdown. Constructing it registers it in countdownMap, replacing any earlier
     * entry for the same order.
     */
    class OrderCountdown {
        TextView timeView;
        ExpandOrderVO order;

        public OrderCountdown(TextView timeView, ExpandOrderVO order) {
            this.timeView = timeView;
            this.order = order;
            countdownMap.put(buildOrderKey(order), this);
        }

        /**
         * Milliseconds left until payExpirationTime, negative once it has passed. The string is
         * parsed again on every call.
         */
        private long getRemainingMillis() {
            return DateUtils.parseDate(order.payExpirationTime)
                    .getTime() - System.currentTimeMillis();
        }

        /**
         * Runs once when the countdown starts and then on each tick. With more than a second left,
         * it writes the minute and second fields of a Date built from the remaining milliseconds,
         * and drops the minute part when it is zero. Otherwise it unregisters itself and asks the
         * host to refresh.
         */
        public void updateTime() {
            long remain = getRemainingMillis();
            if (remain > 1000L) {
                int remainSecond = (int) (remain / 1000L);
                Date time = DateUtils.parseDate(remain);
                DateUtils.secToTime(remainSecond, true);
                if (timeView != null && time != null) {
                    if (time.getMinutes() <= 0) {
                        timeView.setText("剩余时间" + time.getSeconds() + "秒");
                    } else {
                        timeView.setText("剩余时间" + time.getMinutes() + "分" + time.getSeconds() + "秒");
                    }
                }
            } else {
                // 1000 ms or less counts as expired, the same threshold convert uses when deciding
                // whether to start a countdown.
                try {
                    removeCountdown(order);
                    if (callback != null) callback.callback("refresh");
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Drops every countdown that writes into this TextView, so a reused row is no longer updated
     * for the order it showed before.
     */
    private void releaseTimeView(TextView timeView) {
        // Iterator.remove is needed here, because removing from the map while looping over its
        // values would throw ConcurrentModificationException. Views are matched by identity.
        Iterator<OrderCountdown> it = countdownMap.values().iterator();
        while (it.hasNext()) {
            if (it.next().timeView == timeView) {
                it.remove();
            }
        }
    }

    private static String buildOrderKey(ExpandOrderVO order) {
        if (order == null) {
            return null;
        }
        return "" + order.orderId;
    }

    /**
     * Turns the server status code into its label; any code outside 0 to 4 gets an empty label.
     */
    private String getStatusText(int status) {
        if (status == 0) {
            return "待付款";
        } else if (status == 1) {
            return "待上传";
        } else if (status == 2) {
            return "待确认";
        } else if (status == 3) {
            return "已完成";
        } else if (status == 4) {
            return "已取消";
        } else {
            return "";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExpandOrderVO item) {
        if (item != null) {
            ImageLoader2.getInstance()
                    .displayImage(BaseApplication.currentActivity, item.picUrl,
                            (ImageView) helper.getView(R.id.idol_product_iv), R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
            // For statuses 0 and 1 the right button asks for payment: it reads as voucher upload
            // when payType is 1 and as online payment otherwise. Later statuses show details
            // instead. The bottom bar is gone only for status 4, and the left cancel button shows
            // only for statuses 0 and 1.
            helper.setText(R.id.idol_order_code_tv, "订单编号：" + item.orderNo)
                    .setText(R.id.idol_status_tv, getStatusText(item.orderStatus)) // 订单状态
                    .setText(R.id.idol_product_name_tv, item.activityDetailName)
                    .setText(R.id.idol_right_btn, item.orderStatus <= 1 ? (item.payType == 1 ? "上传付款凭证" : "去付款") : "查看详情") // 支付类型
                    .setGone(R.id.idol_bottom_rl, item.orderStatus != 4) // 接口4是已取消
                    .setGone(R.id.idol_left_btn, item.orderStatus <= 1)
                    .setOnClickListener(R.id.idol_right_btn, v -> onPayClick(item, v))
                    .setOnClickListener(R.id.idol_left_btn, v -> onCancelClick(item, v))
                    .setOnClickListener(R.id.idol_rl, v -> onDetailClick(item, v));
            TextViewUtils.setHtmlText((TextView) helper.getView(R.id.idol_order_commodity_tv), "商品货款：" + HtmlUtils.addHtmlColor("¥" + item.payAmount, "#E93E3E"));
            // This must run before a new countdown is registered. A recycled row's TextView may
            // still belong to a countdown for the order it showed earlier, and that countdown
            // would keep overwriting this row.
            releaseTimeView((TextView) helper.getView(R.id.inpol_time_tv));
            // Example: an unpaid order expiring 90 s from now gets a countdown. One expiring in
            // 800 ms, or already past, gets an empty label, and any countdown it had is removed.
            if (item.orderStatus == 0 && !TextUtils.isEmpty(item.payExpirationTime)) { // 待付款状态
                boolean hasExpiration = !TextUtils.isEmpty(item.payExpirationTime);
                long remain = DateUtils.parseDate(item.payExpirationTime)
                        .getTime() - System.currentTimeMillis();
                if (hasExpiration && remain > 1000) {
                    startCountdown((TextView) helper.getView(R.id.inpol_time_tv), item);
                } else { // 已截止倒计时
                    helper.setText(R.id.inpol_time_tv, "");
                    removeCountdown(item);
                }
            } else { // 非待付款状态，隐藏倒计时
                helper.setText(R.id.inpol_time_tv, "");
                removeCountdown(item);
            }
        }
    }

    /**
     * Registers the countdown and paints its first value at once, instead of waiting for the first
     * tick. If updateTime already found the deadline passed, the map may be empty again, and the
     * timer is then cancelled.
     */
    private void startCountdown(TextView timeView, ExpandOrderVO order) {
        OrderCountdown orderCountdown = new OrderCountdown(timeView, order);
        orderCountdown.updateTime();
        if (countdownMap.size() == 0) {
            setTimerRunning(false);
        } else if (timer == null) {
            setTimerRunning(true);
        } else if (!timer.isRunning()) { // 任务没有运行
            setTimerRunning(true);
        }
    }

    private void onPayClick(ExpandOrderVO item, View view) {
        // Repeats the label branching from convert so that the tap matches the button text. The
        // offline path passes 0 when orderId is null.
        if (item.orderStatus.intValue() <= 1) {
            if (item.payType == 1) { // 线下支付，上传付款凭证
                ActivityNavigator.openNewBuyCurrencyDetail(BaseApplication.currentActivity, item.orderId == null ? 0 : item.orderId.intValue(), false, 3, 1);
            } else { // 线上
                if (callback != null) callback.callback("pay&" + item.orderNo);
            }

        } else {
            ActivityNavigator.openExpandedGoldOrderDetail(BaseApplication.currentActivity, item.orderId, item.orderNo);
        }
    }

    private void onCancelClick(ExpandOrderVO item, View view) {
        callback.callback("cancel&" + item.orderNo);
    }

    private static void onDetailClick(ExpandOrderVO item, View view) {
        ActivityNavigator.openExpandedGoldOrderDetail(BaseApplication.currentActivity, item.orderId, item.orderNo);
    }

    /**
     * Creates the shared timer lazily. Starting installs a fresh no-argument Handler, which binds
     * to the calling thread's Looper, so this must be called on a Looper thread such as the main
     * thread where binding happens.
     */
    private void setTimerRunning(boolean running) {
        if (timer == null) {
            timer = new CountdownTimer();
        }
        if (running) {
            timer.setHandler(new Handler() {
                @Override
                public void handleMessage(Message msg) { // 处理消息
                    super.handleMessage(msg);
                    // Once the host activity is finishing, the timer cancels itself so ticks stop
                    // touching its views.
                    if (activity != null && activity.isFinishing()) {
                        timer.cancel();
                        return;
                    }
                    try {
                        // Loops over a copy because updateTime can remove its own entry from
                        // countdownMap during the loop.
                        for (OrderCountdown e1 : new ArrayList<>(countdownMap.values())) {
                            e1.updateTime();
                        }
                    } catch (Exception e) {
                    }
                }
            });
            timer.setTriggerLimit(-1);
            timer.setTime(0, 1000);
            timer.start();
        } else {
            timer.cancel();
        }
    }
}
