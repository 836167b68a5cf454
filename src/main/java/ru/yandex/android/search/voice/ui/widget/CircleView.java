/*
 * Draws one anti-aliased filled circle centred in the view; setRadius stores the radius and
 * invalidates, so the next onDraw repaints with it.
 */
package ru.yandex.android.search.voice.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A filled circle in the middle of the view, of a changeable radius.
 */
public class CircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    public CircleView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0xFF, 0xCC, 0x00));
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(final float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The drawn radius is capped at half the smaller side, so the circle never spills over an
        // edge: in a 200×100 view, a radius of 80 is drawn as 50.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(radius, Math.min(getWidth(), getHeight()) / 2f), paint);
    }
}
