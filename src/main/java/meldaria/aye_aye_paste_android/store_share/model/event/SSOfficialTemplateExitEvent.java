package meldaria.aye_aye_paste_android.store_share.model.event;

/**
 * detail: 关闭官方模板页事件
 */
public class SSOfficialTemplateExitEvent {
}
