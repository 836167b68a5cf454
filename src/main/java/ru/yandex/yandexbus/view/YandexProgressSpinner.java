/*
 * Shows the spinner drawable as the view's background and rotates it with rotate_clockwise from
 * construction onward. Each change of visibility stops the animation or restarts it with a newly
 * loaded copy.
 */
package ru.yandex.yandexbus.view;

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
        startAnimation();
    }

    public YandexProgressSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAnimation();
    }

    public YandexProgressSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        startAnimation();
    }

    private void startAnimation() {
        // Clearing first means a repeated start replaces the running rotation and restarts it from
        // the beginning.
        clearAnimation();
        setBackgroundResource(R.drawable.spinner);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_clockwise);
        startAnimation(animation);
    }

    private void stopAnimation() {
        // After the first stop the field is null, so later stops skip clearAnimation.
        if (animation != null) {
            clearAnimation();
            animation = null;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Any visibility other than VISIBLE stops the rotation. VISIBLE always restarts it, even
        // when the view is already shown.
        if (visibility != VISIBLE) {
            stopAnimation();
        } else if (visibility == VISIBLE) {
            startAnimation();
        }
    }
}
