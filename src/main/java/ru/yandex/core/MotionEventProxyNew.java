/*
 * Passes each query straight to the wrapped event's indexed methods, so in the historical getters
 * pos is the pointer index and idx the history position.
 */
package ru.yandex.core;

public class MotionEventProxyNew extends MotionEventProxy {

    @Override
    long getHistoricalEventTime(int pos) {
        return ev.getHistoricalEventTime(pos);
    }

    @Override
    float getHistoricalX(int pos, int idx) {
        return ev.getHistoricalX(pos, idx);
    }

    @Override
    float getHistoricalY(int pos, int idx) {
        return ev.getHistoricalY(pos, idx);
    }

    @Override
    int getHistorySize() {
        return ev.getHistorySize();
    }

    @Override
    int getPointerCount() {
        return ev.getPointerCount();
    }

    @Override
    float getX(int pos) {
        return ev.getX(pos);
    }

    @Override
    float getY(int pos) {
        return ev.getY(pos);
    }

}
