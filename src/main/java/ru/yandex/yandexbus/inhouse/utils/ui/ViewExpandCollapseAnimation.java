/*
 * Animates a view's layout height between zero and its measured height, collapsing it and then
 * hiding it with GONE, or expanding it and ending at WRAP_CONTENT.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class ViewExpandCollapseAnimation extends Animation {

    View view;
    boolean collapse;
    int targetHeight;

    public ViewExpandCollapseAnimation(View view, boolean collapse) {
        this.view = view;
        // Read once here, so the view must already be measured; an unmeasured view reports 0 and
        // stays at 0 height until the last frame.
        this.targetHeight = view.getMeasuredHeight();
        this.collapse = collapse;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        if (collapse) {
            if (interpolatedTime == 1) {
                view.setVisibility(View.GONE);
            } else {
                // With targetHeight 200, an interpolatedTime of 0.25 sets the height to 150.
                view.getLayoutParams().height = (int) (targetHeight * (1 - interpolatedTime));
            }
        } else {
            view.getLayoutParams().height = interpolatedTime == 1 ? LinearLayout.LayoutParams.WRAP_CONTENT
                    : (int) (targetHeight * interpolatedTime);
        }
        view.requestLayout();
        view.invalidate();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
