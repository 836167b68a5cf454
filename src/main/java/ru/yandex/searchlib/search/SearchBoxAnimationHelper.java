/*
 * Animates a search box from a source rectangle, such as a launcher's bounds, into its laid-out
 * position.
 */
package ru.yandex.searchlib.search;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import ru.yandex.searchlib.search.ui.R;

public class SearchBoxAnimationHelper {

    /**
     * The box starts scaled horizontally to the source width and shifted so that its scaled left
     * edge sits at rect.left, then moves linearly back to identity. For example, width 1000 and a
     * rect from 100 to 600 give scaleX 0.5 and translationX 100 - 250 = -150. The view must
     * already be laid out, because width 0 makes the scale infinite. Only X, Y and scaleX animate.
     */
    public static ViewPropertyAnimator animateFromRect(View searchBox, Rect rect) {
        Context context = searchBox.getContext();
        final int duration = context.getResources()
                .getInteger(R.integer.searchlib_searchui_search_popup_animation_duration);
        int width = searchBox.getWidth();
        int sourceWidth = rect.width();
        final float scaleX = sourceWidth / (float) width;
        final float translationX = rect.left - width * (1 - scaleX) / 2;
        searchBox.setScaleX(scaleX);
        searchBox.setTranslationX(translationX);
        searchBox.setTranslationY(rect.top);
        return searchBox.animate()
                .setInterpolator(new LinearInterpolator())
                .setDuration(duration)
                .translationY(0)
                .translationX(0)
                .scaleX(1);
    }
}
