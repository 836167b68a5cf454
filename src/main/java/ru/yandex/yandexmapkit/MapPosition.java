/*
 * An immutable value holding a map centre in map coordinates and an integer zoom, all fixed at
 * construction.
 */
package ru.yandex.yandexmapkit;

/**
 * A snapshot of the map's centre (map coordinates) and integer zoom.
 */
public class MapPosition {
    public final int x;
    public final int y;
    public final int zoom;

    public MapPosition(int x, int y, int zoom) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }
}
