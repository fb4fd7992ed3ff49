/*
 * Holds one boolean switch state behind a getter and setter; it reads false until set.
 */
package meldaria.aye_aye_paste_android.store.event;

/**
 * 设置按钮开关的事件
 */

public class ToggleEvent {


    /**
     * 按钮的开关状态
     */
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
