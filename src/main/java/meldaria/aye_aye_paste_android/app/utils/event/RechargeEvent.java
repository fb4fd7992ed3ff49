/*
 * Carries one success flag, fixed at construction and read through isSuccess.
 */
package meldaria.aye_aye_paste_android.app.utils.event;

/**
 * detail: 充值结果
 */
public class RechargeEvent {
    private final boolean success;

    public RechargeEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
