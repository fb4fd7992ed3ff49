/*
 * Defines a pulse effect: the target view rises and falls twice while briefly growing in both
 * directions.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.animation.ObjectAnimator;

public class PulseAnimator extends BaseViewAnimator {
    @Override
    public void prepare() {
        // All three run at once; the view lifts 10 then 5 units and grows by 10 percent.
        mAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(mTarget, "translationY", 0f, 0, -10, 0, -5, 0, 0),
                ObjectAnimator.ofFloat(mTarget, "scaleY", 1f, 1.1f, 1),
                ObjectAnimator.ofFloat(mTarget, "scaleX", 1f, 1.1f, 1)
        );
    }
}
