/*
 * Tints a bitmap by scaling each colour channel by the matching channel of a given colour, and
 * draws the result into a new bitmap of the same size and config.
 */
package ru.yandex.searchlib.notification;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class InformerBitmapUtils {
    private InformerBitmapUtils() {
        throw new UnsupportedOperationException("No instance");
    }

    @Nullable
    public static Bitmap highlightBitmap(@NonNull final Bitmap bitmap,
                                         @ColorInt final int color) {
        Bitmap highlightedBitmap = null;
        // A zero-width or zero-height bitmap skips all work and yields null.
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            final int r = Color.red(color);
            final int g = Color.green(color);
            final int b = Color.blue(color);
            final float normalizingCoeff = 1f / 255f;
            final float rFactor = normalizingCoeff * r;
            final float gFactor = normalizingCoeff * g;
            final float bFactor = normalizingCoeff * b;
            final Paint p = new Paint();
            // Diagonal colour matrix: red, green and blue are each multiplied by their factor and
            // alpha passes through unchanged. With color (255, 128, 0), a white pixel becomes
            // (255, 128, 0) and a grey (100, 100, 100) pixel becomes about (100, 50, 0).
            final ColorFilter filter = new ColorMatrixColorFilter(new float[]{
                    rFactor, 0, 0, 0, 0,
                    0, gFactor, 0, 0, 0,
                    0, 0, bFactor, 0, 0,
                    0, 0, 0, 1, 0});
            try {
                highlightedBitmap = Bitmap.createBitmap(
                        bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                final Canvas canvas = new Canvas(highlightedBitmap);
                p.setColorFilter(filter);
                canvas.drawBitmap(bitmap, 0, 0, p);
            } catch (OutOfMemoryError e) {
                highlightedBitmap = null;
            }
        }
        return highlightedBitmap;
    }
}
