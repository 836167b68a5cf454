/*
 * Copies the scale view's current label into the view's text when run.
 */
package ru.yandex.yandexmapkit.map.scale;

/**
 * Shows the scale view's new label, on the UI thread.
 */
class ScaleViewRefresh implements Runnable {
    private final ScaleView view;

    ScaleViewRefresh(ScaleView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setText(view.label.toString());
    }
}
