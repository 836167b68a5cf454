package ru.yandex.yandexbus.inhouse.overlay;

import com.yandex.mapkit.map.Map;

/**
 * Base class for map overlays.
 * Holds the map the overlay works with.
 */
public abstract class BaseOverlay<T> {
    /**
     * Map the overlay works with.
     */
    protected Map map;
}
