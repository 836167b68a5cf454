/*
 * Counts touch-down events spaced no more than 300 ms apart and calls the listener once the count
 * reaches maxTapCount, then restarts from zero. It never consumes the event.
 */
package ru.yandex.yandexbus.inhouse.utils.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class MultipleTapTouchListener implements View.OnTouchListener {

    private static final long TRIPLE_TAP_TIME = 300; // msec

    public interface OnMultipleTapListener {
        void onMultipleTap();
    }

    private int tapCount = 0;
    private long lastTouchTime = 0;

    final OnMultipleTapListener listener;
    final int maxTapCount;

    public MultipleTapTouchListener(OnMultipleTapListener listener, int maxTapCount) {
        this.listener = listener;
        this.maxTapCount = maxTapCount;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (SystemClock.elapsedRealtime() - lastTouchTime > TRIPLE_TAP_TIME) {
                tapCount = 1;
            } else {
                tapCount++;
            }

            lastTouchTime = SystemClock.elapsedRealtime();

            // Fires when tapCount reaches maxTapCount: with 3, downs at 0, 200 and 450 ms give
            // counts 1, 2 and 3 and fire, while any gap over 300 ms resets the count to 1.
            if (tapCount > maxTapCount - 1) {
                tapCount = 0;
                listener.onMultipleTap();
            }
        }
        return false;
    }
}
