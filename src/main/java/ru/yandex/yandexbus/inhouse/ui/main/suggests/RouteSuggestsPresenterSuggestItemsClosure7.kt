/*
 * Combines saved places, search points and POI suggests into the ordered suggest list for one user
 * location. The order is fixed: search first, then nearby home and work, route suggests, an
 * add-home entry, and finally POI suggests that top the list up to five entries; earlier entries
 * alone may already exceed five.
 */
package ru.yandex.yandexbus.inhouse.ui.main.suggests

import ru.yandex.yandexbus.inhouse.datasync.places.Place
import ru.yandex.yandexbus.inhouse.geometry.Point
import ru.yandex.yandexbus.inhouse.geometry.toDataClass
import ru.yandex.yandexbus.inhouse.service.location.UserLocation

import rx.functions.Func3

internal class RouteSuggestsPresenterSuggestItemsClosure7(private val presenter: RouteSuggestsPresenter, private val location: UserLocation) : Func3<kotlin.Pair<List<PlaceSuggestsInteractor.PlacePoint>, Boolean>, List<Any?>, List<PoiSuggest>, List<Any?>> {
    override fun call(placesResult: kotlin.Pair<List<PlaceSuggestsInteractor.PlacePoint>, Boolean>?, searchPoints: List<Any?>?, poiSuggests: List<PoiSuggest>?): List<Any?> {
        // The pair's flag gates the add-home entry; placesResult, searchPoints and poiSuggests
        // must all be non-null or the assertions throw.
        val places: List<PlaceSuggestsInteractor.PlacePoint> = placesResult!!.component1()
        val hasHomePlace: Boolean = placesResult!!.component2()
        // Only the first place of each type is used; further HOME or WORK places are ignored.
        val home: PlaceSuggestsInteractor.PlacePoint? = places.firstOrNull({ p -> p.type === Place.Type.HOME })
        val work: PlaceSuggestsInteractor.PlacePoint? = places.firstOrNull({ p -> p.type === Place.Type.WORK })
        // Converted once and reused as the origin for home, work and POI suggests.
        val userLocationPoint: Point = this.location.position.toDataClass()
        val suggests: MutableList<Any?> = mutableListOf()
        // Simple search is always on top
        suggests.add(presenter.searchSuggest())
        // Add Home
        if (home != null && RouteSuggestsPresenter.isNearby(home!!.point, this.location)) suggests.add(presenter.homeSuggest(home, userLocationPoint))
        // Add Work
        if (work != null && RouteSuggestsPresenter.isNearby(work!!.point, this.location)) suggests.add(presenter.workSuggest(work, userLocationPoint))
        // Add routes
        suggests.addAll(RouteSuggestsPresenter.routeSuggests(this.location, searchPoints!!, places.map({ place -> place.point })))
        // Add Home serving as place to add
        if (home == null && hasHomePlace) suggests.add(presenter.addHomeSuggest())
        // Add poi based suggests - up to 5 in total
        if (suggests.size < 5) {
            // Example: search, home and one route give a size of 3, so poiCount is 2.
            val poiCount: Int = 5 - suggests.size
            // take runs before the nearby filter, so in that example only the first two POIs are
            // checked, and fewer than two may be added even if later POIs are nearby.
            suggests.addAll(poiSuggests!!.take(poiCount).filter({ poi -> RouteSuggestsPresenter.isNearby(poi.location, location) }).map({ poi -> RouteSuggestsPresenter.poiSuggest(poi, userLocationPoint) }))
        }
        // Returns a List copy of the mutable builder list.
        return suggests.toList()
    }

}
