/*
 * Wraps a MotionEvent so pointer queries work on every platform level; create picks the
 * multi-pointer version from SDK 5 on. ev must be set before any getter is called.
 */
package ru.yandex.core;

import android.view.MotionEvent;

public abstract class MotionEventProxy {
    MotionEvent ev;
    
    @SuppressWarnings("deprecation")
	static MotionEventProxy create() {
        return (CoreApplication.SDK_INT >= 5? new MotionEventProxyNew(): new MotionEventProxyOld());
    }
    
    abstract long getHistoricalEventTime(int pos);

    abstract float getHistoricalX(int pos, int idx);

    abstract float getHistoricalY(int pos, int idx);

    abstract int getHistorySize();

    abstract int getPointerCount();

    abstract float getX(int pos);

    abstract float getY(int pos);
}
