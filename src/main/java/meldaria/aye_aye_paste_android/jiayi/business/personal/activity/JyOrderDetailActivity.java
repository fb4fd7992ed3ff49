/*
 * Shows one order's details, loaded by the order number passed in the intent, and offers actions
 * that depend on the order status: 0 is waiting for payment, 1 is paid and 2 is cancelled. Actions
 * go through the presenter, and its callbacks update this view. After a cancel or a successful
 * payment the details are loaded again. For a waiting order, the expiry time is measured against
 * network time, and a handler-started one-second countdown shows the time left and cancels the
 * order when it ends. Payment runs from a popup to the presenter, then to Ping++, and comes back
 * through onActivityResult.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.utils.AppHelper;
import meldaria.aye_aye_paste_android.app.utils.RepeatCallFilter;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.CourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.SemesterCourseActivity;
import meldaria.aye_aye_paste_android.jiayi.business.course.activity.VideoCourseDetailActivity;
import meldaria.aye_aye_paste_android.jiayi.business.personal.adapter.JyOrderDetailListAdapter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.bean.JyOrderDetailBean;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.MainEvent;
import meldaria.aye_aye_paste_android.jiayi.business.personal.event.PaySuccessEvent;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyOrderDetailContract;
import meldaria.aye_aye_paste_android.jiayi.business.personal.mvp.JyOrderDetailPresenter;
import meldaria.aye_aye_paste_android.jiayi.business.personal.utils.JiaYiPersonalUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.HintDialogUtils;
import meldaria.aye_aye_paste_android.jiayi.business.personal.widget.JyPayPopupWindow;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.base.JiaYiBaseActivity;
import meldaria.aye_aye_paste_android.jiayi.common.base.mvp.BasePresenter;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.jiayi.common.utils.JiaYiIntentUtils;
import meldaria.aye_aye_paste_android.jiayi.common.widget.StateLayout;
import meldaria.aye_aye_paste_android.store.utils.PriceFormatUtils;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.pingplusplus.android.Pingpp;

import dev.utils.common.DateUtils;
import dev.utils.common.HttpURLConnectionUtils;

import pay.PayResult;

/**
 * 订单详情
 */
public class JyOrderDetailActivity extends JiaYiBaseActivity implements JyOrderDetailContract.View {
    @BindView(R.id.aod_left_tv)
    TextView mAodLeftTv;
    @BindView(R.id.aod_right_tv)
    TextView mAodRightTv;
    @BindView(R.id.aod_view)
    View mAodView;
    @BindView(R.id.aod_pay_status_tv)
    TextView mAodPayStatusTv;
    @BindView(R.id.aod_look_course_tv)
    TextView mAodLookCourseTv;
    @BindView(R.id.aod_hint_tv)
    TextView mAodHintTv;
    @BindView(R.id.aod_rv)
    RecyclerView mAodRv;
    @BindView(R.id.aod_coupon_price_tv)
    TextView mAodCouponPriceTv;
    @BindView(R.id.aod_coupon_rl)
    RelativeLayout mAodCouponRl;
    @BindView(R.id.aod_total_price_tv)
    TextView mAodTotalPriceTv;
    @BindView(R.id.aod_line_view)
    View mAodLineView;
    @BindView(R.id.aod_order_no_tv)
    TextView mAodOrderNoTv;
    @BindView(R.id.aod_copy_tv)
    TextView mAodCopyTv;
    @BindView(R.id.aod_order_time_tv)
    TextView mAodOrderTimeTv;
    @BindView(R.id.aod_pay_time_tv)
    TextView mAodPayTimeTv;
    @BindView(R.id.aod_order_status_rl)
    RelativeLayout mAodOrderStatusRl;
    @BindView(R.id.aod_title_tv)
    TextView mAodTitleTv;
    @BindView(R.id.aod_order_line_view)
    View mAodOrderLineView;
    @BindView(R.id.aod_success_iv)
    ImageView mAodSuccessIv;
    @BindView(R.id.aod_pay_time_tip_tv)
    TextView mAodPayTimeTipTv;
    @BindView(R.id.aod_pay_away_tip_tv)
    TextView mAodPayAwayTipTv;
    @BindView(R.id.aod_pay_away_tv)
    TextView mAodPayAwayTv;
    @BindView(R.id.aod_order_no_tip_tv)
    TextView mAodOrderNoTipTv;
    @BindView(R.id.aod_order_time_tip_tv)
    TextView mAodOrderTimeTipTv;
    @BindView(R.id.rl_activity)
    RelativeLayout rl_activity;
    @BindView(R.id.tv_activity_rule)
    TextView tv_activity_rule;
    @BindView(R.id.tv_activity_money)
    TextView tv_activity_money;

    /**
     * Handler message codes: START_TIME_COUNT carries the remaining milliseconds in msg.obj, and
     * OPERATE_TIME asks for the network time to be fetched again.
     */
    private static final int START_TIME_COUNT = 0x111;
    private static final int OPERATE_TIME = 0x222;

    /**
     * Created in presenter() and used by every load, cancel, delete and pay request.
     */
    private JyOrderDetailPresenter mPresenter;
    private JyOrderDetailListAdapter mAdapter;
    /**
     * At most one countdown runs at a time; it is cancelled before a replacement starts, on paid
     * or cancelled reloads, and in onDestroy.
     */
    private TimeCount mTimeCount;
    private String mOrderNo;
    private String mPayType;
    /**
     * Stays true except when the countdown's own end cancels the order, so that automatic cancel
     * gives no toast.
     */
    private boolean mIsNeedToast = true;
    private JyOrderDetailBean mOrderDetailBean;
    /**
     * Copied from the last loaded order; the click handlers branch on it, and it is 0 until the
     * first load succeeds.
     */
    private int mOrderStatus;
    /**
     * Kept so the OPERATE_TIME retry can redo the countdown for the same expiry.
     */
    private String mExpireTime;
    /**
     * Set on the first failed network-time request and never reset, so the fetch is retried at
     * most once while the activity lives.
     */
    private boolean mIsRegain;

    /**
     * Runs on the main thread, so timers are created there rather than inside the network-time
     * callback.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_TIME_COUNT:
                    try {
                        Object object = msg.obj;
                        // A message with no time, or with something other than a Long, starts
                        // nothing; a cast failure lands in the catch.
                        if (object != null) {
                            long time = (long) object;
                            // Cancelling first keeps a reload of a waiting order from leaving two
                            // timers both ticking and both cancelling.
                            if (mTimeCount != null) {
                                mTimeCount.cancel();
                            }
                            mTimeCount = new TimeCount(time, 1000);
                            mTimeCount.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case OPERATE_TIME:
                    operateCountDown(mExpireTime);
                    break;
            }
        }
    };

    @Override
    protected BasePresenter presenter() {
        // Kept in a field as well as returned, because initData and the callbacks call it
        // directly.
        mPresenter = new JyOrderDetailPresenter(this);
        return mPresenter;
    }

    @Override
    protected int contentView() {
        return R.layout.activity_jy_order_detail;
    }

    @Override
    protected void initView() {
        setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("订单详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Null when the extra is missing; the same number is used for every later request and for
        // copying.
        mOrderNo = this.getIntent().getStringExtra("orderNo");
        mPresenter.getOrderDetailInfo(mOrderNo);
    }

    @Override
    protected void initListener() {
        mNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Ping++ results with RESULT_OK are handled; a failed or cancelled payment leaves the
        // screen unchanged.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK) {
            PayResult payResult = new PayResult(data);
            if (payResult.isSuccess()) {
                showProgress();
                // After a 2000 ms delay under a progress indicator, the order is reloaded so it
                // shows as paid, and event codes 106 (not a study-card payment) and 133 are
                // broadcast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        mPresenter.getOrderDetailInfo(mOrderNo);
                        PaySuccessEvent paySuccessEvent = new PaySuccessEvent();
                        paySuccessEvent.setPayStudyCard(false);
                        EventBusUtils.sendEvent(new BaseEventBus<PaySuccessEvent>(106, paySuccessEvent));
                        EventBusUtils.sendEvent(new BaseEventBus<>(133));
                    }
                }, 2000);
            }
        }
    }

    @OnClick({R.id.aod_copy_tv, R.id.aod_look_course_tv, R.id.aod_left_tv, R.id.aod_right_tv})
    public void onClick(View view) {
        // All four buttons share the copy button's id as the filter key, so a tap on any of them
        // can be dropped as a repeat of a tap on another.
        if (RepeatCallFilter.isDuplicateCall(R.id.aod_copy_tv)) {
            return;
        }
        switch (view.getId()) {
            case R.id.aod_copy_tv:
                AppHelper.copyToClipboardWithMessage(this, mOrderNo, "复制成功");
                break;
            case R.id.aod_look_course_tv:
                // Paid orders open purchased content and cancelled orders are deleted; for a
                // waiting order the button is hidden and the tap does nothing.
                if (mOrderStatus == 1) {
                    // orderType 1 returns to the course area; any other type opens the learning
                    // card list.
                    if (mOrderDetailBean.orderInfo.orderType == 1) {
                        if (mOrderDetailBean.orderInfo.orderProductList.size() > 0) {
                            // The first product decides the event: product type 3 sends code 108
                            // with course type 2 followed by 137, any other sends course type 1
                            // followed by 138, and an empty list sends a bare 108.
                            if (mOrderDetailBean.orderInfo.orderProductList.get(0).productType == 3) {
                                MainEvent mainEvent = new MainEvent();
                                mainEvent.setCourseType(2);
                                EventBusUtils.sendEvent(new BaseEventBus<MainEvent>(108, mainEvent));
                                EventBusUtils.sendEvent(new BaseEventBus<>(137));
                            } else {
                                MainEvent mainEvent = new MainEvent();
                                mainEvent.setCourseType(1);
                                EventBusUtils.sendEvent(new BaseEventBus<MainEvent>(108, mainEvent));
                                EventBusUtils.sendEvent(new BaseEventBus<>(138));
                            }
                        } else {
                            EventBusUtils.sendEvent(new BaseEventBus<>(108));
                        }
                        // Closes the course and order-list screens, then this one, so navigation
                        // falls back to whatever receives the 108 event.
                        ActivityUtils.finishActivity(SemesterCourseActivity.class);
                        ActivityUtils.finishActivity(CourseDetailActivity.class);
                        ActivityUtils.finishActivity(VideoCourseDetailActivity.class);
                        ActivityUtils.finishActivity(JyCourseDetailActivity.class);
                        ActivityUtils.finishActivity(JyMyOrderActivity.class);
                        finish();
                    } else {
                        JiaYiIntentUtils.startActivity(this, JyMyLearningCardActivity.class);
                    }
                } else if (mOrderStatus == 2) {
                    // Deletion runs only after confirmation, and deleteOrder closes the screen
                    // when it succeeds.
                    HintDialogUtils.showDialog(this, "提醒", "删除订单后不可恢复，确认删除？", new HintDialogUtils.DialogCallBack() {
                        @Override
                        public void onCommit() {
                            mPresenter.deleteOrder(mOrderNo);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case R.id.aod_left_tv:
                // Cancelling is offered only while the order waits for payment; the dialog's
                // commit button cancels and its other button just closes.
                if (mOrderStatus == 0) {
                    HintDialogUtils.showDialog(this, "提醒", "订单一旦取消，限时优惠可能一并失效不可恢复。确认取消？", "再等等", "取消订单", new HintDialogUtils.DialogCallBack() {
                        @Override
                        public void onCommit() {
                            mPresenter.cancelOrder(mOrderNo);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                break;
            case R.id.aod_right_tv:
                // Guards against a tap before details have loaded, when mOrderDetailBean is still
                // null.
                if (mOrderDetailBean != null && mOrderStatus == 0) {
                    showPayDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The countdown length is expiry minus network time, so the device clock does not affect it.
     * For example, expiry 5,000,000 and server time 4,100,000 give 900,000 ms, a 15-minute
     * countdown of 900 ticks. An empty expiry starts nothing.
     */
    private void operateCountDown(String expireTime) {
        if (!TextUtils.isEmpty(expireTime)) {
            // One message is taken before the request and filled in by whichever callback fires;
            // each path sends it once at most.
            Message message = mHandler.obtainMessage();
            long remainTime = DateUtils.parseLong(expireTime);
            HttpURLConnectionUtils.getNetTime(new HttpURLConnectionUtils.TimeCallback() {
                @Override
                public void onResponse(long sysTime) {
                    // A time of -1 or 0 counts as no usable time and switches the screen to the
                    // error state, from which onStateError reloads.
                    if (sysTime == -1 || sysTime == 0) {
                        mStateLayout.setStateLayout(StateLayout.STATE_ERROR);
                    } else {
                        long time = remainTime - sysTime;
                        // If the expiry has already passed, no timer starts and the hint text
                        // stays as it was.
                        if (time > 0) {
                            message.what = START_TIME_COUNT;
                            message.obj = time;
                            mHandler.sendMessage(message);
                        }
                    }
                }

                @Override
                public void onFail(Exception e) {
                    // A failure triggers one retry through OPERATE_TIME on the handler; any later
                    // failure is ignored.
                    if (!mIsRegain) {
                        mIsRegain = true;
                        message.what = OPERATE_TIME;
                        mHandler.sendMessage(message);
                    }
                }
            });
        }
    }

    /**
     * Counts down to order expiry, showing the time left in the hint on each tick and cancelling
     * the order at the end.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {//millisInFuture总计时长，countDownInterval时间间隔(一般为1000)
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //计时完毕时触发
            if (mPresenter != null) {
                // Turning the toast off before cancelling keeps the cancelOrder callback from
                // announcing a cancel the user did not ask for.
                mIsNeedToast = false;
                mPresenter.cancelOrder(mOrderNo);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程显示
            String timeInfo = JiaYiPersonalUtils.getOrderCountDownInfo(millisUntilFinished / 1000);
            // The hint reads that the order cancels itself if unpaid within the time left, and the
            // remaining time is colored by Html.fromHtml.
            String payHint = "剩余<font color ='#4CD9B6'>" + timeInfo + "</font>未支付将自动取消订单";
            mAodHintTv.setText(Html.fromHtml(payHint));
        }

    }

    /**
     * 获取支付渠道
     */
    private String getPayAwayContent(String channel) {
        // Maps the Ping++ channel codes to a display name; unknown or null channels give an empty
        // string.
        if ("alipay".equals(channel) || "alipay_wap".equals(channel)) {//支付宝
            return "支付宝";
        } else if ("wx".equals(channel) || "wx_pub".equals(channel) || "wx_wap".equals(channel)) {//微信
            return "微信";
        } else if ("user_currency".equals(channel)) {//账户余额
            return "账户余额";
        }
        return "";
    }

    /**
     * 拼接字符串，如 课程A,课次B
     */
    private String getProductName() {
        // Joins product names with commas and no comma at the end, so products A and B give "A,B"
        // and an empty list gives "".
        String productName = "";
        if (!AppHelper.isListEmpty(mOrderDetailBean.orderInfo.orderProductList)) {
            // The loop count comes from the adapter's data, while the names come from the order's
            // product list.
            int size = mAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                if ((i + 1) == mAdapter.getData().size()) {
                    productName = productName + mOrderDetailBean.orderInfo.orderProductList.get(i).productName;
                } else {
                    productName = productName + mOrderDetailBean.orderInfo.orderProductList.get(i).productName + ",";
                }
            }
        }
        return productName;
    }

    /**
     * Status text: 1 paid, 0 waiting for payment, 2 cancelled, and anything else empty.
     */
    private String getStatusContent(int status) {
        if (status == 1) {
            return "支付成功";
        } else if (status == 0) {
            return "等待支付";
        } else if (status == 2) {
            return "订单取消";
        } else {
            return "";
        }
    }

    /**
     * ping++付款
     */
    private void showPayDialog() {
        // Guards the payAmount read below; without order info no popup appears.
        if (mOrderDetailBean == null || mOrderDetailBean.orderInfo == null) {
            showToast("支付异常");
            return;
        }
        // The chosen channel is stored and sent with the order number to the presenter, whose
        // doPay callback starts Ping++.
        JyPayPopupWindow popupWindow = new JyPayPopupWindow(this, mOrderDetailBean.orderInfo.payAmount, new JyPayPopupWindow.OnPayListener() {
            @Override
            public void pay(String way) {
                mPayType = way;
                mPresenter.doPay(mOrderNo, mPayType);
            }
        });
        popupWindow.showAtLocation((View) findViewById(R.id.aod_rl), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the screen to half alpha while the popup is open; the dismiss listener restores
        // full alpha however the popup closes.
        AppHelper.setWindowAlpha(this, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppHelper.setWindowAlpha(JyOrderDetailActivity.this, 1.0f);
            }
        });
    }

    @Override
    public void cancelOrder(boolean isSuccess) {
        // On success, event code 133 is broadcast and the order is reloaded so it shows as
        // cancelled, and the countdown stops so its end cannot cancel the order again. A failure
        // changes nothing.
        if (isSuccess) {
            if (mIsNeedToast) {
                showToast("取消成功");
            }
            EventBusUtils.sendEvent(new BaseEventBus<>(133));
            if (mPresenter != null) {
                mPresenter.getOrderDetailInfo(mOrderNo);
                if (mTimeCount != null) {
                    mTimeCount.cancel();
                }
            }
        }
    }

    @Override
    public void deleteOrder(boolean isSuccess) {
        if (isSuccess) {
            EventBusUtils.sendEvent(new BaseEventBus<>(133));
            finish();
        }
    }

    @Override
    public void doPay(boolean isSuccess, String data) {
        if (isSuccess) {
            Pingpp.createPayment(JyOrderDetailActivity.this, data);
        }
    }

    @Override
    public void setOrderDetailInfo(JyOrderDetailBean data) {
        // Null data or missing order info puts the screen in the error state instead, keeping the
        // previous bean and status.
        if (data != null && data.orderInfo != null) {
            mOrderDetailBean = data;
            mOrderStatus = data.orderInfo.orderStatus;
            mAodPayStatusTv.setText(getStatusContent(mOrderStatus));
            Drawable backG = getResources().getDrawable(R.drawable.shape_gradient_fe6170_fdb18e_fed294);
            // Reset on every load because each status branch below changes which buttons show.
            mAodRightTv.setBackground(backG);
            if (mOrderStatus == 1) {
                mAodSuccessIv.setImageResource(R.drawable.my_order_sucess);
                // A paid order stops any countdown still running and points the user to courses
                // (orderType 1) or to learning cards.
                if (mOrderDetailBean.orderInfo.orderType == 1) {
                    if (mTimeCount != null) {
                        mTimeCount.cancel();
                    }
                    mAodHintTv.setText(Html.fromHtml("请前往<font color ='#4CD9B6'>学习</font><font color ='#333333'>-</font><font color ='#4CD9B6'>我的课程</font>查看"));
                } else {
                    if (mTimeCount != null) {
                        mTimeCount.cancel();
                    }
                    mAodHintTv.setText(Html.fromHtml("请前往<font color ='#4CD9B6'>我的</font><font color ='#333333'>-</font><font color ='#4CD9B6'>学习卡</font>查看"));
                }
                mAodLookCourseTv.setVisibility(View.VISIBLE);
                if (mOrderDetailBean.orderInfo.orderType == 1) {
                    mAodLookCourseTv.setText("查看课程");
                } else {
                    mAodLookCourseTv.setText("查看学习卡");
                }
                mAodLookCourseTv.setTextColor(getResources().getColor(R.color.white));
                Drawable drawable = getResources().getDrawable(R.drawable.shape_gradient_fe6170_fdb18e_fed294);
                mAodLookCourseTv.setBackground(drawable);
                mAodLeftTv.setVisibility(View.GONE);
                mAodRightTv.setVisibility(View.GONE);
            }
            // A waiting order starts the countdown from its expiry time and shows cancel and pay
            // buttons.
            if (mOrderStatus == 0) {
                mAodSuccessIv.setImageResource(R.drawable.my_order_wait);
                mExpireTime = data.orderInfo.expireTime;
                operateCountDown(mExpireTime);
                mAodLookCourseTv.setVisibility(View.GONE);
                mAodLeftTv.setVisibility(View.VISIBLE);
                mAodLeftTv.setText("取消订单");
                mAodRightTv.setVisibility(View.VISIBLE);
                mAodRightTv.setText("去付款");
            }
            // A cancelled order turns the middle button into a grey delete button and says any
            // coupon is returned.
            if (mOrderStatus == 2) {
                mAodSuccessIv.setImageResource(R.drawable.my_order_fail);
                mAodHintTv.setText("若订单使用了优惠券，将退回原账户");
                mAodLookCourseTv.setVisibility(View.VISIBLE);
                mAodLookCourseTv.setText("删除订单");
                mAodLookCourseTv.setTextColor(getResources().getColor(R.color.c_333333));
                mAodLookCourseTv.setBackground(getResources().getDrawable(R.drawable.f8f8f8));
                mAodLeftTv.setVisibility(View.GONE);
                mAodRightTv.setVisibility(View.GONE);
            }

            // Discount amounts are rounded to two decimals and trailing zeros are removed before
            // the minus sign is added; a zero amount hides the row.
            if (mOrderDetailBean.couponAmount > 0) {
                mAodCouponRl.setVisibility(View.VISIBLE);
                mAodCouponPriceTv.setText("-" + PriceFormatUtils.subZeroAndDot(PriceFormatUtils.round(mOrderDetailBean.couponAmount, 2)));
            } else
                mAodCouponRl.setVisibility(View.GONE);
            if (mOrderDetailBean.marketingCampaignAmount > 0) {
                rl_activity.setVisibility(View.VISIBLE);
                tv_activity_rule.setText(mOrderDetailBean.marketingCampaignAmountDescribe);
                tv_activity_money.setText("-" + PriceFormatUtils.subZeroAndDot(PriceFormatUtils.round(mOrderDetailBean.marketingCampaignAmount, 2)));
            } else
                rl_activity.setVisibility(View.GONE);
            // A zero or negative amount is replaced by 0.01 in the bean itself, so the total shown
            // and the amount given to the pay popup are both 0.01.
            if (mOrderDetailBean.orderInfo.payAmount <= 0)
                mOrderDetailBean.orderInfo.payAmount = 0.01;
            //只显示总计的实付金额
            mAodTotalPriceTv.setText(Html.fromHtml("<font color='#3E3E3E'>总计： </font>¥ " + PriceFormatUtils.formatDoubleData(mOrderDetailBean.orderInfo.payAmount)));
            mAodOrderNoTv.setText(mOrderDetailBean.orderInfo.orderNo);
            mAodOrderTimeTv.setText(mOrderDetailBean.orderInfo.gmtCreate);
            // gmtModified is shown as the pay time for paid orders and as the cancel time for
            // cancelled ones; waiting orders hide both rows.
            if (mOrderStatus == 1) {
                mAodPayTimeTipTv.setVisibility(View.VISIBLE);
                mAodPayTimeTv.setVisibility(View.VISIBLE);
                mAodPayTimeTipTv.setText("支付时间");
                mAodPayTimeTv.setText(mOrderDetailBean.orderInfo.gmtModified);
                mAodPayAwayTipTv.setVisibility(View.VISIBLE);
                mAodPayAwayTv.setVisibility(View.VISIBLE);
                mAodPayAwayTv.setText(getPayAwayContent(mOrderDetailBean.orderInfo.channel));
            } else if (mOrderStatus == 2) {
                mAodPayTimeTipTv.setVisibility(View.VISIBLE);
                mAodPayTimeTv.setVisibility(View.VISIBLE);
                mAodPayTimeTipTv.setText("取消时间");
                mAodPayTimeTv.setText(mOrderDetailBean.orderInfo.gmtModified);
                mAodPayAwayTipTv.setVisibility(View.GONE);
                mAodPayAwayTv.setVisibility(View.GONE);
            } else {
                mAodPayTimeTipTv.setVisibility(View.GONE);
                mAodPayTimeTv.setVisibility(View.GONE);
                mAodPayAwayTipTv.setVisibility(View.GONE);
                mAodPayAwayTv.setVisibility(View.GONE);
            }
            // The adapter is created on the first successful load with that load's orderType;
            // later loads only replace its data.
            if (mAdapter == null) {
                mAdapter = new JyOrderDetailListAdapter(this, mOrderDetailBean.orderInfo.orderType);
                mAdapter.setNewData(mOrderDetailBean.orderInfo.orderProductList);
                // Nested scrolling is off so the list scrolls with the whole page.
                mAodRv.setNestedScrollingEnabled(false);
                mAodRv.setLayoutManager(new LinearLayoutManager(this));
                mAodRv.setAdapter(mAdapter);
            } else {
                mAdapter.setNewData(mOrderDetailBean.orderInfo.orderProductList);
            }
        } else {
            //加载失败处理
            mStateLayout.setStateLayout(StateLayout.STATE_ERROR);
        }
    }

    @Override
    public void onStateError() {
        //加载错误状态刷新接口
        mPresenter.getOrderDetailInfo(mOrderNo);
    }

    @Override
    public void onStateEmpty() {
        //加载为空布局刷新接口
        mPresenter.getOrderDetailInfo(mOrderNo);
    }

    /**
     * Stopping the timer keeps its end from cancelling the order after the screen is gone, and
     * clearing the handler drops pending countdown or retry messages.
     */
    @Override
    protected void onDestroy() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
