/*
 * Maps each animation name to its animator class.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

/**
 * 可用的控件动画
 */
public enum Techniques {

    Pulse(PulseAnimator.class);

    private final Class<? extends BaseViewAnimator> animatorClazz;

    Techniques(Class<? extends BaseViewAnimator> clazz) {
        animatorClazz = clazz;
    }

    /**
     * Creates a new animator on every call through the class's no-argument constructor; any
     * failure is rethrown as IllegalStateException.
     */
    public BaseViewAnimator getAnimator() {
        try {
            return animatorClazz.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("can not init animator instance", e);
        }
    }
}
