/*
 * An Animation that resizes a view's layout height on every frame between 0 and the view's
 * measured height. The target height is captured at construction, so the view should be measured
 * before this is built. A collapse ends by hiding the view with GONE, and an expand ends by
 * setting the height to WRAP_CONTENT so the view can resize freely afterwards.
 */
package ru.yandex.yandexbus.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewExpandCollapseAnimation extends Animation {

    View view;
    int targetHeight;
    boolean collapse;

    public ViewExpandCollapseAnimation(View view, boolean collapse) {
        this.view = view;
        // If the view has not been measured yet this is 0, and an expand then stays at height 0
        // until it jumps to WRAP_CONTENT on the final frame.
        targetHeight = view.getMeasuredHeight();

        this.collapse = collapse;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (collapse) {
            if (interpolatedTime == 1) {
                view.setVisibility(View.GONE);
            } else {
                // For example, a target of 200 px at interpolated time 0.25 gives a height of 150.
                view.getLayoutParams().height = (int) (targetHeight * (1.f - interpolatedTime));
            }
        } else {
            view.getLayoutParams().height = interpolatedTime == 1
                                            ? ViewGroup.LayoutParams.WRAP_CONTENT
                                            : (int) (targetHeight * interpolatedTime);
        }

        // Changing the height in the layout params has no effect until a new layout pass is
        // requested.
        view.requestLayout();
        view.invalidate();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
