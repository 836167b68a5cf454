/*
 * Gives GeoObjects a value-style identity. It takes a point from an object's geometry, compares
 * two objects by name, description text and bounding box, and builds a hash from the same three
 * fields. Nested helpers break the bounding box down into two corner points and each point into
 * latitude and longitude.
 */
package ru.yandex.yandexbus.inhouse.utils.geoobject;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;

public class GeoObjectUtil {

    public static Point getPoint(GeoObject geoObject) {
        // Only the first geometry entry is used, and an empty geometry list gives null.
        Geometry geoObjectGeometry = geoObject.getGeometry().size() > 0 ? geoObject.getGeometry().get(0) : null;
        return geoObjectGeometry != null ? geoObjectGeometry.getPoint() : null;
    }

    public static boolean isSameGeoObject(GeoObject lhs, GeoObject rhs) {
        // Reference-equal objects, including two nulls, count as the same; one null against a
        // non-null does not.
        if (lhs == rhs) {
            return true;
        }
        if (lhs == null || rhs == null) {
            return false;
        }
        return equalsNullableString(lhs.getName(), rhs.getName()) &&
                equalsNullableString(lhs.getDescriptionText(), rhs.getDescriptionText()) &&
                equalsBoundingBox(lhs.getBoundingBox(), rhs.getBoundingBox());
    }

    private static boolean equalsNullableString(String lhs, String rhs) {
        return lhs == rhs || lhs != null && rhs != null && lhs.equals(rhs);
    }

    private static boolean equalsBoundingBox(BoundingBox lhs, BoundingBox rhs) {
        if (lhs == rhs) {
            return true;
        }
        if (lhs == null || rhs == null) {
            return false;
        }
        return equalsPoint(lhs.getSouthWest(), rhs.getSouthWest()) &&
                equalsPoint(lhs.getNorthEast(), rhs.getNorthEast());
    }

    private static boolean equalsPoint(Point lhs, Point rhs) {
        if (lhs == rhs) {
            return true;
        }
        if (lhs == null || rhs == null) {
            return false;
        }
        // Exact double comparison with no tolerance, so coordinates that differ in the last bit
        // are different points.
        return lhs.getLatitude() == rhs.getLatitude() && lhs.getLongitude() == rhs.getLongitude();
    }

    public static int hashGeoObject(GeoObject geoObject) {
        int result = 1;
        // Folds the fields with the usual result * 31 + fieldHash scheme, starting at 1. With a
        // null name and a null description, result becomes 31 and then 961 before the bounding-box
        // term is added.
        result = hashMultiplier * result + hashString(geoObject.getName());
        result = hashMultiplier * result + hashString(geoObject.getDescriptionText());
        return hashMultiplier * result + hashBoundingBox(geoObject.getBoundingBox());
    }

    private static int hashBoundingBox(BoundingBox bbox) {
        int result = 1;
        result = hashMultiplier * result + hashPoint(bbox.getNorthEast());
        return hashMultiplier * result + hashPoint(bbox.getSouthWest());
    }

    private static int hashPoint(Point point) {
        int result = 1;
        result = hashMultiplier * result + hashDouble(point.getLatitude());
        return hashMultiplier * result + hashDouble(point.getLongitude());
    }

    private static int hashString(String string) {
        return string != null ? string.hashCode() : 0;
    }

    private static int hashDouble(double value) {
        long bits = Double.doubleToLongBits(value);
        // Folds the 64 IEEE bits into 32 by XORing the high half with the low half, then adds 31.
        // For example, 0.0 has all-zero bits and hashes to 31.
        return hashMultiplier + (int) (bits ^ (bits >>> 32));
    }

    /**
     * This multiplier is read by every folding step, so changing it changes every hash computed
     * afterwards.
     */
    private static int hashMultiplier = 31;
}
