/*
 * Steps a balloon's opening: each run raises the item's scale by 20 up to 100, repaints, and
 * reposts itself on the map view until full size, when the listener hears of the end.
 */
package ru.yandex.yandexmapkit.overlay.balloon;

/**
 * Grows a balloon to its full size in steps of a fifth per 20 ms, then tells the listener.
 */
class BalloonAnimationRunnable implements Runnable {
    private static final long STEP_TIME = 20L;

    private final BalloonOverlay overlay;
    private final BalloonItem item;
    private final OnBalloonListener listener;

    BalloonAnimationRunnable(BalloonOverlay overlay, BalloonItem item, OnBalloonListener listener) {
        this.overlay = overlay;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Example: from 0 it goes 20, 40, 60, 80, 100 over five runs, about 100 ms; from 50 it
        // goes 70, 90, then 100 after clamping.
        item.scalePercent = Math.min(100f, item.scalePercent + 20f);
        BalloonOverlay.getMapController(overlay).notifyRepaint();
        if (item.scalePercent < 100f) {
            BalloonOverlay.getMapController(overlay).getMapView().postDelayed(this, STEP_TIME);
        } else if (listener != null) {
            listener.onBalloonAnimationEnd(item);
        }
    }
}
