/*
 * Counts a text view up to a number with a ValueAnimator, writing each frame as "+" followed by
 * the value. The builder collects the target, how far below it to begin, and the duration. build
 * creates the animation and starts it immediately.
 */
package meldaria.aye_aye_paste_android.jiayi.business.course.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * 数字滚动动画: 文字从 (目标值 - 差值, 不小于0) 滚动到目标值, 显示为 "+数值"
 */
public class Animatrix {

    private final ValueAnimator mAnimator;

    private Animatrix(final TextView view, int target, int diffVal, long animTime) {
        // The start is never below zero: target 10 with diffVal 30 animates from 0 to 10, while
        // target 50 with diffVal 30 animates from 20 to 50.
        mAnimator = ValueAnimator.ofInt(Math.max(0, target - diffVal), target);
        mAnimator.setDuration(animTime);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setText("+" + animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    public static class Builder {

        private final TextView mView;
        private int mTarget;
        private int mDiffVal;
        /**
         * Default duration is one second; the target and difference default to 0, which animates
         * from 0 to 0.
         */
        private long mAnimTime = 1000;

        public Builder(TextView view) {
            mView = view;
        }

        public Builder setData(String data) {
            // Whitespace is trimmed before parsing; text that is not an integer throws
            // NumberFormatException, and null throws NullPointerException.
            mTarget = Integer.parseInt(data.trim());
            return this;
        }

        public Builder setAnimTime(long animTime) {
            mAnimTime = animTime;
            return this;
        }

        public Builder setDiffVal(int diffVal) {
            mDiffVal = diffVal;
            return this;
        }

        public Animatrix build() {
            return new Animatrix(mView, mTarget, mDiffVal, mAnimTime);
        }
    }
}
