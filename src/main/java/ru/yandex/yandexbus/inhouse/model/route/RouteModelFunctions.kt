/*
 * Expose two route properties as top-level functions that just read them; both results may be
 * null.
 */
package ru.yandex.yandexbus.inhouse.model.route

import ru.yandex.yandexbus.inhouse.model.alert.ThreadAlert

fun getFirstRecommendedTransportAlert(route: MasstransitRouteModel): ThreadAlert? = route.firstRecommendedTransportAlert

fun getFirstMasstransitSection(route: RouteModel): RouteModel.RouteSection? = route.firstMasstransitSection
