// Stand-in for Lottie's drawable: animates a progress value (drawn as a ring) within a min/max range;
// the ring's centre shows what a tap does.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Progress runs from 0 to 1; a whole pass at speed 1 takes FULL_PASS_MS. A negative speed plays
 * backwards. Progress always stays inside the min/max range.
 */
public class LottieDrawable extends Drawable {

    public static final long FULL_PASS_MS = 1000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private float minProgress = 0f;
    private float maxProgress = 1f;
    private float speed = 1f;
    private ValueAnimator animator;

    public float getProgress() {
        return progress;
    }

    public void setProgress(float value) {
        progress = Math.max(minProgress, Math.min(maxProgress, value));
        invalidateSelf();
    }

    public void setSpeed(float value) {
        speed = value;
    }

    /** Sets the range the animation plays in; the current progress is moved into it. */
    public void setMinAndMaxProgress(float min, float max) {
        // A min above max is swapped into order here, unlike Lottie, which throws
        // IllegalArgumentException.
        minProgress = Math.max(0f, Math.min(min, max));
        maxProgress = Math.min(1f, Math.max(min, max));
        setProgress(progress);
    }

    /** Plays from the start of the range (its end when the speed is negative). */
    public void playAnimation() {
        pauseAnimation();
        setProgress(speed < 0 ? maxProgress : minProgress);
        resumeAnimation();
    }

    /** Resumes from the current progress towards the end of the range in the speed's direction. */
    public void resumeAnimation() {
        pauseAnimation();
        float target = speed < 0 ? minProgress : maxProgress;
        if (speed == 0f || target == progress) {
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        // Duration is the distance left times FULL_PASS_MS over the speed: 0.25 to 1 at speed 1.5
        // gives 500 ms, where Lottie uses the composition's length.
        animator.setDuration((long) (Math.abs(target - progress) * FULL_PASS_MS / Math.abs(speed)));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Pauses where it is. */
    public void pauseAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        float size = Math.min(getBounds().width(), getBounds().height());
        float stroke = size / 10f;
        oval.set(getBounds().exactCenterX() - size / 2f + stroke, getBounds().exactCenterY() - size / 2f + stroke,
                getBounds().exactCenterX() + size / 2f - stroke, getBounds().exactCenterY() + size / 2f - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.rgb(67, 160, 71));
        // A ring and a label are drawn here in place of Lottie's composition layers.
        canvas.drawArc(oval, -90f, 360f * progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 11f);
        canvas.drawText(progress < 1f ? "Connect" : "Disconnect", getBounds().exactCenterX(),
                getBounds().exactCenterY() - (paint.ascent() + paint.descent()) / 2f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
