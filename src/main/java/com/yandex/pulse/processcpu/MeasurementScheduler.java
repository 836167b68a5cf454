/*
 * Drives periodic measurements on a handler. restart drops any pending task and message and posts
 * the first run after 2000 ms. Each run calls the callback and then reposts itself after
 * intervalMillis, until the next restart.
 */
package com.yandex.pulse.processcpu;

import android.os.Message;

import com.yandex.pulse.metrics.WeakHandler;

class MeasurementScheduler {
    /** Invoked each time a scheduled measurement is due. */
    public interface Callback {
        void onMeasurementDue();
    }

    private final Callback callback;

    private final WeakHandler.Callback handlerCallback = msg -> {
        handleMessage(msg);
    };
    private final WeakHandler handler = new WeakHandler(handlerCallback);
    private SchedulingTask task;
    private long intervalMillis;

    public MeasurementScheduler(final Callback callback) {
        this.callback = callback;
    }

    private class SchedulingTask implements Runnable {
        boolean cancelled;

        @Override
        public void run() {
            if (cancelled) return;
            callback.onMeasurementDue();
            postDelayed(intervalMillis);
        }
    }

    public final void restart(long intervalMillis) {
        // Marking the old task cancelled and removing message 0 keeps a tick that is already
        // queued from firing the callback under the old interval; postDelayed then installs a
        // fresh task.
        if (task != null) task.cancelled = true;
        handler.removeMessages(0);
        this.intervalMillis = intervalMillis;
        postDelayed(2000);
    }

    private void postDelayed(long delay) {
        task = new SchedulingTask();
        handler.sendEmptyMessageDelayed(0, delay);
    }

    private void handleMessage(Message message) {
        if (task != null) {
            task.run();
        }
    }

}
