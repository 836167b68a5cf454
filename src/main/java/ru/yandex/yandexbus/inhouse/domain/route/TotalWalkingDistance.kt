/*
 * Sums the walking distance over all route summaries: 300 m and 450 m give 750.0, and an empty
 * list gives 0.0.
 */
package ru.yandex.yandexbus.inhouse.domain.route

import com.yandex.mapkit.transport.masstransit.Summary

import rx.functions.Func1

object TotalWalkingDistance : Func1<List<Summary>, Double> {
    override fun call(routes: List<Summary>) =
        routes.asSequence().map { it.weight.walkingDistance.value }.sum()
}
