package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 订单支付成功
 */
public class PaySuccessEvent {
}
