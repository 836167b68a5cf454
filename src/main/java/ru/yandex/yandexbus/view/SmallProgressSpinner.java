/*
 * Shows the small spinner drawable as the view's background and rotates it with the
 * rotate_clockwise animation from construction onward. Hiding the view clears the animation, and
 * showing it loads and starts a fresh one.
 */
package ru.yandex.yandexbus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ru.yandex.yandexbus.R;

public class SmallProgressSpinner extends View {
    Animation animation;

    public SmallProgressSpinner(Context context) {
        super(context);
        startAnimation();
    }

    public SmallProgressSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAnimation();
    }

    public SmallProgressSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        startAnimation();
    }

    private void startAnimation() {
        // Clearing any running animation first makes each call restart the rotation from the
        // beginning.
        clearAnimation();
        setBackgroundResource(R.drawable.common_spinner_s);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_clockwise);
        startAnimation(animation);
    }

    private void stopAnimation() {
        // The null check makes every hide after the first one do nothing.
        if (animation != null) {
            clearAnimation();
            animation = null;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE and GONE both stop the rotation; setting VISIBLE again restarts it, even when
        // the view was already visible.
        if (visibility != View.VISIBLE) {
            stopAnimation();
        } else if (visibility == View.VISIBLE) {
            startAnimation();
        }
    }
}
