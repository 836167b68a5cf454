/*
 * Uses two flags: the item's changed flag and the overlay's auto-pan flag. Both are cleared here,
 * so a second run only lays the balloon out again and asks for a repaint.
 */
package ru.yandex.yandexmapkit.overlay.balloon;

import android.view.View;

/**
 * Lays a balloon out on the UI thread: builds its bitmaps when its text changed, fits it to the
 * screen (panning the map to it after it was set), and then grows it in.
 */
class BalloonPrepareRunnable implements Runnable {
    private final BalloonOverlay overlay;
    private final BalloonItem item;

    BalloonPrepareRunnable(BalloonOverlay overlay, BalloonItem item) {
        this.overlay = overlay;
        this.item = item;
    }

    @Override
    public void run() {
        if (item.isChanged()) {
            View mapView = BalloonOverlay.getMapController(overlay).getMapView();
            // The width cap is DEFAULT_SIZE dips, narrowed to the view less a 10 dip margin on
            // each side; at density 2 on a 300 px view the cap is at most 300 - 40 = 260 px.
            int margin = (int) (10 * BalloonOverlay.getRender(overlay).getDensity());
            int maxWidth = (int) (BalloonOverlay.DEFAULT_SIZE * BalloonOverlay.getRender(overlay).getDensity());
            // A width of 0 means the view is not measured yet, so only the density cap applies.
            if (mapView.getWidth() > 0) {
                maxWidth = Math.min(maxWidth, mapView.getWidth() - 2 * margin);
            }
            item.buildBalloonView(maxWidth, 0);
            // Clearing the flag after building stops later runs from rebuilding the same bitmaps.
            item.setChange(false);
        }
        BalloonOverlay.layoutBalloon(overlay, item);
        if (BalloonOverlay.isAutoPan(overlay)) {
            // Cleared before animating, so the pan happens once for each balloon that is set.
            BalloonOverlay.setAutoPan(overlay, false);
            BalloonOverlay.animateBalloon(overlay, item);
        }
        BalloonOverlay.getMapController(overlay).notifyRepaint();
    }
}
