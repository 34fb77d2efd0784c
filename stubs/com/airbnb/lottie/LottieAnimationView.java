// Stand-in for Lottie's animation view: shows a LottieDrawable and plays, pauses and seeks it.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

public class LottieAnimationView extends ImageView {

    /** Actions taken on the view from code. */
    public enum UserActionTaken {
        SET_PROGRESS,
        PLAY_OPTION
    }

    /** The drawable that holds progress, speed and range, and runs the animation. */
    public final LottieDrawable lottieDrawable = new LottieDrawable();

    /** Actions taken so far. */
    public final Set<UserActionTaken> userActionsTaken = new HashSet<>();

    /** Whether the animation resumes when the view is attached again (set when detached while playing). */
    public boolean wasAnimatingWhenDetached;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(lottieDrawable);
    }

    /** Plays the range from its start, or from its end when the speed is negative. */
    public void playAnimation() {
        userActionsTaken.add(UserActionTaken.PLAY_OPTION);
        lottieDrawable.playAnimation();
    }

    public void setProgress(float progress) {
        userActionsTaken.add(UserActionTaken.SET_PROGRESS);
        lottieDrawable.setProgress(progress);
    }

    public float getProgress() {
        return lottieDrawable.getProgress();
    }

    public void setSpeed(float speed) {
        lottieDrawable.setSpeed(speed);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (wasAnimatingWhenDetached) {
            wasAnimatingWhenDetached = false;
            lottieDrawable.resumeAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (lottieDrawable.isAnimating()) {
            lottieDrawable.pauseAnimation();
            wasAnimatingWhenDetached = true;
        }
        super.onDetachedFromWindow();
    }
}
