/*
 * Animates a view's layout height between zero and its measured height, ending in GONE when
 * collapsing and in WRAP_CONTENT when expanding.
 */
package ru.yandex.yandexbus.utils.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public  class ViewExpandCollapseAnimation extends Animation
{
    View view;
    int targetHeight;
    boolean collapse;

    public ViewExpandCollapseAnimation(View view, boolean collapse) {
        this.view = view;
        // The height is captured once here, so the view must already be measured; a view measured
        // at 0 expands from 0 to 0 and then jumps to WRAP_CONTENT.
        this.targetHeight = view.getMeasuredHeight();
        this.collapse = collapse;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (collapse) {

            if (interpolatedTime == 1) {
                view.setVisibility(View.GONE);
            } else {

                // Collapsing sets the height to targetHeight times (1 - interpolatedTime), so the
                // view shrinks. At the last frame it is hidden with GONE instead.
                view.getLayoutParams().height = (int) (targetHeight - (targetHeight * interpolatedTime));

            }

        } else {
            // Expanding to 200 px gives 50 px at time 0.25; visibility is not touched, so the view
            // must already be visible.
            view.getLayoutParams().height = interpolatedTime == 1? ViewGroup.LayoutParams.WRAP_CONTENT: (int) (targetHeight * interpolatedTime);

        }

         // A new LayoutParams.height takes effect only after a layout pass, which requestLayout
         // schedules.
         view.requestLayout();
        view.invalidate();

    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
