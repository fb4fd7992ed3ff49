/*
 * Binds order entities to rows of a RecyclerView list. Each row shows status, order code and
 * freight and goods amounts, and a nested list of commodities. convert picks which action buttons
 * and notes to show from the order status, agent type, the current user's role checks and
 * sourceType, and wires the buttons either to OrderActionListener or to screen navigation. Unpaid
 * orders with an expiration time get a live countdown: each one registers an OrderCountdown in
 * countdownHolders, keyed by order id, and a single shared CountdownTimer refreshes all of them
 * from one Handler. releaseCountdown and startCountdown cancel that timer when the map empties and
 * restart it when entries remain, while clearCountdowns cancels it and empties the map.
 */
package meldaria.aye_aye_paste_android.store.adapter.new_dealer;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.constants.AgentInfoUtils;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.im.utils.dev.CountdownTimer;
import meldaria.aye_aye_paste_android.store.activity.AATOrderDetailActivity;
import meldaria.aye_aye_paste_android.store.activity.new_dealer.NewOrderDetailActivity;
import meldaria.aye_aye_paste_android.store.adapter.InopCommodityRvAdapter;
import meldaria.aye_aye_paste_android.store.bean.new_dealer.AjtOrderDetailEntity;
import meldaria.aye_aye_paste_android.store.dialog.DeductionAmountDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dev.utils.app.TextViewUtils;
import dev.utils.app.ViewUtils;
import dev.utils.app.ClickUtils;
import dev.utils.app.HtmlUtils;
import dev.utils.common.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class NewProductOrderListAdapter extends BaseQuickAdapter<AjtOrderDetailEntity, BaseViewHolder> {
    private Context context;
    /**
     * Receives pay, process, cancel and countdown-finished events. It may be null, and each use
     * checks for that before calling it.
     */
    private OrderActionListener listener;

    private CountdownTimer countdownTimer;
    /**
     * Holds one live countdown per order id, via buildOrderKey. Entries are added only by the
     * OrderCountdown constructor and removed on rebind of the same row view, on expiry or on
     * clearCountdowns.
     */
    private HashMap<String, OrderCountdown> countdownHolders = new HashMap<>();
    /**
     * Compared against 30 in the status 1 and 2 button logic, and passed as the "source" extra or
     * argument to every detail screen this adapter opens.
     */
    private int sourceType;
    private boolean countdownEnabled; // 倒计时enabled

    /**
     * onCancelOrder receives only the id, while the other actions receive the whole entity.
     */
    public interface OrderActionListener {
        void onPayOrder(AjtOrderDetailEntity entity);
        void onCountdownFinished();
        void onProcessOrder(AjtOrderDetailEntity entity);
        void onCancelOrder(int orderId);
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    public NewProductOrderListAdapter(Context context, int sourceType) {
        super(R.layout.item_new_product_order_list);
        this.context = context;
        this.sourceType = sourceType;
    }

    /**
     * Called for every bind, including a recycled view that showed another order. Every
     * visibility, text and listener set below must therefore be reset or overwritten here.
     */
    @Override
    protected void convert(BaseViewHolder holder, AjtOrderDetailEntity item) {
        if (item == null) return;
        holder.setText(R.id.inpol_status_tv, getStatusText(item.orderStatus));
        holder.setText(R.id.inpol_order_code_tv, "订单编号：" + item.orderCode);
        TextViewUtils.setHtmlText((TextView) holder.getView(R.id.inpol_order_info_tv), "运费：" + HtmlUtils.addHtmlColor("\u00A5" + item.totalFreightAmount, "#E93E3E"));
        ViewUtils.setVisibility(item.totalFreightAmount > 0, holder.getView(R.id.inpol_order_freight_ll));
        TextViewUtils.setHtmlText((TextView) holder.getView(R.id.inpol_commodity_info_tv), "商品货款：" + HtmlUtils.addHtmlColor("\u00A5" + item.totalProductAmount, "#E93E3E"));
        ViewUtils.setVisibility(item.totalProductAmount > 0, holder.getView(R.id.inpol_order_commodity_ll));

        // All three action views start hidden, and each status branch turns on only what it needs,
        // so state from a recycled row cannot leak into this one.
        holder.setGone(R.id.inpol_left_btn, false);
        holder.setGone(R.id.inpol_right_btn, false);
        holder.setGone(R.id.inpol_pz_status_tv, false);
        switch (item.orderStatus) {
            case 0:
                //待处理
                if (item.agentType == 3) {
                    if (AgentInfoUtils.isPartner()) {
                        holder.setGone(R.id.inpol_left_btn, false);
                        holder.setGone(R.id.inpol_right_btn, true);
                        holder.setText(R.id.inpol_right_btn, "立即处理");
                        holder.setBackgroundRes(R.id.inpol_right_btn, R.drawable.shape_corners_30px_solid_29cda0);
                        holder.setTextColor(R.id.inpol_right_btn, context.getResources().getColor(R.color.white));
                    } else if (AgentInfoUtils.isSupervisorLevel()) {
                        holder.setGone(R.id.inpol_left_btn, true);
                        holder.setText(R.id.inpol_left_btn, "取消订单");
                        holder.setGone(R.id.inpol_right_btn, false);
                    }
                }
                break;
            // There is no break here, so status 1 runs the same branch as status 2. The right
            // button label then differs by status: payment text for 1 and voucher upload for 2.
            case 1:
                //待付款

            case 2:
                //待上传
                if (item.contractButton == 1) {
                    holder.setGone(R.id.inpol_right_btn, true);
                    holder.setText(R.id.inpol_right_btn, "签署协议");
                    holder.setBackgroundRes(R.id.inpol_right_btn, R.drawable.shape_corners_30px_solid_29cda0);
                    holder.setTextColor(R.id.inpol_right_btn, context.getResources().getColor(R.color.white));
                } else {
                    if (item.agentType == 1) {
                        if (AgentInfoUtils.isPartner()) {
                            holder.setGone(R.id.inpol_left_btn, true);
                            holder.setText(R.id.inpol_left_btn, "取消订单");
                            holder.setGone(R.id.inpol_right_btn, true);
                            holder.setText(R.id.inpol_right_btn, item.orderStatus == 1 ? "支付运费" : "上传汇款凭证");
                            holder.setBackgroundRes(R.id.inpol_right_btn, R.drawable.shape_corners_30px_solid_29cda0);
                            holder.setTextColor(R.id.inpol_right_btn, context.getResources().getColor(R.color.white));
                        }
                    } else if (item.agentType == 2) {
                        if (AgentInfoUtils.isSupervisorLevel()) {
                            holder.setGone(R.id.inpol_left_btn, true);
                            holder.setText(R.id.inpol_left_btn, "取消订单");
                            holder.setGone(R.id.inpol_right_btn, true);
                            holder.setText(R.id.inpol_right_btn, item.orderStatus == 1 ? "支付运费" : "上传汇款凭证");
                            holder.setBackgroundRes(R.id.inpol_right_btn, R.drawable.shape_corners_30px_solid_29cda0);
                            holder.setTextColor(R.id.inpol_right_btn, context.getResources().getColor(R.color.white));
                        }
                    } else if (item.agentType == 3) {
                        if (AgentInfoUtils.isPartner()) {
                            holder.setGone(R.id.inpol_left_btn, false);
                            holder.setGone(R.id.inpol_right_btn, true);
                            holder.setText(R.id.inpol_right_btn, item.orderStatus == 1 ? "支付运费" : "上传汇款凭证");
                            holder.setBackgroundRes(R.id.inpol_right_btn, R.drawable.shape_corners_30px_solid_29cda0);
                            holder.setTextColor(R.id.inpol_right_btn, context.getResources().getColor(R.color.white));
                        } else if (AgentInfoUtils.isSupervisorLevel()) {
                            holder.setGone(R.id.inpol_left_btn, true);
                            holder.setText(R.id.inpol_left_btn, "取消订单");
                            holder.setGone(R.id.inpol_right_btn, false);
                        }
                    } else if (sourceType == 30) {
                        holder.setGone(R.id.inpol_left_btn, true);
                        holder.setText(R.id.inpol_left_btn, "取消订单");
                        if (!item.isShowButton) {
                            holder.setGone(R.id.inpol_right_btn, false);
                        } else {
                            holder.setGone(R.id.inpol_right_btn, true);
                            holder.setText(R.id.inpol_right_btn, item.orderStatus == 1 ? "支付运费" : "上传汇款凭证");
                            holder.setBackgroundRes(R.id.inpol_right_btn, R.drawable.shape_corners_30px_solid_29cda0);
                            holder.setTextColor(R.id.inpol_right_btn, context.getResources().getColor(R.color.white));
                        }
                    } else {
                        holder.setGone(R.id.inpol_left_btn, true);
                        holder.setText(R.id.inpol_left_btn, "取消订单");
                        holder.setGone(R.id.inpol_right_btn, true);
                        holder.setText(R.id.inpol_right_btn, item.orderStatus == 1 ? "支付运费" : "上传汇款凭证");
                        holder.setBackgroundRes(R.id.inpol_right_btn, R.drawable.shape_corners_30px_solid_29cda0);
                        holder.setTextColor(R.id.inpol_right_btn, context.getResources().getColor(R.color.white));
                    }
                }
                break;
            case 3:
            case 4:
            case 5:
                //待确认
                //已完成
                //已取消
                if (item.orderStatus == 5 && !TextUtils.isEmpty(item.cancelReason)) {
                    holder.setGone(R.id.inpol_pz_status_tv, true);
                    holder.setText(R.id.inpol_pz_status_tv, item.cancelReason);
                } else {
                    holder.setGone(R.id.inpol_left_btn, false);
                    holder.setGone(R.id.inpol_right_btn, true);
                    holder.setText(R.id.inpol_right_btn, "查看详情");
                    holder.setBackgroundRes(R.id.inpol_right_btn, R.drawable.shape_corners_30px_stroke_29cda0);
                    holder.setTextColor(R.id.inpol_right_btn, context.getResources().getColor(R.color.c_29cda0));
                }
                break;
        }

        //待付款倒计时相关
        TextView boundTimeTv = (TextView) holder.getView(R.id.inpol_time_tv);
        // Drops any countdown still bound to this row's time view, so a recycled row stops ticking
        // for the order it showed before.
        for (Iterator<OrderCountdown> it = countdownHolders.values().iterator(); it.hasNext(); ) {
            if (it.next().timeView == boundTimeTv) it.remove();
        }
        // Only unpaid orders with an expiration time and no pending contract count down.
        // Everything else clears the time text and releases any countdown for this order.
        if (item.orderStatus == 1 && !TextUtils.isEmpty(item.payExpirationTime) && item.contractButton == 0) {
            boolean hasExpirationTime = !TextUtils.isEmpty(item.payExpirationTime);
            long remainingMillis = DateUtils.parseDate(item.payExpirationTime).getTime() - System.currentTimeMillis();
            // For example, an expiration 90 s away gives 90000 ms, which is over 1000, so a
            // countdown starts. At 1000 ms or less the row shows no time and the order is
            // released.
            if (hasExpirationTime && remainingMillis > 1000) {
                startCountdown((TextView) holder.getView(R.id.inpol_status_tv), (TextView) holder.getView(R.id.inpol_time_tv), item);
            } else {
                holder.setText(R.id.inpol_time_tv, "");
                releaseCountdown(item);
            }
        } else {
            // For an unpaid order awaiting a contract, the time slot shows contractButtonText
            // instead of a countdown.
            holder.setText(R.id.inpol_time_tv, item.contractButton == 1 && item.orderStatus == 1 ? item.contractButtonText : "");
            releaseCountdown(item);
        }

        // The bottom bar and button row appear when either button is visible or a note is shown,
        // and collapse when the row has nothing to act on.
        if (holder.getView(R.id.inpol_left_btn).getVisibility() == View.VISIBLE ||
                holder.getView(R.id.inpol_right_btn).getVisibility() == View.VISIBLE) {
            holder.setGone(R.id.inpol_bottom_rl, true);
            holder.setGone(R.id.inpol_btn_rl, true);
        } else if (holder.getView(R.id.inpol_pz_status_tv).getVisibility() == View.VISIBLE) {
            holder.setGone(R.id.inpol_bottom_rl, true);
            holder.setGone(R.id.inpol_btn_rl, true);
        } else {
            holder.setGone(R.id.inpol_bottom_rl, false);
            holder.setGone(R.id.inpol_btn_rl, false);
        }

        holder.setOnClickListener(R.id.inpol_left_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click guard is keyed by the view id, so rapid repeat taps are
                // ignored.
                if (ClickUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                if (listener != null) {
                    listener.onCancelOrder(item.orderId);
                }
            }
        });

        holder.setOnClickListener(R.id.inpol_right_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                // The status checks are separate ifs, but status is a single value, so at most one
                // action runs per tap.
                if (item.orderStatus == 0) {
                    if (listener != null) {
                        listener.onProcessOrder(item);
                    }
                }
                if (item.orderStatus == 1) {
                    // An unpaid order with a pending contract goes to sendContract instead of the
                    // payment callback.
                    if (item.contractButton == 1) {
                        AATOrderDetailActivity.sendContract(item.orderId, true);
                    } else if(listener != null) {
                        listener.onPayOrder(item);
                    }
                }
                if (item.orderStatus == 2) {
                    // An order awaiting voucher upload first offers a deduction when a partner on
                    // agent type 3 has not deducted yet and has a deduct amount available.
                    // Otherwise it offers one when an expand amount is available and unused. If
                    // neither applies it opens the currency detail directly.
                    if (item.isDeductAmount == 0 && item.agentType == 3
                            && AgentInfoUtils.isPartner() && item.orderAvailableDeductAmount > 0) {
                        dispatchDeduction(item.payAmount, item.orderAvailableDeductAmount, item.orderAvailableExpandAmount, item.orderId);
                    } else if (item.orderAvailableExpandAmount > 0 && item.isExpandAmount == 0) {
                        dispatchDeduction(item.payAmount, item.orderAvailableDeductAmount, item.orderAvailableExpandAmount, item.orderId);
                    } else {
                        ActivityNavigator.openCurrencyDetailWithSource(BaseApplication.currentActivity, item.orderId, false, sourceType);
                    }
                }
                if (item.orderStatus == 3 || item.orderStatus == 4 || item.orderStatus == 5) {
                    ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(BaseApplication.currentActivity, NewOrderDetailActivity.class).putExtra("OrderID", item.orderId).putExtra("source", sourceType));
                }
            }
        });
        // Tapping anywhere else on the row always opens the order detail, whatever the status.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(BaseApplication.currentActivity, NewOrderDetailActivity.class).putExtra("OrderID", item.orderId).putExtra("source", sourceType));
            }
        });

        // A new commodity adapter is built on every bind from item.orderDetail. Freezing the
        // layout stops the nested list from laying out or scrolling by itself.
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.inpo_commodity_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new InopCommodityRvAdapter(context, item.orderDetail));
        recyclerView.setLayoutFrozen(true);

        //订单流向公司时只显示提示，隐藏按钮
        if (item.originalSuperiorLaiaiNumber > 0) {
            holder.setGone(R.id.inpol_bottom_rl, true);
            holder.setGone(R.id.inpol_btn_rl, false);
            holder.setGone(R.id.inpol_pz_status_tv, true);
            holder.setText(R.id.inpol_pz_status_tv, "订单流向公司，无需合伙人处理");
        }
    }

    /**
     * The key is the order id as text, so binding the same order twice replaces its earlier
     * countdown entry.
     */
    private static String buildOrderKey(AjtOrderDetailEntity orderEntity) {
        if (orderEntity == null) return null;
        return orderEntity.orderId + "";
    }

    /**
     * Any status outside 0 to 5 gives an empty label.
     */
    private String getStatusText(int status) {
        switch (status) {
            case 0:
                return "待处理";
            case 1:
                return "待付款";
            case 2:
                return "待上传";
            case 3:
                return "待确认";
            case 4:
                return "已完成";
            case 5:
                return "已取消";
        }
        return "";
    }

    /**
     * Ties one order to the row views showing it. Creating an instance registers it in
     * countdownHolders as a side effect.
     */
    class OrderCountdown {
        TextView statusView;
        TextView timeView;
        AjtOrderDetailEntity order;

        public OrderCountdown(TextView statusTv, TextView timeTv, AjtOrderDetailEntity orderEntity) {
            statusView = statusTv;
            timeView = timeTv;
            order = orderEntity;
            countdownHolders.put(buildOrderKey(order), this);
        }

        /**
         * Recomputed from the current clock on each tick, so the display follows real time even if
         * ticks arrive late.
         */
        private long getRemainingMillis() {
            return DateUtils.parseDate(order.payExpirationTime).getTime() - System.currentTimeMillis();
        }

        /**
         * Example: 3,725,400 ms gives 3725 s, which is 5 s, 62 total minutes (2 min) and 1 h,
         * shown as hours and minutes. Example: 125,000 ms gives 125 s, which is 2 min 5 s with 0
         * h, shown as minutes and seconds.
         */
        public void updateTimeText() {
            long totalMillis = getRemainingMillis();
            if (totalMillis > 1000) {
                long totalSeconds = totalMillis / 1000;
                long seconds = totalSeconds % 60;
                long totalMinutes = totalSeconds / 60;
                long minutes = totalMinutes % 60;
                long hours = totalMinutes / 60;
                Date date = DateUtils.parseDate(totalMillis);
                // The text is written only when the view exists and parsing the millis gives a
                // non-null Date. The Date itself is not used for the text.
                if (timeView != null && date != null) {
                    if (hours <= 0 && minutes <= 0) {
                        timeView.setText("剩余时间" + seconds + "秒");
                    } else {
                        if (hours <= 0) {
                            timeView.setText("剩余时间" + minutes + "分" + seconds + "秒");
                        } else {
                            timeView.setText("剩余时间" + hours + "时" + minutes + "分");
                        }
                    }
                }

            } else {
                // At 1000 ms or less the order leaves the map, and the listener is told the
                // countdown finished. Any exception is caught so the shared tick keeps going.
                try {
                    releaseCountdown(order);
                    if (listener != null) {
                        listener.onCountdownFinished();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Removes one order (if it is non-null), then makes the timer match the map. An empty map
     * cancels the timer, and a non-empty one creates or restarts it if it is not running.
     */
    private void releaseCountdown(AjtOrderDetailEntity orderEntity) {
        if (orderEntity != null) {
            countdownHolders.remove(buildOrderKey(orderEntity));
        }
        if (countdownHolders.size() == 0) {
            toggleCountdown(false);
        } else {
            if (countdownTimer == null) {
                toggleCountdown(true);
            }else {
                if (!countdownTimer.isRunning()) {
                    toggleCountdown(true);
                }
            }
        }
    }

    /**
     * Creates the timer on first use, even when only cancelling. Enabling installs a new Handler
     * and restarts ticks at a 1000 ms interval.
     */
    private void toggleCountdown(boolean countdownEnable) {
        if (countdownTimer == null) {
            countdownTimer = new CountdownTimer();
        }

        if (countdownEnable) {
            countdownTimer.setHandler(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    try {
                        // Iterates a copy because updateTimeText can call releaseCountdown, which
                        // removes entries from countdownHolders during the loop.
                        for (Map.Entry<String, OrderCountdown> entry : new HashMap<>(countdownHolders).entrySet()) {
                            entry.getValue().updateTimeText();
                        }
                    } catch (Exception e) {
                    }
                }
            });
            countdownTimer.setTriggerLimit(-1);
            countdownTimer.setTime(0, 1000);
            countdownTimer.start();
        } else {
            countdownTimer.cancel();
        }
    }

    /**
     * The constructor has just added an entry, and the immediate update fills the text before the
     * first tick. If that update finds the time already expired, it removes the entry, and the
     * empty-map check then cancels the timer.
     */
    private void startCountdown(TextView statusTv, TextView timeTv, AjtOrderDetailEntity orderEntity) {
        OrderCountdown countdown = new OrderCountdown(statusTv, timeTv, orderEntity);
        countdown.updateTimeText();
        if (countdownHolders.size() == 0) {
            toggleCountdown(false);
        } else {
            if (countdownTimer == null) {
                toggleCountdown(true);
            }else {
                if (!countdownTimer.isRunning()) {
                    toggleCountdown(true);
                }
            }
        }
    }

    /**
     * Only stores the flag; nothing in this adapter reads countdownEnabled.
     */
    public void setCountdownEnabled(boolean enabled) {
        this.countdownEnabled = enabled;
    }

    /** 清除所有倒计时 */
    public void clearCountdowns() {
        // The timer is cancelled before the map is emptied, so no tick runs against a half-cleared
        // map.
        toggleCountdown(false);
        countdownHolders.clear();
    }

    /**
     * Shows the deduction dialog when either amount is positive, otherwise goes straight to the
     * currency detail for the order.
     */
    private void dispatchDeduction(double payAmount, double deductionAmount, double expandAmount, int orderId) {
        if (deductionAmount > 0 || expandAmount > 0) {
            showDeductionDialog(payAmount, deductionAmount, expandAmount, orderId);
        } else {
            ActivityNavigator.openCurrencyDetailWithSource(BaseApplication.currentActivity, orderId, false, sourceType);
        }
    }

    private void showDeductionDialog(double payAmount, double deductionAmount, double expandAmount, int orderId) {
        DeductionAmountDialog dialog = new DeductionAmountDialog(
                BaseApplication.currentActivity, payAmount, deductionAmount, expandAmount, orderId,
                new DeductionAmountDialog.DeductionCallback() {
                    @Override
                    public void onDeductionConfirmed(double amount, String deductionSource) {
                        // Deduction sources "3" and "4" lead to the order detail screen, and any
                        // other source leads to the currency detail, both carrying sourceType.
                        if (Objects.equals(deductionSource, "3") || Objects.equals(deductionSource, "4")) {
                            ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(BaseApplication.currentActivity, NewOrderDetailActivity.class)
                                    .putExtra("OrderID", orderId).putExtra("source", sourceType));
                        } else {
                            ActivityNavigator.openCurrencyDetailWithSource(BaseApplication.currentActivity, orderId, false, sourceType);
                        }
                    }
                });
        dialog.show();
    }
}
