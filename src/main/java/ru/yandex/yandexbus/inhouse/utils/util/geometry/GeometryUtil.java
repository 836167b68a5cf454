package ru.yandex.yandexbus.inhouse.utils.util.geometry;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Size;

public final class GeometryUtil {

    /**
     * Determines whether the line of the ray crosses the rectangle and, if so,
     * writes the farther crossing point into the result array.
     *
     * @param rect       The rectangle.
     * @param ray        The ray to clip.
     * @param resultSize The coordinates of the crossing point. Only set if the line of the ray crosses the rectangle.
     * @return True if the line of the ray crosses the rectangle.
     */
    public static boolean clipRayToRect(@NonNull Rect rect, @NonNull Ray ray, @Size(2) double[] resultSize) {
        // Slab clipping: each axis gives the t-range inside its pair of edges, and the ranges are
        // intersected. A zero direction component puts no limit on that axis.
        double t1, t2;
        double minT = Double.NEGATIVE_INFINITY;
        double maxT = Double.POSITIVE_INFINITY;

        if (ray.directionX != 0) {
            t1 = (rect.left - ray.originX) / ray.directionX;  // calculate plane distances
            t2 = (rect.right - ray.originX) / ray.directionX;
            minT = Math.max(minT, Math.min(t1, t2));
            maxT = Math.min(maxT, Math.max(t1, t2));
        }

        if (ray.directionY != 0) {
            t1 = (rect.top - ray.originY) / ray.directionY;
            t2 = (rect.bottom - ray.originY) / ray.directionY;
            minT = Math.max(minT, Math.min(t1, t2));
            maxT = Math.min(maxT, Math.max(t1, t2));
        }

        // Uses maxT, the farther crossing, which may be negative because the whole line is tested,
        // not just the ray. Example: origin (0,0), direction (1,1), rect 10..20 on both axes gives
        // t 10..20 and result (20,20).
        if (maxT < minT) {
            return false;
        } else {
            resultSize[0] = ray.originX + ray.directionX * maxT;
            resultSize[1] = ray.originY + ray.directionY * maxT;
            return true;
        }
    }

}
