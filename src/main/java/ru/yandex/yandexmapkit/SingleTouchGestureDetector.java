/*
 * Forwards the platform detector's callbacks to a GestureListener in view pixels and returns true
 * from each, so the detector keeps following the gesture. handleTouch feeds every event to the
 * detector and only then reports onUp on release or cancel. Listeners therefore see a fling or
 * scroll before the release. The multiTouch flag, which subclasses set, blocks every callback
 * except onDown and onUp.
 */
package ru.yandex.yandexmapkit;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * One-finger map gestures (taps, double taps, long presses, drags and flings) through the
 * platform's GestureDetector. Must be made on a thread with a looper.
 */
public class SingleTouchGestureDetector extends GestureDetector.SimpleOnGestureListener {
    protected final GestureListener listener;
    private final GestureDetector detector;

    /** Set while more than one finger takes part, so that one-finger gestures stay quiet. */
    protected boolean multiTouch;

    public SingleTouchGestureDetector(Context context, GestureListener listener) {
        this.listener = listener;
        detector = new GestureDetector(context, this);
        // With a double-tap listener set, the detector reports a single tap only once the
        // double-tap time has passed, so neither tap of a double tap counts as a single tap.
        detector.setOnDoubleTapListener(this);
    }

    public void handleTouch(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            // Cleared on the first finger down, so each new gesture starts unblocked.
            multiTouch = false;
        }
        detector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Sent on cancel too, so the listener can end a drag even when the platform takes the
            // gesture away.
            listener.onUp(event.getX(), event.getY());
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        listener.onDown(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (!multiTouch) {
            listener.onSingleTapUp(e.getX(), e.getY());
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!multiTouch) {
            listener.onDoubleTap(e.getX(), e.getY());
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (!multiTouch) {
            listener.onLongPress(e.getX(), e.getY());
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!multiTouch) {
            // The distances are the previous position minus the current one, as GestureDetector
            // gives them, followed by the current finger position.
            listener.onScroll(distanceX, distanceY, e2.getX(), e2.getY());
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!multiTouch) {
            listener.onFling(velocityX, velocityY);
        }
        return true;
    }
}
