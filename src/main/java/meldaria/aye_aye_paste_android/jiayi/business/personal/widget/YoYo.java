/*
 * Builds and starts a view animation. with() takes a fresh animator from a Techniques value,
 * AnimationComposer collects duration, repeat and an optional centre, and playOn() applies them
 * and starts the animator. The returned YoYoString keeps that animator so the caller can stop it
 * later.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.view.View;

/**
 * 控件动画: YoYo.with(动画).duration(时长).repeat(次数).playOn(控件)
 */
public class YoYo {

    public static AnimationComposer with(Techniques techniques) {
        return new AnimationComposer(techniques.getAnimator());
    }

    public static final class AnimationComposer {

        private final BaseViewAnimator animator;
        /**
         * Used when duration() is never called; repeat defaults to 0.
         */
        private long duration = 1000;
        private int repeat;
        /**
         * Set only by setCenterXY, so the animator's centre is left alone unless one was given.
         */
        private boolean isManual;
        private float centerX;
        private float centerY;

        private AnimationComposer(BaseViewAnimator animator) {
            this.animator = animator;
        }

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * @param repeat 重复次数, -1 为无限重复
         */
        public AnimationComposer repeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public AnimationComposer setCenterXY(float centerX, float centerY) {
            this.isManual = true;
            this.centerX = centerX;
            this.centerY = centerY;
            return this;
        }

        public YoYoString playOn(View target) {
            // The settings go to the animator before start(), so changing the composer afterwards
            // does not affect this run.
            animator.setTarget(target).setDuration(duration).setRepeat(repeat);
            if (isManual) {
                animator.setCenterXY(centerX, centerY);
            }
            animator.start();
            return new YoYoString(animator);
        }
    }

    public static final class YoYoString {

        private final BaseViewAnimator animator;

        private YoYoString(BaseViewAnimator animator) {
            this.animator = animator;
        }

        /**
         * @param reset 是否恢复控件的初始状态
         */
        public void stop(boolean reset) {
            // reset runs after cancel, so the view is restored only once the animation has
            // stopped.
            animator.cancel();
            if (reset) {
                animator.reset();
            }
        }
    }
}
