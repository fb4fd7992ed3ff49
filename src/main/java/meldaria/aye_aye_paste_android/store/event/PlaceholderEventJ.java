package meldaria.aye_aye_paste_android.store.event;

/**
 * 消息事件
 */
public class PlaceholderEventJ {
}
