/*
 * Runs the same anchored scroll at a fixed 75 ms per inch.
 */
package ru.yandex.maps.uikit.slidingpanel;

import android.content.Context;
import android.util.DisplayMetrics;

public class AnchorSnapScroller extends AnchorSmoothScroller {

    private static final float MILLISECONDS_PER_INCH = 75f;

    public AnchorSnapScroller(Context context, Anchor anchor) {
        super(context, anchor);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: at densityDpi 480 this is 75 / 480 ≈ 0.156.
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }
}
