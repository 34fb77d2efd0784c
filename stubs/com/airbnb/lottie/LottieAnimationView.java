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
    public final LottieDrawable y = new LottieDrawable();

    /** Actions taken so far. */
    public final Set<UserActionTaken> E = new HashSet<>();

    /** Whether the animation resumes when the view is attached again (set when detached while playing). */
    public boolean C;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(y);
    }

    /** Plays the range from its start, or from its end when the speed is negative. */
    public void d() {
        E.add(UserActionTaken.PLAY_OPTION);
        y.playAnimation();
    }

    public void setProgress(float progress) {
        E.add(UserActionTaken.SET_PROGRESS);
        y.setProgress(progress);
    }

    public float getProgress() {
        return y.getProgress();
    }

    public void setSpeed(float speed) {
        y.setSpeed(speed);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (C) {
            C = false;
            y.p();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (y.isAnimating()) {
            y.m();
            C = true;
        }
        super.onDetachedFromWindow();
    }
}
