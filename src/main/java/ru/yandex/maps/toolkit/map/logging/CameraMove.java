/*
 * Describes a camera move through abstract getters for position, source, finished flag and visible
 * region, and create builds the concrete instance from a map and a camera position. The ground
 * diagonal and average width of the visible region are computed on first request and then cached
 * in the instance.
 */
package ru.yandex.maps.toolkit.map.logging;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Geo;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.VisibleRegion;

public abstract class CameraMove {
    /**
     * -1 marks a value not yet computed, since Geo.distance results are never negative.
     */
    private double diagonal = -1;
    private double width = -1;

    @NonNull
    public abstract Point getTarget();

    public abstract float getZoom();

    public abstract float getAzimuth();

    public abstract float getTilt();

    @NonNull
    public abstract CameraUpdateSource getUpdateSource();

    public abstract boolean isFinished();

    @NonNull
    public abstract VisibleRegion getVisibleRegion();

    public double getDiagonal() {
        if (diagonal < 0) {
            final VisibleRegion region = getVisibleRegion();
            diagonal = Geo.distance(region.getBottomLeft(), region.getTopRight());
        }
        return diagonal;
    }

    public double getWidth() {
        if (width < 0) {
            final VisibleRegion region = getVisibleRegion();
            // Averages the bottom and top edge lengths because the two edges can differ: edges of
            // 800 m and 1200 m give a width of 1000 m.
            width = (Geo.distance(region.getBottomLeft(), region.getBottomRight()) +
                    Geo.distance(region.getTopLeft(), region.getTopRight())) / 2;
        }
        return width;
    }

    @Nullable
    private CameraPosition cameraPosition;

    @NonNull
    public static CameraMove create(@NonNull Map map, @NonNull CameraPosition cameraPosition, @NonNull CameraUpdateSource source, boolean finished) {
        // The map computes the visible region for the given position rather than for its current
        // camera, so the region matches this snapshot's target, zoom, azimuth and tilt.
        final CameraMove cameraMove = new AutoValue_CameraMove(
                cameraPosition.getTarget(),
                cameraPosition.getZoom(),
                cameraPosition.getAzimuth(),
                cameraPosition.getTilt(),
                source,
                finished,
                map.visibleRegion(cameraPosition)
        );
        cameraMove.cameraPosition = cameraPosition;
        return cameraMove;
    }

}
