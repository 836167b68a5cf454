/*
 * Turns a stream of sound levels into CircleView animations. Each level sets a target radius
 * between one third of the view's measured height and the full height, scaled against the loudest
 * level seen so far. When the target reaches the minimum, the circle starts a pulse that fades
 * toward 0.1 alpha. The next positive level cancels that pulse and fades back to full alpha.
 */
package ru.yandex.android.search.voice.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SoundCircleViewAdapter {
    @NonNull
    CircleView circleView;
    private int minRadius;
    private int maxRadius;
    /**
     * Loudest level seen so far. It only ever grows, so each level is measured relative to the
     * loudest input since the adapter was created.
     */
    private float maxSoundLevel;
    @Nullable
    private AnimatorSet animatorSet;
    private boolean isPulsing;
    private boolean isDisabled;

    public SoundCircleViewAdapter(@NonNull final CircleView circleView) {
        this.circleView = circleView;
    }


    public void updateSoundLevel(float soundLevel) {
        // Updates are dropped while the circle is not visible or the disabled flag is set, so no
        // animators are created for a hidden view.
        if (circleView.getVisibility() != View.VISIBLE
                || isDisabled) {
            return;
        }
        animateToSoundLevel(soundLevel);
        // Runs after the radius animation has started, so a positive level both moves the radius
        // and ends any running pulse.
        stopPulse(soundLevel);
    }

    public void setVisibility(int visibility) {
        circleView.setVisibility(visibility);
    }

    /**
     * For example, a height of 300 gives a maxRadius of 300 and a minRadius of 100 (integer
     * division).
     */
    public void setHeight(int h) {
        maxRadius = h;
        minRadius = h / 3;
    }

    private void animateToSoundLevel(float soundLevel) {
        setHeight(circleView.getMeasuredHeight());

        maxSoundLevel = Math.max(soundLevel, maxSoundLevel);
        // soundLevel lies in [0, maxSoundLevel] interval

        float relativeSoundLevel = maxSoundLevel != 0 ? soundLevel / maxSoundLevel : 0;

        // Example: with height 300, loudest level 10 and current level 5, the relative level is
        // 0.5 and the radius is 100 + 200 × 0.5 = 200. A level of 0 gives exactly minRadius.
        float nextRadius = minRadius + (maxRadius - minRadius) * Math.min(relativeSoundLevel, 1);

        ValueAnimator radiusAnimator = createRadiusAnimator(circleView.getRadius(), nextRadius, 100);

        // Starts the pulse only once: the 100 ms shrink plays first, then a 1200 ms fade to 0.1
        // alpha. Further minimum levels during the pulse only animate the radius.
        if (nextRadius == minRadius && !isPulsing) {
            isPulsing = true;
            animatorSet = new AnimatorSet();
            animatorSet.playSequentially(
                    radiusAnimator,
                    createAlphaAnimator(circleView.getAlpha(), 0.1f, 1200)
            );
            animatorSet.start();
        } else {
            radiusAnimator.start();
        }
    }

    private void stopPulse(float soundLevel) {
        // Circle stops pulsing only if it's pulsing and sound level is not equal to zero
        if (soundLevel > 0 && isPulsing) {
            // The set is cancelled so the fade stops midway, and alpha returns to 1 from whatever
            // value it had reached.
            if (animatorSet != null) {
                animatorSet.cancel();
                animatorSet = null;
            }
            isPulsing = false;
            ValueAnimator alphaAnimator = createAlphaAnimator(circleView.getAlpha(), 1, 100);
            alphaAnimator.start();
        }
    }

    @NonNull
    private ValueAnimator createRadiusAnimator(float startRadius, float endRadius, long duration) {
        // The animated value is read back as a Float because the animator is built with ofFloat.
        ValueAnimator radiusAnimator = ValueAnimator.ofFloat(startRadius, endRadius);
        radiusAnimator.setDuration(duration);
        radiusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                circleView.setRadius((Float) valueAnimator.getAnimatedValue());
            }
        });
        return radiusAnimator;
    }

    @NonNull
    private ValueAnimator createAlphaAnimator(float startAlpha, float endAlpha, long duration) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha);
        alphaAnimator.setDuration(duration);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                circleView.setAlpha((Float) valueAnimator.getAnimatedValue());
            }
        });
        return alphaAnimator;
    }

}
