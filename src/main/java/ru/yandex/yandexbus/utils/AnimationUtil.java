/*
 * Builds a two-leg bounce that slides a view vertically by a given offset and back. The returned
 * animation runs the outward leg, and its end listener starts the return leg directly on the view.
 * The caller must start the returned animation on that same view, because the return leg is always
 * applied to viewToAnimate.
 */
package ru.yandex.yandexbus.utils;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /**
     * Length of each leg in milliseconds, so a full bounce takes 400 ms.
     */
    private static final int BOUNCE_DURATION = 200;

    public static Animation getBounceAnimation(final View viewToAnimate, final int offset) {

        // Arguments are fromX, toX, fromY, toY, so the view moves only vertically by offset
        // pixels; a negative offset moves it up.
        Animation appear = new TranslateAnimation(0, 0, 0, offset);
        appear.setDuration(BOUNCE_DURATION);
        appear.setInterpolator(new DecelerateInterpolator());

        appear.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Runs the reverse path, from offset back to 0, with an accelerating curve so the
                // return mirrors the decelerating outward leg.
                Animation disappear = new TranslateAnimation(0, 0, offset, 0);
                disappear.setDuration(BOUNCE_DURATION);
                disappear.setInterpolator(new AccelerateInterpolator());

                viewToAnimate.startAnimation(disappear);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        return appear;
    }

}
