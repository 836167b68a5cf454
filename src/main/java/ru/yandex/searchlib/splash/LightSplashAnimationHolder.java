/*
 * Preview-only animation, picked for devices with at most two processors and no more than 1 GiB of
 * memory. The constructor hides the hand views. Each start slides the preview down from above its
 * slot over 500 ms after a 400 ms delay. There is no loop.
 */
package ru.yandex.searchlib.splash;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import ru.yandex.searchlib.component.splash.R;
import ru.yandex.searchlib.util.ViewUtils;

class LightSplashAnimationHolder implements SplashAnimationHolder {

    private final View previewContainer;
    private ObjectAnimator animator;

    public LightSplashAnimationHolder(Activity activity) {
        previewContainer = ViewUtils.findActivityView(activity, R.id.preview_container);
        ViewUtils.findActivityView(activity, R.id.hand_container).setVisibility(View.GONE);
        ((ImageView) ViewUtils.findActivityView(activity, R.id.hand_tap_feedback)).setVisibility(View.GONE);
        ((ImageView) ViewUtils.findActivityView(activity, R.id.hand_tap)).setVisibility(View.GONE);
    }

    @Override
    public final void reset() {
        // Moves the preview up by its own height so that it matches start's first frame.
        previewContainer.setTranslationY(-previewContainer.getHeight());
    }

    @Override
    public final void start() {
        animator = ObjectAnimator.ofFloat(previewContainer, View.TRANSLATION_Y,
                -previewContainer.getHeight(), 0f)
                .setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setStartDelay(400);
        animator.start();
    }

    @Override
    public final void cancel() {
        // The null check lets cancel run before start or twice; the preview stays wherever the
        // animator stopped.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
