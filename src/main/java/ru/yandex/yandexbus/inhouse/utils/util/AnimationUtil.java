/*
 * Builds a two-stage bounce: the returned animation moves the view down by bounceHeight pixels
 * over 200 ms while slowing. When it ends, its listener starts a second 200 ms animation that
 * accelerates the view back to its place.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {
	private static final int BOUNCE_DURATION = 200;

	public static Animation getBounceAnimation(final View viewToAnimate, int bounceHeight) {
		final int offset = bounceHeight; // in px
		Animation a = new TranslateAnimation(0, 0, 0, offset);
		a.setDuration(BOUNCE_DURATION);
		a.setInterpolator(new DecelerateInterpolator());
		// The return stage is started on viewToAnimate, so the caller should run the returned
		// animation on that same view.
		a.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Animation gravity = new TranslateAnimation(0, 0, offset, 0);
				gravity.setDuration(BOUNCE_DURATION);
				gravity.setInterpolator(new AccelerateInterpolator());
				viewToAnimate.startAnimation(gravity);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		return a;
	}
}
