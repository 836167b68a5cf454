/*
 * Base for a map item that can be checked and unchecked, with a test of whether its point lies in
 * a visible region.
 */
package ru.yandex.yandexbus.overlay;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.VisibleRegion;

public abstract class CheckableOverlayItem {
    public abstract boolean getName();

    public abstract Point getPoint();

    public abstract void check();

    public abstract void uncheck();

    public abstract boolean isChecked();

    /**
     * Strict bounds, so points on an edge are outside. Top-left (56, 37), bottom-right (55, 38):
     * (55.5, 37.5) is inside, (56, 37.5) is not.
     */
    public boolean isInSpan(VisibleRegion visibleRegion) {
        Point thisPoint = getPoint();
        return thisPoint.getLatitude() < visibleRegion.getTopLeft().getLatitude() && thisPoint.getLongitude() > visibleRegion.getTopLeft().getLongitude() &&
                thisPoint.getLatitude() > visibleRegion.getBottomRight().getLatitude() && thisPoint.getLongitude() < visibleRegion.getBottomRight().getLongitude();
    }
}
