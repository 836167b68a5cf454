/*
 * Adapts a ValueAnimator update callback into a call on BackgroundScreen. The screen, a point and
 * a progress value are captured once by create, and every animation frame passes them, together
 * with the running animator, to a static BackgroundScreen method.
 */
package com.yandex.passport.internal.ui.domik.background;

import android.animation.ValueAnimator;
import android.graphics.Point;

final class BackgroundAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final BackgroundScreen owner;
    private final Point point;
    private final float progress;

    private BackgroundAnimatorListener(BackgroundScreen owner, Point point, float progress) {
        this.owner = owner;
        this.point = point;
        this.progress = progress;
    }

    public static ValueAnimator.AnimatorUpdateListener create(BackgroundScreen owner, Point point, float progress) {
        return new BackgroundAnimatorListener(owner, point, progress);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        BackgroundScreen.access$2300(owner, point, progress, animator);
    }
}
