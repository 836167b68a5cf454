/*
 * Holds the file storage and the two native route serializers that the read and save closures in
 * this package share to load and store route details.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import com.yandex.mapkit.directions.driving.RouteSerializer
import com.yandex.mapkit.transport.masstransit.MasstransitRouteSerializer

import ru.yandex.yandexbus.inhouse.storage.FileStorage

class RouteDetailsStorage(internal val fileStorage: FileStorage,
                          internal val transportRouteSerializer: MasstransitRouteSerializer,
                          internal val drivingRouteSerializer: RouteSerializer)
