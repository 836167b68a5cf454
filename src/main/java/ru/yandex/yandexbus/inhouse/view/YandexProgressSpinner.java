/*
 * Shows a rotating spinner drawable for as long as the view is visible. Each constructor starts
 * the rotation at once, and setVisibility stops it when hidden and starts it again when shown.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ru.yandex.yandexbus.R;

public class YandexProgressSpinner extends View {

        Animation animation;

        public YandexProgressSpinner(Context context) {
            super(context);
            startSpinner();
        }

        public YandexProgressSpinner(Context context, AttributeSet attrs) {
            super(context, attrs);
            startSpinner();
        }

        public YandexProgressSpinner(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            startSpinner();
        }

        private void startSpinner() {
            // Clearing first means a repeated call restarts the rotation instead of stacking
            // animations.
            clearAnimation();
            // A background set by the caller, for example from layout attributes, is kept; the
            // default drawable is only a fallback.
            if (getBackground() == null) setBackgroundResource(R.drawable.spinner);
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_clockwise);
            startAnimation(animation);
        }

        private void stopSpinner() {
            // The null check makes a second stop call do nothing.
            if (animation != null) {
                clearAnimation();
                animation = null;
            }
        }

        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
            if (visibility != VISIBLE) {
                stopSpinner();
            }
            else if (visibility == VISIBLE) {
                // Each switch to VISIBLE, even one while already visible, reloads the animation
                // and restarts it from the beginning.
                startSpinner();
            }
        }
}
