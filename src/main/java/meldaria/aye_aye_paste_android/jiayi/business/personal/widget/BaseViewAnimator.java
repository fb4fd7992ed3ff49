/*
 * Base for view animations built on one AnimatorSet. Subclasses fill the set in prepare, and start
 * runs reset, prepare, the repeat setup and the optional reset-on-end listener before it starts
 * the set. Setters return this so configuration can be chained. setTarget must be called before
 * start, because reset writes straight to the target view. Duration, interpolator, start delay and
 * listeners set on the shared AnimatorSet stay in force across start calls until they are changed.
 */
package meldaria.aye_aye_paste_android.jiayi.business.personal.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class BaseViewAnimator {

    protected View mTarget;

    protected AnimatorSet mAnimatorSet = new AnimatorSet();
    /**
     * A positive value is the total number of plays; start turns it into a repeat count one lower.
     */
    private int mRepeat = 0;//重复，0不重复，-1无限循环
    /**
     * When true, start attaches mResetListener so the view returns to its neutral state after the
     * set ends.
     */
    private boolean mRest = false;//重置原始状态
    /**
     * Set by setCenterXY; makes reset use the stored pivot instead of the view's measured center.
     */
    private boolean isManual = false;
    private float centerX;
    private float centerY;
    /**
     * One shared instance, so start can remove it before adding it and it is never attached twice
     * across repeated starts.
     */
    private final Animator.AnimatorListener mResetListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            reset();//恢复初始状态
        }
    };

    public BaseViewAnimator() {

    }

    /**
     * Subclasses add their child animations to mAnimatorSet here; start calls it after reset.
     */
    protected abstract void prepare();

    public BaseViewAnimator addAllListeners(List<Animator.AnimatorListener> listeners) {
        for (Animator.AnimatorListener listener : listeners) {
            mAnimatorSet.addListener(listener);
        }
        return this;
    }

    public BaseViewAnimator addAnimatorListener(Animator.AnimatorListener listener) {
        mAnimatorSet.addListener(listener);
        return this;
    }

    public void cancel() {
        mAnimatorSet.cancel();
    }

    public boolean isRunning() {
        return mAnimatorSet.isRunning();
    }
    public boolean isStarted() {
        return mAnimatorSet.isStarted();
    }

    /**
     * Removes all listeners from the set.
     */
    public void removeAllListener() {
        mAnimatorSet.removeAllListeners();
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        mAnimatorSet.removeListener(listener);
    }

    /**
     * Restores identity transforms so each run begins from a neutral view; needs a non-null
     * mTarget.
     */
    public void reset() {
        mTarget.setAlpha(1);
        mTarget.setScaleX(1);
        mTarget.setScaleY(1);
        mTarget.setTranslationX(0);
        mTarget.setTranslationY(0);
        mTarget.setRotation(0);
        mTarget.setRotationX(0);
        mTarget.setRotationY(0);
        // The default pivot is the measured center: a 200 by 100 view pivots at (100, 50), and
        // before measurement both values are 0.
        mTarget.setPivotX(mTarget.getMeasuredWidth() / 2.0F);
        mTarget.setPivotY(mTarget.getMeasuredHeight() / 2.0F);
        // A pivot from setCenterXY overrides the measured center.
        if (isManual) {
            mTarget.setPivotX(centerX);
            mTarget.setPivotY(centerY);
        }
    }

    public BaseViewAnimator setCenterXY(float showCenterX, float showCenterY) {
        isManual = true;
        this.centerX = showCenterX;
        this.centerY = showCenterY;
        return this;
    }

    public BaseViewAnimator setDuration(long duration) {
        mAnimatorSet.setDuration(duration);
        return this;
    }

    public BaseViewAnimator setInterpolator(Interpolator interpolator) {
        mAnimatorSet.setInterpolator(interpolator);
        return this;
    }

    public BaseViewAnimator setRepeat(int repeat) {
        mRepeat = repeat;
        return this;
    }

    public BaseViewAnimator setRest(boolean rest) {
        mRest = rest;
        return this;
    }

    public BaseViewAnimator setStartDelay(long delay) {
        mAnimatorSet.setStartDelay(delay);
        return this;
    }

    public BaseViewAnimator setTarget(View target) {
        mTarget = target;
        // The set passes the target on to its child animators; mTarget is kept separately for
        // reset.
        mAnimatorSet.setTarget(target);
        return this;
    }

    public void start() {
        // Reset runs before prepare so the subclass builds its animations from the neutral state.
        reset();
        prepare();
        if (mRepeat != 0) {
            // Every child is cast to ValueAnimator, so prepare may add only ValueAnimator
            // instances. A repeat of 3 becomes a repeat count of 2 (three plays), and -1 passes
            // through as infinite.
            for (Animator item : mAnimatorSet.getChildAnimations()) {
                ((ValueAnimator) item).setRepeatCount(mRepeat > 0 ? mRepeat - 1 : mRepeat);
            }
        }
        // Removing the listener first keeps it from being attached twice when start is called
        // again.
        mAnimatorSet.removeListener(mResetListener);
        if (mRest) {
            mAnimatorSet.addListener(mResetListener);
        }
        mAnimatorSet.start();
    }

}
