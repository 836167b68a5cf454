/*
 * Runs a task that holds the activity and, when run, asks activity.window for a new layout pass
 * and then a redraw.
 */
package ru.yandex.core;

/**
 * Posted after a configuration change: lays out and redraws the activity's window again.
 */
class WindowRefreshTask implements Runnable {
    private final KDActivity activity;

    WindowRefreshTask(KDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.window.requestLayout();
        activity.window.invalidate();
    }
}
