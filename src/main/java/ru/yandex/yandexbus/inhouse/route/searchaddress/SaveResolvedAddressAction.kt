/*
 * Side effect run on each resolved point: it keeps only the GeoObject half of the pair and saves
 * it to the presenter's history, reaching the presenter through the owning closure.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import com.yandex.mapkit.GeoObject
import ru.yandex.yandexbus.inhouse.model.route.RoutePoint
import rx.functions.Action1

internal class SaveResolvedAddressAction(
        private val owner: SearchAddressPresenterOnAttachClosure11
) : Action1<Pair<RoutePoint, GeoObject>> {
    override fun call(pair: Pair<RoutePoint, GeoObject>) {
        val (_, geoObject) = pair
        owner.presenter.addToHistory(geoObject)
                .subscribe(SavePointDoneAction, SavePointErrorAction)
    }
}
