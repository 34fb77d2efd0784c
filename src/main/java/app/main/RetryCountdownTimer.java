/*
 * Countdown timer for SplashFragment that calls setProgress(5, true) on every tick and does
 * nothing when it finishes.
 */
package app.main;

import android.os.CountDownTimer;

public class RetryCountdownTimer extends CountDownTimer {
    public final SplashFragment owner;

	public RetryCountdownTimer(SplashFragment owner, long millisInFuture, long countDownInterval)  {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	/**
	 * The value passed is always 5 and does not depend on millisUntilFinished, so every tick
	 * reports the same progress value.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		owner.setProgress(5, true);
	}

	@Override
	public void onFinish() {}
}
