/*
 * Takes a Pair whose second element is a GeoObject and resolves it into a route point through the
 * presenter; success is ignored, and a failure is logged at info level instead of being passed on.
 */
package ru.yandex.yandexbus.inhouse.mapcontextmenu.card

import com.yandex.mapkit.GeoObject

import rx.functions.Action0
import rx.functions.Action1

import timber.log.Timber

internal class MapContextMenuPresenterTargetRoutePointClosure(
    private val presenter: MapContextMenuPresenter
) : Action1<Any?> {

    override fun call(p0: Any?) {
        // Throws if the input is not a Pair or its second element is not a GeoObject.
        val geoObject = (p0 as Pair<*, *>).second as GeoObject
        presenter.resolveRoutePoint(geoObject)
            .subscribe(Action0 { }, Action1 { Timber.i(it, "Cannot save point to history") })
    }
}
