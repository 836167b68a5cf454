/*
 * Reads the model's zoom once and sets each button's enabled state from that one value, skipping a
 * button that is null. Example: at MAX_ZOOM the in button is disabled and the out button enabled.
 */
package ru.yandex.yandexmapkit;

/**
 * Runs on the UI thread after a zoom change: the zoom in button works only below the largest
 * zoom, the zoom out button only above the smallest.
 */
class ZoomButtonsChecker implements Runnable {
    private final MapController controller;

    ZoomButtonsChecker(MapController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        int zoom = controller.getMapModel().getZoom();
        if (controller.zoomInButton != null) {
            controller.zoomInButton.setEnabled(zoom < MapModel.MAX_ZOOM);
        }
        if (controller.zoomOutButton != null) {
            controller.zoomOutButton.setEnabled(zoom > MapModel.MIN_ZOOM);
        }
    }
}
