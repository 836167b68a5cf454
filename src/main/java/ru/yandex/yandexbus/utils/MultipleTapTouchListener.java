/*
 * Detects a quick series of taps on a view and fires a callback when the series reaches
 * maxTapCount. Only ACTION_DOWN events are counted; any other action is ignored. A down within 300
 * ms of the previous down extends the series, and a slower one starts a new series. onTouch always
 * returns false, so the event is never consumed and the view's normal touch handling still runs.
 */
package ru.yandex.yandexbus.utils;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class MultipleTapTouchListener implements View.OnTouchListener {

    public interface OnMultipleTapListener {
        public void onMultipleTap();
    }

    private static final long TRIPLE_TAP_TIME = 300;
    final OnMultipleTapListener listener;
    final int maxTapCount;
    // number of taps in the current quick series
    private int touchYandexMetrica = 0;
    private long lastTouchTime = 0;

    public MultipleTapTouchListener(OnMultipleTapListener listener, int maxTapCount) {
        this.listener = listener;
        this.maxTapCount = maxTapCount;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // The gap is measured from the previous down, not from the first tap in the series, so
            // a series can last as long as each tap follows quickly.
            if (SystemClock.elapsedRealtime() - lastTouchTime > TRIPLE_TAP_TIME) {
                touchYandexMetrica = 1;
            } else {
                touchYandexMetrica += 1;
            }

            lastTouchTime = SystemClock.elapsedRealtime();
            // With maxTapCount 3, the third quick tap makes the count 3, which exceeds 2, so the
            // callback fires. A maxTapCount of 1 or less fires on every down.
            if (touchYandexMetrica > maxTapCount - 1) {
                // After a reset, the next down makes the count 1 whether or not it is quick, so a
                // new series is needed.
                touchYandexMetrica = 0;
                listener.onMultipleTap();
            }
        }

        return false;
    }
}
