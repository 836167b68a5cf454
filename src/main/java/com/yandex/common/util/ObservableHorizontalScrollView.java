/*
 * Extends HorizontalScrollView to report its scroll life cycle to the listeners in a UniNotifier.
 * A scroll starts at the first onScrollChanged, and each change is forwarded as onScrolled. The
 * scroll ends 150 ms after the last change once no finger is down, through a Handler-posted
 * idleRunnable. Touch down and up are forwarded as onFlingEnded and onFlingStarted, and overscroll
 * deltas as onOverScrolled. While scrollLocked is set, scroller animation and touch interception
 * are suppressed.
 */
package com.yandex.common.util;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView {
    private final Handler handler;
    private final UniNotifier<IScrollListener> listeners;
    private boolean scrolling;
    private boolean touching;
    private boolean idlePending;
    private boolean scrollLocked;

    public ObservableHorizontalScrollView(final Context context,
                                          final AttributeSet attrs,
                                          final int defStyle) {
        super(context, attrs, defStyle);
        touching = scrolling = idlePending = scrollLocked = false;
        listeners = new UniNotifier<>();
        // The Handler is bound to the constructing thread's Looper, which is where idleRunnable
        // runs.
        handler = new Handler();
    }

    @Override
    public void computeScroll() {
        // While locked the scroller is not advanced, so a running fling does not move the content.
        if (!scrollLocked) {
            super.computeScroll();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent e) {
        return !scrollLocked && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent e) {
        // State is updated before the event reaches super, so scroll changes caused by this event
        // already see the new touching value.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // A new touch drops any pending end, so a drag that catches a fling continues the
                // same scroll.
                cancelIdle();
                onTouchStart();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                onTouchEnd();
                // Lifting the finger starts the 150 ms countdown if a scroll is in progress.
                scheduleIdle();
                break;
        }

        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean canScrollHorizontally(final int direction) {
        // Always true, whatever the content width or direction.
        return true;
    }

    @Override
    protected boolean overScrollBy(final int deltaX,
                                   final int deltaY,
                                   final int scrollX,
                                   final int scrollY,
                                   final int scrollRangeX,
                                   final int scrollRangeY,
                                   final int maxOverScrollX,
                                   final int maxOverScrollY,
                                   final boolean isTouchEvent) {
        // Listeners get the raw deltas before super clamps them to the scroll range.
        for (final IScrollListener listener : listeners) {
            listener.onOverScrolled(deltaX, deltaY, scrollX, scrollY);
        }

        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    protected void onScrollChanged(final int l,
                                   final int t,
                                   final int oldl,
                                   final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Only the first change of a scroll fires onScrollStarted; the scrolling flag guards the
        // rest.
        onScrollStart();

        for (final IScrollListener listener : listeners) {
            listener.onScrolled(l, t, oldl, oldt);
        }

        // Each change restarts the countdown, so the end fires 150 ms after the last change.
        scheduleIdle();
    }

    /**
     * Lifting the finger is reported as the start of a fling, and putting it down, in
     * onTouchStart, as the end of one.
     */
    private void onTouchEnd() {
        for (final IScrollListener listener : listeners) {
            listener.onFlingStarted();
        }
    }

    private void onTouchStart() {
        for (final IScrollListener listener : listeners) {
            listener.onFlingEnded();
        }
    }


    private void onScrollStart() {
        if (!scrolling) {
            scrolling = true;
            for (final IScrollListener listener : listeners) {
                listener.onScrollStarted();
            }
        }
    }

    private void onScrollStop() {
        if (scrolling) {
            scrolling = false;
            for (final IScrollListener listener : listeners) {
                listener.onScrollEnded();
            }
        }
    }

    private void cancelIdle() {
        if (idlePending) {
            idlePending = false;
            handler.removeCallbacks(idleRunnable);
        }
    }

    private void scheduleIdle() {
        // Nothing is scheduled when no scroll is active or while a finger is down; ACTION_UP
        // schedules it instead.
        if (scrolling) {
            cancelIdle();
            if (!touching) {
                idlePending = true;
                handler.postDelayed(idleRunnable, 150L);
            }
        }
    }

    private Runnable idleRunnable = new Runnable() {
        @Override
        public void run() {
            idlePending = false;
            onScrollStop();
        }
    };
}
