/*
 * Immutable value object for one map camera move, holding the new position, its update source, a
 * finished flag and a CameraController background value, all set once in the constructor.
 */
package ru.yandex.yandexbus.inhouse.fragment.basemap.viewevent;

import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;

import ru.yandex.yandexbus.inhouse.utils.map.CameraController;

public class CameraMoveEvent {

    public final CameraPosition position;
    public final CameraUpdateSource source;
    public final boolean finished;
    public final CameraController.Background background;

    public CameraMoveEvent(final CameraPosition position, final CameraUpdateSource source,
                           final boolean finished, final CameraController.Background background) {
        this.position = position;
        this.source = source;
        this.finished = finished;
        this.background = background;
    }
}
