/*
 * Two display helpers: turning any Drawable into a Bitmap, and reading the screen's pixel size as
 * width and height in the current orientation.
 */
package ru.yandex.searchlib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public final class GraphicsUtils {

    private GraphicsUtils() {
    }

    /**
     * @return the drawable's bitmap, drawn at its intrinsic size; null for no drawable or one
     * without a size
     */
    public static Bitmap drawableToBitmap(final Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable's own bitmap is returned as it is, not redrawn at the intrinsic
            // size.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        final int width = drawable.getIntrinsicWidth();
        final int height = drawable.getIntrinsicHeight();
        // Drawables without a size, such as a ColorDrawable that reports -1, give null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing; this changes the drawable's bounds for anyone else
        // using it.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Point getScreenSize(final Context context) {
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Unlike StartupHelper, the sides are not sorted, so width and height swap when the device
        // rotates.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
