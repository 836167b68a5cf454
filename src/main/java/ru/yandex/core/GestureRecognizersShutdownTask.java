/*
 * Carries a native handle to the main thread and passes it to
 * KDSurfaceView.shutdownGestureRecognizers there.
 */
package ru.yandex.core;

/**
 * Releases a native gesture recognizer on the main thread.
 */
class GestureRecognizersShutdownTask implements Runnable {
    private final long handle;

    GestureRecognizersShutdownTask(long handle) {
        this.handle = handle;
    }

    @Override
    public void run() {
        KDSurfaceView.shutdownGestureRecognizers(handle);
    }
}
