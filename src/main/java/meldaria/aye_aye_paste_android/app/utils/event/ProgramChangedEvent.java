/*
 * Carries a source string with a change event; toString wraps that string in quotes after the
 * class name.
 */
package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 方案 (调理记录) 已保存
 */
public class ProgramChangedEvent {
    public final String source;

    public ProgramChangedEvent(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "ProgramChangedEvent{source='" + source + "'}";
    }
}
