package meldaria.aye_aye_paste_android.once_card.model.event;

/**
 * detail: 关闭次卡官方模板页事件
 */
public class OCOfficialTemplateExitEvent {
}
