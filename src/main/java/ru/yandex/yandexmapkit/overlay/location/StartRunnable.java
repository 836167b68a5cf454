/*
 * Resets the overlay's tracker first, then creates and starts a cell provider only if none
 * remains, so a restart does not register a second listener.
 */
package ru.yandex.yandexmapkit.overlay.location;

/**
 * Starts the location search on the UI thread: GPS, the cell provider, and a first request for
 * the location by cell.
 */
public class StartRunnable implements Runnable {
    private final MyLocationOverlay overlay;

    public StartRunnable(MyLocationOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        MyLocationOverlay.resetTracker(overlay);
        if (MyLocationOverlay.getLocationTracker(overlay) == null) {
            // The value that setLocationTracker returns is started at once.
            MyLocationOverlay.setLocationTracker(overlay, new CellLocationProvider(overlay)).start();
        }
        overlay.getLocationDownloader().requestCellLocation();
    }
}
