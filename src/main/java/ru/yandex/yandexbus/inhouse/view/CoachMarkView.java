/*
 * Draws a LinearLayout's background as a filled, anti-aliased rounded rectangle with an optional
 * triangular pointer at the top centre, then draws its children over it. Colour, corner radius and
 * pointer width and height come from CoachMark XML attributes, which default to white and zero.
 * The paint is built after those attributes are read, because it captures the colour. Drawing
 * happens in dispatchDraw, so the shape sits beneath the children.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ru.yandex.yandexbus.inhouse.R;

public class CoachMarkView extends LinearLayout {
    private int background;
    private float radius;
    private float rectangleWidth;
    private float rectangleHeight;
    private Paint paint;

    public CoachMarkView(Context context) {
        super(context);
        background = Color.WHITE;
        radius = 0.0f;
        rectangleWidth = 0.0f;
        rectangleHeight = 0.0f;
        setupPaint();
    }

    public CoachMarkView(Context context, AttributeSet attrs) {

        super(context, attrs);
        background = Color.WHITE;
        radius = 0.0f;
        rectangleWidth = 0.0f;
        rectangleHeight = 0.0f;
        // Must run before setupPaint, which copies background into the paint; swapping the two
        // calls would paint the default white.
        initAttributes(attrs);
        setupPaint();
    }

    private void initAttributes(AttributeSet attrs) {
        Context context = getContext();
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CoachMark,
                0, 0);
        try {
            background = a.getColor(R.styleable.CoachMark_coach_mark_background, Color.WHITE);
            radius = a.getDimension(R.styleable.CoachMark_coach_mark_radius, 0.0f);
            rectangleWidth = a.getDimension(R.styleable.CoachMark_coach_mark_rectangle_width, 0.0f);
            rectangleHeight = a.getDimension(R.styleable.CoachMark_coach_mark_rectangle_height, 0.0f);
        } finally {
            // Recycling in finally returns the TypedArray to its pool even if a lookup throws.
            a.recycle();
        }
    }

    private void setupPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(background);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The pointer occupies the top rectangleHeight pixels, so the body starts there; for
        // example, a height of 12.7 is truncated to 12.
        int top = (rectangleHeight > 0) ? (int)rectangleHeight:0;
        RectF rect = new RectF(0, top, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Triangular pointer centered above the rounded body
        if (rectangleHeight > 0 && rectangleWidth > 0){
            int x = getMeasuredWidth()/2;
            Path path = new Path();
            // The base spans rectangleWidth, centred on x at the body's top edge, and the apex
            // sits at y 0; for example, width 20 on a 100-wide view gives a base from 40 to 60.
            path.moveTo(x - rectangleWidth/2, rectangleHeight);
            path.lineTo(x, 0);
            path.lineTo(x + rectangleWidth/2, rectangleHeight);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Children are drawn last so they appear over the shape.
        super.dispatchDraw(canvas);
    }
}
