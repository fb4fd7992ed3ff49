/*
 * Shows the outcome of opening an order. If the "qrCode" argument is an http URL, it shows that QR
 * image. If a serialized order comes in "data" instead, it draws a payment area chosen by the
 * order's payType. For payType below 3, the order is fetched again from the server, the area is
 * drawn from the answer, and a status poll starts on a main-thread Handler, repeating every
 * pollIntervalMs while polling is set. Status answers come from the poll, the refresh button or
 * event 141; a status above 1 stops polling, and status 2 opens one paid dialog whose buttons
 * report a string through resultCallback.
 */
package meldaria.aye_aye_paste_android.retail.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import meldaria.aye_aye_paste_android.R;
import meldaria.aye_aye_paste_android.app.activity.scan.zxing.QrCodeUtils;
import meldaria.aye_aye_paste_android.app.base.BaseFragment;
import meldaria.aye_aye_paste_android.app.bean.ResultCode;
import meldaria.aye_aye_paste_android.app.dialog.BottomSureDialog;
import meldaria.aye_aye_paste_android.app.utils.JsonUtils;
import meldaria.aye_aye_paste_android.app.utils.gimage.ImageLoader2;
import meldaria.aye_aye_paste_android.app.utils.http.ApiRequests;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest;
import meldaria.aye_aye_paste_android.app.utils.http.HttpRequest2;
import meldaria.aye_aye_paste_android.jiayi.common.base.BaseEventBus;
import meldaria.aye_aye_paste_android.jiayi.common.utils.EventBusUtils;
import meldaria.aye_aye_paste_android.retail.bean.OpenStandardRspBean;
import meldaria.aye_aye_paste_android.retail.bean.OpenStandardStatusRspBean;
import meldaria.aye_aye_paste_android.store_share.utils.callback.DevCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import dev.utils.app.toast.ToastUtils;
import dev.utils.common.DevStringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import meldaria.aye_aye_paste_android.app.utils.http.HttpCallback;

/**
 * @desc : 开单结果页
 */
public class OpenOrderResultImplFragment extends BaseFragment {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.rg_share_type)
    RadioGroup rgShareType;
    @BindView(R.id.rb_xcx)
    RadioButton rbXcx;
    @BindView(R.id.rb_wxewm)
    RadioButton rbWxewm;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.lay_root)
    View layRoot;

    @BindView(R.id.tv_select_tip)
    TextView tvSelectTip;

    /**
     * Set from the incoming order when its payType is -1 and read only in the payType 1 branch of
     * updateQrByPayType. It keeps that value even after the fetched answer replaces
     * openStandardRsp.
     */
    private boolean selectTipHidden = false;
    /** 轮询间隔：10 秒 */
    private static final long pollIntervalMs = 10_000L;

    Unbinder unbinder;
    /**
     * Set by the host through setResultCallback. The paid dialog's buttons call it with "default"
     * or with "open_once_card@" plus the status JSON, without a null check, so it must be set
     * before a paid status can arrive.
     */
    private DevCallback<String> resultCallback;

    /**
     * Stays null when the fragment shows only the "qrCode" image; in that case refresh, event 141
     * and startPolling all do nothing.
     */
    private OpenStandardRspBean openStandardRsp;
    /**
     * Non-null while a paid dialog is open. showPaidDialog returns early then, so repeated paid
     * answers from polling or refresh do not stack dialogs; each button and any dismissal reset it
     * to null.
     */
    private BottomSureDialog sureDialog;

    private Handler pollHandler;
    private Runnable pollRunnable;
    /**
     * True from startPolling until stopPolling. The runnable re-queues itself only while this is
     * set, and onResume reads it to decide whether to restart.
     */
    private boolean polling = false;

    public void setResultCallback(DevCallback<String> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root view is reused, but it must first be detached from its old parent, because
        // a View can have only one parent. It is bound and registered again, as onDestroyView
        // undid both; setup runs only on first inflation.
        if (rView != null) {
            ViewGroup viewGroup = (ViewGroup) rView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rView);
            }
            unbinder = ButterKnife.bind(this, rView);
            EventBusUtils.register(this);
            return rView;
        } else {
            final View view = inflater.inflate(R.layout.fragment_open_order_result_impl, container, false);
            mContext = view.getContext();
            rView = view;
            unbinder = ButterKnife.bind(this, view);

            EventBusUtils.register(this);
            initView();
            initListener();
            initPollTask();
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Polling is cleared here, so when a cached view is reused, onResume finds polling false
        // and does not restart; only startPolling begins a new chain.
        stopPolling();
        EventBusUtils.unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Delivered on the main thread. Code 141 runs a status query with no toast, but its answer can
     * still open the paid dialog or stop polling like a poll answer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBus eventBus) {
        // 事件码 141：重新查询支付状态
        if (eventBus.code == 141) {
            if (openStandardRsp != null && DevStringUtils.isNotEmpty(openStandardRsp.orderCode)) {
                queryPayStatus(openStandardRsp.orderCode, openStandardRsp.payOrderType, false);
            }
        }
    }

    private void initListener() {
        tvRefresh.setOnClickListener(v -> onRefreshClick(v));
    }

    private void initView() {
        // Reads the arguments "qrCode", "data" and "orderType". A qrCode starting with "http" wins
        // over data, and if neither applies, no part of the view is set up. Example: orderType 70
        // shows the service-progress tip; any other value shows the mini-program payment tip.
        String qrCode = getArguments().getString("qrCode");
        String data = getArguments().getString("data");
        if (DevStringUtils.isNotEmpty(qrCode) && qrCode.startsWith("http")) { //开单结果
            //订单结果页，显示二维码
            int orderType = getArguments().getInt("orderType",0);
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(orderType == 70 ? "请联系客户扫码查看服务进度" :"请联系客户在小程序完成支付");
            ivQrCode.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage(requireContext(), qrCode, ivQrCode, 0, 0, 10);

        } else if (DevStringUtils.isNotEmpty(data)) { //开单页去结算
            openStandardRsp = JsonUtils.fromJson(data, OpenStandardRspBean.class);
            //标记是否需要隐藏选择提示
            selectTipHidden = openStandardRsp.payType == -1;
            // Orders with payType below 3 (1, 2, and also -1 or 0) are fetched again and then
            // polled. Those with 3 or more are drawn straight from the passed data, with no server
            // call and no polling. For example, payType 4 shows wxaQrPic at once.
            if (openStandardRsp.payType < 3) {
                fetchOpenStandard(String.valueOf(openStandardRsp.orderId), openStandardRsp.orderCode, openStandardRsp.payOrderType,
                        new DevCallback<OpenStandardRspBean>() {
                            @Override public void callback(OpenStandardRspBean params) {
                                super.callback(params);
                                // An answer that comes after the screen was left is dropped, so no
                                // polling starts for a screen that is gone.
                                if (getView() == null) return;
                                // payOrderType is carried over from the incoming data onto the
                                // fetched bean, so later status queries use the caller's value,
                                // not the one in the answer.
                                int t = openStandardRsp.payOrderType;
                                openStandardRsp = params; // 以后台最新为准
                                openStandardRsp.payOrderType = t;
                                updateQrByPayType();
                                startPolling(); // 进入界面自动开始轮询
                            }
                        });
            } else {
                updateQrByPayType();
            }
        }
    }

    /** 请求 openStandard：订单进入结算页展示二维码用 */
    private void fetchOpenStandard(String orderId, String orderCode, int payOrderType, DevCallback<OpenStandardRspBean> callback) {
        // The callback runs only for a successful answer that parses into a bean. An error answer
        // is toasted and a network failure is ignored; in both cases nothing is drawn and no
        // polling starts.
        HttpRequest2 url = ApiRequests.payOrderByType(orderId, orderCode, payOrderType, 3);
        HttpRequest.postJsonAction(url, new HttpCallback() {
            @Override public void onSuccess(HttpRequest2 request, JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    OpenStandardRspBean bean = JsonUtils.fromJson(resultCode.getData(), OpenStandardRspBean.class);
                    if (bean != null) callback.callback(bean);
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
            @Override public void onFailure(HttpRequest2 request, Exception e) { /* 忽略 */ }
        });
    }

    /** 请求 queryStatus：1=未支付 2=已支付 3=支付失败 4/5=已取消 */
    private void queryPayStatus(String orderCode, int payOrderType, boolean showToast) {
        // Example: payStatus 1 changes nothing, so polling continues. payStatus 2 opens the dialog
        // and stops polling. payStatus 4 stops polling with no dialog, and shows "订单已取消" only when
        // showToast is true.
        HttpRequest2 url = ApiRequests.getPayOrderStatus(orderCode, payOrderType);
        HttpRequest.postJsonAction(url, new HttpCallback() {
            @Override public void onSuccess(HttpRequest2 request, JSONObject json) {
                ResultCode resultCode = ResultCode.getResultCode(json.toString());
                if (resultCode.isSuccess()) {
                    OpenStandardStatusRspBean statusRsp = JsonUtils.fromJson(resultCode.getData(), OpenStandardStatusRspBean.class);
                    if (statusRsp != null) {
                        if (statusRsp.payStatus == 2) {
                            showPaidDialog(statusRsp);      // 已支付 → 弹窗
                        }
                        if (statusRsp.payStatus > 1) {
                            stopPolling();                  // 状态大于 1 时停止轮询
                        }
                        if (showToast) {
                            showPayStatusMessage(statusRsp.payStatus);
                        }
                    }
                } else {
                    ToastUtils.showShort(resultCode.getMessage());
                }
            }
            @Override public void onFailure(HttpRequest2 request, Exception e) { /* 忽略 */ }
        });
    }

    private void showPayStatusMessage(int payStatus) {
        // A status outside 1 to 5 shows no message.
        switch (payStatus) {
            case 1: // 未支付
                ToastUtils.showShort("客户还未支付");
                break;
            case 2: // 已支付
                // 已支付由弹窗处理
                break;
            case 3: // 支付失败
                ToastUtils.showShort("支付失败");
                break;
            case 4: // 已取消
            case 5: // 已取消
                ToastUtils.showShort("订单已取消");
                break;
        }
    }

    /** 根据支付方式渲染二维码区域 */
    private void updateQrByPayType() {
        // A payType that matches no case, such as -1 or 0, changes no view.
        switch (openStandardRsp.payType) {
            case 4: //扫码查看服务进度
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("请联系客户扫码查看服务进度");
                ivQrCode.setVisibility(View.VISIBLE);
            
                ImageLoader2.getInstance().loadImage(requireContext(), openStandardRsp.wxaQrPic, ivQrCode, 0, 0, 10);
                break;
            case 1: //小程序支付（可切换为付款码）
                rgShareType.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("请联系客户在小程序完成支付");
                //选项提示
                tvSelectTip.setVisibility(selectTipHidden ? View.GONE : View.VISIBLE);
                ivQrCode.setVisibility(View.VISIBLE);
                tvRefresh.setVisibility(View.VISIBLE);
                //默认小程序码
                ImageLoader2.getInstance().loadImage(requireContext(), openStandardRsp.wxaQrPic, ivQrCode, 0, 0, 10);
                //切换类型
                rgShareType.setOnCheckedChangeListener((group, checkedId) -> onShareTypeChecked(group, checkedId));
                break;
            case 2: //移动支付：微信/支付宝付款码
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("请联系客户打开微信或支付宝的扫一扫，\n扫码完成支付");
                tvRefresh.setVisibility(View.VISIBLE);
                ivQrCode.setVisibility(View.VISIBLE);
                // Unlike cases 1 and 4, which load the server image wxaQrPic through ImageLoader2,
                // this case draws the code locally from payUrl.
                QrCodeUtils.loadQrCodeImage(requireContext(), ivQrCode, openStandardRsp.payUrl,"");
                break;
            case 3: //隐藏二维码区域
                layRoot.setVisibility(View.GONE);
                break;
        }
    }

    /** 切换「小程序码 / 微信/支付宝付款码」 */
    private void onShareTypeChecked(RadioGroup group, int checkedId) {
        if (openStandardRsp.payType != 1) return; // 仅 payType 为 1 时切换
        // Blanks the image first, so the previous code is not left on screen while the other one
        // loads.
        ivQrCode.setImageResource(R.drawable.white);
        if (checkedId == R.id.rb_xcx) {
            tvTip.setText("请联系客户在小程序完成支付");
            ImageLoader2.getInstance().loadImage(requireContext(), openStandardRsp.wxaQrPic, ivQrCode, 0, 0, 10);
        } else {
            tvTip.setText("请联系客户打开微信或支付宝的扫一扫，\n扫码完成支付");
            QrCodeUtils.loadQrCodeImage(requireContext(), ivQrCode, openStandardRsp.payUrl,"");
        }
    }

    /** 手动刷新 */
    private void onRefreshClick(View v) {
        // Manual refresh is the only caller that passes showToast as true, so the user sees a
        // message for statuses 1, 3, 4 and 5.
        if (openStandardRsp != null) queryPayStatus(openStandardRsp.orderCode, openStandardRsp.payOrderType, true);
    }

    /** 已支付弹窗 */
    private void showPaidDialog(OpenStandardStatusRspBean statusRsp) {
        if (sureDialog != null) return;
        sureDialog = new BottomSureDialog(requireContext());
        sureDialog.show();
        // isContainOnceCard == 1 gives a two-button prompt whose confirm passes the status JSON
        // after "open_once_card@". Any other value gives a confirm that reports "default".
        if (statusRsp != null && statusRsp.isContainOnceCard == 1) {
            sureDialog.setTitle("客户已完成支付");
            sureDialog.setContent("套餐卡内所有项目的已发放至客户账号\n是否立即代客开单，预约服务？");
            sureDialog.setLeftText("暂不");
            sureDialog.setRightText("开单预约");
            sureDialog.setListener(new BottomSureDialog.ClickCallback() {
                @Override public void onConfirm() {
                    sureDialog = null;
                    resultCallback.callback("open_once_card@" + JsonUtils.toJson(statusRsp));
                }
                @Override public void onCancel() {
                    sureDialog = null;
                    resultCallback.callback("default");
                }
            });
            // Dismissal also clears the field, which covers closes that come through neither
            // button; otherwise a later paid answer could not open a dialog again.
            sureDialog.setOnDismissListener(dialog -> sureDialog = null);
        } else {
            sureDialog.setContent("客户完成支付，请尽快开始服务。");
            sureDialog.setLeftVisible(true).setRightText("确定").setListener(new BottomSureDialog.ClickCallback() {
                @Override public void onConfirm() {
                    sureDialog = null;
                    resultCallback.callback("default");
                }
                @Override public void onCancel() {
                    sureDialog = null;
                }
            });
            sureDialog.setOnDismissListener(dialog -> sureDialog = null);
        }
    }

    /** 启动轮询（10s） */
    private void startPolling() {
        // Returns without queuing when a chain is already running, so a second call cannot start a
        // parallel poll. It also needs a non-empty order code.
        if (polling || openStandardRsp == null || !DevStringUtils.isNotEmpty(openStandardRsp.orderCode)) return;
        polling = true;
        // The first query runs at once, and each run re-queues itself. Example: starting at 0 s,
        // queries go out at 0, 10 and 20 s until a status above 1 arrives.
        pollHandler.post(pollRunnable);
    }
    /** 停止轮询 */
    private void stopPolling() {
        polling = false;
        // removeCallbacks drops only the queued run. A query already sent still delivers its
        // answer, which can still open the paid dialog.
        if (pollHandler != null && pollRunnable != null) pollHandler.removeCallbacks(pollRunnable);
    }

    /** 轮询任务初始化 */
    private void initPollTask() {
        pollHandler = new Handler(Looper.getMainLooper());
        pollRunnable = new Runnable() {
            @Override public void run() {
                // With no order code, the runnable neither queries nor re-queues, which ends the
                // chain while polling stays true.
                if (openStandardRsp != null && DevStringUtils.isNotEmpty(openStandardRsp.orderCode)) {
                    queryPayStatus(openStandardRsp.orderCode, openStandardRsp.payOrderType, false);
                    // The next run is queued right after the request is sent, not after its
                    // answer, so a slow answer can overlap the following query.
                    if (polling) pollHandler.postDelayed(this, pollIntervalMs);
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling that a pause held goes on at once, with a single queued poll.
        if (polling) {
            pollHandler.removeCallbacks(pollRunnable);
            pollHandler.post(pollRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The queued poll is dropped while the screen is away. polling stays set, so onResume goes
        // on polling; a final status answered meanwhile clears it.
        if (pollHandler != null) pollHandler.removeCallbacks(pollRunnable);
    }
}
