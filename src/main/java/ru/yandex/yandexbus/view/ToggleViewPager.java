/*
 * A ViewPager whose touch handling is gated by one flag, read on every touch event.
 */
package ru.yandex.yandexbus.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager whose swipe between pages can be switched off; pages can still be set from code.
 */
public class ToggleViewPager extends ViewPager {

    private boolean swipeEnabled = true;

    public ToggleViewPager(Context context) {
        super(context);
    }

    public ToggleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With swipes off the pager never intercepts, so its pages keep getting every touch.
        // setCurrentItem does not go through these methods and still works.
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false also leaves touches that reach the pager itself unconsumed.
        return swipeEnabled && super.onTouchEvent(event);
    }
}
