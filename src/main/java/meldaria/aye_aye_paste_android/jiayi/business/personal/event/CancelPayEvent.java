package meldaria.aye_aye_paste_android.jiayi.business.personal.event;

/**
 * 取消支付
 *
 */

public class CancelPayEvent {

}
