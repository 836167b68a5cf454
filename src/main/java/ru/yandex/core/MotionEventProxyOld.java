/*
 * Reports one pointer and no history: the coordinate getters ignore pos and return the event's
 * only point, and the historical getters throw, so callers must check getHistorySize first.
 */
package ru.yandex.core;

public class MotionEventProxyOld extends MotionEventProxy {
    
    @Override
    long getHistoricalEventTime(int pos) {
        throw new IllegalStateException();
    }

    @Override
    float getHistoricalX(int pos, int idx) {
        throw new IllegalStateException();
    }

    @Override
    float getHistoricalY(int pos, int idx) {
        throw new IllegalStateException();
    }

    @Override
    int getHistorySize() {
        return 0;
    }

    @Override
    int getPointerCount() {
        return 1;
    }

    @Override
    float getX(int pos) {
        return ev.getX();
    }

    @Override
    float getY(int pos) {
        return ev.getY();
    }
}
