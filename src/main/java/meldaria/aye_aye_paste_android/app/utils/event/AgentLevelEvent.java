package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 代理等级变化
 */
public class AgentLevelEvent {
}
