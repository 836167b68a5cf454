// Stand-in of the map SDK (MapKit): the older driving router.
package com.yandex.mapkit.driving;

/**
 * This stub has no methods, while MapKit's router requests routes.
 */
public class DrivingRouter {
}
