/*
 * Counts touch-down events that each follow the previous one within 300 ms, and calls the listener
 * once the count reaches maxTapCount, then starts over. It never consumes the event.
 */
package ru.yandex.yandexbus.utils.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class MultipleTapTouchListener implements View.OnTouchListener {

    public interface OnMultipleTapListener{
        void onMultipleTap();
    }

    private final static long TRIPLE_TAP_TIME = 300;
    private int touchYandexMetrica = 0;
    private long lastTouchTime = 0;
    final int maxTapCount;
    final OnMultipleTapListener listener;

    public MultipleTapTouchListener(OnMultipleTapListener listener,int maxTapCount){
        this.listener = listener;
        this.maxTapCount = maxTapCount;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN){
            // A gap over 300 ms starts a new series at 1. Example with maxTapCount 3: downs at 0,
            // 200 and 400 ms count 1, 2, 3 and fire.
            if (SystemClock.elapsedRealtime() - lastTouchTime > TRIPLE_TAP_TIME){
                touchYandexMetrica = 1;
            }else{
                touchYandexMetrica++;
            }
            lastTouchTime = SystemClock.elapsedRealtime();
            // With maxTapCount of 1 or less, every touch-down fires.
            if (touchYandexMetrica > maxTapCount - 1){
                touchYandexMetrica = 0;
                listener.onMultipleTap();
            }
        }
        // Returning false lets the view's normal touch handling go on.
        return false;
    }
}
