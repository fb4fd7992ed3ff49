package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 授权牌支付成功
 */
public class PaymentSuccessEvent {
}
