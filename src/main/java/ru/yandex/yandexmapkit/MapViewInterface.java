/*
 * Common contract of both map views: reach the controller and request a redraw.
 */
package ru.yandex.yandexmapkit;

public interface MapViewInterface {
    public MapController getMapController();

    public void notifyRepaint();

}
