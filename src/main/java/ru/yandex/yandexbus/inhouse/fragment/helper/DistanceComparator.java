/*
 * Orders GeoPoint objects by their distance from a location fixed at construction, nearest first.
 * compare casts both arguments to GeoPoint and delegates to compareByDistance, which measures each
 * point against that location with GeoUtil.distanceBetweenPoints. With a null location every pair
 * compares equal, so a stable sort such as Collections.sort keeps the input order.
 */
package ru.yandex.yandexbus.inhouse.fragment.helper;

import android.support.annotation.Nullable;

import com.yandex.mapkit.geometry.Point;

import java.util.Comparator;

import ru.yandex.yandexbus.inhouse.model.misc.GeoPoint;
import ru.yandex.yandexbus.inhouse.utils.util.GeoUtil;

public class DistanceComparator implements Comparator{

    @Nullable
    private Point currentLocation;

    public DistanceComparator(@Nullable Point currentLocation) {
        this.currentLocation = currentLocation;
    }

    public int compareByDistance(GeoPoint a, GeoPoint b) {
        int result = 0;
        if (currentLocation != null) {
            double aDistance = GeoUtil.distanceBetweenPoints(a.getPoint(), currentLocation);
            double bDistance = GeoUtil.distanceBetweenPoints(b.getPoint(), currentLocation);
            // Closer gives -1 and strictly farther gives 1, while equal distances keep 0; for
            // example, distances 120 and 300 give -1, and swapping them gives 1.
            if (aDistance < bDistance) result = -1;
            else if (aDistance != bDistance) result = 1;
        }

        return result;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // The comparator is raw, so an argument that is not a GeoPoint fails here with
        // ClassCastException.
        return compareByDistance((GeoPoint)lhs, (GeoPoint)rhs);
    }
}
