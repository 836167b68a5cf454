/*
 * Extends ScrollView to report touch, scroll and overscroll activity to the listeners held in a
 * UniNotifier. Touch down and release are detected in dispatchTouchEvent before the ScrollView
 * sees the event. Each scroll change starts a scroll session once and reschedules a delayed end.
 * The end fires 150 ms after the last scroll change or touch release, only while no finger is
 * down, and a new touch cancels it. The touching, scrolling and scrollEndPending flags tie these
 * paths together.
 */
package com.yandex.common.util;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * An extension to the ScrollView that provides touch and scroll events notifications.
 */
public class ObservableScrollView extends ScrollView {

    public interface ScrollListener {
        /**
         * Called when scrolling starts.
         */
        void onScrollStarted();

        /**
         * Called on scroll events with the arguments of {@link ScrollView#onScrollChanged(int, int, int, int)}
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);

        /**
         * Called on overscroll events with the arguments of {@link ScrollView#overScrollBy(int, int, int, int, int, int, int, int, boolean)}
         */
        void onOverScroll(int deltaX, int deltaY, int scrollX, int scrollY);

        /**
         * Called when scrolling ends.
         */
        void onScrollEnded();

        /**
         * Called when user releases touch screen.
         */
        void onTouchUp();

        /**
         * Called when user touches the screen.
         */
        void onTouchDown();
    }

    /**
     * Every notification iterates this notifier; its iterators skip listeners added after the
     * iteration began.
     */
    private final UniNotifier<ScrollListener> listeners = new UniNotifier<ScrollListener>();
    /**
     * Created on the constructing thread's Looper, so the delayed scroll end runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; while set, no scroll end is posted.
     */
    private boolean touching = false;
    /**
     * True from the first onScrollChanged until onScrollEnded fires, so start and end are each
     * reported once per session.
     */
    private boolean scrolling = false;
    /**
     * Tracks whether scrollEndRunnable is posted, so cancelScrollEnd only removes callbacks when
     * one exists.
     */
    private boolean scrollEndPending = false;
    private Runnable scrollEndRunnable = new Runnable() {
        @Override
        public void run()
        {
            // Cleared before notifying so that anything scheduled from a listener sees that
            // nothing is posted.
            scrollEndPending = false;
            notifyScrollEnded();
        }
    };

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // A new touch keeps a fling caught by the finger inside the same scroll session.
                cancelScrollEnd();
                notifyTouchDown();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;
                notifyTouchReleased();
                // Has no effect unless a scroll session is active.
                scheduleScrollEnd();
                break;
        }
        // Listeners hear about the touch before the ScrollView handles it, so onTouchDown comes
        // before any scroll this event causes.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean canScrollVertically (int direction)
    {
        // Reports vertical scrollability in both directions whatever the content size.
        return true;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
            int scrollRangeX, int scrollRangeY,
            int maxOverScrollX, int maxOverScrollY,
            boolean isTouchEvent)
    {
        for (ScrollListener l : listeners)
            l.onOverScroll(deltaX, deltaY, scrollX, scrollY);

        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);

        // Only the first change of a session triggers onScrollStarted, and it comes before that
        // change's onScrollChanged.
        notifyScrollStarted();

        for (ScrollListener o : listeners)
            o.onScrollChanged(l, t, oldl, oldt);

        // Each change pushes the end back. Changes at 0, 16 and 32 ms with no finger down end the
        // session at 182 ms.
        scheduleScrollEnd();
    }

    private void notifyTouchReleased() {
        for (ScrollListener l : listeners) {
            l.onTouchUp();
        }
    }

    private void notifyTouchDown() {
        for (ScrollListener l : listeners) {
            l.onTouchDown();
        }
    }

    private void notifyScrollStarted() {
        if (!scrolling) {
            scrolling = true;
            for (ScrollListener l : listeners) {
                l.onScrollStarted();
            }
        }
    }

    private void notifyScrollEnded() {
        if (scrolling) {
            scrolling = false;
            for (ScrollListener l : listeners) {
                l.onScrollEnded();
            }
        }
    }

    private void cancelScrollEnd() {
        if (scrollEndPending) {
            scrollEndPending = false;
            handler.removeCallbacks(scrollEndRunnable);
        }
    }

    private void scheduleScrollEnd() {
        if (scrolling) {
            cancelScrollEnd();
            // While a finger is down the session stays open until release schedules the end.
            if (!touching) {
                scrollEndPending = true;
                handler.postDelayed(scrollEndRunnable, 150);
            }
        }
    }
}
