/*
 * Base for map overlay items that expose a point and a checked state kept by subclasses.
 */
package ru.yandex.yandexbus.inhouse.overlay;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.VisibleRegion;

public abstract class CheckableOverlayItem {
    public abstract boolean getName();

    public abstract Point getPoint();

    public abstract void check();

    public abstract void uncheck();

    public abstract boolean isChecked();

    /**
     * True only when the point lies strictly inside the region's corners, with latitude below the
     * top and above the bottom and longitude between the left and right edges; a point exactly on
     * an edge counts as outside.
     */
    public boolean isInSpan(VisibleRegion viewPort) {
        Point point = this.getPoint();
        return point.getLatitude() < viewPort.getTopLeft().getLatitude() &&
                point.getLongitude() > viewPort.getTopLeft().getLongitude() &&
                point.getLatitude() > viewPort.getBottomRight().getLatitude() &&
                point.getLongitude() < viewPort.getBottomRight().getLongitude();
    }
}
