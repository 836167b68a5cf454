/*
 * Each event first updates the two-finger tap bookkeeping, then goes to ScaleGestureDetector, then
 * to the one-finger handling of the base class. The scale handed to the listener is cumulative
 * since the pinch began: the product of every step's factor. The scaled flag ties the two gestures
 * together, because any onScale call while two fingers are down cancels the tap.
 */
package ru.yandex.yandexmapkit;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

/**
 * Adds the two-finger gestures: a pinch zooms (through the platform's ScaleGestureDetector), and
 * two fingers lifted within a tap's time without pinching make a two-finger tap.
 */
public class MultiTouchGestureDetector extends SingleTouchGestureDetector
        implements ScaleGestureDetector.OnScaleGestureListener {
    private final ScaleGestureDetector scaleDetector;
    private float scale;
    private boolean scaled;
    /**
     * -1 while no two-finger session is open; otherwise the event time, in ms, when the second
     * finger went down.
     */
    private long twoFingersDownTime = -1;

    public MultiTouchGestureDetector(Context context, GestureListener listener) {
        super(context, listener);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    @Override
    public void handleTouch(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // Set before the base class sees the event, so the one-finger callbacks stay silent
            // for the rest of this gesture; only the next ACTION_DOWN clears it.
            multiTouch = true;
            if (event.getPointerCount() == 2) {
                twoFingersDownTime = event.getEventTime();
                scaled = false;
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2 && twoFingersDownTime >= 0) {
            // Example: with a tap timeout of 100 ms, lifting a finger within 200 ms of the second
            // going down, without a pinch, reports a tap at the midpoint between the two fingers.
            if (!scaled && event.getEventTime() - twoFingersDownTime < ViewConfiguration.getTapTimeout() * 2) {
                listener.onTwoFingersSingleTap((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
            }
            // Closing the session stops a later pointer-up from reporting a second tap.
            twoFingersDownTime = -1;
        }
        scaleDetector.onTouchEvent(event);
        super.handleTouch(event);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Restarts the product, so each pinch measures from its own start.
        scale = 1f;
        listener.onScaleBegin(detector.getFocusX(), detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Example: factors 1.1 and then 1.2 hand the listener 1.1 and then 1.32.
        scale *= detector.getScaleFactor();
        scaled = true;
        listener.onScale(detector.getFocusX(), detector.getFocusY(), scale);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        listener.onScaleEnd();
    }
}
