/*
 * A LinearLayout whose square mode measures with the width's spec in place of the height's, so the
 * height follows the width.
 */
package ru.yandex.yandexbus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A layout that, once set square, is as tall as it is wide.
 */
public class SquareLinearLayout extends LinearLayout {

    private boolean square = false;

    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSquare(boolean square) {
        if (this.square != square) {
            this.square = square;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With square set, a width spec of EXACTLY 300 px is also the height spec, so the layout
        // measures 300 by 300 and its children are measured against that height.
        super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
    }
}
