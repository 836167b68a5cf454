/*
 * Fades a view in or out as app bar progress crosses a fixed threshold, and animates only when the
 * visible state flips.
 */
package ru.yandex.yandexbus.inhouse.view.appbar;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class ViewAlphaOffsetProgressListener implements OffsetProgressAdapter.ProgressListener {

    private final View view;
    private final float threshold;
    /**
     * Taken from the view's current alpha, so the first callback does not replay an animation the
     * view is already at the end of.
     */
    private boolean visible;

    public ViewAlphaOffsetProgressListener(final View view) {
        this.view = view;
        this.visible = Float.compare(view.getAlpha(), 0.0f) != 0;
        this.threshold = 0.25f;
    }

    @Override
    public final void onProgressChanged(final float progress) {
        // The view is visible below 0.25, that is, when the bar is mostly collapsed. Progress 0.2
        // shows it and 0.3 hides it.
        final boolean visible = progress < threshold;
        if (visible == this.visible) {
            return;
        }

        this.visible = visible;

        final float alpha = visible ? 1.0f : 0.0f;
        final ViewPropertyAnimator animator = view.animate()
                .alpha(alpha)
                .setInterpolator(visible ? new DecelerateInterpolator() : new AccelerateInterpolator())
                .setDuration(180L);

        animator.start();
    }
}
