package meldaria.aye_aye_paste_android.store_share.model.event;

/**
 * detail: 活动列表刷新事件
 */
public class SSRefreshEvent {
}
