// Stand-in of SlidingUpPanel's LockableScrollView, which the served 3.4.0 doesn't hold: a
// ScrollView whose scrolling can be turned off and that tells where it is scrolled to.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int top, boolean atTop, boolean atBottom);
    }

    private boolean scrollingEnabled = true;
    private OnScrollChangedListener onScrollChangedListener;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollingEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (onScrollChangedListener != null) {
            boolean atBottom = getChildCount() == 0 || getChildAt(0).getBottom() <= getHeight() + top;
            onScrollChangedListener.onScrollChanged(top, top == 0, atBottom);
        }
    }
}
