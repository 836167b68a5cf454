/*
 * A FrameLayout that takes every touch event for itself, so child views never receive taps or
 * gestures and the layout's own touch handling sees the whole gesture.
 */
package ru.yandex.searchlib.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class NonClickableFrameLayout extends FrameLayout {

    public NonClickableFrameLayout(Context context) {
        super(context);
    }

    public NonClickableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonClickableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NonClickableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true from the first ACTION_DOWN onwards stops dispatch to any child for the
        // entire gesture.
        return true;
    }
}
