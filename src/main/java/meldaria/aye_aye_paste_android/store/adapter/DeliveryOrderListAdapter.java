/*
 * Binds order rows for delivery and pickup orders: status text, product image, quantity, freight
 * and goods amounts, and up to two action buttons. Button visibility, label and style depend on
 * orderStatus, orderType, contractButton and voucherCount. An unpaid order without a contract
 * button gets a live countdown to expireTime. Active countdowns live in the timers map keyed by
 * orderId. One lazily created CountdownTimer ticks them all through a Handler, and removeTimer and
 * startCountdown start or cancel it as the map fills or empties. When a countdown reaches one
 * second or less, its entry is removed and onCountdownFinished is called on the listener.
 * clearTimers cancels ticking and empties the map.
 */
package meldaria.aye_aye_paste_android.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.utils.ActivityNavigator;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.im.utils.dev.CountdownTimer;
import meldaria.aye_aye_paste_android.store.activity.AATOrderDetailActivity;
import meldaria.aye_aye_paste_android.store.bean.DeliveryOrderListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.support.annotation.NonNull;

import dev.utils.app.ClickUtils;
import dev.utils.app.HtmlUtils;
import dev.utils.app.TextViewUtils;
import dev.utils.app.ViewUtils;

import dev.utils.common.CollectionUtils;
import dev.utils.common.DevConvertUtils;
import dev.utils.common.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DeliveryOrderListAdapter extends BaseQuickAdapter<DeliveryOrderListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Used only to resolve colors. Navigation goes through BaseApplication.currentActivity
     * instead.
     */
    private Context context;

    public DeliveryOrderListAdapter(Context context) {
        super(R.layout.item_delivery_order_list);
        this.context = context;
    }

    /**
     * The left-button and countdown callbacks check it for null. The pay-freight tap calls it
     * directly, so it must be set before unpaid rows without a contract button are tapped.
     */
    private OrderActionListener listener;

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DeliveryOrderListBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.idol_status_tv, getOrderStatusText(item.orderStatus));

        //商品图片
        ImageLoader2.getInstance().displayImage(BaseApplication.currentActivity, item.productPic, (ImageView) helper.getView(R.id.idol_product_iv), R.drawable.shop_placeholder_loading, R.drawable.shop_placeholder_loadfail, null);
        //显示商品数量
        helper.setText(R.id.idol_product_count_tv, "共" + item.totalQuantity + "件商品");
        //商品名称
        helper.setText(R.id.idol_product_name_tv, item.productName);
        //订单编号
        helper.setText(R.id.idol_order_code_tv, (item.orderType == 2 ? "发货订单：" : "提货订单：") + item.orderCode);
        //运费
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.idol_order_freight_tv), "运费：" + HtmlUtils.addHtmlColor("¥" + item.totalFreightAmount, "#E93E3E"));
        // Each amount line is hidden unless its amount is positive. For example, a
        // totalFreightAmount of 0 removes the freight line from the row.
        ViewUtils.setVisibility(item.totalFreightAmount > 0, helper.getView(R.id.idol_order_freight_tv));
        //商品货款
        TextViewUtils.setHtmlText((TextView) helper.getView(R.id.idol_order_commodity_tv), "商品货款：" + HtmlUtils.addHtmlColor("¥" + item.totalProductAmount, "#E93E3E"));
        ViewUtils.setVisibility(item.totalProductAmount > 0, helper.getView(R.id.idol_order_commodity_tv));


        // Rows are recycled, so each status path sets the visibility and label it relies on.
        // Unpaid orders always show the bottom bar and the right button.
        if (item.orderStatus == 1) {//待支付
            helper.setGone(R.id.idol_bottom_rl, true);//底部区域显示
            helper.setGone(R.id.idol_left_btn, item.contractButton == 0);//根据是否有签署协议按钮显示左侧按钮
            helper.setGone(R.id.idol_right_btn, true);//支付或签署按钮显示
            helper.setText(R.id.idol_right_btn, item.contractButton == 1 ? "签署协议" : "支付运费");//根据是否有签署协议按钮显示支付运费或签署协议按钮文案
            helper.setBackgroundRes(R.id.idol_right_btn, R.drawable.shape_corners_30px_solid_29cda0);
            helper.setTextColor(R.id.idol_right_btn, context.getResources().getColor(R.color.white));
        } else {
            // A pickup order outside status 1 hides the whole bottom bar. A delivery order always
            // hides the left button, and its status decides the right button.
            if (item.orderType == 1) {//提货
                helper.setGone(R.id.idol_bottom_rl, false);
            } else {//发货订单
                helper.setGone(R.id.idol_left_btn, false);
                if (item.orderStatus == 3 || item.orderStatus == 4) {//待确认 or 已完成
                    helper.setText(R.id.idol_right_btn, "查看凭证");
                    helper.setBackgroundRes(R.id.idol_right_btn, R.drawable.shape_corners_30px_stroke_29cda0);
                    helper.setTextColor(R.id.idol_right_btn, context.getResources().getColor(R.color.c_29cda0));

                    // Vouchers are offered only if any exist. With voucherCount 0, a confirmed or
                    // finished order shows no bottom bar.
                    helper.setGone(R.id.idol_bottom_rl, item.voucherCount > 0);
                    helper.setGone(R.id.idol_right_btn, item.voucherCount > 0);
                } else if (item.orderStatus == 2) {
                    helper.setText(R.id.idol_right_btn, "查看付款账号");
                    helper.setBackgroundRes(R.id.idol_right_btn, R.drawable.shape_corners_30px_solid_29cda0);
                    helper.setTextColor(R.id.idol_right_btn, context.getResources().getColor(R.color.white));

                    helper.setGone(R.id.idol_bottom_rl, true);
                    helper.setGone(R.id.idol_right_btn, true);
                } else {
                    // Statuses other than 2, 3 and 4, such as cancelled (5), hide the bottom bar.
                    helper.setGone(R.id.idol_bottom_rl, false);
                    helper.setGone(R.id.idol_right_btn, false);
                }
            }

        }

        // Drops any countdown still bound to this recycled row's time view, so an earlier order's
        // timer cannot overwrite the text now shown for this order.
        removeTimersForView((TextView) helper.getView(R.id.idol_remain_time_tv));
        if (item.orderStatus == 1 && item.contractButton == 0) {//待支付 && 且隐藏签署协议按钮，显示倒计时
            TextView statusTv = helper.getView(R.id.idol_status_tv);
            TextView remainTimeTv = helper.getView(R.id.idol_remain_time_tv);
            boolean hasDeadLine = !TextUtils.isEmpty(item.expireTime);
            // Milliseconds left until expireTime. An expiry 90 seconds away gives 90000 and starts
            // a countdown. A value of 1000 or less, or a past time, blanks the text and removes
            // any timer for the order.
            long remainTime = hasDeadLine ? DateUtils.parseDate(item.expireTime).getTime() - System.currentTimeMillis() : 0L;
            if (hasDeadLine && remainTime > 1000) {
                startCountdown(statusTv, remainTimeTv, item);
            } else {
                helper.setText(R.id.idol_remain_time_tv, "");
                // Besides removing the entry, removeTimer re-checks whether the shared timer
                // should keep running.
                removeTimer(item);
            }
        } else {
            // For an unpaid order with a contract button, the time view shows contractButtonText
            // instead of a countdown. In all other cases it is blanked.
            helper.setText(R.id.idol_remain_time_tv, item.contractButton == 1 && item.orderStatus == 1 ? item.contractButtonText : "");
            removeTimer(item);
        }

        //左侧按钮
        helper.setOnClickListener(R.id.idol_left_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick, keyed by the view id, drops a repeated tap on the same
                // button.
                if (ClickUtils.isFastDoubleClick(v.getId()))
                    return;
                if (listener != null)
                    listener.onLeftButtonClick(item.orderId);
            }
        });

        //右侧按钮
        helper.setOnClickListener(R.id.idol_right_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v.getId()))
                    return;

                // Routing mirrors the labels set during binding. For an unpaid order,
                // contractButton 1 sends the contract and 0 asks the listener to pay freight. For
                // a delivery order, status 2 opens the payment account and status 3 or 4 opens the
                // vouchers.
                if (item.orderStatus == 1) {//待支付
                    if (item.contractButton == 1) {//签署协议
                        AATOrderDetailActivity.sendContract(item.orderId, false);
                    } else {//支付运费
                        listener.onRightButtonClick(item);
                    }
                } else {
                    if (item.orderType == 2) {//发货
                        if (item.orderStatus == 2) {//查看付款账号
                            // The account view and the voucher view differ only in the first
                            // boolean flag: false here, true below.
                            ActivityNavigator.openCurrencyDetailFull(BaseApplication.currentActivity, DevConvertUtils.toIntValue(item.orderId), false, true, 1);//付款账号
                        } else if (item.orderStatus == 3 || item.orderStatus == 4) {//查看凭证
                            ActivityNavigator.openCurrencyDetailFull(BaseApplication.currentActivity, DevConvertUtils.toIntValue(item.orderId), true, true, 1);//查看凭证
                        }
                    }
                }
            }
        });

        //跳转详情
        helper.setOnClickListener(R.id.idol_rl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the row body opens the order detail with orderId under "OrderID",
                // using the current activity rather than the adapter's context.
                ActivityNavigator.openIntent(BaseApplication.currentActivity, new Intent(BaseApplication.currentActivity, AATOrderDetailActivity.class).putExtra("OrderID", item.orderId));//跳转订单详情
            }
        });
    }

    //获取订单状态描述
    private String getOrderStatusText(int status) {
        // Unknown codes, including 0, give an empty label.
        String text = "";
        if (status == 1) {
            text = "待支付";
        } else if (status == 2) {
            text = "待处理";
        } else if (status == 3) {
            text = "待确认";
        } else if (status == 4) {
            text = "已完成";
        } else if (status == 5) {
            text = "已取消";
        }
        return text;
    }

    /**
     * Holds at most one countdown per order, because a second CountdownViewHolder for the same
     * orderId replaces the first under the same key.
     */
    private HashMap<String, CountdownViewHolder> timers = new HashMap<>();

    /**
     * Links an order to the TextViews of the row currently showing it. The constructor registers
     * the holder in timers, so creating one is enough for the shared timer to update it.
     */
    class CountdownViewHolder {
        TextView statusView;
        TextView remainTimeView;
        DeliveryOrderListBean.DataBean.ListBean bean;

        public CountdownViewHolder(TextView statusView, TextView remainTimeView, DeliveryOrderListBean.DataBean.ListBean bean) {
            this.statusView = statusView;
            this.remainTimeView = remainTimeView;
            this.bean = bean;
            timers.put(buildOrderKey(bean), this);
        }

        private long getRemainMillis() {
            // Recomputed from expireTime on every tick, so irregular tick timing does not build up
            // error in the displayed time.
            return DateUtils.parseDate(bean.expireTime).getTime() - System.currentTimeMillis();
        }

        public void updateCountdown() {
            long remainTime = getRemainMillis();
            if (remainTime > 1000) {
                // Example: 3,725,000 ms gives h=1, m=2, l=5 and shows 剩余时间1时2分; 125,000 ms shows
                // 剩余时间2分5秒; 45,000 ms shows 剩余时间45秒.
                long l = (remainTime / 1000) % 60;
                long m = (remainTime / 1000 / 60) % 60;
                long h = remainTime / 1000 / 60 / 60;
                // The parsed date serves only as a non-null guard before the text is written.
                Date date = DateUtils.parseDate(remainTime);

                if (remainTimeView != null && date != null) {
                    if (h <= 0 && m <= 0) {
                        remainTimeView.setText("剩余时间" + l + "秒");
                    } else if (h <= 0) {
                        remainTimeView.setText("剩余时间" + m + "分" + l + "秒");
                    } else {
                        remainTimeView.setText("剩余时间" + h + "时" + m + "分");
                    }
                }
            } else {
                // The entry removes itself, which cancels the shared timer if no countdowns
                // remain, and then notifies the listener. Exceptions thrown here are swallowed.
                try {
                    removeTimer(bean);
                    if (listener != null) {
                        listener.onCountdownFinished();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    private static String buildOrderKey(DeliveryOrderListBean.DataBean.ListBean bean) {
        if (bean == null) return null;
        // The key is the orderId as text. A null bean gives a null key.
        return bean.orderId + "";
    }

    private void removeTimersForView(TextView view) {
        // Removes entries through the iterator, so deleting during the scan does not throw
        // ConcurrentModificationException. Unlike removeTimer, this leaves the shared timer's
        // running state unchanged.
        Iterator<Map.Entry<String, CountdownViewHolder>> it = timers.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue().remainTimeView == view) {
                it.remove();
            }
        }
    }

    private void removeTimer(DeliveryOrderListBean.DataBean.ListBean bean) {
        if (bean != null) {
            timers.remove(buildOrderKey(bean));
        }

        // Keeps the timer in step with the map. It is cancelled when no countdowns remain, started
        // when it was never created or is idle, and left alone when already running.
        if (timers.size() == 0) {
            setTimerRunning(false);
        } else if (countdownTimer == null) {
            setTimerRunning(true);
        } else if (!countdownTimer.isRunning()) {
            setTimerRunning(true);
        }
    }

    private CountdownTimer countdownTimer;

    private void setTimerRunning(boolean isRunning) {
        // The timer is created on first use, even when the call only cancels it.
        if (countdownTimer == null) {
            countdownTimer = new CountdownTimer();
        }

        if (isRunning) {
            // Each start installs a new Handler bound to the calling thread's Looper. The loop
            // iterates over a copy of timers because updateCountdown can remove entries mid-loop.
            countdownTimer.setHandler(new Handler() {
                @Override
                public void handleMessage(Message mes) {
                    super.handleMessage(mes);
                    try {
                        for (Map.Entry<String, CountdownViewHolder> entry : new HashMap<>(timers).entrySet()) {
                            CountdownViewHolder cvh = entry.getValue();
                            cvh.updateCountdown();
                        }
                    } catch (Exception e) {
                    }
                }
            });
            countdownTimer.setTriggerLimit(-1);
            countdownTimer.setTime(0L, 1000L);
            countdownTimer.start();
        } else {
            countdownTimer.cancel();
        }
    }

    private void startCountdown(TextView statusView, TextView remainTimeView, DeliveryOrderListBean.DataBean.ListBean bean) {
        CountdownViewHolder cvh = new CountdownViewHolder(statusView, remainTimeView, bean);
        // Updates once right away so the remaining time appears without waiting for the first
        // tick. Then the same start/stop rule as removeTimer applies.
        cvh.updateCountdown();

        if (timers.size() == 0) {
            setTimerRunning(false);
        } else if (countdownTimer == null) {
            setTimerRunning(true);
        } else if (!countdownTimer.isRunning()) {
            setTimerRunning(true);
        }
    }

    public interface OrderActionListener {
        void onCountdownFinished();

        void onLeftButtonClick(int orderID);

        void onRightButtonClick(DeliveryOrderListBean.DataBean.ListBean bean);
    }

    /**
     * 清除计时
     */
    public void clearTimers() {
        // Cancels ticking before forgetting the countdowns. Rows bound later create fresh ones and
        // restart the timer.
        setTimerRunning(false);
        timers.clear();
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder != null) {
            final int position = holder.getAdapterPosition();
            final DeliveryOrderListBean.DataBean.ListBean bean = CollectionUtils.get(getData(), position);
            // Only unpaid orders can own a countdown, so only those are removed. The bean is
            // looked up by the recycled holder's adapter position in the current data.
            if (bean != null && bean.orderStatus == 1) {
                removeTimer(bean);
            }
        }
    }
}
