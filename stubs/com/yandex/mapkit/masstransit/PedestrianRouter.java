// Stand-in of the map SDK (MapKit), its older transit API: walking routes, in the older API's terms.
package com.yandex.mapkit.masstransit;

/**
 * It has no methods here; the real router requests walking routes.
 */
public class PedestrianRouter {
}
