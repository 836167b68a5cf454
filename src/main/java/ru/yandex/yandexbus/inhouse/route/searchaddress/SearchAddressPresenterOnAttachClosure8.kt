/*
 * Turns any trigger value into a stream of user positions. It first requests location permission
 * and subscribes to available locations only after that request completes. It keeps the points
 * that `UserPositionSelector` extracts and delivers them on the Android main thread.
 */
package ru.yandex.yandexbus.inhouse.route.searchaddress

import com.yandex.mapkit.geometry.Point

import ru.yandex.yandexbus.inhouse.extensions.mapNotNull

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1

internal class SearchAddressPresenterOnAttachClosure8(private val presenter: SearchAddressPresenter) : Func1<Any, Observable<Point>> {
    override fun call(any: Any?): Observable<Point> {
        return presenter.permissionHelper
                .requestLocationPermission()
                .andThen(presenter.locationService.observeAvailableLocations()
                        .mapNotNull(UserPositionSelector))
                .observeOn(AndroidSchedulers.mainThread())
    }
}
