/*
 * Creates LauncherViewPropertyAnimator wrappers for views and tracks animators. A shared end
 * listener removes each finished animator from the weak map and decrements activeCount.
 */
package com.yandex.common.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.WeakHashMap;

public class AnimUtils {

    private static final Logger log = Logger.create("AnimUtils");

    /**
     * Weak keys let an animator that is no longer referenced elsewhere be garbage-collected even
     * if it never finishes.
     */
    private static final WeakHashMap<Animator, Object> animators = new WeakHashMap<Animator, Object>();
    private static final Animator.AnimatorListener endListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            onAnimationFinished(animation);
        }
    };

    private static int activeCount = 0;

    public static LauncherViewPropertyAnimator animate(View view) {
        return new LauncherViewPropertyAnimator(view);
    }

    private static void onAnimationFinished(Animator animation) {
        Animator finished = animation;

        // Forget the animator
        animators.remove(finished);
        --activeCount;
    }
}
