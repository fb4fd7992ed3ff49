package meldaria.aye_aye_paste_android.once_card.model.event;

/**
 * detail: 次卡列表刷新事件
 */
public class OCRefreshEvent {
}
