package com.yandex.mapkit.routing;

// @brief Routing request point type
public enum RequestPointType {
    /**
     * Every RequestPoint carries exactly one of these types.
     */
    WAYPOINT,
    VIAPOINT
}
