/*
 * Plays a looping hand-gesture demo. A hand rises and taps with a fading, growing ripple. It then
 * slides down while the preview panel drops into view, fades out, and the preview slides back up
 * after a pause. start builds a fresh AnimatorSet on each call, and a listener resets and restarts
 * it whenever it ends without being cancelled. cancel stops the loop and restores the starting
 * pose. reset depends on the preview container's measured height, so it only places the preview
 * correctly after layout.
 */
package ru.yandex.searchlib.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import ru.yandex.searchlib.component.splash.R;
import ru.yandex.searchlib.util.ViewUtils;

class HandSplashAnimationHolder implements SplashAnimationHolder {

    private final View previewContainer;
    private final View handContainer;
    private final ImageView handTapFeedback;
    private final ImageView handTap;
    /**
     * Pixel distance the hand rises before tapping; the downward move starts from this offset.
     */
    private final int handUpOffset;
    private Animator animatorSet;

    public HandSplashAnimationHolder(Activity activity) {
        previewContainer = ViewUtils.findActivityView(activity, R.id.preview_container);
        handContainer = ViewUtils.findActivityView(activity, R.id.hand_container);
        handTapFeedback = (ImageView) ViewUtils.findActivityView(activity, R.id.hand_tap_feedback);
        handTap = (ImageView) ViewUtils.findActivityView(activity, R.id.hand_tap);
        handUpOffset = activity.getResources().getDimensionPixelOffset(
            R.dimen.searchlib_splashscreen_new_hand_up_animation);
    }

    @Override
    public final void reset() {
        handTap.setAlpha(0f);
        handContainer.setTranslationY(0f);
        handContainer.setAlpha(1f);
        handTapFeedback.setAlpha(0f);

        // Hides the preview above its slot by its own height, e.g. a height of 300 gives a
        // translationY of -300, which matches previewShow's start value.
        previewContainer.setTranslationY(-previewContainer.getHeight());
    }

    @Override
    public final void start() {
        final ObjectAnimator handUp = ObjectAnimator.ofFloat(handContainer, View.TRANSLATION_Y, 0f, -handUpOffset)
                .setDuration(300);
        // The hand waits 400 ms before rising.
        handUp.setStartDelay(400);

        final ObjectAnimator handTapSizeChange = ObjectAnimator.ofPropertyValuesHolder(handTapFeedback,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 3f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 3f))
                .setDuration(300);
        final ObjectAnimator handTapShow = ObjectAnimator.ofFloat(handTap, View.ALPHA, 0f, 1f).setDuration(200);
        final ObjectAnimator handTapHide = createFadeOutAnimator(handTap).setDuration(300);
        // The hand travels from -offset to height - offset, a drop of exactly the preview height,
        // which is the same distance previewShow covers in the same 500 ms, so the two move
        // together.
        final ObjectAnimator handDown = ObjectAnimator.ofFloat(handContainer, View.TRANSLATION_Y,
                -handUpOffset, previewContainer.getHeight() - handUpOffset)
                .setDuration(500);
        handDown.setInterpolator(new AccelerateInterpolator());

        final ObjectAnimator handContainerHide = createFadeOutAnimator(handContainer).setDuration(300);
        handContainerHide.setInterpolator(new AccelerateInterpolator());
        final ObjectAnimator previewShow = ObjectAnimator.ofFloat(previewContainer, View.TRANSLATION_Y,
                -previewContainer.getHeight(),
                0f)
                .setDuration(500);
        previewShow.setInterpolator(new AccelerateInterpolator());
        final ObjectAnimator previewHide = ObjectAnimator.ofFloat(previewContainer, View.TRANSLATION_Y,
                0f, -previewContainer.getHeight())
                .setDuration(500);
        previewHide.setStartDelay(2500);
        previewHide.setInterpolator(new AccelerateInterpolator());

        final AnimatorSet set = new AnimatorSet();

        // Timeline: a 400 ms delay plus 300 ms for handUp, then 200 ms for handTapShow, then the
        // 300 ms ripple, then 500 ms for handDown together with previewShow, then both 300 ms
        // fades, then previewHide after its 2500 ms delay and 500 ms run. In total,
        // 400+300+200+300+500+300+2500+500 = 5000 ms per loop.
        set.play(handUp).before(handTapShow);
        set.play(handTapSizeChange).after(handTapShow);
        set.play(handTapSizeChange).before(handDown);
        set.play(handTapShow).before(handDown);
        set.play(handDown).with(previewShow);
        set.play(handContainerHide)
                .with(handTapHide)
                .after(handDown)
                .before(previewHide);
        set.addListener(new AnimatorListenerAdapter() {

            // The flag belongs to one set, because a new listener is made on each start; Android
            // calls onAnimationEnd after onAnimationCancel, so the flag keeps a cancelled set from
            // restarting.
            private boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    // Restores the start positions before replaying the same set, so each loop
                    // begins with the preview hidden and the hand at rest.
                    reset();
                    animation.start();
                }
            }
        });

        animatorSet = set;
        animatorSet.start();
    }

    @Override
    public final void cancel() {
        // The null check makes a repeated cancel, or a cancel before start, do nothing; reset
        // follows cancel so the views do not stay mid-animation.
        if (animatorSet != null) {
            animatorSet.cancel();
            reset();
            animatorSet = null;
        }
    }

    private static ObjectAnimator createFadeOutAnimator(View target) {
        return ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f);
    }
}
