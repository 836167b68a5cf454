/*
 * Applies each animated integer as the right padding of an InputFieldView's EditText, keeping the
 * other three paddings at the values the view captured after inflation.
 */
package com.yandex.passport.internal.widget;

import android.animation.ValueAnimator;

/**
 * Padding animation listener.
 */
final class InputFieldAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    private final InputFieldView view;

    private InputFieldAnimatorListener(final InputFieldView view) {
        this.view = view;
    }

    public static ValueAnimator.AnimatorUpdateListener create(final InputFieldView view) {
        return new InputFieldAnimatorListener(view);
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
       // The animated value must be an Integer, which is what ValueAnimator.ofInt produces.
       view.editText.setPadding(view.paddingLeft,
                view.paddingTop,
                (Integer) animation.getAnimatedValue(),
                view.paddingBottom);
    }

}
