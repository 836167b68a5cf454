/*
 * Saves route details by serializing the arguments through RoutesDetailsArgsParceler.writeArgs
 * inside ParcelableSerializer and handing the resulting bytes to the file storage.
 */
package ru.yandex.yandexbus.inhouse.ui.main.routetab.details

import java.util.concurrent.Callable

import ru.yandex.yandexbus.inhouse.storage.ParcelableSerializer

import timber.log.Timber

class RouteDetailsStorageSaveClosure(private val storage: RouteDetailsStorage, private val args: RouteDetailsArgs) : Callable<Unit> {

    override fun call() {
        try {
            storage.fileStorage.write(
                    ParcelableSerializer.serialize {
                        RoutesDetailsArgsParceler.writeArgs(args, it, storage.transportRouteSerializer, storage.drivingRouteSerializer)
                    }
            )
        } catch (e: Throwable) {
            // Any failure while serializing or writing is only logged, so the Callable still
            // completes normally and the caller gets no sign that nothing was saved.
            Timber.e(e)
        }
    }
}
