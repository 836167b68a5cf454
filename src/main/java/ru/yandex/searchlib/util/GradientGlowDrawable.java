/*
 * Draws a rounded rectangle as a soft glow whose colour shifts from startColor on the left to
 * endColor on the right. Two paints share one horizontal gradient; one blurs outward and one
 * inward, and both fill the same rectangle, so the blur spreads on both sides of its edge.
 * onBoundsChange rebuilds the gradient and the rectangle. Changes to the public insets reach the
 * rectangle only when updateRect runs.
 */
package ru.yandex.searchlib.util;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class GradientGlowDrawable extends Drawable {
    private final Paint outerPaint = new Paint();
    private final Paint innerPaint = new Paint();

    private final float radius;
    private final int startColor;
    private final int endColor;

    private final RectF glowRect = new RectF(0, 0, 0, 0);

    public float insetLeft;
    public float insetRight;
    public float insetTop;
    public float insetBottom;

    private float boundsWidth;
    private float boundsHeight;

    public GradientGlowDrawable(float blurRadius, float cornerRadius, int startColor, int endColor) {
        this.radius = cornerRadius;
        this.startColor = startColor;
        this.endColor = endColor;

        innerPaint.setMaskFilter(new BlurMaskFilter(blurRadius,
                                                    BlurMaskFilter.Blur.INNER));
        outerPaint.setMaskFilter(new BlurMaskFilter(blurRadius,
                                                    BlurMaskFilter.Blur.OUTER));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(glowRect, radius, radius, outerPaint);
        canvas.drawRoundRect(glowRect, radius, radius, innerPaint);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        boundsWidth = bounds.width();
        boundsHeight = bounds.height();

        // The gradient spans the full bounds width rather than the inset rectangle, and CLAMP
        // repeats the end colours past its ends.
        Shader gradient = new LinearGradient(0, 0, boundsWidth, 0, startColor, endColor,
                Shader.TileMode.CLAMP);

        innerPaint.setShader(gradient);
        outerPaint.setShader(gradient);

        updateRect();
    }

    public final void updateRect() {
        glowRect.left = insetLeft;
        glowRect.top = insetTop;
        // Example: bounds of 200 by 80 with insetLeft and insetRight of 10 give a rectangle from x
        // 10 to 190, and with zero vertical insets from y 0 to 80.
        glowRect.right = boundsWidth - insetRight;
        glowRect.bottom = boundsHeight - insetBottom;
    }
}
