/*
 * Draws a bitmap stretched over the drawable's bounds and clipped to a rounded rectangle. The
 * constructor puts a BitmapShader on the paint, onBoundsChange maps that shader onto the new
 * bounds, and draw fills one rounded rectangle with it. Until bounds are set the rectangle is
 * empty and nothing is drawn.
 */
package ru.yandex.searchlib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap drawable clipped to a rectangle with round corners of the given radius in pixels.
 */
public class RoundCornersDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Bitmap bitmap;
    private final float radius;

    public RoundCornersDrawable(final BitmapDrawable drawable, final float radius) {
        this.bitmap = drawable.getBitmap();
        this.radius = radius;
        // CLAMP repeats the edge pixels beyond the bitmap, which only shows where the shader
        // matrix leaves part of rect uncovered.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        rect.set(bounds);
        final Matrix matrix = new Matrix();
        // FILL scales each axis separately, so the aspect ratio is not kept. A 100x50 bitmap in
        // 200x200 bounds is stretched 2x wide and 4x tall.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect,
                Matrix.ScaleToFit.FILL);
        paint.getShader().setLocalMatrix(matrix);
    }

    @Override
    public void draw(final Canvas canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(final int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave transparent pixels, whatever
        // the bitmap holds.
        return PixelFormat.TRANSLUCENT;
    }
}
