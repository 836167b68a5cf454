/*
 * Routes each screen-button click to the MapController that owns the buttons, telling the buttons
 * apart by reference identity against the controller's fields.
 */
package ru.yandex.yandexmapkit;

import android.view.View;

import ru.yandex.yandexmapkit.overlay.location.MyLocationOverlay;

/**
 * Clicks on the map's screen buttons: zoom in, zoom out, find me and the jams button.
 */
class ScreenButtonListener implements View.OnClickListener {
    private final MapController controller;

    ScreenButtonListener(MapController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        if (view == controller.zoomInButton) {
            controller.zoomIn();
        } else if (view == controller.zoomOutButton) {
            controller.zoomOut();
        } else if (view == controller.findMeButton) {
            // A missing location overlay (null) makes find-me do nothing rather than fail.
            MyLocationOverlay myLocation = controller.getOverlayManager().getMyLocation();
            if (myLocation != null) {
                myLocation.findMe();
            }
        } else if (view == controller.semaphoreButton) {
            // The jams button's own click handling runs, with the same view passed through.
            controller.semaphoreButton.onClick(view);
        }
    }
}
