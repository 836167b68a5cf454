/*
 * A Runnable that carries one JamsInformer to the controller's semaphore button when it runs.
 */
package ru.yandex.yandexmapkit;

import ru.yandex.yandexmapkit.map.jams.JamsInformer;

/**
 * Shows new jams data on the jams button, on the UI thread.
 */
class JamsUpdateRunnable implements Runnable {
    private final MapController controller;
    private final JamsInformer informer;

    JamsUpdateRunnable(MapController controller, JamsInformer informer) {
        this.controller = controller;
        this.informer = informer;
    }

    @Override
    public void run() {
        // The button is read when the runnable runs, not when it is created, so an update is
        // skipped if there is no button at that time.
        if (controller.semaphoreButton != null) {
            controller.semaphoreButton.applyStatus(informer);
        }
    }
}
