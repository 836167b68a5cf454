/*
 * Builds a two-step bounce: the returned animation moves a view by offset pixels, and its listener
 * then starts a reverse animation back to rest on the same view.
 */
package ru.yandex.yandexbus.utils.util;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    private static final int BOUNCE_DURATION = 200;
    
    public static Animation getBounceAnimation(final View viewToAnimate, final int offset) {

        // Only the Y delta changes and it is in absolute pixels, so a negative offset moves the
        // view up and a positive one down.
        Animation bounceUp = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
                offset);

        bounceUp.setDuration(BOUNCE_DURATION);
        bounceUp.setInterpolator(new DecelerateInterpolator());
        bounceUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs from offset back to 0 and is started on viewToAnimate, so the caller must
                // start the returned animation on that same view; each half lasts 200 ms.
                final Animation bounceDown = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, 0, Animation.ABSOLUTE, offset, Animation.ABSOLUTE,
                        0.0f);

                bounceDown.setDuration(BOUNCE_DURATION);
                bounceDown.setInterpolator(new AccelerateInterpolator());
                viewToAnimate.startAnimation(bounceDown);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return bounceUp;
    }
}
