package ru.yandex.yandexbus.inhouse.fragment.basemap.viewevent;

/**
 * Represents zoom in / out action
 */
public enum ZoomEvent {
    /**
     * Carries only the direction; no zoom amount is attached.
     */
    ZOOM_IN, ZOOM_OUT
}
