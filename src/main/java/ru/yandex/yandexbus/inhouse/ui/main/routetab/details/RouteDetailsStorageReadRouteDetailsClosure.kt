/*
 * Loads saved route details by reading all bytes of the storage file and passing them to
 * ParcelableSerializer, whose callback rebuilds the arguments through
 * RoutesDetailsArgsParceler.readArgs with the storage's serializers.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import java.util.concurrent.Callable

import ru.yandex.yandexbus.inhouse.storage.ParcelableSerializer

class RouteDetailsStorageReadRouteDetailsClosure(private val storage: RouteDetailsStorage) : Callable<RouteDetailsArgs?> {

    /**
     * Unlike the save closure, nothing is caught here, so a missing or unreadable file throws to
     * whoever runs this Callable.
     */
    override fun call(): RouteDetailsArgs? =
            ParcelableSerializer.deserialize(storage.fileStorage.file.readBytes()) { RoutesDetailsArgsParceler.readArgs(it, storage.transportRouteSerializer, storage.drivingRouteSerializer) }
}
