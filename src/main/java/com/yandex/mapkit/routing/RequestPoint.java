package com.yandex.mapkit.routing;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

// @brief Point on the request with type
public final class RequestPoint implements Serializable {
    
    // @brief Coordinate of the point
    
    private Point point;
    
    // @brief Type of the point
    
    private RequestPointType type;
    
    /**
     * Both fields are required. A null for either throws IllegalArgumentException, so a point
     * built here always has them.
     */
    @SuppressWarnings("UnusedDeclaration")
    public RequestPoint(
            Point point,
            RequestPointType type)
    {
        if (point == null) {
            throw new IllegalArgumentException("Required field \"point\" cannot be null");
        }
        if (type == null) {
            throw new IllegalArgumentException("Required field \"type\" cannot be null");
        }

        this.point = point;
        this.type = type;
    }

    // @brief Coordinate of the point
    public Point getPoint() { return point; }

    // @brief Type of the point
    public RequestPointType getType() { return type; }

    /**
     * Form used by the archive reader. Both getters return null until serialize runs.
     */
    public RequestPoint() {}

    public void serialize(Archive archive) {
        // Point is handled before type on both read and write. False marks each as required.
        point = archive.add(point, false, Point.class);
        type = archive.add(type, false, RequestPointType.class);
    }
    
    // @cond
    public static String getNativeName() { return "yandex::maps::mapkit::routing::RequestPoint"; }
    // @endcond
}
