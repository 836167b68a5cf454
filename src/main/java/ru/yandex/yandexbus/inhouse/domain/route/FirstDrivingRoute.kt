/*
 * Returns the first route in a driving router result as an RxJava Func1; if the list is empty,
 * first() throws NoSuchElementException.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import com.yandex.mapkit.directions.driving.DrivingRoute

import rx.functions.Func1

object FirstDrivingRoute: Func1<List<DrivingRoute>, DrivingRoute> {
    override fun call(routes: List<DrivingRoute>): DrivingRoute {
        return routes.first()
    }
}
